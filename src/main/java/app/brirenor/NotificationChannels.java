/*
 * Creates notification channels on Android 8.0 (API 26) and later, and hands out
 * Notification.Builder instances that use a channel only when both the device and the app's target
 * SDK are at least 26. Older setups fall back to the plain builder constructor.
 */
package app.brirenor;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import compat.ChannelFactory;
import app.notification.NotificationBuilderFactory;

public class NotificationChannels {
    public static final String channelIdPrefix = "living_id_";

    @TargetApi(26)
    public static void createChannel(Context context, String channelId, String appName) {
        NotificationManager manager;
        // The && short-circuits, so the service is looked up only on API 26+. The channel is
        // created only when no channel with this id exists, so repeated calls keep the settings of
        // the first one.
        if (Build.VERSION.SDK_INT >= 26 && (manager = (NotificationManager) context.getSystemService("notification")).getNotificationChannel(channelId) == null) {
            NotificationChannel channel = ChannelFactory.create(channelId, appName, 2);
            channel.setDescription("Compatibility of old versions");
            // Sets the sound to null so posts on this channel play nothing; badges are turned off
            // as well.
            channel.setSound(null, null);
            channel.setShowBadge(false);
            try {
                manager.createNotificationChannel(channel);
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        if (supportsChannels(context)) {
            return NotificationBuilderFactory.newBuilder(context, channelId);
        }
        return new Notification.Builder(context);
    }

    /**
     * Both checks are needed: an app targeting below 26 on a newer device takes the legacy builder
     * path.
     */
    public static boolean supportsChannels(Context context) {
        return Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26;
    }
}
