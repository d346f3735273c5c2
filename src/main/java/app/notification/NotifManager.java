package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentador.cylaro.R;
import com.fentador.cylaro.boxmess.BoxMessProvider;
import com.fentador.cylaro.tool.AppContextHolder;

/**
 * The app's own status-bar entries: the message box's unread entry (type 4) and the plain
 * running entry (type 2) that also serves as the foreground notification of the workers.
 */
public class NotifManager {
    public static final int TYPE_SERVICE = 2;
    public static final int TYPE_BOXMESS = 4;
    /**
     * One id for the box entry, so the unread and fallback entries replace each other.
     */
    public static final int BOXMESS_NOTIFICATION_ID = 230420;

    private static NotifManager instance;

    public static synchronized NotifManager getInstance() {
        if (instance == null) {
            instance = new NotifManager();
        }
        return instance;
    }

    /**
     * Type 4 shows how many notifications the box holds and opens the box through the launcher
     * (extra from_notification = "boxmess"); any other type is the plain running entry.
     */
    public Notification createNotificationForType(int type) {
        Context context = AppContextHolder.appContext;
        NotificationChannels.createSilentChannel(context, NotificationChannels.SERVICE_DAEMON_CHANNEL_ID,
                ChannelCompat.DEFAULT_CHANNEL_NAME);
        Notification.Builder builder = NotificationChannels.createBuilder(context, NotificationChannels.SERVICE_DAEMON_CHANNEL_ID)
                .setSmallIcon(R.drawable.def_app_icon)
                .setContentTitle(context.getString(R.string.app_name));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        if (type == TYPE_BOXMESS) {
            builder.setContentText(context.getString(R.string.boxmess_unread_count, BoxMessProvider.getUnreadCount()));
            intent.putExtra("from_notification", "boxmess");
            builder.setAutoCancel(true);
        } else {
            builder.setContentText(context.getString(R.string.boxmess_service_running));
        }
        builder.setContentIntent(PendingIntent.getActivity(context, type, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return builder.build();
    }

    public void showUnreadNotification(int type) {
        notify(createNotificationForType(type));
    }

    /**
     * Used when the box's own entry is turned off: the plain running entry takes its place.
     */
    public void showFallbackNotification() {
        notify(createNotificationForType(TYPE_SERVICE));
    }

    private void notify(Notification notification) {
        NotificationManager manager = (NotificationManager) AppContextHolder.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(BOXMESS_NOTIFICATION_ID, notification);
    }
}
