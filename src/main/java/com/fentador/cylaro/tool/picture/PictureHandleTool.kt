/*
 * Hides media, note and other files and keeps the records that describe them in step with the
 * disk. Files are moved or copied into hidden folders under encoded names, and each one gets a
 * FileMaskInfo row through hiddernFileInfoDao. Room LocalFilesInfo rows from getAppDb() are
 * updated as files move, are renamed or go to the recycle bin. Several repair passes rebuild,
 * deduplicate or clean those rows from what the folders actually hold, and most of them are
 * guarded by flags in this object so they run once per process. Camera and recorder launches store
 * their output path in imageFilePath or videoFilePath so the result handler can find the captured
 * file. Most methods do blocking disk and database work and are started from ThreadUtils or
 * coroutines.
 */
package com.fentador.cylaro.tool.picture

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.hider.AnalyticsHolder
import event.BusEvent
import events.MigrationStartEvent
import bus.RepetitiveCompensationEvent
import app.config.AppPreferences
import app.config.ConfigMMKV
import com.fentador.cylaro.BaseApp
import com.arialyy.aria.util.CommonUtil
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.gen.FileMaskInfoDao
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.CompressUtil
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.DesUtils
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.LogUtil
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.SpUtils
import com.fentador.cylaro.tool.ThreadUtils
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.explore.DocTool
import com.fentador.cylaro.tool.explore.Icons
import T9.PictureConstant
import db.AppDatabaseProvider
import org.greenrobot.eventbus.EventBus
import record.FolderRecord
import io.sentry.Sentry
import io.sentry.SentryLevel
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PictureHandleTool {
    /**
     * Appended to the package name to build the FileProvider authority used by startCamera,
     * startRecording and getMimeType(Context, File); it has to match the authority the provider is
     * registered under, or getUriForFile throws.
     */
    private const val FILE_PROVIDER = ".provider"

     /**
      * SpUtils key holding the last camera output path written by startCamera; the imageFilePath
      * getter reads it back whenever the in-memory field is empty.
      */
     const val TAG_OF_PICTURE = "TAG_OF_PICTURE"

    const val TAG = "PictureHandleTool"
    /**
     * In-memory once-flag for compensationDocuments. It is set before the background job starts
     * and never cleared here, so the pass runs at most once per process unless
     * setCompensate(false) is called.
     */
    private var isCompensate = false
    /**
     * Once-flag for compensationDocumentsNew, with the same rule: it is set before work starts and
     * not reset on failure.
     */
    private var isCompensateNew = false
    /**
     * Once-flag for dbExtensionNameDotting; it is public and mutable, so outside code can reset it
     * to allow another pass.
     */
    var isdbExtensionName = false
    // Read from the current session each time: a backup restore reopens the database.
    val hiddernFileInfoDao: FileMaskInfoDao
        get() = AppDatabaseProvider.getInstance().get().fileMaskInfoDao

    /**
     * Set by startRecording only. It is not persisted, so it is empty again in a new process,
     * unlike imageFilePath.
     */
    var videoFilePath = ""
    /**
     * Returns the field when it is non-empty, otherwise the value saved under TAG_OF_PICTURE.
     * Example: startCamera stored ".../123image.jpg"; if the field later reads "", the getter
     * still returns ".../123image.jpg".
     */
    var imageFilePath = ""
        get() = field.ifEmpty { SpUtils.getString(TAG_OF_PICTURE) }

    /**
     * Long-lived scope on the Default dispatcher that is never cancelled; compensationDocuments
     * and the inner job of compensationDocumentsNew run their file walks and inserts on it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * IO scope used only by dbExtensionNameDotting.
     */
    private val dbExtensionNameScope = CoroutineScope(Dispatchers.IO)


    /**
     * The setters and getters below expose the two compensation once-flags; setting one back to
     * false lets the matching pass run again on its next call.
     */
    fun setCompensate(isCompensate: Boolean) {
        this.isCompensate = isCompensate
    }

    fun setCompensateNew(isCompensateNew: Boolean) {
        this.isCompensateNew = isCompensateNew
    }

    fun isCompensate(): Boolean {
        return isCompensate
    }

    fun isCompensateNew(): Boolean {
        return isCompensateNew
    }

    // 文件补偿
    fun compensationDocuments(context: Context) {
        // Runs only with storage permission, with AppPreferences.canBackupDB enabled and with the
        // once-flag clear. It first drops note rows whose files are gone, then builds Room
        // LocalFilesInfo rows from the note archives on disk.
        if (!PermissionHelper.hasStoragePermission(context)) {
            return
        }
        if (!AppPreferences.canBackupDB) {
            return
        }
        if (isCompensate) {
            return
        }
        // The start event is posted on the caller's thread before the flag is set and before any
        // work begins; this method posts no completion event.
        EventBus.getDefault().post(MigrationStartEvent(0))
        isCompensate = true
        coroutineScope.launch {
            try {
                LogUtils2.logMessage("--------- Backup Database Data Summary Begin ------------")
                // Only rows whose mimeType equals MimeType.NOTE_EN are checked here; "note/mark"
                // rows are left alone by this pass.
                val list = hiddernFileInfoDao.queryBuilder()
                    .where(
                        FileMaskInfoDao.Properties.MimeType.eq(MimeType.NOTE_EN)
                    )
                    .build().list()
                val missingNotes = ArrayList<FileMaskInfo>()
                // map is used only for its side effect: each row whose currentPath no longer
                // exists on disk is collected for deletion.
                list.map {
                    val f = File(it.currentPath)
                    if (!f.exists()) {
                        missingNotes.add(it)
                        LogUtils2.logWarning("compensationDocuments,未存储该笔记的文档，将删除 ${it.fileName} ${it.toString()}")
                    }
                }
                if (missingNotes.isNotEmpty()) {
                    // The missing rows are removed in one transaction, and only when at least one
                    // was found.
                    hiddernFileInfoDao.deleteInTx(missingNotes)
                    LogUtils2.logWarning("compensationDocuments,未存储该笔记的文档，noteList, total:${list.size},delTotal:${missingNotes.size}")
                }
                list.clear()
                missingNotes.clear()


                // walkTopDown yields the root, every folder and every file. The filter keeps any
                // entry that has no child named info.db, and a plain file never has one, so every
                // file passes. Example: folder "n1" holding "n1/info.db" is dropped, while
                // "n1/a.nmzip" passes and convertNoteFile then rejects anything not ending in
                // "nmzip".
                val files = File(PictureConstant.NOTES_PATH).walkTopDown().toList()
                LogUtils2.logMessageWithTag("compensationDocuments", "files:$files")
                val localFilesInfoS = files.filter {
                    val f = File(it.absolutePath + File.separator + "info.db")
                    !f.exists()
                }.mapIndexed { index,file  ->
                    val convertNoteFile = convertNoteFile(file)
                    if (convertNoteFile != null) {
                        LogUtils2.logMessageWithTag("compensationDocuments", "$index\nfile:${file.absolutePath}, convertNoteFile:$convertNoteFile")
                    }
                    convertNoteFile
                }.filterNotNull().toMutableList()
                if (localFilesInfoS.isNotEmpty()) {
                    LogUtils2.d(
                        TAG,
                        "compensationDocuments,insert note by file:成功保存${localFilesInfoS.size}条",
                    )
                    // The Room insert runs only when at least one archive converted; each
                    // converted row comes from convertNoteFile with isNoShow set to true.
                    val localFilesInfoDao = getAppDb().localFilesInfoDao
                    localFilesInfoDao.insertFiles(localFilesInfoS)
                }

            } catch (e: Exception) {
                // Any failure is printed and sent to Sentry. isCompensate stays true, so this
                // process does not retry the pass.
                e.printStackTrace()
                // 备份失败日志记录
                val errorInfo = """
                    文件补偿，从备忘录获取文件信息失败
                    ${e.stackTraceToString()}
                """.trimIndent()
                Sentry.captureMessage(errorInfo, SentryLevel.ERROR)
            }
        }
    }

    fun compensationDocumentsNew() {
        // Same three gates as compensationDocuments but with the canBackupDB_NEW preference. This
        // pass rescans every .nmzip under NOTES_PATH whether or not its folder has an info.db, and
        // it deletes no rows.
        if (!PermissionHelper.hasStoragePermission(ContextUtils.getContext())) {
            return
        }
        if (!AppPreferences.canBackupDB_NEW) {
            return
        }
        if (isCompensateNew) {
            return
        }
        isCompensateNew = true
        // The outer job only checks that NOTES_PATH exists and then hands the walk to
        // coroutineScope, so it finishes as soon as the inner job is started.
        CoroutineLauncher.launch {
            try {
                val basePath = PictureConstant.NOTES_PATH

                val file = File(basePath)
                if (!file.exists()) {
                    LogUtils2.d(
                        TAG,
                        "compensationDocumentsNew,${file.absolutePath} 目录不存在",
                    )
                    return@launch
                }

                coroutineScope.launch {
                    // The sequence is forced by toList, so the whole tree is walked and every
                    // archive is converted before anything is inserted.
                    val allItems = sequence {
                        val extensions = setOf("nmzip")
                        file.walkTopDown().forEach {
                            if (it.isFile) {
                                // The extension is lowercased before the check, so "a.NMZIP" is
                                // matched here.
                                val ext = it.extension.lowercase(Locale.ROOT)
                                if (ext in extensions) {
                                    val info = convertNoteFile(it)
                                    // Archives that convertNoteFile cannot read yield nothing, so
                                    // they are left out of the insert.
                                    if (info!=null) yield(info)
                                }
                            }
                        }
                    }.toList()
                    LogUtils2.d(
                        TAG,
                        "compensationDocumentsNew,insert file:成功保存${allItems.size}件",
                    )

                    // insertFiles is called even when nothing converted, which is an empty list.
                    getAppDb().localFilesInfoDao.insertFiles(allItems)

                }

            } catch (e: Exception) {
                e.printStackTrace()
                // 备份失败日志记录
                val errorInfo = """
                    从nmzip重新补偿，从备忘录获取文件信息失败
                    ${e.stackTraceToString()}
                """.trimIndent()
                Sentry.captureMessage(errorInfo, SentryLevel.ERROR)
            }
        }
    }

    fun currentPathCompensationDeletion() {
        // Runs only while the persisted repetitiveCompensationDB flag is false. It finds
        // FileMaskInfo rows that share one currentPath within the same kind, keeps the newest row
        // that still has a file and removes the others. RepetitiveCompensationEvent(0) is posted
        // on both branches so listeners always hear back.
        if (!AppPreferences.repetitiveCompensationDB) {
            CoroutineLauncher.launch {
                try {
                    LogUtils2.logMessage("--------- currentPath Compensation Deletion In DB Begin ------------")
                    val list = hiddernFileInfoDao.queryBuilder()
                        .build().list()
                    val images = list.filter { it.mimeType == "image/*" }
                    val videos = list.filter { it.mimeType == "video/*" }
                    val notes = list.filter { it.mimeType == "note/*" || it.mimeType == "note/mark" }
                    LogUtils2.logMessageWithTag("images", images.toString())
                    LogUtils2.logMessageWithTag("videos", videos.toString())
                    LogUtils2.logMessageWithTag("notes", notes.toString())

                    // Collects each currentPath held by more than one row of one kind. Example:
                    // two image rows both at ".../a+x" add ".../a+x" once; an image row and a
                    // video row at the same path add nothing.
                    val repeatedNameList = ArrayList<String>()
                    // 使用 groupBy 按照 currentPath 对对象进行分组
                    val imageGroups = images.groupBy { it.currentPath }
                    imageGroups.filter { it.value.size > 1 }.map{
                        repeatedNameList.add(it.key)
                    }

                    val videoGroups = videos.groupBy { it.currentPath }
                    videoGroups.filter { it.value.size > 1 }.map{
                        repeatedNameList.add(it.key)
                    }

                    val notesGroups = notes.groupBy { it.currentPath }
                    notesGroups.filter { it.value.size > 1 }.map{
                        repeatedNameList.add(it.key)
                    }

                    repeatedNameList.map { currentPath ->
                        val repeatedInfo = hiddernFileInfoDao.queryBuilder()
                            .where(FileMaskInfoDao.Properties.CurrentPath.eq(currentPath))
                            .build()
                            .list()
                        LogUtils2.logMessageWithTag(
                            "库内发现重复文件 repeatedInfo",
                            repeatedInfo.toString()
                        )


                        if (repeatedInfo.isNotEmpty()) {
                            // saveData starts as a blank row and noFile is true, so the first row
                            // whose file exists always becomes the kept row; after that, a row
                            // replaces it only when its updateTime is greater.
                            var saveData = FileMaskInfo()
                            var noFile = true
                            repeatedInfo.forEach {

                                val currentFile =  File(it.currentPath)
                                // A row whose file is missing is deleted at once and never
                                // considered for keeping.
                                if (!currentFile.exists()) {
                                    hiddernFileInfoDao.delete(it)
                                    LogUtils2.logWarning("库内发现重复文件，未找到对应文件 ${it.currentPath}")
                                    return@forEach
                                }
                                //两种情况，当有数据还原原始文件信息
                                if(it.updateTime>saveData.updateTime||noFile){
                                    noFile = false
                                    saveData = it
                                    LogUtils2.logWarning("库内发现重复文件，本数据更新时间${it.updateTime}更新时间更新： duplicateData:\n${it.toString()}\n  " +
                                            "currentConfigData:\n${saveData.toString()}")
                                    // A row whose currentPath equals its deletePath is restored.
                                    // currentPath takes the old originalPath, originalPath takes
                                    // the old deletePath, deletePath is cleared and updateTime is
                                    // bumped, and the file at the new currentPath is renamed to
                                    // the new originalPath.
                                    if(saveData.currentPath == saveData.deletePath){
                                        //都不为空恢复文件
                                        saveData.currentPath = saveData.originalPath
                                        saveData.originalPath = saveData.deletePath
                                        // With no parent folder the rest of this row's handling is
                                        // skipped, but the row stays selected as saveData.
                                        val parentFile = File(saveData.originalPath).parentFile?:return@forEach
                                        saveData.currentDir = parentFile.name?:""

                                        saveData.deletePath = ""
                                        saveData.updateTime =  System.currentTimeMillis()
                                        val copy = File(saveData.currentPath)
                                        copy.renameTo(File(saveData.originalPath))

                                        if(copy.exists() && currentFile.exists()){
                                            copy.delete()
                                        }
                                        LogUtils2.logWarning("库内发现重复文件，noShow false: duplicateData:\n${it.toString()}\n  " +
                                                "currentConfigData:\n${saveData.toString()}")

                                    }

                                    // The kept row skips the delete steps below; it is written
                                    // back after the loop.
                                    return@forEach
                                }
                                // Every row in repeatedInfo was fetched by the same path, so this
                                // is true unless the restore branch rewrote saveData.currentPath.
                                // The shared file is therefore normally kept and only the extra
                                // row goes.
                                val delete = it.currentPath == saveData.currentPath || File(it.currentPath).delete()
                                if(!delete){
                                    // When the file could not be removed, the Room rows at that
                                    // path are removed as well.
                                    getAppDb().localFilesInfoDao.deleteByCurrentPath(it.currentPath)
                                    val tag = "库内发现重复文件，删除文件 ${if (delete) "成功" else "失败"}"
                                    LogUtils2.logWarning("$tag ${it.currentPath} ${it.fileName} \n currentDataInfo:${it.toString()} \n" +
                                            "currentFileData:${it.toString()} \n" +
                                            "saveData:${saveData.toString()}")
                                }


                                // For a duplicate note whose file is gone, the note's folder is
                                // deleted together with its info.db.
                                if(it.mimeType== MimeType.NOTE_EN || it.mimeType== MimeType.NOTE_MARK){
                                    val d = getAppDb().localFilesInfoDao.queryDataByCurrentPath(it.currentPath)
                                    LogUtils2.logWarning("库内发现重复文件， 重复的是备忘录${it.fileName} ${it.currentPath}\n" +
                                            "dbInfo: $d")
                                    if(!currentFile.exists()){
                                        //删除目录
                                        val d = File(currentFile.parentFile!!.absolutePath + File.separator + "info.db")
                                        d.delete()
                                        currentFile.parentFile.deleteRecursively()
                                    }
                                }


                                // Every row that was not kept is deleted from the DAO at this
                                // point.
                                hiddernFileInfoDao.delete(it)
                            }

                            // The kept row is written back with insertOrReplace, which also
                            // persists any path changes made by the restore branch.
                            hiddernFileInfoDao.insertOrReplace(saveData)
                            val dataByFileName =
                                getAppDb().localFilesInfoDao.queryDataByDeletePath(saveData.currentPath)
                            LogUtils2.logWarning("库内发现重复文件， deletePath insertOrReplace data:$saveData" +
                                    " deletePath info:${dataByFileName.toString()}")

                            dataByFileName?.forEach {
                                if (!it.isNoShow) {
                                    it.isNoShow = true
                                    it.linkageTaskId = ""
                                    getAppDb().localFilesInfoDao.update(it)
                                    val deleteByDeletePath =
                                        getAppDb().localFilesInfoDao.queryDataByDeletePath(saveData.currentPath)
                                    LogUtils2.logWarning("库内发现重复文件，相同删除路径文件更新 noShow true: duplicateData:\n${it.toString()}\n delete " +
                                            "currentConfigDeletePathData:\n${deleteByDeletePath.toString()}")
                                }
                            }


                        }

                    }
                    // The flag is persisted only after the whole pass finishes without an
                    // exception, so a failed pass runs again on the next call.
                    AppPreferences.repetitiveCompensationDB = true

                } catch (e: Exception) {
                    e.printStackTrace()
                    // 备份失败日志记录
                    val errorInfo = """
                        currentPath Compensation Deletion In DB 重复补偿，从备忘录获取文件信息失败
                        ${e.stackTraceToString()}
                    """.trimIndent()
                    LogUtil.logError(
                        errorInfo,
                        e
                    )
                    Sentry.captureMessage(errorInfo, SentryLevel.ERROR)
                }
            }.onComplete {
                // The completion callback posts the same event that the skip branch below posts,
                // so callers get one event either way.
                EventBus.getDefault().post(RepetitiveCompensationEvent(0))
            }
        }else{
            EventBus.getDefault().post(RepetitiveCompensationEvent(0))
        }
    }

    fun dbExtensionNameDotting() {
        // Once per process, on the IO scope, this loads every row and gives a leading dot to a
        // suffix that lacks one, e.g. "jpg" becomes ".jpg". Null, empty or already dotted suffixes
        // are left as they are, and each changed row is updated on its own.
        if (isdbExtensionName) {
            return
        }
        isdbExtensionName = true
        dbExtensionNameScope.launch {
            // 给数据库中缺少 "." 的扩展名补上 "."
            hiddernFileInfoDao.queryBuilder().list().filter {
                !it.suffix.isNullOrEmpty() && !it.suffix.startsWith(".")
            }.forEach {
                it.suffix = "." + it.suffix
                hiddernFileInfoDao.update(it)
            }
        }
    }

    fun convertNoteFile(file: File): LocalFilesInfo? {
        // Builds a LocalFilesInfo from a note archive and its content.json. It returns null when
        // the path does not end in "nmzip" or when any step fails inside runCatching; failures are
        // reported to Sentry.
        return runCatching {
            var info = LocalFilesInfo()
            LogUtils2.logMessageWithTag("compensationDocuments","file.name before" + file.name + "----"+info.fileName)
            info.id = null
            info.rotate = 0F
            // runCatching is inline, so this return leaves convertNoteFile itself with null, and
            // this rejection is not reported to Sentry.
            if (!file.absolutePath.endsWith("nmzip")) {
                LogUtils2.logWarning("compensationDocuments,文件错误打回 不包含:nmzip " +
                        "file.absolutePath:${file.absolutePath} ${info.fileName}")
                return null
            }

            // A file with no parent throws here, inside runCatching, so the result is null.
            val dataParent = file.parentFile!!
            val noteJsonFile =  File(dataParent,"content.json")
            // The archive is unpacked into its own folder only when content.json is missing, so a
            // folder that was already extracted is not unpacked again.
            if(!noteJsonFile.exists()){
                //解压文件
                CompressUtil.extractFiles(file,dataParent)
            }
            LogUtils2.logMessageWithTag("compensationDocuments","noteJsonFile:"+noteJsonFile.absolutePath)
            // An empty content.json is treated like a missing one: the exception below is caught,
            // reported to Sentry, and the result is null.
            if (noteJsonFile.exists() && noteJsonFile.length() > 0) {
                val jsonString = noteJsonFile.readText()
                val jsonObject = JSONObject(jsonString)
                // currentPath receives only the archive name without its extension, not a full
                // path. Example: ".../n1/123.nmzip" gives "123".
                val currentFile = file.nameWithoutExtension
                // Missing JSON fields fall back to the defaults: the folder becomes
                // PictureConstant.TYPE_CODE_A, the texts become "" and both timestamps become the
                // current time.
                val folder = jsonObject.optString("folder", PictureConstant.TYPE_CODE_A)
                val title = jsonObject.optString("title", "")
                val createTimestamp = jsonObject.optLong("createTimestamp", System.currentTimeMillis())
                val updateTime = jsonObject.optLong("updateTime", System.currentTimeMillis())
                val content = jsonObject.optString("content", "")
                val plainText = jsonObject.optString("plainText", "")
                info.apply {
                    this.completionTimestamp = System.currentTimeMillis()
                    this.createTimestamp = createTimestamp
                    this.updateTime = updateTime
                    this.currentDir =  folder
                    this.currentParentDir =  ""
                    this.currentPath = currentFile
                    this.originalDir =  ""
                    this.originalPath =  ""
                    this.isNoShow = true
                    // The MD5 is taken from the archive file, not from content.json.
                    this.fileMD5 = CommonUtil.getFileMD5(file)
                    this.fileName = title
                    this.content = content
                    this.plainText = plainText
                    this.fileType = ImportType.NOTE
                    this.suffix = ""
                    // linkageTaskId is the current epoch millis, "_" and 12 random alphanumeric
                    // characters.
                    this.linkageTaskId =
                        System.currentTimeMillis().toString() + "_" + AppHelp.randomAlphanumeric(12)
                    this.taskId = -1
                    this.downloadStatus = 1
                    this.size = file.length()
                }
                LogUtils2.logMessageWithTag("compensationDocuments-----====", info.toString())
                LogUtils2.logMessageWithTag("compensationDocuments", "${file.absolutePath}---${file.name}")
            } else {
                throw Exception("content.json not found, path: ${file.absolutePath}")
            }
            info
        }.onFailure {
            // 备份失败日志记录
            val errorInfo = "文件补偿，从备忘录获取文件信息失败\n" + it.stackTraceToString()
            Sentry.captureMessage(errorInfo, SentryLevel.ERROR)
        }.getOrNull()
    }

    // 转化信息
    fun convertNormalFile(file: File,index:Int): LocalFilesInfo?{
        // Builds a LocalFilesInfo for a hidden file whose name ends in "+HT" and decodes its real
        // name. If Room already has a row for the path, that stored row is returned unchanged;
        // otherwise a new row is built. index only limits logging.
        val info = LocalFilesInfo()
        LogUtils2.d(TAG,"file.name before" + file.name + "----"+info.fileName)
        info.id = null
        info.rotate = 0F
        // Any other ending returns null before anything is read from the name.
        if (!file.absolutePath.endsWith("+HT")) {
            LogUtils2.d(TAG, "compensationDocumentsNew,文件错误打回 不包含:+HT " +
                    "file.absolutePath:${file.absolutePath} ${info.fileName} ${file.absolutePath}")
            return null
        }

        info.source = 1
        info.completionTimestamp = System.currentTimeMillis()
        info.createTimestamp = System.currentTimeMillis()
        info.updateTime = System.currentTimeMillis()
        info.currentDir = file.parentFile?.absolutePath ?: ""
        info.currentParentDir = file.parentFile?.parentFile?.absolutePath ?: ""
        info.currentPath = file.absolutePath
        info.originalDir = ""
        info.originalPath = ""
        info.isNoShow = true

        // The path ends in "+HT", so the name always contains "+". The part before the first "+"
        // is hex that DesUtils.decryptFromHex decodes, and the !! throws if it returns null.
        // fileName is the decoded text up to its first "."; decoded text with no "." makes
        // substring throw, and nothing here catches it.
        val encryptFileName = file.name.substring(0, file.name.indexOf("+"))
        val decryptFromDES = DesUtils.decryptFromHex(encryptFileName, "YOUR_DES_KEY")!!
        val fileName = decryptFromDES.substring(0, decryptFromDES.indexOf("."))
        info.fileName = fileName
        val fileExtension = FileUtilObject.getFileExtension(decryptFromDES)
        // The suffix is stored with a leading dot, e.g. "jpg" becomes ".jpg".
        info.suffix =  if (fileExtension.startsWith(".")) fileExtension else ".$fileExtension"
        info.linkageTaskId = System.currentTimeMillis().toString() + "_" + AppHelp.randomAlphanumeric(8)
        info.taskId = -1
        LogUtils2.d(TAG,"file.name after" + file.name + "----"+info.fileName)
        val extension = FileTypes.getMimeType(decryptFromDES)
        info.mimeType =   extension
        LogUtils2.d(TAG,"extension: ${info.mimeType}")
        info.downloadStatus =   1
        info.size = file.length()
        // 这里应该查询原始文件，补充文件信息
        val localFilesInfoDao = getAppDb().localFilesInfoDao
        // This is a Room lookup by absolute path; a match short-circuits the build below.
        val queryDataByCurrentPath = localFilesInfoDao.queryDataByCurrentPath(file.absolutePath)

        // Every dot is removed for the type checks: ".jpg" becomes "jpg" and ".tar.gz" becomes
        // "targz".
        val fileClassifyExtension =  if (fileExtension.startsWith(".")) fileExtension.replace(".","") else fileExtension

        if (queryDataByCurrentPath.isNotEmpty()) {
            val existingInfo = queryDataByCurrentPath.first()
            // The checks are tried in order, and the first one that matches sets the type.
            val fileType = when {
                FileTypes.isImageExtension(fileClassifyExtension) -> {
                    ImportType.IMAGE
                }

                FileTypes.isVideoExtension(fileClassifyExtension) -> {
                    ImportType.VIDEO
                }

                FileTypes.isAudioExtension(fileClassifyExtension) -> {
                    ImportType.AUDIO
                }

                FileTypes.isDocumentExtension(fileClassifyExtension) -> {
                    ImportType.DOCUMENT
                }

                FileTypes.isArchiveExtension(fileClassifyExtension) -> {
                    ImportType.OTHER
                }

                else -> {
                    ImportType.OTHER
                }
            }
            info.fileType = fileType
            LogUtils2.d(TAG,"convertNormalFile,queryDataByCurrentPath $info")
            return existingInfo
        }

        val fileType = when {
            FileTypes.isImageExtension(fileClassifyExtension) -> {
                ImportType.IMAGE
            }

            // Only this branch reads metadata. VideoTool gives milliseconds and the stored
            // duration is seconds, so 125000 ms becomes 125 and a null becomes 0.
            FileTypes.isVideoExtension(fileClassifyExtension) -> {
                val duration = VideoTool.loadVideoTime(file.absolutePath)
                // 时长以秒保存
                info.duration = (duration?:0) / 1000
                ImportType.VIDEO
            }

            FileTypes.isAudioExtension(fileClassifyExtension) -> {
                ImportType.AUDIO
            }

            FileTypes.isDocumentExtension(fileClassifyExtension) -> {
                ImportType.DOCUMENT
            }

            FileTypes.isArchiveExtension(fileClassifyExtension) -> {
                ImportType.OTHER
            }

            else -> {
                ImportType.OTHER
            }
        }
        info.fileType =  fileType

        // Only the first ten calls of a batch are logged.
        if(index<10){
            LogUtils2.d(TAG,"convertNormalFile $info")
        }
        return info
    }

     private fun generatePicture(context: Context): File? {
        // Returns a new JPEG file named by the current millis in the app's Pictures folder, or
        // null when that folder is unavailable or its storage is not mounted. mkdir creates only
        // the last level of the path.
        val name = System.currentTimeMillis().toString() + "image.jpg"
        val appPicPath = getAppPicPath(context) ?: return null
        if (!appPicPath.exists()) {
            appPicPath.mkdir()
        }
        return File(
            appPicPath,
            name
        ).let {
            val state = Environment.getExternalStorageState(it)
            if (Environment.MEDIA_MOUNTED == state) {
                it
            } else {
                null
            }
        }
    }

    fun getAppPicPath(context: Context): File? {
        // Returns null when external storage is unavailable.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    fun getAppVideoPath(context: Context): File? {
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
    }

    fun getAppDownloadVideoPath(context: Context):String{
        // Returns "" when the Downloads folder is unavailable; otherwise the path ends with a
        // separator, such as ".../Download/Video/".
        return (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?:return "").path + File.separator + "Video" + File.separator
    }

    fun getAppDownloadImagePath(context: Context):String{
        return (context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?:return "").path + File.separator + "Image" + File.separator
    }

    /**
     * Fixed legacy video folder under HIDDEN_ROOT_PATH.
     */
    fun getAppVideoPathOld(): File {
        return File(PictureConstant.HIDDEN_ROOT_PATH, ".video")
    }

    /**
     * 读取 exif 中的图片旋转角度
     */
    private fun getImageDegree(path: String?): Int {
        // Maps the EXIF orientation to 90, 180 or 270. Every other value, including mirrored ones,
        // gives 0, and an IOException also gives 0. Only IOException is caught, so a null path
        // still throws at the !!.
        var degree = 0
        try {
            val exifInterface = ExifInterface(path!!)
            val orientation: Int = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
            LogUtils2.e(e.toString())
        }
        return degree
    }

     fun getMimeType(pathStr: String): String {
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathStr)
        if (mimeType.isNullOrEmpty()) {
            return "file/*"
        }
        return mimeType
    }

    /** Hidden photos and videos counted (images, videos). */
    val totalImageVideoCount: Pair<Int, Int> get() = getPictureVideoPair()

    /**
     * 获取文件夹内的图片个数和视频个数
     */
    private fun getPictureVideoPair(): Pair<Int,Int> {
        // Counts two levels only, the folders under HIDDEN_ROOT_PATH and the files inside them.
        // Files at the root or deeper are ignored. Each file costs one DAO query, and every
        // matching row is counted by its mimeType, so duplicate rows count twice.
        val file = File(PictureConstant.HIDDEN_ROOT_PATH)
        if (!file.exists()) {
            return Pair(0, 0)
        }
        val fileList = file.listFiles()
        var imageCount = 0
        var videoCount = 0
        fileList?.map { currentFile: File ->
            val list = currentFile.listFiles()?.toList() ?: emptyList()
            return@map list.map {
                val query = hiddernFileInfoDao.queryBuilder()
                    .where(FileMaskInfoDao.Properties.CurrentPath.eq(it.absolutePath))
                    .list()
                return@map query
            }.filter {
                it.isNotEmpty()
            }.flatten()
        }?.filter {
            it.isNotEmpty()
        }?.flatten()?.forEach { pictureInfo ->
            if (MimeType.isImage(pictureInfo.mimeType)) {
                imageCount++
            } else if (MimeType.isVideo(pictureInfo.mimeType)) {
                videoCount++
            }
        }
        return Pair(imageCount, videoCount)
    }

    private fun loadBitmapFromLocal(pathStr: String?): Bitmap? {
        // Returns null on any failure; decodeStream can also return null for data it cannot
        // decode.
        return try {
            FileInputStream(pathStr).use { fis -> BitmapFactory.decodeStream(fis) }
        } catch (e: Exception) {
            null
        }
    }

    fun removeRecycler(callBack: () -> Unit) {
        // Runs on a ThreadUtils thread and scans the folders of ACTION_TYPES[5] one level deep. It
        // uses only the first row per file. A row older than 60 days loses both file and row: 60 ×
        // 24 × 3600 × 1000 = 5,184,000,000 ms. The callback always runs on the main thread, even
        // when nothing was removed.
        ThreadUtils.execute {
            val path = PictureConstant.getMyBoxPath(PictureConstant.ACTION_TYPES[5])
            val pathFile = File(path).listFiles()
            pathFile?.map { currentFile: File ->
                currentFile.listFiles()?.toList() ?: emptyList()
            }?.flatten()?.mapNotNull { file ->
                return@mapNotNull hiddernFileInfoDao.queryBuilder()
                    .where(FileMaskInfoDao.Properties.CurrentPath.eq(file.absolutePath))
                    .list()?.firstOrNull()
            }?.forEach {
                // 回收站中超过 60 天的文件彻底删除
                if (System.currentTimeMillis() - it.updateTime > 5184000000L) {
                    File(it.currentPath).delete()
                    hiddernFileInfoDao.delete(it)
                }
            }
            ThreadUtils.runOnMainThread {
                callBack()
            }
        }
    }

    fun loadPictureCover(context: Context, dirPath: String): Pair<String, Float> {
        // Returns the currentPath and rotate of the row for the most recently modified entry,
        // across the folder and its SD card counterpart. Only that single newest entry is looked
        // up, so if it has no row the result is ("", 0f) even when older files have rows.
        val file = File(dirPath)
        if (!file.exists()) {
            return Pair("", 0.0f)
        }

        val fileList = file.listFiles() ?: return Pair("", 0.0f)
        // 直接查询SD卡目录
        val fileList0 = fileList.toMutableList()
        if (PictureConstant.getSdCardPath().isNotEmpty()) {
            val fileListSDC =
                File(PictureConstant.toSdCardPath(context, dirPath)).listFiles()
            fileListSDC?.toList()?.let { fileList0.addAll(it) }
        }

        val sortedList = fileList0.sortedByDescending {
            it.lastModified()
        }
        if (sortedList.isNotEmpty()) {
            val pictureInfo = hiddernFileInfoDao.queryBuilder()
                .where(FileMaskInfoDao.Properties.CurrentPath.eq(sortedList[0].absolutePath)).list()
            pictureInfo?.firstOrNull()?.let {
                return Pair(it.currentPath, it.rotate)
            }
        }
        return Pair("", 0.0f)

    }

    fun rotateBitmapFromInfo(degree: Int, bitmap: Bitmap): Bitmap? {
        // For 0 the same bitmap comes back. Otherwise a rotated copy is returned and the input is
        // recycled, so callers must not use the passed bitmap afterwards. Example: 90 on a 400×300
        // bitmap gives 300×400.
        if (degree == 0) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.setRotate(degree.toFloat())
        val newBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
        return newBitmap
    }

    fun saveBitmapInLocal(bitmap: Bitmap?, path: String?): Boolean {
        // Overwrites the path with a JPEG at quality 100. It returns false for null arguments or
        // any exception, and the stream is closed in finally.
        if (bitmap == null || path == null) {
            return false
        }
        val file = File(path)
        var outputStream: OutputStream? = null
        var isSuccess = false
        try {
            outputStream = FileOutputStream(file)
            isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return isSuccess
    }

    fun loadImageAsInfo(filePath: String): PictureInfo {
        // time is the current moment, not the file's date. Width and height are set only when
        // VideoTool can read them, and the mime type becomes "" when it is unknown.
        val pictureInfo = PictureInfo()
        pictureInfo.path = filePath
        pictureInfo.fileName = File(filePath).name
        pictureInfo.time = System.currentTimeMillis()
        pictureInfo.duration = 0L
        pictureInfo.size = File(filePath).length()
        val videoTool = VideoTool
        videoTool.loadPictureSize(filePath)?.let {
            pictureInfo.width = it.first
            pictureInfo.height = it.second
        }
        val file = File(filePath)
        pictureInfo.size = file.length()
        pictureInfo.mimeType = videoTool.getMimeType(file) ?: ""
        return pictureInfo
    }

     fun transferToRecycle(context: Context, dirPath: String, moveSucceed: () -> Unit) {

        val analyticsHolder = AnalyticsHolder
        analyticsHolder.showLoading(context)

        ThreadUtils.execute {
            var oldPath:File? = null
            var newPath:File? = null
            // For an internal path the storage counterpart is emptied later and dirPath itself is
            // the second target. Otherwise dirPath is emptied, and its SD card counterpart is the
            // second target only when an SD card path exists.
            if(PictureConstant.isInternalPath(File(dirPath))){
                //创建SD卡内部目录
                oldPath = File(PictureConstant.toStoragePath(context, dirPath))
                newPath = File(dirPath)
            }else{
                oldPath = File(dirPath)
                 if(PictureConstant.getSdCardPath().isNotEmpty()){
                    newPath = File(PictureConstant.toSdCardPath(context, dirPath))
                }
            }


            // When dirPath cannot be listed, the SD card side is skipped as well, and only the
            // Room step below runs.
            val fileList = File(dirPath).listFiles()?.toMutableList()
            if (fileList != null) {
                val list = fileList.toMutableList()
                if (PictureConstant.getSdCardPath().isNotEmpty()) {
                    val fileListSDC =
                        File(PictureConstant.toSdCardPath(context, dirPath)).listFiles()
                   fileListSDC?.toList()?.let { list.addAll(it) }
                }

                list.mapNotNull { currentFile: File ->
                    hiddernFileInfoDao.queryBuilder()
                        .where(FileMaskInfoDao.Properties.CurrentPath.eq(currentFile.absolutePath))
                        .build()
                        .list()?.firstOrNull()
                }.forEach { pictureInfo ->
                    val targetFile: File
                    // An internal file whose SD card root cannot be written with plain File calls
                    // is moved through DocTool and then deleted there; every other file goes
                    // through FileUtil.renameFile.
                    if(PictureConstant.isInternalPath(File(pictureInfo.currentPath)) && !DocTool.checkWritableRootPath(context, PictureConstant.getSdCardPath())){
                       // 4. 执行文件复制（移动）操作
                       val internalRecycleBinPath = PictureConstant.toSdCardPath(context, PictureConstant.RECYCLE_BIN_PATH + File.separator + "Default")
                       targetFile = File(internalRecycleBinPath, File(pictureInfo.currentPath).name)

                       DocTool.renameTo1(context, File(pictureInfo.currentPath) , targetFile)
                       DocTool.delete(context, File(pictureInfo.currentPath))
                    }else{
                       // 移动成功获取新的目标文件
                       targetFile = FileUtil.renameFile(
                           pictureInfo.currentPath,
                           PictureConstant.RECYCLE_BIN_PATH + File.separator + "Default",
                           pictureInfo.fileName,
                           ""
                       )
                    }

                    // deletePath must take the old location before currentPath is overwritten; the
                    // restore logic in currentPathCompensationDeletion reads it back. currentDir
                    // becomes the recycle folder's name, "Default".
                    pictureInfo.deletePath = pictureInfo.currentPath
                    pictureInfo.currentPath = targetFile.absolutePath
                    pictureInfo.currentDir = targetFile.parentFile?.name
                    pictureInfo.updateTime = System.currentTimeMillis()
                    hiddernFileInfoDao.update(pictureInfo)
                }
            }
            // Files imported now have Room rows: a file inside the folder goes to the recycle bin
            // folder, so removing the folder below keeps it, and each row is stamped as the bottom
            // bar's delete stamps it (FileDeleteWorker), so the recycle bin lists it and a restore
            // brings it back.
            val recycleDir = PictureConstant.RECYCLE_BIN_PATH + File.separator + "Default"
            // Only rows whose file still exists are handled. The prefix includes the separator, so
            // with dirPath "/h/A" the file "/h/A/x" is moved but "/h/AB/x" is not. When the move
            // returns null the row is skipped and is not stamped.
            getAppDb().localFilesInfoDao.getItemsByFolder(dirPath).filter { File(it.currentPath).exists() }.forEach { info ->
                if (info.currentPath.startsWith(dirPath + File.separator)) {
                    FileUtilObject.createDirectory(recycleDir)
                    info.currentPath = FileUtilObject.renameFileNoSuffix(File(info.currentPath), recycleDir, File(info.currentPath).name)?.absolutePath ?: return@forEach
                }
                // Both stamps get the same value.
                info.deleteTimestamp = System.currentTimeMillis()
                info.updateTime = info.deleteTimestamp
                getAppDb().localFilesInfoDao.update(info)
                AppPreferences.operateDatabaseDB = true
            }
            ThreadUtils.runOnMainThread {
                // The folders are cleared only after every file has moved. The second folder is
                // also deleted, and only when the SD card root is not directly writable.
                if(oldPath!=null && oldPath.exists()) {
                    FileUtil.clearDirectory(oldPath)
                }
                if(newPath!=null && newPath.exists()) {
                    if(!DocTool.checkWritableRootPath(context, PictureConstant.getSdCardPath())) {
                        FileUtil.clearDirectory(newPath)
                        DocTool.delete(context, newPath)
                    }
                }
                AnalyticsHolder.dismissLoading()
                moveSucceed()
            }
        }

    }

    fun getMaskItemCount(context: Context, actionType: String): Int {
        // 获取隐藏图片存放目录
        val imagePath = PictureConstant.getMyBoxPath(actionType)
        val imageFolder = File(imagePath)

        // 检查目录是否存在，若不存在则创建并返回 0
        if (!imageFolder.exists()) {
            imageFolder.mkdirs()
            return 0
        }

        // 遍历目录下所有文件，统计数量
        var itemCount = 0
        val fileList = imageFolder.listFiles()?.toMutableList()
        if (fileList != null) {

            val fileList0 = fileList.toMutableList()
            if (PictureConstant.getSdCardPath().isNotEmpty()) {
                val fileListSDC =
                    File(PictureConstant.toSdCardPath(context, imagePath)).listFiles()
                if(fileListSDC != null) {
                    fileList0.addAll(fileListSDC)
                }
            }

            itemCount = fileList0.flatMap {
                it.listFiles()?.toList() ?: emptyList()
            }.map { currentFile: File ->
                hiddernFileInfoDao.queryBuilder()
                    .where(FileMaskInfoDao.Properties.CurrentPath.eq(currentFile.absolutePath))
                    .list()?.firstOrNull()
            }.filterNotNull().size
        }

        val itemCount0 = imageFolder.listFiles()?.flatMap {
            it.listFiles()?.toList() ?: emptyList()
        }?.size?: 0

        return itemCount
    }

    /**
     * Sum of both counts from getPictureVideoPair, so it costs the same full scan and one query
     * per file.
     */
    fun getTotalImageVideoCount(): Int {
        val imageVideoCountPair = getPictureVideoPair()
        return imageVideoCountPair.run {
            first + second
        }
    }

    suspend fun exportIsThereADuplicateName(info: FileMaskInfo, targetDirPath: String, nameSet: HashSet<String>?): FileMaskInfo {
        // Changes info.fileName so that name plus suffix is free both on disk in targetDirPath and
        // in nameSet, which holds names already taken in this batch. Example: "a" + ".jpg", with
        // "a.jpg" on disk and "a(1).jpg" in the set, becomes "a(2)". A null nameSet checks the
        // disk only.
        return withContext(Dispatchers.Default) {
            // 导出目录或本次导出中已有同名文件时，在文件名后追加序号
            val suffix = info.suffix ?: ""
            val baseName = info.fileName ?: ""
            var newName = baseName
            var index = 1
            while (File(targetDirPath, newName + suffix).exists() || nameSet?.contains(newName + suffix) == true) {
                newName = "$baseName($index)"
                index++
            }
            nameSet?.add(newName + suffix)
            info.fileName = newName
            info
        }
    }

    fun getFolderNo(path: String): Pair<Int, String> {
        // Buckets files 1000 to a subfolder by the highest Room id. Example: max id 2345 gives
        // (2345, path/2). No row gives (1, path/0), and a row with a null id gives (1, path/0).
        val maxIdRecord = getAppDb().localFilesInfoDao.getMaxIdRecord()
        return if (maxIdRecord == null) {
            Pair(1, path + File.separator + 0)
        } else {
            val id = (maxIdRecord.id ?: 1L).toInt()
            // 每 1000 个文件一个子目录
            Pair(id, path + File.separator + id / 1000)
        }
    }

    fun insertJs(context: Context) {
        // Only logs the package name from a background coroutine.
        CoroutineLauncher.launch {
            LogUtils2.d(TAG, "insertJs ${context.packageName}")
        }
    }

    suspend fun isThereADuplicateName(pictureInfo: PictureInfo, targetDirPath: String): String {
        // Builds a name from the file at pictureInfo.path that is free in targetDirPath, such as
        // "IMG.jpg" with "IMG.jpg" and "IMG(1).jpg" present, giving "IMG(2).jpg". A file without
        // an extension gets "notes(1)". Nothing is reserved, so two calls can return the same
        // name.
        return withContext(Dispatchers.Default) {
            // 目标目录已有同名文件时，在文件名后追加序号
            val file = File(pictureInfo.path)
            val baseName = file.nameWithoutExtension
            val extension = if (file.extension.isEmpty()) "" else "." + file.extension
            var newName = baseName + extension
            var index = 1
            while (File(targetDirPath, newName).exists()) {
                newName = "$baseName($index)$extension"
                index++
            }
            newName
        }
    }

    fun loadVideoAsInfo(filePath: String): PictureInfo {
        // Width and height are not set; the duration is 0 when VideoTool gives null.
        val pictureInfo = PictureInfo()
        pictureInfo.path = filePath
        val videoTool = VideoTool
        pictureInfo.duration = videoTool.loadVideoTime(filePath) ?: 0L
        val file = File(filePath)
        pictureInfo.size = file.length()
        pictureInfo.fileName = file.name
        pictureInfo.time = System.currentTimeMillis()
        pictureInfo.mimeType = videoTool.getMimeType(file) ?: ""
        return pictureInfo
    }

    fun modifyCameraName(
        context: Context,
        dirPath: String,
        targetDirPathName: String,
        folderTime: Long,
        callBack: (Boolean) -> Unit
    ) {
        // Renames a folder on the storage side, mirrors it on the SD card side when that root is
        // not directly writable, then rewrites the paths of the moved files in both databases.
        // callBack gets false when the name does not change or any step fails.
        val analyticsHolder = AnalyticsHolder
        analyticsHolder.showLoading(context)
        var oldDir: File
        val sdDir: File?
        if (PictureConstant.isInternalPath(File(dirPath))) {
            oldDir = File(PictureConstant.toStoragePath(context, dirPath))
            sdDir = File(dirPath)
        } else {
            oldDir = File(dirPath)
            sdDir = if (PictureConstant.getSdCardPath().isNotEmpty()) {
                File(PictureConstant.toSdCardPath(context, dirPath))
            } else {
                null
            }
        }
        val targetDir = File(oldDir.parent, targetDirPathName)
        if (oldDir.absolutePath == targetDir.absolutePath) {
            analyticsHolder.dismissLoading()
            callBack(false)
            return
        }
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        // When the rename fails, the folder created just before is removed so no empty target is
        // left behind.
        if (!oldDir.renameTo(targetDir)) {
            LogUtils2.d(TAG, "modifyCameraName rename failed ${oldDir.absolutePath} -> ${targetDir.absolutePath}")
            if (targetDir.exists()) {
                targetDir.delete()
            }
            analyticsHolder.dismissLoading()
            callBack(false)
            return
        }
        if (PictureConstant.getSdCardPath().isNotEmpty()) {
            if (!DocTool.checkWritableRootPath(context, PictureConstant.getSdCardPath())) {
                if (sdDir != null && !sdDir.exists()) {
                    DocTool.mkdirs(context, sdDir)
                }
                val targetSdDir = File(PictureConstant.toSdCardPath(context, targetDir.absolutePath))
                LogUtils2.d(TAG, "modifyCameraName targetSdDir ${targetSdDir.absolutePath}")
                if (!DocTool.mkdirs(context, targetSdDir)) {
                    analyticsHolder.dismissLoading()
                    callBack(false)
                    return
                }
                LogUtils2.d(TAG, "modifyCameraName ${sdDir?.absolutePath} -> ${targetSdDir.absolutePath}")
            }
        }
        // The folder time is saved under the new path only after the rename succeeded.
        FolderRecord.saveTime(targetDir.absolutePath, folderTime)
        val list = ArrayList<LocalFilesInfo>()
        CoroutineLauncher.launch {
            // 更新改名后目录内文件的数据库记录
            targetDir.listFiles()?.forEach { file ->
                val oldFile = File(oldDir, file.name)
                hiddernFileInfoDao.queryBuilder()
                    .where(FileMaskInfoDao.Properties.CurrentPath.eq(oldFile.absolutePath))
                    .list()?.forEach { info ->
                        info.currentPath = file.absolutePath
                        info.currentDir = targetDirPathName
                        hiddernFileInfoDao.update(info)
                    }
                list.addAll(getAppDb().localFilesInfoDao.queryDataByCurrentPath(oldFile.absolutePath).onEach {
                    it.currentPath = file.absolutePath
                    // currentDir is replaced only when it held the old absolute folder path.
                    if (it.currentDir == oldDir.absolutePath) it.currentDir = targetDir.absolutePath
                })
            }
        }.onSuccess {
            // The collected Room rows are written only once the job has succeeded; on error none
            // are written and callBack gets false.
            list.forEach {
                getAppDb().localFilesInfoDao.update(it)
            }
            AnalyticsHolder.dismissLoading()
            callBack(true)
        }.onError {
            AnalyticsHolder.dismissLoading()
            callBack(false)
        }
    }

    suspend fun moveIsThereADuplicateName(info: FileMaskInfo, targetDirName: String, nameSet: HashSet<String>): FileMaskInfo {
        // Same renaming as exportIsThereADuplicateName but checked only against nameSet, keyed by
        // targetDirName plus separator plus name. So "a.jpg" taken in "X" does not block "a.jpg"
        // in "Y", and nothing on disk is checked.
        return withContext(Dispatchers.Default) {
            // 目标目录或本次移动中已有同名文件时，在文件名后追加序号
            val suffix = info.suffix ?: ""
            val baseName = info.fileName ?: ""
            var newName = baseName
            var index = 1
            while (nameSet.contains(targetDirName + File.separator + newName + suffix)) {
                newName = "$baseName($index)"
                index++
            }
            nameSet.add(targetDirName + File.separator + newName + suffix)
            info.fileName = newName
            info
        }
    }

    fun nameEncryptionCheck(newFileName: String): String {
        // Encrypts the name and cuts it to the first 253 characters, e.g. a 300-character result
        // keeps 253.
        var encryptName = PictureConstant.encryptString(newFileName)
        // 文件名长度上限
        if (encryptName.length > 253) {
            encryptName = encryptName.substring(0, 253)
        }
        return encryptName
    }

    suspend fun recoveryIsThereADuplicateName(info: FileMaskInfo, nameSet: HashSet<String>?): FileMaskInfo {
        // Looks for a free name in the folder of originalPath and in nameSet, appending "(1)",
        // "(2)"… as exportIsThereADuplicateName does, and records the chosen name in the set.
        return withContext(Dispatchers.Default) {
            // 原路径已有同名文件时，在文件名后追加序号
            val originalDir = File(info.originalPath ?: "").parentFile
            val suffix = info.suffix ?: ""
            val baseName = info.fileName ?: ""
            var newName = baseName
            var index = 1
            while (File(originalDir, newName + suffix).exists() || nameSet?.contains(newName + suffix) == true) {
                newName = "$baseName($index)"
                index++
            }
            nameSet?.add(newName + suffix)
            info.fileName = newName
            info
        }
    }

    fun renameFileWithUniqueName(file: File): String {
        // When the file itself exists, its own name is taken, so it always moves to the next free
        // "(n)" name. Example: existing "a.txt" with "a(1).txt" present goes to "a(2).txt". The
        // original path is returned when the rename fails or throws.
        val parentFile = file.parentFile
        val baseName = file.nameWithoutExtension
        val extension = file.extension
        var name = file.name
        var index = 1
        while (File(parentFile, name).exists()) {
            name = if (extension.isEmpty()) "$baseName($index)" else "$baseName($index).$extension"
            index++
        }
        val newFile = File(parentFile, name)
        var absolutePath = file.absolutePath
        try {
            if (file.renameTo(newFile)) {
                absolutePath = newFile.absolutePath
            }
        } catch (e: Exception) {
            absolutePath = file.absolutePath
        }
        return absolutePath!!
    }

    fun seeDataIsTotal(context: Context, callBack: () -> Unit) {
        // Only counts and logs the files under HIDDEN_ROOT_PATH that have no FileMaskInfo row;
        // nothing is repaired. callBack runs in every outcome, and right away when the folder is
        // missing. lastMissingPath stays "x" when nothing is missing.
        val file = File(PictureConstant.HIDDEN_ROOT_PATH)
        if (!file.exists()) {
            callBack()
            return
        }
        var missingCount = 0
        var lastMissingPath = "x"
        var totalCount = 0
        CoroutineLauncher.launch {
            // 统计隐藏目录中没有数据库记录的文件
            file.walkTopDown().filter { it.isFile }.forEach { child ->
                totalCount++
                val records = hiddernFileInfoDao.queryBuilder()
                    .where(FileMaskInfoDao.Properties.CurrentPath.eq(child.absolutePath))
                    .list()
                if (records.isNullOrEmpty()) {
                    missingCount++
                    lastMissingPath = child.absolutePath
                }
            }
            LogUtils2.d(TAG, "seeDataIsTotal total:$totalCount missing:$missingCount last:$lastMissingPath ${context.packageName}")
        }.onSuccess {
            callBack()
        }.onError {
            LogUtils2.d(TAG, "seeDataIsTotal failed")
            callBack()
        }
    }

    fun seeDataIsTotaly(context: Context, callBack: () -> Unit) {
        // Rebuilds FileMaskInfo rows from the hidden files in one async session transaction, and
        // the session listener calls callBack once infoList is set. A missing root calls callBack
        // directly inside the transaction.
        val startTime = System.currentTimeMillis()
        val asyncSession = AppDatabaseProvider.getInstance().get().startAsyncSession()
        var infoList: List<FileMaskInfo>? = null
        asyncSession.setListener { _ ->
            LogUtils2.d(TAG, "seeDataIsTotaly isEmpty:${infoList?.isEmpty()}")
            if (infoList != null) {
                LogUtils2.d(TAG, "seeDataIsTotaly size:${infoList?.size}")
                callBack()
            }
        }
        var progress = 0
        asyncSession.runInTx {
            val rootDir = File(PictureConstant.SD_ROOT_PATH + File.separator + ".imghider")
            if (!rootDir.exists()) {
                callBack()
                return@runInTx
            }
            val rootFiles = rootDir.listFiles()?.toMutableList()
            val candidateFiles = if (rootFiles != null) {
                if (PictureConstant.getSdCardPath().isNotEmpty()) {
                    val sdFiles = File(PictureConstant.toSdCardPath(context, rootDir.absolutePath)).listFiles()
                    if (sdFiles != null) {
                        LogUtils2.d(
                            TAG,
                            "seeDataIsTotaly sd: ${File(PictureConstant.toSdCardPath(context, rootDir.absolutePath))} " +
                                    File(PictureConstant.toSdCardPath(context, rootDir.absolutePath)).absolutePath
                        )
                        rootFiles.addAll(sdFiles)
                    }
                }
                // Only files exactly three levels under the root are taken: root, folder,
                // subfolder, file. Folders whose name contains "back_up" are skipped, and file
                // paths must contain "+".
                rootFiles.filter { it.isDirectory }
                    .filter { !it.name.contains("back_up") }
                    .flatMap { it.listFiles()?.toList() ?: ArrayList() }
                    .flatMap { it.listFiles()?.toList() ?: ArrayList() }
                    .filter { it.isFile && it.exists() && it.absolutePath.contains("+") }
            } else {
                null
            }
            val fileCount = candidateFiles?.size ?: 0
            // Progress and the analytics event are sent only while isShowOldFileRecovery is false.
            // The progress events carry the running count and the total, e.g. 3 of 40.
            if (!ConfigMMKV.isShowOldFileRecovery) {
                EventHelp.uploadWithAppContext(
                    "tips_reinstall_show",
                    mapOf("type" to "old_files", "file_sum" to fileCount.toString())
                )
            }
            val resultList: List<FileMaskInfo> = candidateFiles?.map { hiddenFile ->
                var info = FileMaskInfo()
                progress++
                if (!ConfigMMKV.isShowOldFileRecovery) {
                    EventBus.getDefault().post(BusEvent(1, progress, fileCount))
                }
                LogUtils2.d(TAG, "file.name before" + hiddenFile.name + "----" + info.fileName)
                info.id = null
                info.originalPath = ""
                info.rotate = 0F
                if (!hiddenFile.absolutePath.contains("+")) {
                    LogUtils2.d(TAG, "seeDataIsTotaly 不包含:+ ${hiddenFile.absolutePath} ${info.fileName} ${hiddenFile.absolutePath}")
                    return@map null
                }
                // The code after the last "+" is mapped back to an extension and given a leading
                // dot. The name before the first "+" is decrypted into fileName, and the mime type
                // is looked up from the suffix without dots.
                val encryptSuffix = hiddenFile.absolutePath.substring(hiddenFile.absolutePath.lastIndexOf("+") + 1)
                var suffix = PictureConstant.getExtensionByCode(encryptSuffix)
                if (!suffix.startsWith(".")) {
                    suffix = ".$suffix"
                }
                info.suffix = suffix
                info.updateTime = System.currentTimeMillis()
                info.currentDir = hiddenFile.parentFile?.name
                info.currentPath = hiddenFile.absolutePath
                info.originalDir = ""
                val encryptFileName = hiddenFile.name.substring(0, hiddenFile.name.indexOf("+"))
                info.fileName = PictureConstant.decryptString(encryptFileName)
                LogUtils2.d(TAG, "file.name after" + hiddenFile.name + "----" + info.fileName)
                info.mimeType = getMimeType(info.suffix.replace(".", ""))
                info.cropPath = ""
                val existingList = hiddernFileInfoDao.queryBuilder()
                    .where(FileMaskInfoDao.Properties.CurrentPath.eq(hiddenFile.absolutePath))
                    .list()!!
                // An existing row is reused in place of the new one; only its icon is refreshed,
                // and only for files that are neither image nor video. New rows read their
                // duration or size from the file.
                if (existingList.isNotEmpty()) {
                    val existingInfo = existingList.first()
                    if (!MimeType.isVideo(info.mimeType) && !MimeType.isImage(info.mimeType)) {
                        existingInfo.iconRes = Icons.getLoadIconType(info.mimeType)
                    }
                    info = existingInfo
                } else {
                    if (MimeType.isVideo(info.mimeType)) {
                        info.duration = VideoTool.loadVideoTime(hiddenFile.absolutePath) ?: 0L
                    } else if (MimeType.isImage(info.mimeType)) {
                        info.cropPath = ""
                        VideoTool.loadPictureSize(hiddenFile.absolutePath)?.let {
                            info.width = it.first
                            info.height = it.second
                        }
                    } else {
                        info.iconRes = Icons.getLoadIconType(info.mimeType)
                    }
                    info.size = hiddenFile.length()
                    LogUtils2.d(TAG, "${hiddenFile.absolutePath} ${hiddenFile.name} $info")
                }
                info
            }?.filterNotNull() ?: ArrayList()
            infoList = resultList
            LogUtils2.d(TAG, "seeDataIsTotaly result:${resultList.size} ${infoList?.size} $infoList")
            // insertOrReplaceInTx writes every row, including reused ones, inside the same
            // transaction. rec_time is the elapsed milliseconds since the method started.
            hiddernFileInfoDao.insertOrReplaceInTx(resultList)
            EventHelp.upload(
                context,
                "rec_reinstall",
                mapOf("type" to "recreat_db", "rec_time" to System.currentTimeMillis() - startTime)
            )
        }
    }

    fun startCamera(context: Activity, file: File? = null) {
        // Does nothing when no camera app resolves the intent. It uses the given file or a new one
        // from generatePicture and stores its path in both imageFilePath and SpUtils, "" when
        // there is none. The camera starts only with a URI, under request code 104.
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (intent.resolveActivity(context.packageManager) != null) {
            var photoFile = file
            if (photoFile == null) {
                try {
                    photoFile = generatePicture(context)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val uriForFile: Uri? = if (photoFile != null) {
                // From Android N a content URI from the FileProvider is used instead of a file
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER, photoFile)
                } else {
                    Uri.fromFile(photoFile)
                }
            } else {
                null
            }
            LogUtils2.d(TAG, "startCamera ${photoFile?.absolutePath}")
            imageFilePath = photoFile?.absolutePath ?: ""
            SpUtils.putString(TAG_OF_PICTURE, imageFilePath)
            LogUtils2.d(TAG, "startCamera imageFilePath:${imageFilePath}")
            if (uriForFile != null) {
                intent.putExtra("output", uriForFile)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // ReceiverState's skipLock is set before leaving the app for the camera.
                ReceiverState.getInstance().skipLock = true
                context.startActivityForResult(intent, 104)
                CoroutineLauncher.launch {
                    LogUtils2.d(TAG, "startCamera launched $imageFilePath")
                }
            }
        }
    }

    fun startRecording(context: Activity) {
        // Returns silently when the app's Movies folder is unavailable. Otherwise it records a
        // UUID-named .mp4 path in videoFilePath and starts the recorder with request code 105.
        // Unlike startCamera, it does not check that an app can handle the intent.
        val appVideoPath = getAppVideoPath(context) ?: return
        if (!appVideoPath.exists()) {
            appVideoPath.mkdirs()
        }
        val file = File(appVideoPath, UUID.randomUUID().toString() + ".mp4")
        val uri = Uri.fromFile(file)
        val uriForFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER, file)
        } else {
            uri
        }
        ReceiverState.getInstance().skipLock = true
        val intent = Intent("android.media.action.VIDEO_CAPTURE")
        LogUtils2.d(TAG, "startRecording ${file.absolutePath}")
        videoFilePath = file.absolutePath
        intent.putExtra("output", uriForFile)
        context.startActivityForResult(intent, 105)
        CoroutineLauncher.launch {
            LogUtils2.d(TAG, "startRecording launched $videoFilePath")
        }
    }

    fun transFileToCamera(
        context: Context,
        filePath: String,
        pictureInfo: PictureInfo,
        targetDirPath: String? = null,
        noOriginalPath: Boolean = false,
        isMove: Boolean = true
    ): File? {
        // Hides a file under a name made of the encrypted base name, "+" and a code from
        // EXTENSION_MAP. With isMove the source is moved; otherwise it is copied. A FileMaskInfo
        // row is inserted only when the target exists afterwards, and the target is returned, or
        // null.
        val suffix = FileUtil.getFileExtension(filePath)!!
        val fileName = FileUtil.getFileNameWithoutExtension(filePath)!!
        val encryptName = PictureConstant.encryptString(fileName)
        val suffixMap = PictureConstant.EXTENSION_MAP
        val mappedSuffix: String?
        if (!suffixMap[suffix.lowercase(Locale.ROOT)].isNullOrEmpty()) {
            mappedSuffix = suffixMap[suffix.lowercase(Locale.ROOT)]
        } else {
            // For an extension not in the map, the mime subtype is tried next, e.g. "video/mp4"
            // gives "mp4". A missing or empty mime type, or a subtype with no entry, falls back to
            // the raw extension without dots. Each such file also sends an "encrypt_unknown_files"
            // event.
            val mimeType = getMimeType(AppContextHolder.getContext(), File(filePath))
            var eventType = mimeType?.substringAfter('/') ?: ""
            val subType = eventType
            if (eventType.isEmpty()) {
                eventType = suffix.replace(".", "")
            }
            EventHelp.upload(context, "encrypt_unknown_files", mapOf("type" to eventType))
            mappedSuffix = if (subType.isNotEmpty()) {
                if (!suffixMap[subType.lowercase(Locale.ROOT)].isNullOrEmpty()) {
                    suffixMap[subType.lowercase(Locale.ROOT)]
                } else {
                    suffix.replace(".", "")
                }
            } else {
                suffix.replace(".", "")
            }
        }
        LogUtils2.d(TAG, "transFileToCamera ${suffix.lowercase(Locale.ROOT)} $pictureInfo")
        val file: File?
        if (isMove) {
            // An internal source whose SD card root cannot be written with plain File calls goes
            // through DocTool to the SD card counterpart of targetDirPath.
            if (PictureConstant.isInternalPath(File(filePath)) &&
                !DocTool.checkWritableRootPath(BaseApp.getAppContext(), PictureConstant.getSdCardPath())
            ) {
                val sdDirPath = PictureConstant.toSdCardPath(context, targetDirPath)
                file = File(sdDirPath, encryptName + "+" + mappedSuffix)
                val sdDir = File(sdDirPath)
                if (!sdDir.exists()) {
                    DocTool.mkdirs(context, sdDir)
                }
                DocTool.renameTo1(context, File(filePath), file)
                // The source is deleted only after the target is confirmed to exist.
                if (file.exists()) DocTool.delete(context, File(filePath))
            } else {
                file = FileUtil.renameFile(filePath, targetDirPath, encryptName, "+$mappedSuffix")
            }
        } else {
            LogUtils2.d(TAG, "transFileToCamera isInternalPath:${PictureConstant.isInternalPath(File(filePath))}")
            if (PictureConstant.isInternalPath(File(filePath)) &&
                !DocTool.checkWritableRootPath(BaseApp.getAppContext(), PictureConstant.getSdCardPath())
            ) {
                val sdDirPath = PictureConstant.toSdCardPath(context, targetDirPath)
                file = File(sdDirPath, encryptName + "+" + mappedSuffix)
                DocTool.mkdirs(context, File(sdDirPath))
                DocTool.renameTo1(context, File(filePath), file)
            } else {
                // A null targetDirPath copies into HIDDEN_ROOT_PATH.
                file = FileUtil.copyFileToDir(
                    filePath,
                    targetDirPath ?: PictureConstant.HIDDEN_ROOT_PATH,
                    encryptName,
                    "+$mappedSuffix"
                )
            }
        }
        LogUtils2.d(TAG, "transFileToCamera exists:${file?.exists()}")
        if (file != null && file.exists()) {
            val dao = hiddernFileInfoDao
            val info = FileMaskInfo()
            info.id = null
            // With noOriginalPath the row has no original location to restore to.
            info.originalPath = if (noOriginalPath) "" else filePath
            info.fileName = fileName
            info.rotate = 0F
            info.suffix = suffix
            info.updateTime = System.currentTimeMillis()
            info.currentDir = file.parentFile?.name
            info.currentPath = file.absolutePath
            info.originalDir = File(filePath).parentFile?.name
            info.mimeType = pictureInfo.mimeType
            info.duration = pictureInfo.duration
            info.width = pictureInfo.width
            info.height = pictureInfo.height
            info.cropPath = pictureInfo.cropPath
            info.size = pictureInfo.size
            // The row keeps the plain base name and original suffix; only the file on disk carries
            // the encoded name.
            info.iconRes = Icons.getLoadIconType(info.mimeType)
            dao.insert(info)
            return file
        }
        return null
    }

    fun transFileToVideo(
        context: Context,
        filePath: String,
        pictureInfo: PictureInfo,
        targetDirPath: String? = null,
        noOriginalPath: Boolean = false,
        isMove: Boolean = true
    ): File? {
        // Follows the same steps as transFileToCamera apart from the log tags, so both produce the
        // same name and row for the same input.
        val suffix = FileUtil.getFileExtension(filePath)!!
        val fileName = FileUtil.getFileNameWithoutExtension(filePath)!!
        val encryptName = PictureConstant.encryptString(fileName)
        val suffixMap = PictureConstant.EXTENSION_MAP
        val mappedSuffix: String?
        if (!suffixMap[suffix.lowercase(Locale.ROOT)].isNullOrEmpty()) {
            mappedSuffix = suffixMap[suffix.lowercase(Locale.ROOT)]
        } else {
            val mimeType = getMimeType(AppContextHolder.getContext(), File(filePath))
            var eventType = mimeType?.substringAfter('/') ?: ""
            val subType = eventType
            if (eventType.isEmpty()) {
                eventType = suffix.replace(".", "")
            }
            EventHelp.upload(context, "encrypt_unknown_files", mapOf("type" to eventType))
            mappedSuffix = if (subType.isNotEmpty()) {
                if (!suffixMap[subType.lowercase(Locale.ROOT)].isNullOrEmpty()) {
                    suffixMap[subType.lowercase(Locale.ROOT)]
                } else {
                    suffix.replace(".", "")
                }
            } else {
                suffix.replace(".", "")
            }
        }
        LogUtils2.d(TAG, "transFileToVideo ${suffix.lowercase(Locale.ROOT)} $pictureInfo")
        val file: File?
        if (isMove) {
            if (PictureConstant.isInternalPath(File(filePath)) &&
                !DocTool.checkWritableRootPath(BaseApp.getAppContext(), PictureConstant.getSdCardPath())
            ) {
                val sdDirPath = PictureConstant.toSdCardPath(context, targetDirPath)
                file = File(sdDirPath, encryptName + "+" + mappedSuffix)
                val sdDir = File(sdDirPath)
                if (!sdDir.exists()) {
                    DocTool.mkdirs(context, sdDir)
                }
                DocTool.renameTo1(context, File(filePath), file)
                if (file.exists()) DocTool.delete(context, File(filePath))
            } else {
                file = FileUtil.renameFile(filePath, targetDirPath, encryptName, "+$mappedSuffix")
            }
        } else {
            LogUtils2.d(TAG, "transFileToVideo isInternalPath:${PictureConstant.isInternalPath(File(filePath))}")
            if (PictureConstant.isInternalPath(File(filePath)) &&
                !DocTool.checkWritableRootPath(BaseApp.getAppContext(), PictureConstant.getSdCardPath())
            ) {
                val sdDirPath = PictureConstant.toSdCardPath(context, targetDirPath)
                file = File(sdDirPath, encryptName + "+" + mappedSuffix)
                DocTool.mkdirs(context, File(sdDirPath))
                DocTool.renameTo1(context, File(filePath), file)
            } else {
                file = FileUtil.copyFileToDir(
                    filePath,
                    targetDirPath ?: PictureConstant.HIDDEN_ROOT_PATH,
                    encryptName,
                    "+$mappedSuffix"
                )
            }
        }
        LogUtils2.d(TAG, "transFileToVideo exists:${file?.exists()}")
        if (file != null && file.exists()) {
            val dao = hiddernFileInfoDao
            val info = FileMaskInfo()
            info.id = null
            info.originalPath = if (noOriginalPath) "" else filePath
            info.fileName = fileName
            info.rotate = 0F
            info.suffix = suffix
            info.updateTime = System.currentTimeMillis()
            info.currentDir = file.parentFile?.name
            info.currentPath = file.absolutePath
            info.originalDir = File(filePath).parentFile?.name
            info.mimeType = pictureInfo.mimeType
            info.duration = pictureInfo.duration
            info.width = pictureInfo.width
            info.height = pictureInfo.height
            info.cropPath = pictureInfo.cropPath
            info.size = pictureInfo.size
            info.iconRes = Icons.getLoadIconType(info.mimeType)
            dao.insert(info)
            return file
        }
        return null
    }

    fun getMimeType(context: Context, file: File): String? {
        // Asks the content resolver through a FileProvider URI and falls back to the extension in
        // that URI. It returns "" when getUriForFile or the lookup throws, for example for a path
        // outside the provider's configured roots, and null when neither source knows the type.
        return try {
            val uriForFile = FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER, file)
            val contentResolver: ContentResolver = context.contentResolver
            var type = contentResolver.getType(uriForFile)
            if (type == null) {
                val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uriForFile.toString())
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
            }
            type
        } catch (e: Exception) {
            ""
        }
    }

    fun rotateBitmapFromInfo(pictureInfo: PictureInfo) {
        // Rotates by the stored angle plus the EXIF angle, e.g. 90 + 90 = 180. It overwrites the
        // file with the rotated JPEG and stores 180 in the row's rotate. With a total of 0 the
        // unchanged bitmap is still saved again.
        val bitmap = loadBitmapFromLocal(pictureInfo.path) ?: return
        val degree = pictureInfo.rotate.toInt() + getImageDegree(pictureInfo.path)
        val newBitmap = rotateBitmapFromInfo(degree, bitmap)
        if (newBitmap != null) {
            saveBitmapInLocal(newBitmap, pictureInfo.path)
            val list = hiddernFileInfoDao.queryBuilder()
                .where(FileMaskInfoDao.Properties.CurrentPath.eq(pictureInfo.path))
                .build()
                .list()
            list?.firstOrNull()?.let {
                it.rotate = degree.toFloat()
                hiddernFileInfoDao.update(it)
                LogUtils2.d(TAG, "rotateBitmapFromInfo rotate:${it.rotate}")
            }
        }
    }

}
