/*
 * Re-registers hidden files that exist on disk but have no FileMaskInfo row, then runs
 * currentPathCompensationDeletion. It gathers candidates from the ".imghider" root under
 * SD_ROOT_PATH and from its SD-card counterpart, and keeps only files whose path contains "+".
 * Those candidates are compared against one loadAll snapshot by currentPath. Rows for files still
 * missing a record are built and written in one async greenDAO transaction. The main-thread
 * completion listener then prunes stale duplicate rows, sets AppPreferences.operateDatabaseDB and
 * only then calls the deletion pass, so that pass sees the newly written rows.
 */
package com.fentador.cylaro.tool.picture

import android.content.Context
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.gen.FileMaskInfoDao
import com.fentador.cylaro.tool.explore.Icons
import app.config.AppPreferences
import T9.PictureConstant.Companion.SD_ROOT_PATH
import T9.PictureConstant.Companion.decryptString
import T9.PictureConstant.Companion.getExtensionByCode
import T9.PictureConstant.Companion.toSdCardPath
import T9.PictureConstant.Companion.getSdCardPath
import db.AppDatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.File

/**
 * 补偿加删除数据库的
 */
internal fun PictureHandleTool.compensationDocuments(context: Context, scope: CoroutineScope) {
    val hiddenFileInfoList = hiddernFileInfoDao.loadAll()
    val deleteList = arrayListOf<FileMaskInfo>()
    val existRootPath = SD_ROOT_PATH + File.separator + ".imghider"
    val file = File(existRootPath)
    if (!file.exists()) {
        currentPathCompensationDeletion()
        return
    }
    // A null listFiles result (unreadable or not a directory) yields an empty candidate list
    // rather than an error.
    val fileList = file.listFiles()?.run {
        val list = mutableListOf<File>()
        list.addAll(this)
        // When a secondary storage path exists, the same folder mapped onto the SD card is scanned
        // too, and its entries are merged with the primary ones.
        val secondaryStoragePaths = getSdCardPath()
        if (secondaryStoragePaths.isNotEmpty()) {
            var sdCardFolder = File(toSdCardPath(context, file.absolutePath))
            val listFiles = sdCardFolder.listFiles()
            if (listFiles != null) {
                sdCardFolder = File(toSdCardPath(context, file.absolutePath))
                val absolutePath = File(toSdCardPath(context, file.absolutePath)).absolutePath
                list.addAll(listFiles)
            }
        }
        // Only directories are descended into, and any whose name contains "back_up" is skipped
        // entirely.
        var folders = list.filter {
            it.isDirectory
        }
        folders = folders.filterNot {
            it.name.contains("back_up")
        }
        // Files are taken exactly two directory levels below each kept folder (folder/child/file);
        // anything shallower or deeper is not seen.
        val children = mutableListOf<File>()
        folders.forEach {
            val listFiles = it.listFiles()
            if (listFiles != null) children.addAll(listFiles)
        }
        val grandchildren = mutableListOf<File>()
        children.forEach {
            val listFiles = it.listFiles()
            if (listFiles != null) grandchildren.addAll(listFiles)
        }
        val hiddenFiles = grandchildren.filter {
            it.isFile && it.exists() && it.absolutePath.contains("+")
        }
        hiddenFiles.toList()
    } ?: arrayListOf()
    // files on disk that have no record in the database yet
    val list = mutableListOf<File>()
    // Exact match on absolute path against the snapshot, so a record whose currentPath differs
    // only in form (e.g. a different mount alias) counts as missing.
    fileList.forEach { diskFile ->
        val contain = hiddenFileInfoList.any {
            it.currentPath == diskFile.absolutePath
        }
        if (!contain) list.add(diskFile)
    }
    // Nothing new to record, so the deletion pass runs immediately and synchronously instead of
    // from the async listener.
    if (list.isEmpty()) {
        currentPathCompensationDeletion()
        return
    }
    // If the scope is already cancelled, nothing is written and currentPathCompensationDeletion is
    // not called on this path.
    if (scope.isActive) {
        val asyncSession = AppDatabaseProvider.getInstance().daoSession.startAsyncSession()
        var infoList: List<FileMaskInfo>? = null
        // Registered before runInTx so it fires on the main thread after the transaction finishes;
        // it reads infoList, which the transaction assigns.
        asyncSession.setListenerMainThread { _ ->
            if (infoList?.isNotEmpty() ?: false) {
                infoList?.forEach {
                    val variable = hiddernFileInfoDao.queryBuilder()
                        .where(FileMaskInfoDao.Properties.CurrentPath.eq(it.currentPath)).list()
                    // Pruning only happens when more than two rows share one currentPath, and then
                    // only rows whose file no longer exists are deleted by key.
                    if (variable.size > 2) {
                        variable.forEach {
                            val matches = File(it.currentPath).exists()
                            if (!matches) {
                                hiddernFileInfoDao.deleteByKey(it.id)
                            }
                        }
                    }
                }
                // Set only when at least one record was written in the transaction.
                AppPreferences.operateDatabaseDB = true
            }
            currentPathCompensationDeletion()
        }
        asyncSession.runInTx {
            val infos = mutableListOf<FileMaskInfo?>()
            list.forEach {
                var fileInfo: FileMaskInfo?
                fileInfo = FileMaskInfo()
                fileInfo.id = null
                fileInfo.originalPath = ""
                fileInfo.rotate = 0.0f
                // Files without "+" produce a null entry that filterNotNull drops later.
                val contains = it.absolutePath.contains("+")
                if (!contains) {
                    fileInfo = null
                } else {
                    // The text after the first "+" anywhere in the absolute path is passed as the
                    // extension code; a returned "mp4" becomes suffix ".mp4", while ".mp4" is kept
                    // unchanged.
                    val indexOf = it.absolutePath.indexOf("+")
                    val substring = it.absolutePath.substring(indexOf + 1)
                    val extensionForValue = getExtensionByCode(substring)
                    if (!extensionForValue.startsWith(".")) {
                        fileInfo.suffix = "." + extensionForValue
                    } else {
                        fileInfo.suffix = extensionForValue
                    }
                    fileInfo.apply {
                        updateTime = System.currentTimeMillis()
                        currentDir = it.parentFile?.name
                    }
                    fileInfo.currentPath = it.absolutePath
                    fileInfo.originalDir = ""
                    // The display name is the part of the file name before its last "+", run
                    // through decryptString.
                    fileInfo.fileName =
                        decryptString(it.name.substring(0, it.name.lastIndexOf("+")))
                    // The dot is removed before the MIME lookup: suffix ".mp4" gives "mp4".
                    val mimeType = fileInfo.suffix.replace(".", "")
                    fileInfo.mimeType = getMimeType(mimeType)
                    fileInfo.cropPath = ""
                    val fileInfo1 = hiddernFileInfoDao.queryBuilder()
                        .where(FileMaskInfoDao.Properties.CurrentPath.eq(it.absolutePath)).list()
                    // A row inserted after the loadAll snapshot is reused instead of a fresh
                    // object, so insertOrReplace rewrites it; only non-media types get their icon
                    // refreshed.
                    if (fileInfo1.isNotEmpty()) {
                        val existInfo = fileInfo1.first()
                        if (!MimeType.isVideo(fileInfo.mimeType) && !MimeType.isImage(fileInfo.mimeType)) existInfo.iconRes =
                            Icons.getLoadIconType(fileInfo.mimeType)
                        fileInfo = existInfo
                    } else {
                        // Videos get a duration (0 when it cannot be read), images get width and
                        // height when a size is readable, and other types get an icon; size is set
                        // in every new-record case.
                        if (MimeType.isVideo(fileInfo.mimeType)) {
                            val millis = VideoTool.loadVideoTime(it.absolutePath)
                            fileInfo.duration = millis ?: 0L
                        } else if (MimeType.isImage(fileInfo.mimeType)) {
                            fileInfo.cropPath = ""
                            val bitmapWight = VideoTool.loadPictureSize(it.absolutePath)
                            if (bitmapWight != null) {
                                fileInfo.width = bitmapWight.first.toInt()
                                fileInfo.height = bitmapWight.second.toInt()
                            }
                        } else fileInfo.iconRes = Icons.getLoadIconType(fileInfo.mimeType)
                        fileInfo.size = it.length()
                    }
                }
                infos.add(fileInfo)
            }
            val filterNotNull = infos.filterNotNull()
            infoList = filterNotNull
            // insertOrReplace lets a reused existing row be updated in place rather than
            // duplicated.
            hiddernFileInfoDao.insertOrReplaceInTx(filterNotNull)
        }
    }
}
