package compat;

import android.app.NotificationChannel;

/**
 * Builds NotificationChannel instances (API 26+).
 */
public class ChannelFactory {
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
