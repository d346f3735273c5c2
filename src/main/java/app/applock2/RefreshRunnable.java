package app.applock2;

/**
 * Calls PackageEventHandler.disableThreePartyLock when run. The int argument is ignored.
 */
public final class RefreshRunnable implements Runnable {
    public RefreshRunnable() {}

    @Override
    public final void run() {
        PackageEventHandler.Companion.disableThreePartyLock();
    }

    public RefreshRunnable(int i) {}
}
