package security

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.fentador.cylaro.BaseApp

/**
 * The device's fingerprint sensor as the lock screens use it: whether there is one, and one
 * verification at a time. A match reaches the lock screen as step 3 of lock type 3 (fingerprint),
 * a miss as event 3 of lock type 3.
 */
object SecuritySettings {
    private var signal: CancellationSignal? = null

    private val manager: FingerprintManagerCompat
        get() = FingerprintManagerCompat.from(BaseApp.getAppContext())

    @JvmStatic
    fun isFingerprintSupported(): Boolean = manager.isHardwareDetected

    /** A sensor with at least one enrolled finger. */
    @JvmStatic
    fun isEnabled(): Boolean = manager.isHardwareDetected && manager.hasEnrolledFingerprints()

    @JvmStatic
    fun isSecurityEnabled(): Boolean = isEnabled()

    @JvmStatic
    fun requestVerify(callback: VerifyCallback) {
        clearSecurity()
        val cancel = CancellationSignal()
        signal = cancel
        manager.authenticate(null, 0, cancel, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                signal = null
                callback.activity.onStep(3, 3)
            }

            override fun onAuthenticationFailed() {
                callback.activity.onEvent(3, 3, "")
            }
        }, null)
    }

    /** Stops a running verification, if any. */
    @JvmStatic
    fun clearSecurity() {
        signal?.cancel()
        signal = null
    }
}
