package startup

import androidx.work.WorkManager
import com.fentador.cylaro.tool.AppContextHolder

/**
 * Makes sure the app's start-up parts are ready before a screen uses them: WorkManager, which
 * starts on first use with the configuration the Application gives.
 */
object StartupHelper {
    fun prepare() {
        WorkManager.getInstance(AppContextHolder.getAppContext())
    }
}
