/*
 * Recovers file records from disk by walking a directory for files whose paths end in "+HT" or
 * that are note archives, skipping anything under a "back_up" path. For each "+HT" file, the part
 * of the name before '+' is hex-decrypted to get the original name and extension. The file then
 * gets a per-folder sequence number and a type, and becomes a new LocalFilesInfo unless a row with
 * the same path already exists, in which case the stored row is used. Note archives go through
 * PictureHandleTool.convertNoteFile instead. The three Ref arguments carry counters that the
 * caller can share across calls. Everything collected is inserted in one batch, then an analytics
 * event reports the elapsed time.
 */
package com.fentador.cylaro.tool.picture

import android.content.Context
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.dao.LocalFilesInfoDao
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.tool.DesUtils
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.isNmzipFile
import com.fentador.cylaro.tool.logWithTag
import com.fentador.cylaro.tool.apphelp.AppHelp
import app.config.ConfigMMKV
import event.BusEvent
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * index counts matched files for progress events, while fileNoPath and fileNo hold the previous
 * file's parent directory and its position there. Because they are Refs, a caller passing the same
 * objects to several calls keeps the counting continuous. Disk walking and DAO calls run on the
 * calling dispatcher, and only the count report switches to Main.
 */
suspend fun seeDataIsTotal(
    fileDir: File,
    context: Context,
    index: Ref.IntRef,
    fileNoPath: Ref.ObjectRef<String>,
    fileNo: Ref.IntRef
): ArrayList<LocalFilesInfo> {


    val insertedInfos: ArrayList<LocalFilesInfo> = arrayListOf<LocalFilesInfo>()
    val currentTimeMillis = System.currentTimeMillis()
    fileDir.walk().toList()

    // Lazy sequence: it walks the tree once for the count below and again for the loop.
    val fileList = fileDir.walk()
        .filter {
            // A note archive whose path also ends in "+HT" is handled by the "+HT" branch, not the
            // archive branch.
            it.isFile && !it.absolutePath.contains("back_up") &&
                (it.absolutePath.endsWith("+HT") || it.isNmzipFile())
        }

    val size = fileList.toList().size

    // When isShowOldFileRecovery is set, neither the total nor the per-file progress events are
    // sent.
    if (!ConfigMMKV.isShowOldFileRecovery) {
        withContext(Dispatchers.Main) {
            reportNewFileCount(size)
        }
    }

    fileList
        .forEach { file ->
            if (file.isFile && !file.absolutePath.contains("back_up") && file.absolutePath.endsWith("+HT")) {
                    // The counter grows before decryption, so files skipped later still advance
                    // progress; it tracks files seen, not rows inserted.
                    index.element++
                    if (!ConfigMMKV.isShowOldFileRecovery) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(
                        BusEvent(
                            3,
                            index.element,
                            size
                        )
                    )
                    }

                    file.name

                    val localFilesInfo = LocalFilesInfo()
                    localFilesInfo.fileName
                    localFilesInfo.id = null
                    localFilesInfo.rotate = 0f
                    // These timestamps come from the time of recovery, not from the file's own
                    // times.
                    localFilesInfo.completionTimestamp =
                        System.currentTimeMillis()
                    localFilesInfo.createTimestamp =
                        System.currentTimeMillis()
                    localFilesInfo.updateTime =
                        System.currentTimeMillis()

                    // With no parent, both directory fields are empty. A file one level below the
                    // root gets an empty currentParentDir through the ?: fallback.
                    if (file.parentFile != null) {
                        localFilesInfo.currentDir = file.parentFile!!.absolutePath
                        localFilesInfo.currentParentDir = file.parentFile?.parentFile?.absolutePath
                            ?: ""
                    } else {
                        localFilesInfo.currentDir = ""
                        localFilesInfo.currentParentDir = ""
                    }

                    localFilesInfo.currentPath = file.absolutePath
                    localFilesInfo.originalDir = ""
                    localFilesInfo.originalPath = ""
                    // Recovered rows get these fixed values: hidden flag on, source 1, download
                    // status 1 and task id -1.
                    localFilesInfo.isNoShow = true
                    localFilesInfo.source = 1

                    //todo 文件名要去掉后缀.
                    val fileName1 = file.name.substring(0, file.name.indexOf("+"))
                    // A thrown exception or a null result skips this file; return@forEach moves on
                    // to the next one.
                    val fileName2 = runCatching { DesUtils.decryptFromHex(fileName1, "<FILE_NAME_KEY>") }
                        .getOrNull() ?: return@forEach
                    file.name.substring(0, file.name.indexOf("+"))
                    // Everything from the first dot on is dropped, so "photo.edit.jpg" is stored
                    // as "photo".
                    localFilesInfo.fileName =
                        fileName2.substringBefore(".")  //要把后缀隐藏

                    var fileSuffix = ""
                    //获取扩展名
                    fileSuffix = FileUtilObject.getFileExtension(fileName2)
                    // The suffix is always stored with one leading dot: "jpg" becomes ".jpg" and
                    // ".jpg" is kept as is.
                    if (fileSuffix.startsWith(".")) {
                        localFilesInfo.suffix = fileSuffix
                    } else {
                        localFilesInfo.suffix = "." + fileSuffix
                    }
                    // The current milliseconds plus eight random alphanumerics, joined by '_'.
                    localFilesInfo.linkageTaskId =
                        System.currentTimeMillis().toString() + "_" + AppHelp.instance
                            .randomAlphanumeric(8)
                    localFilesInfo.taskId = -1
                    localFilesInfo.fileName
                    localFilesInfo.mimeType = FileTypes.getMimeType(
                        fileName2
                    )
                    localFilesInfo.mimeType
                    localFilesInfo.downloadStatus = 1
                    localFilesInfo.size = file.length()
                    // The last segment of the parent directory, parsed as an int when possible:
                    // ".../7" gives 7. A non-numeric segment gives null, which the block below
                    // treats as base 0.
                    val folderChar1 = localFilesInfo.currentDir
                        .substringAfterLast('/')  //todo 在取目录起关键作用,说白了是判断上个文件的目录是不是与下后一个文件目录一致
                    val folderNum = folderChar1.toIntOrNull()

                    // Numbering follows walk order, and only consecutive files with the same
                    // parent continue a sequence. In directory 7, the first file gets 7000, resets
                    // fileNo to 0 and records the path; the next ones get 7001, 7002. Coming back
                    // to a directory after other files starts again at 7000.
                    if (localFilesInfo.currentDir == fileNoPath.element) {  //todo 这里回朔判断
                        fileNo.element = fileNo.element + 1
                        if (folderNum != null) {
                            localFilesInfo.folderNo = folderNum * 1000 + fileNo.element
                        } else {
                            localFilesInfo.folderNo = 0 * 1000 + fileNo.element
                        }
                    } else {


                        if (folderNum != null) {
                            localFilesInfo.folderNo = folderNum * 1000
                        } else {
                            localFilesInfo.folderNo = 0 * 1000
                        }
                        fileNo.element = 0
                        fileNoPath.element = file.parentFile?.absolutePath ?: ""
                    }
                    // Looks up an existing row by absolute path so a file already in the database
                    // is not built twice.
                    val localFilesInfoDao: LocalFilesInfoDao = getAppDb().localFilesInfoDao
                    val queryDataByCurrentPath = localFilesInfoDao.queryDataByCurrentPath(
                        file.absolutePath
                    )
                    // The stored row is the one collected, so it keeps its own saved fields.
                    if (queryDataByCurrentPath.isNotEmpty()) {
                        val localFilesInfo1 = queryDataByCurrentPath.first()
                        // The FileTypes checks take the extension without dots.
                        val fileSuffix2 = if (fileSuffix.startsWith("."))
                            fileSuffix.replace(".", "") else fileSuffix
                        if (FileTypes.isImageExtension(fileSuffix2)) {
                            localFilesInfo.fileType = ImportType.IMAGE
                        } else if (FileTypes.isVideoExtension(fileSuffix2)) {
                            localFilesInfo.fileType = ImportType.VIDEO
                        } else if (FileTypes.isAudioExtension(fileSuffix2)) {
                            localFilesInfo.fileType = ImportType.AUDIO
                        } else {
                            val fileSuffix = if (fileSuffix.startsWith("."))
                                fileSuffix.replace(".", "") else fileSuffix
                            if (FileTypes.isDocumentExtension(fileSuffix)) {
                                localFilesInfo.fileType = ImportType.DOCUMENT
                            } else {
                                val fileSuffix = if (fileSuffix.startsWith("."))
                                    fileSuffix.replace(".", "") else fileSuffix
                                if (FileTypes.isArchiveExtension(fileSuffix)) {
                                    localFilesInfo.fileType = ImportType.OTHER
                                } else {
                                    localFilesInfo.fileType = ImportType.OTHER
                                }
                            }
                        }
                        localFilesInfo.toString()
                        insertedInfos.add(localFilesInfo1)
                    } else {
                        val fileSuffix2 = if (fileSuffix.startsWith("."))
                            fileSuffix.replace(".", "") else fileSuffix
                        if (FileTypes.isImageExtension(fileSuffix2)) {
                            localFilesInfo.fileType = ImportType.IMAGE
                        } else if (FileTypes.isVideoExtension(fileSuffix2)) {
                            localFilesInfo.fileType = ImportType.VIDEO
                            // The duration is divided by 1000 and a null result counts as 0: 95500
                            // becomes 95.
                            val loadVideoTime =
                                VideoTool.loadVideoTime(file.absolutePath)
                            localFilesInfo.duration = (loadVideoTime ?: 0L) / 1000L
                        } else if (FileTypes.isAudioExtension(fileSuffix2)) {
                            localFilesInfo.fileType = ImportType.AUDIO
                        } else {
                            val fileSuffix = if (fileSuffix.startsWith("."))
                                fileSuffix.replace(".", "") else fileSuffix
                            if (FileTypes.isDocumentExtension(fileSuffix)) {
                                localFilesInfo.fileType = ImportType.DOCUMENT
                            } else {
                                val fileSuffix = if (fileSuffix.startsWith("."))
                                    fileSuffix.replace(".", "") else fileSuffix
                                if (FileTypes.isArchiveExtension(fileSuffix)) {
                                    localFilesInfo.fileType = ImportType.OTHER
                                } else {
                                    localFilesInfo.fileType = ImportType.OTHER
                                }
                            }
                        }
                        localFilesInfo.toString()
                        file.absolutePath
                        file.name

                        // Only files with no existing row add the newly built record.
                        insertedInfos.add(localFilesInfo)
                    }


            } else {
                if (file.isNmzipFile()) {
                    index.element++
                    if (!ConfigMMKV.isShowOldFileRecovery) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(
                        BusEvent(
                            3,
                            index.element,
                            size
                        )
                    )
                    }
                    // A null conversion result adds nothing for this archive.
                    PictureHandleTool.convertNoteFile(file)?.let {
                        ("seeDataIsTotaly-----====" + " recover note").logWithTag(it.toString())


                        insertedInfos.add(it)
                    }
                }

            }
        }
    if (insertedInfos?.size != null) {
        insertedInfos.size
    }

    // One batch insert holds reused rows, new rows and converted notes in loop order.
    getAppDb().localFilesInfoDao.insertFiles(insertedInfos)
    val maxIdRecord = getAppDb().localFilesInfoDao.getMaxIdRecord()
    maxIdRecord.toString()
            // rec_time is the milliseconds elapsed since the function started, walking and
            // inserting included.
            val params1: MutableMap<String, Any> = mutableMapOf<String, Any>(
                "type" to "recreat_db",
                "rec_time" to (System.currentTimeMillis() - currentTimeMillis)
            )
            EventHelp.upload(context, "rec_reinstall", params1)
    // The returned list is the same list passed to insertFiles.
    return insertedInfos
}
