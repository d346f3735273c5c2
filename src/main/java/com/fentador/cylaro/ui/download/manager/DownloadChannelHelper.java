/*
 * Registers a quiet notification channel on Android 8.0 (API 26) and later, and creates it only
 * when no channel with the given id exists yet. The class holds two id constants and one static
 * method, and it keeps no state between calls.
 */
package com.fentador.cylaro.ui.download.manager;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class DownloadChannelHelper {

    public static final String CHANNEL_DOWNLOAD = "channel_download";
    public static final String CHANNEL_GROUP_DOWNLOAD = "channel_download_group";

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(Context context, String channelId, String channelName) {
        // NotificationChannel exists only from API 26, so older versions do nothing here.
        // @TargetApi only silences lint and does not guard anything at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // A channel that already has this id is left untouched, so repeated calls do nothing.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_LOW);
                channel.setDescription("Compatibility of old versions");
                // A null sound URI makes notifications on this channel silent, which fits
                // IMPORTANCE_LOW.
                channel.setSound(null, null);
                channel.setShowBadge(false);
                // Any failure from the system call is printed and swallowed, so the caller gets no
                // sign that the channel is missing.
                try {
                    notificationManager.createNotificationChannel(channel);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
