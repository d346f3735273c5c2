package app.applock2;

/**
 * Calls PackageEventHandler.resetThreePartyLock when run. The int argument is ignored.
 */
public final class RefreshRunnable implements Runnable {
    public RefreshRunnable() {}

    @Override
    public final void run() {
        PackageEventHandler.resetThreePartyLock();
    }

    public RefreshRunnable(int i) {}
}
