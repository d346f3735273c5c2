package security;

import com.fentador.cylaro.ui.activity.IUnlockActivity;

/**
 * Handed to SecuritySettings.requestVerify by the lock screen it was made for.
 */
public class VerifyCallback {
    public final IUnlockActivity activity;

    public VerifyCallback(IUnlockActivity activity) {
        this.activity = activity;
    }
}
