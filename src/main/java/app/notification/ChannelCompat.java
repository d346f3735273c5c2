/*
 * Registers a notification channel on API 26 and later when the id is not yet known to
 * NotificationManager; on older versions it does nothing.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;

import compat.ChannelFactory;

public class ChannelCompat {
    public static final String CHANNEL_KEY = "channel";
    /**
     * Read from a string resource when the class loads, so BaseApp's app context must already
     * exist; the localized text also serves as the one channel id that gets low importance.
     */
    public static final String DEFAULT_CHANNEL_NAME = BaseApp.getAppContext().getString(R.string.text_normal_title_channel);

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(Context context, String channelId, String name)
    {
        // 如果 API 为 8.0 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manage = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
             // 判断是否存在 id 获取通知渠道
            NotificationChannel channel = manage.getNotificationChannel(channelId);
            // An existing channel is left untouched, so the settings below only apply the first
            // time an id is created; for a new id equal to DEFAULT_CHANNEL_NAME importance is LOW,
            // and for any other id it is HIGH.
            if (channel == null) {
                // 不存在
                channel = ChannelFactory.create(channelId, name, DEFAULT_CHANNEL_NAME.equals(channelId)
                        ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Compatibility of old versions");
                channel.setSound(null, null);
                channel.setShowBadge(false);
                // A registration failure is printed and swallowed, and the caller is not told.
                try {
                    // 创建通道
                    manage.createNotificationChannel(channel);
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        }
    }

}
