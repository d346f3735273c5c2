/*
 * Checks for strong biometrics and shows the system biometric prompt through AndroidX. Both checks
 * ask BiometricManager about BIOMETRIC_STRONG. They differ only for a device that has a sensor but
 * nothing enrolled: canAuthenticate accepts it and canAuthenticateStrong does not.
 * showBiometricPrompt builds the dialog and passes every result to the caller's callback. The
 * object keeps no state, so the caller chooses which check, if any, comes before the prompt.
 */
package com.fentador.cylaro.tool

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fentador.cylaro.R

object BiometricHelper {
    /**
     * 检查设备是否支持生物验证
     */
    fun canAuthenticate(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        val canAuthenticateResult = biometricManager.canAuthenticate(BIOMETRIC_STRONG)
        LogUtils.logDebug("canAuthenticateResult,$canAuthenticateResult")

        if(canAuthenticateResult == BiometricManager.BIOMETRIC_SUCCESS){
            return true
        }
        if(canAuthenticateResult == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE){
            return false
        }
        // 硬件可用但尚未录入生物特征时也视为支持
        if(canAuthenticateResult == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED){
            return true
        }
        // Every other result code ends here, including BIOMETRIC_ERROR_NO_HARDWARE, so a device
        // without a sensor gives false.
        return false
    }

    /**
     * 检查设备是否支持生物验证，且是否已录入生物特征
     */
    fun canAuthenticateStrong(context: Context): Boolean {
        val biometricManager = BiometricManager.from(context)
        val canAuthenticateResult = biometricManager.canAuthenticate(BIOMETRIC_STRONG)
        LogUtils.logDebug("canAuthenticateResult,$canAuthenticateResult")
        // Only BIOMETRIC_SUCCESS passes, so a device with a sensor but no enrolled biometrics
        // gives false here.
        if(canAuthenticateResult == BiometricManager.BIOMETRIC_SUCCESS){
            return true
        }
        return false
    }

    /**
     * 触发生物验证界面
     * @param activity 当前Activity，用于获取executor与字符串资源
     * @param callback 验证结果回调
     */
    fun showBiometricPrompt(
        activity: FragmentActivity,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        // The main executor runs the callback methods on the UI thread, so they can update views
        // directly.
        val executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt = BiometricPrompt(activity, executor, callback)

        // The negative button text is needed because no device-credential authenticator is
        // allowed. Tapping it reaches the callback as an error, not as a failed attempt.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometric_title))
            .setSubtitle(activity.getString(R.string.biometric_subtitle))
            .setDescription(activity.getString(R.string.biometric_description))
            .setNegativeButtonText(activity.getString(R.string.cancel))
            .setConfirmationRequired(true) // 是否需要确认
            .build()

        biometricPrompt.authenticate(promptInfo)
    }
}
