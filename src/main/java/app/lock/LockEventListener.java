/*
 * Adds a shown notice and a progress value in units to the tracking callbacks.
 */
package app.lock;

public interface LockEventListener extends TrackingListener {
    void onShown();
    void onProgress(int progressInUnits);
}
