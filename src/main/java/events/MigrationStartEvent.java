package events;

/**
 * Posted on EventBus to start moving files of the old storage layout; MainActivity starts the
 * migration when it hears it.
 */
public class MigrationStartEvent {
    public final int type;

    public MigrationStartEvent(int type) {
        this.type = type;
    }
}
