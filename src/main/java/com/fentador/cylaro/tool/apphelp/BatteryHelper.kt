/*
 * Reports whether the app is exempt from battery optimization and opens the system screen that
 * asks the user for that exemption. One lazily created instance is reached through getInstance.
 * getBatteryOptimizationState only reads PowerManager, while requestIgnoreBatteryOptimization sets
 * ReceiverState's skipLock flag before it starts the settings activity.
 */
package com.fentador.cylaro.tool.apphelp

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.net.toUri
import com.fentador.cylaro.receiver.ReceiverState

class BatteryHelper {

    companion object {
        /**
         * Inside the companion, javaClass is the companion's own class, so this holds "Companion"
         * rather than "BatteryHelper".
         */
        val TAG: String = javaClass.simpleName

        @Volatile
        private var instance: BatteryHelper? = null

        /**
         * Returns the stored instance if there is one; otherwise it builds one while holding the
         * companion's lock and stores it in the volatile field.
         */
        fun getInstance(): BatteryHelper =
            instance ?: synchronized(this) {
                BatteryHelper().also { instance = it }
            }
    }

    /**
     * Returns 0 when PowerManager is unavailable or the API level is below 23, where the check
     * does not exist. Returns 1 when the package is already exempt and 2 when optimizations still
     * apply.
     */
    fun getBatteryOptimizationState(context: Context): Int {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        return if (powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) 1 else 2
        } else 0
    }

    fun requestIgnoreBatteryOptimization(context: Context) {
        try {
            // The flag is set before the launch, so it stays set even if startActivity throws.
            ReceiverState.getInstance().skipLock = true
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            }
            intent.data = "package:${context.packageName}".toUri()
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures such as a missing activity are swallowed, and the caller gets no signal.
            e.message
        }
    }

}
