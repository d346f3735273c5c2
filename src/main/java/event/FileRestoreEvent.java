package event;

/**
 * Posted on EventBus after a URI import has restored at least one file into the vault.
 */
public class FileRestoreEvent {
    public final int type;

    public FileRestoreEvent(int type) {
        this.type = type;
    }
}
