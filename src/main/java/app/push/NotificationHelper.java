/*
 * Creates a notification channel on demand. If the id is not registered yet, it builds a
 * low-importance channel with no sound and no launcher badge and registers it. An existing channel
 * is left untouched, so a new name passed for the same id is not applied.
 */
package app.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

public class NotificationHelper {
    public static final String CHANNEL_CLEAN = "channel_clean";

    @RequiresApi(Build.VERSION_CODES.O)
    public static void ensureChannel(Context context, String channelId, String channelName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(channelId);
        
        if (channel == null) {
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            
            channel.setDescription("Compatibility of old versions");
            channel.setSound(null, null);
            channel.setShowBadge(false);
            
             // Registration errors are only printed, so the caller carries on even when the
             // channel could not be created.
             try {
                manager.createNotificationChannel(channel);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
