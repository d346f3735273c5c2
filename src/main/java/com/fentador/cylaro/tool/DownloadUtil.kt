/*
 * Finds the file mask record for a download and runs a background sweep of stale local-file
 * records. The mask lookup joins a download's directory and original name into one path and
 * matches it against OriginalPath. The sweep runs on the IO dispatcher. The running flag stops a
 * second sweep from starting until the current coroutine has gone through its list.
 */
package com.fentador.cylaro.tool

import com.fentador.cylaro.dao.DownloaderInfo
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.gen.FileMaskInfoDao
import db.AppDatabaseProvider
import app.config.AppPreferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object DownloadUtil {
    private var running = false
    private val scope = CoroutineScope(Dispatchers.IO)

    fun findMaskByDownloader(d: DownloaderInfo): FileMaskInfo? {
        val cp = joinPath(d.current_dir, d.original_name)
        return queryMaskByPath(cp)
    }

    /** 删除文件已不存在且完成时间超过保留天数的本地记录 */
    fun downLoadInvalidDelete() {
        if (running) {
            return
        }
        running = true
        scope.launch {
            val localList = getAppDb().localFilesInfoDao.searchCompletedQuantity()
            localList?.forEach {
                if (isActive) {
                    // With clearInvalidRecordDays = 3, the limit is 3 × 86,400,000 = 259,200,000
                    // ms, so a record completed four days ago qualifies.
                    val deleteAvailable = System.currentTimeMillis() - it.completionTimestamp > 24 * 3600L * 1000 * AppPreferences.clearInvalidRecordDays
                    val file = File(it.currentPath)
                    if (!file.exists() && deleteAvailable) {
                        // A null id is passed as 0, and the entity is then deleted as well.
                        getAppDb().localFilesInfoDao.deleteById(it.id ?: 0)
                        getAppDb().localFilesInfoDao.delete(it)
                    }
                }
            }
            running = false
        }
    }

    fun joinPath(dir: String, name: String): String {
        var cp = ""
        // A slash is added only when dir lacks one, so "a/b" and "a/b/" with "c" both give
        // "a/b/c". dir must not be empty, since last() throws on an empty string.
        cp += if (dir.last().toString() != "/") {
            "$dir/"
        } else {
            dir
        }
        cp += name
        return cp
    }

    fun queryMaskByPath(path: String): FileMaskInfo? {
        val maskFiles = AppDatabaseProvider.getInstance().getDaoSession().getFileMaskInfoDao().queryBuilder().where(
                FileMaskInfoDao.Properties.OriginalPath.eq(path)
            ).list()
        // When several masks share the path, only the first is returned; a null or empty result
        // gives null.
        if (null != maskFiles) {
            if (maskFiles.size > 0) {
                return maskFiles[0]
            }
        }
        return null
    }
}
