/*
 * Static helpers that register notification channels on API 26+ and pick the matching
 * Notification.Builder constructor. Both create methods register an id only if it does not exist
 * yet, at low importance with no sound or badge; the silent one also turns vibration off.
 * createBuilder uses the channel-aware builder only when supportsChannels holds.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import compat.ChannelFactory;

/**
 * Android 版本 8.0 或更高版本的通知渠道辅助类。
 */
public class NotificationChannels {

    /**
     * 守护服务通道 ID
     */
    public static final String SERVICE_DAEMON_CHANNEL_ID = "service_daemon_id";

    /**
     * 创建守护服务的通知渠道
     * @param context 上下文
     * @param id 通道ID
     * @param name 通道名称
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createDaemonChannel(Context context, String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manage = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 尝试获取已存在的通道
            NotificationChannel channel = manage.getNotificationChannel(id);
            // An already registered id is kept as it is, so settings changed here do not reach
            // devices where the channel exists.
            if (channel == null) {
                // 如果通道不存在，创建新通道
                channel = ChannelFactory.create(id, name, NotificationManager.IMPORTANCE_LOW);
                channel.setDescription("Compatibility of old versions");
                channel.setSound(null, null);
                channel.setShowBadge(false);
                try {
                    manage.createNotificationChannel(channel);
                } catch (Throwable ignore) {
                    // A registration failure is printed and otherwise ignored.
                    ignore.printStackTrace();
                }
            }
        }
    }

    /**
     * 创建静默通知渠道
     * @param context 上下文
     * @param id 通道ID
     * @param name 通道名称
     */
    public static void createSilentChannel(Context context, String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manage = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 尝试获取已存在的通道
            NotificationChannel channel = manage.getNotificationChannel(id);
            if (channel == null) {
                // 如果通道不存在，创建新通道
                // 创建静默通知
                channel = ChannelFactory.create(id, name, NotificationManager.IMPORTANCE_LOW);
                // Vibration is disabled and its pattern emptied, so this channel neither sounds
                // nor vibrates.
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{});
                channel.setSound(null, null);
                channel.setShowBadge(false);
                try {
                    // Unlike the daemon channel, a failure here is swallowed without any log.
                    manage.createNotificationChannel(channel);
                } catch (Throwable ignore) {
                }
            }
        }
    }

    /**
     * 创建一个新的通知构建器
     * @param context 上下文
     * @param channelId 通道ID
     * @return 单独使用的Notification.Builder实例
     */
    public static Notification.Builder createBuilder(Context context, String channelId) {
        // 检查是否支持通知渠道
        if (supportsChannels(context)) {
            // Posting with this builder needs the channel id registered first, for example by
            // createDaemonChannel or createSilentChannel.
            return NotificationBuilderFactory.newBuilder(context, channelId);
        } else {
            // Legacy builder without a channel: an API 30 device running an app with
            // targetSdkVersion 25 takes this path, and channelId is ignored.
            return new Notification.Builder(context);
        }
    }

    /**
     * 检查设备和应用是否支持通知渠道
     * @param context 上下文 由于 Android 8.0 （API 26）引入的一个新特性，这里是一个检查应用兼容性的逻辑，具体来说，它检查通知渠道是否在设备和应用中都被支持。
     * @return 如果支持返回true，否则返回false
     */
    public static boolean supportsChannels(Context context) {
        // 1. 检查当前设备的 Android 版本是否为 Android 8.0 或更高版本。
        // 2. 检查应用的目标 SDK 版本是否为 Android 8.0 或更高版本。
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O;
    }
}
