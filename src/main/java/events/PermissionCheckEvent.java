package events;

/**
 * Posted on EventBus when the permission guide closes, so the running MainActivity shows the app
 * lock guide.
 */
public class PermissionCheckEvent {
    public final int type;

    public PermissionCheckEvent(int type) {
        this.type = type;
    }
}
