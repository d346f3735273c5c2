/*
 * Receives PermissionChecker's outcome: either success or a timeout.
 */
package app.lock;

public interface PermissionListener {
    void success();
    void onTimeout();
}
