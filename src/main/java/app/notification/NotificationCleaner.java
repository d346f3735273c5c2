package app.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.fentador.cylaro.boxmess.BoxMessItem;
import com.fentador.cylaro.boxmess.BoxMessNotiCancle;
import com.fentador.cylaro.boxmess.BoxMessProvider;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.boxmess.NotificationListener;
import com.fentador.cylaro.tool.AppContextHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Takes notifications of the apps chosen for the box off the status bar: each one is stored in
 * BoxMessProvider and then cancelled through NotificationListener's "mess_canceled" broadcast.
 */
public class NotificationCleaner {
    private static NotificationCleaner instance;
    /**
     * Packages chosen in the box settings, read again whenever the settings mark the list dirty.
     */
    private Set<String> showList;

    public static synchronized NotificationCleaner getInstance() {
        if (instance == null) {
            instance = new NotificationCleaner();
        }
        return instance;
    }

    /**
     * The box takes notifications once it has been turned on from its guide.
     */
    public static boolean isServiceActive() {
        return BoxMessServiceManager.isSystemAppManuallyEnabled();
    }

    /**
     * Ongoing, no-clear and foreground-service notifications cannot be swept into the box.
     */
    public static boolean isUnclearable(int flags) {
        return (flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR
                | Notification.FLAG_FOREGROUND_SERVICE)) != 0;
    }

    public void cancelActiveNotifications(StatusBarNotification[] sbns) {
        for (StatusBarNotification sbn : sbns) {
            if (sbn != null && sbn.getNotification() != null && !isUnclearable(sbn.getNotification().flags)) {
                cancelIfEligible(sbn);
            }
        }
    }

    /**
     * Returns true when the notification came from a chosen app and went into the box.
     */
    public boolean cancelIfEligible(StatusBarNotification sbn) {
        if (!getShowList().contains(sbn.getPackageName())) {
            return false;
        }
        BoxMessItem item = new BoxMessItem(sbn);
        if (item.isEmptyContent()) {
            return false;
        }
        BoxMessProvider.postNotification(item);
        Context context = AppContextHolder.appContext;
        Intent intent = new Intent("mess_canceled");
        intent.setPackage(context.getPackageName());
        intent.putExtra("mess_extra_notification",
                new BoxMessNotiCancle(sbn.getKey(), sbn.getTag(), sbn.getPackageName(), sbn.getId()));
        context.sendBroadcast(intent, NotificationListener.PERMISSION_COMMON);
        NotifManager.getInstance().showUnreadNotification(NotifManager.TYPE_BOXMESS);
        return true;
    }

    private synchronized Set<String> getShowList() {
        if (showList == null || BoxMessServiceManager.getCleanConfigDirty() == 1) {
            showList = new HashSet<>();
            for (String pkg : BoxMessServiceManager.getSystemAppShowList().split("#")) {
                if (!TextUtils.isEmpty(pkg)) {
                    showList.add(pkg);
                }
            }
            BoxMessServiceManager.setCleanConfigDirty(0);
        }
        return showList;
    }
}
