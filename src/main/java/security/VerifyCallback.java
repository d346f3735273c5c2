package security;

import app.lock.TrackingListener;

/**
 * Handed to SecuritySettings.requestVerify by the lock screen it was made for.
 */
public class VerifyCallback {
    public final TrackingListener activity;

    public VerifyCallback(TrackingListener activity) {
        this.activity = activity;
    }
}
