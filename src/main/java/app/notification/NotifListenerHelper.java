package app.notification;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.fentador.cylaro.boxmess.NotificationListener;
import com.fentador.cylaro.tool.AppContextHolder;

import java.util.List;

/**
 * Notification access of NotificationListener: granted, running, and the system screen that
 * grants it.
 */
public class NotifListenerHelper {

    public static boolean isListenerEnabled() {
        Context context = AppContextHolder.appContext;
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /**
     * Access is granted and the system has NotificationListener running.
     */
    public static boolean isAccessEnabledAndRunning() {
        if (!isListenerEnabled()) {
            return false;
        }
        ActivityManager am = (ActivityManager) AppContextHolder.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (NotificationListener.class.getName().equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
