package events;

/**
 * Posted on EventBus when an app is installed or removed, so the app-lock list reloads.
 */
public class LockListRefreshEvent {
}
