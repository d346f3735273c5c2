package app.hider

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.protectapp.fileexport.DownloadThemeWM

/**
 * Starts the download of a lock-screen theme in DownloadThemeWM; progress comes back as
 * DownloadProgressEvent. A theme already downloading is not queued twice.
 */
object ThemeDownloader {

    fun download(context: Context, theme: ThemeBean) {
        val request = OneTimeWorkRequest.Builder(DownloadThemeWM::class.java)
            .setInputData(
                workDataOf(
                    DownloadThemeWM.KEY_MD5 to theme.md5,
                    DownloadThemeWM.KEY_URL to theme.basePath,
                    DownloadThemeWM.KEY_NAME to theme.name
                )
            )
            .build()
        WorkManager.getInstance(context).enqueueUniqueWork("theme_" + theme.name, ExistingWorkPolicy.KEEP, request)
    }
}
