/*
 * Status-bar notification operations; StatusBarNotifier implements them by delegating each call to
 * NotificationCleaner.
 */
package app.notification;

import android.service.notification.StatusBarNotification;

public interface NotificationFilter {
    void cancelAll(StatusBarNotification[] sbns);

    boolean isActive(StatusBarNotification sbn);

    boolean hasFlag(int flags);

    boolean isListening();
}
