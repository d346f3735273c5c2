package event;

/**
 * Posted on EventBus while old files or databases are recovered; MainActivity's recovery dialog
 * shows it. Types 1 and 3 count progress up to total; types 2 and 4 report -1 at start and 0 when
 * done.
 */
public class BusEvent {
    public final int type;
    public final int progress;
    public final int total;

    public BusEvent(int type, int progress, int total) {
        this.type = type;
        this.progress = progress;
        this.total = total;
    }
}
