package event;

/** Posted on EventBus when vault picture records were rebuilt, so lists reload. */
public class PictureEvent {
    public final int type;

    public PictureEvent(int type) {
        this.type = type;
    }
}
