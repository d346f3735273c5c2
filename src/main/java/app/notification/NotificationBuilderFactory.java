/*
 * Wraps the Notification.Builder constructor that takes a channel id, which exists only from API
 * 26; NotificationChannels.createBuilder calls it only after supportsChannels passes.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;

/**
 * 创建 Notification.Builder
 */
public final class NotificationBuilderFactory {

    public static Notification.Builder newBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);

    }

}
