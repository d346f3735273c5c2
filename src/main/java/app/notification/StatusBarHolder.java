/*
 * Caches the NotificationFilter from StatusBarProvider in a static field on first getInstance, so
 * both hand out the same StatusBarNotifier.
 */
package app.notification;

public class StatusBarHolder { //单例模式
    private static NotificationFilter instance;
    public static NotificationFilter getInstance() {
        if (instance == null) {
            synchronized (StatusBarHolder.class) {
                 instance = StatusBarProvider.getInstance();
            }
         }
         return instance;
     }
}
