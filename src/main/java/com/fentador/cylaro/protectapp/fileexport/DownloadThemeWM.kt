/*
 * Downloads a theme zip as a WorkManager job, checks its MD5 against the value passed in, and
 * unpacks it into the theme directory. doWork reads the url, md5 and name inputs and calls
 * downloadFileWithProgress, which streams the HTTP body to disk and reports percentages through a
 * callback. doWork turns each percentage into an EventBus DownloadProgressEvent marked
 * DOWNLOADING. The final status is posted as DOWNLOADED with 100 or as NONE with 0, and a file
 * that fails or mismatches is deleted.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.dismissToast
import events.DownloadProgressEvent
import app.config2.ApiHostBase
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import T9.ThemeStorage

class DownloadThemeWM(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * These keys must match the ones used to build the worker's input data.
     */
    companion object {
        const val KEY_MD5 = "md5"
        const val KEY_URL = "url"
        const val KEY_NAME = "name"
        const val BUFFER_SIZE = 8192
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val md5 = inputData.getString(KEY_MD5)
        // A missing url becomes empty, so the check below returns failure.
        val url = inputData.getString(KEY_URL) ?: ""
        // A missing name still yields a file named ".zip".
        val name = inputData.getString(KEY_NAME) ?: ""

        try {
            LogUtils2.logMessage("开始下载主题: $name")
            if (url.isEmpty()) {
                LogUtils2.logMessage("下载参数错误 md5=$md5 url=$url")
                return@withContext Result.failure()
            }

            val dir = File(ThemeStorage.themeDir)
            // The result is ignored; if the directory cannot be made, opening the output stream
            // fails later and is caught.
            dir.mkdirs()
            val targetFile = File(dir, "${name}.zip")

            try {
                // 使用自定义下载方法支持进度报告
                downloadFileWithProgress(url, targetFile) { progress ->
                    EventBus.getDefault().post(DownloadProgressEvent(name, progress, ThemeBean.DownloadStatus.DOWNLOADING))
                }

                LogUtils2.logMessage("下载完成 path=${targetFile.absolutePath} 文件存在: ${targetFile.exists()}")

                if (targetFile.exists()) {
                    val actualMd5 = FileUtilObject.getFileMD5(targetFile)
                    // If the md5 input is absent it is null here, so it matches only when
                    // actualMd5 is also null.
                    if (actualMd5 == md5) {
                        // 解压到目标目录
                        FileUtilObject.unzip(targetFile.absolutePath, dir.absolutePath)
                        EventBus.getDefault().post(DownloadProgressEvent(name, 100, ThemeBean.DownloadStatus.DOWNLOADED))
                    } else {
                        dismissToast("MD5校验失败 服务端: $md5 本地: $actualMd5")
                        LogUtils2.logMessage("MD5校验失败 服务端: $md5 本地: $actualMd5")
                        targetFile.delete()
                        EventBus.getDefault().post(DownloadProgressEvent(name, 0, ThemeBean.DownloadStatus.NONE))
                    }
                }
            } catch (e: Exception) {
                // Removes a partial file, then rethrows so the outer catch posts NONE.
                targetFile.delete()
                throw e
            }
        } catch (t: Throwable) {
            LogUtils2.logMessage("下载失败: ${t.message}")
            EventBus.getDefault().post(DownloadProgressEvent(name, 0, ThemeBean.DownloadStatus.NONE))
            t.printStackTrace()
        }
        // Only an empty url returns failure; every other path, including caught errors, reaches
        // success.
        return@withContext Result.success()
    }

    /**
     * 带进度报告的文件下载方法
     */
    private suspend fun downloadFileWithProgress(url: String, outputFile: File, progressCallback: (Int) -> Unit) {
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(url)
                .build()

            // use closes the response, and with it the body stream, on every exit.
            ApiHostBase.getHttpClient(AppContextHolder.appContext).newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("下载失败: ${response.code}")
                }

                val responseBody = response.body ?: throw IOException("空响应体")
                // This is -1 when the server sends no length, and then no progress is reported.
                val contentLength = responseBody.contentLength()
                var totalBytesRead = 0L

                responseBody.byteStream().use { inputStream ->
                    FileOutputStream(outputFile).use { outputStream ->
                        val buffer = ByteArray(BUFFER_SIZE)
                        var bytesRead: Int

                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead

                            // 报告下载进度
                            if (contentLength > 0) {
                                // Multiplying before dividing keeps integer precision; 4096 of
                                // 10000 bytes gives 409600 / 10000 = 40. Progress is reported once
                                // per chunk, so the same percentage may be posted repeatedly.
                                val progress = ((totalBytesRead * 100) / contentLength).toInt()
                                progressCallback(progress)
                            }
                        }
                    }
                }
            }
        }
    }
}
