package bus;

/**
 * Posted on EventBus while old vault files are rebuilt into the database: how many of the total
 * are done.
 */
public class MigrationProgressEvent {
    public final int type;
    public final int progress;
    public final int total;

    public MigrationProgressEvent(int type, int progress, int total) {
        this.type = type;
        this.progress = progress;
        this.total = total;
    }
}
