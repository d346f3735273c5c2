/*
 * A Runnable whose run method only delegates to AnalyticsHolder.execute.
 */
package app.hider;

public final class BackgroundTask implements Runnable{
    public BackgroundTask() {}

    @Override
    public final void run() {
        AnalyticsHolder.execute();
    }

    /**
     * The int argument is ignored; this builds the same object as the no-argument constructor.
     */
    public BackgroundTask(int i) {}
}
