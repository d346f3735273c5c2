/*
 * Runnable whose run only calls AppInitializer.initialize; both constructors build the same
 * stateless instance.
 */
package startup;

// startup.InitRunnable
public final class InitRunnable implements Runnable {

    public InitRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppInitializer.initialize();
    }

    public InitRunnable(int i) {
    }
}
