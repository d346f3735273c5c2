package app.notification;

/**
 * AccessPoller for notification access: succeeds once NotificationListener is enabled.
 */
public class NotifAccessPoller extends AccessPoller {
    @Override
    protected boolean isGranted() {
        return NotifListenerHelper.isListenerEnabled();
    }
}
