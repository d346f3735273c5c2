package bus;

/**
 * Posted on EventBus when a file compensation run ends (or is asked for while one is running).
 */
public class RepetitiveCompensationEvent {
    public final int type;

    public RepetitiveCompensationEvent(int type) {
        this.type = type;
    }
}
