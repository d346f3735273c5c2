package appdata

import com.fentador.cylaro.tool.AppContextHolder

/**
 * Values about this installation kept by the system for the app.
 */
object SpValues {
    /** When the app was first installed on this device, in milliseconds since the epoch. */
    fun installTime(): Long {
        val context = AppContextHolder.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }
}
