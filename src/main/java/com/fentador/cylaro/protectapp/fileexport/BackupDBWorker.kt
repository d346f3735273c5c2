/*
 * Copies the app's database files, picked by name from the database directory, into a backup
 * folder on the IO dispatcher. If any copy fails, WorkManager is asked to retry. Only a full pass
 * records the summed source sizes and then clears AppPreferences.operateDatabaseDB before
 * reporting success.
 */
package com.fentador.cylaro.protectapp.fileexport

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fentador.cylaro.tool.FileUtil
import T9.PictureConstant
import db.AppDatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config.AppPreferences
import java.io.File
import java.io.IOException

class BackupDBWorker(
    private val context: Context, params: WorkerParameters
) : CoroutineWorker(context, params) {

    private val tag = "BackupDBWorker"
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {

            val startTime = System.currentTimeMillis()

            val backUpDBFiles = ArrayList<String>()
            // parentFile can be null, and listFiles returns null when the path is not a readable
            // directory; either way no file is collected and the run ends in success.
            val appFileRoot = context.getDatabasePath(AppDatabaseProvider.DATABASE_NAME).parentFile // 获取应用数据库目录
            appFileRoot?.listFiles()?.forEach {
                // The match is by substring, so any file whose name contains either string is
                // copied, including names with extra suffixes.
                if (it.name.contains(AppDatabaseProvider.DBTITLE2) || it.name.contains(
                        "box_lock_browser"
                    )
                ) {
                    backUpDBFiles.add(it.path)
                }
            }
            // Returning here leaves AppPreferences.operateDatabaseDB unchanged, because only a
            // completed copy pass clears it.
            if (backUpDBFiles.isEmpty()) {
                return@withContext Result.success()
            }
            try {
                var writeSize = 0L
                val pathMsg: StringBuilder = StringBuilder()
                backUpDBFiles.forEach { dbPath ->
                    val file = File(dbPath)
                    // Sums the source lengths before copying. A failed copy returns before the
                    // size is recorded.
                    writeSize += file.length()
                    pathMsg.append('\n')
                    pathMsg.append(file.name)
                    // The backup path is the prefix joined directly to the bare file name, so the
                    // prefix must already end with a separator.
                    val backUpPath = PictureConstant.BACK_UP_DB_PATH + file.name
                    // copyFileQuietly reports an I/O error by returning false instead of throwing.
                    if (!FileUtil.copyFileQuietly(file, File(backUpPath))) return@withContext Result.retry()
                }
                // This runs only after every file copied, so a partial pass never records a size.
                PictureConstant.recordBackupSize(writeSize)
            } catch (e: IOException) {
                //备份失败
                e.printStackTrace()
                return@withContext Result.retry()
            }
            // Cleared only after the copy loop completes without an IOException.
            AppPreferences.operateDatabaseDB = false
            return@withContext Result.success()
        }
    }
}
