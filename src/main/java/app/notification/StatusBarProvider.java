/*
 * Lazily creates one StatusBarNotifier under the class lock and returns it as the
 * NotificationFilter. The notifier holds no state and forwards each call to NotificationCleaner,
 * either to its static methods or to its singleton.
 */
package app.notification;

import android.service.notification.StatusBarNotification;

public class StatusBarProvider {
    private static NotificationFilter instance;
    public static synchronized NotificationFilter getInstance() {
        if (instance == null) {
            instance = new StatusBarNotifier();
        }
        return instance;
    }

    public static class StatusBarNotifier implements NotificationFilter {

        @Override
        public boolean isListening() {
            return NotificationCleaner.isServiceActive();
        }

        @Override
        public void cancelAll(StatusBarNotification[] sbns) {
            NotificationCleaner.getInstance().cancelActiveNotifications(sbns);
        }

        @Override
        public boolean isActive(StatusBarNotification sbn) {
            // The result is whatever cancelIfEligible returns for this notification.
            return NotificationCleaner.getInstance().cancelIfEligible(sbn);
        }

        @Override
        public boolean hasFlag(int flags) {
            return NotificationCleaner.isUnclearable(flags);
        }

    }


}
