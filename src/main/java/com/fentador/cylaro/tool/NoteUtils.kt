/*
 * Manages notes stored as LocalFilesInfo rows in the app database, each with a directory of media
 * files and a zip archive. saveNote is the main path: it runs on a background coroutine and holds
 * a mutex while it compares the incoming row with the stored one and writes it. It then rebuilds
 * the archive through saveNoteToZip when the content or folder changed. calculateSize,
 * removeNoteMedia and saveNoteToZip all work on the directory given by resolveLocalPath. Deleting
 * either marks rows as deleted or removes the row and its directory, and checkExampleNote seeds
 * one note from assets through saveNote.
 */
package com.fentador.cylaro.tool

import android.content.Context
import app.config.AppPreferences
import app.config.ConfigMMKV
import T9.PictureConstant as AppConstants
import event.FileRefreshEvent
import event.UnusedCloudFileEvent
import com.fentador.cylaro.R
import com.arialyy.aria.util.CommonUtil
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.note.editor.model.entities.Note
import com.fentador.cylaro.note.editor.model.utils.getUUId
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.io.File
import kotlin.time.TimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object NoteUtils {
    /**
     * SupervisorJob keeps one failed save from cancelling the scope, so saves launched later still
     * run.
     */
    private val SCOPE = GlobalScope + SupervisorJob()
    const val ZIP_EXT = "nmzip"
    const val NOTE_EXT = "nm"
    const val NOTE_VIEW_EXT = "nmv"
    private val NOTE_FILE_TYPES = listOf(NOTE_EXT, NOTE_VIEW_EXT)
    /**
     * Shared by every saveNote coroutine, so only one of them reads, compares and writes the
     * database at a time.
     */
    private val saving = Mutex()


    fun getNoteFileTypes() = NOTE_FILE_TYPES

    fun ensureDefaultDir() {
        if (!FileUtilObject.hasSubDirectories(AppConstants.NOTES_PATH)) {
            FileUtilObject.ensureDirectory(AppConstants.NOTES_PATH)
        }
    }


    @JvmStatic
    fun checkExampleNote(context: Context) {
        // The flag is checked first, so the database query runs only until the example note has
        // been handled once.
        if (ConfigMMKV.isExampleNoteCreated) {
            return
        }
        // If any note already exists, no example is created, and the flag is set so this check is
        // not repeated.
        if (appDb.localFilesInfoDao.queryAllNotesCount() > 0) {
            ConfigMMKV.isExampleNoteCreated = true
            return
        }
        logMessage("创建示例note")
        try {
            val note = context.assets.open("example_note.json").bufferedReader().use {
                Note.fromJson(it.readText())
            }

            // The example goes into folder TYPE_CODE_A under a fresh UUID path, which saveNote
            // then uses to find the stored row.
            val localFilesInfo = LocalFilesInfo(
                fileName = note.title,
                fileType = ImportType.NOTE,
                currentDir = AppConstants.TYPE_CODE_A,
                currentPath = getUUId(),
                updateTime = System.currentTimeMillis(),
                createTimestamp = System.currentTimeMillis(),
                content = note.json,
                plainText = note.itemsText
            )
            localFilesInfo.size = calculateSize(localFilesInfo)

            // The flag is set only in onSaved, so if reading, parsing or saving fails, the next
            // call tries again; exceptions thrown before saveNote is launched go to Sentry.
            saveNote(localFilesInfo, onSaved = {
                ConfigMMKV.isExampleNoteCreated = true
                logMessage("创建示例note成功, $it")
            })


        } catch (e: Throwable) {

            Sentry.captureMessage("创建示例note失败\n${e.stackTraceToString()}", SentryLevel.ERROR)
        }
    }


    /**
     * Size is the content's UTF-8 byte length plus the lengths of the .nm and .nmv files lying
     * directly in the note directory. For example, 3 ASCII characters with files of 100 and 50
     * bytes give 153. Without a directory, only the content counts.
     */
    fun calculateSize(note: LocalFilesInfo): Long {
        val size = note.content.toByteArray().size
        val path = note.resolveLocalPath() // 获取文件的路径
        val file = File(path)
        val files =
            if (file.exists() && file.isDirectory) file.listFiles()?.filter { it.isFile && it.extension in getNoteFileTypes() } else emptyList()

        // 求出所有子文件的长度总和
        val childrenLength = files?.sumOf { it.length() } ?: 0L
        // 返回内容长度和子文件长度总和
        return size + childrenLength
    }

    /**
     * Only the five type codes map to string resources; any other folder name is returned
     * unchanged.
     */
    fun getLocalizedName(context: Context, name: String): String {
        var fileName = name
        if (name == AppConstants.TYPE_CODE_A) {
            fileName = context.getString(R.string.none)
        } else if (name == AppConstants.TYPE_CODE_B) {
            fileName = context.getString(R.string.secure_a)
        } else if (name == AppConstants.TYPE_CODE_C) {
            fileName = context.getString(R.string.shamir)
        } else if (name == AppConstants.TYPE_CODE_D) {
            fileName = context.getString(R.string.share_security)
        } else if (name == AppConstants.TYPE_CODE_E) {
            fileName = context.getString(R.string.one0v)
        }
        return fileName
    }

    /**
     * Gives one FolderItem for each folder that is in the saved list or is used by some note,
     * recycled notes included. For example, saved [A, B] with notes in A and C gives A, B and C,
     * with B empty.
     */
    fun getNotesByFolder(): List<FolderItem> {
        val result = mutableListOf<FolderItem>()
        val queryAllNotes = appDb.localFilesInfoDao.queryAllNotesWithRecycle()
        // key是folder
        val foldersMap = queryAllNotes.groupBy {
            it.currentDir
        }
        val foldersSet = ConfigMMKV.noteFolderList
        for (f in foldersSet.union(foldersMap.keys)) {
            result.add(FolderItem(f, foldersMap[f] ?: emptyList()))
        }
        val emptyFolderSet = foldersSet.subtract(foldersMap.keys)
        // Joining the saved list with its own empty folders only removes duplicates, so in the
        // example the stored list stays A, B and C is not added.
        ConfigMMKV.noteFolderList = ConfigMMKV.noteFolderList.union(emptyFolderSet).toList()
        return result
    }

    /**
     * Content is judged only when the title is empty after tag is removed: the note is empty if it
     * has no items, or a single text item with no text.
     */
    fun isEmptyNote(filesInfo: LocalFilesInfo, note: Note): Boolean {
        if (filesInfo.fileName.removePrefix(tag).isNotEmpty()) {
            return false
        }
        val items = note.items
        if (items.isEmpty()) {
            logMessage("items is empty")
            return true
        }
        if (items.size == 1) {
            val first = items.first()
            if (first.isText && first.text.isEmpty()) {
                logMessage("only one text item and text is empty")
                return true
            }
        }
        return false
    }

    fun changeNoteDir(oldDir: String, newDir: String) {
        appDb.localFilesInfoDao.updateNoteDir(oldDir, newDir)
    }

    /**
     * With isMove, the rows stay and are marked deleted with a timestamp. Otherwise each row is
     * removed and its media directory deleted, and removeNoteMedia's Result is not checked.
     */
    fun deleteNotes(notes: Array<LocalFilesInfo>, isMove: Boolean = false) {
        for (info in notes) {
            if (isMove) {
                info.isDelete = true
                info.deleteTimestamp = System.currentTimeMillis()
                appDb.localFilesInfoDao.update(info)
            } else {
                appDb.localFilesInfoDao.delete(info)
                removeNoteMedia(info)
            }
        }
    }

    /**
     * Only NOTE rows have their directory removed here; errors come back as a failed Result
     * instead of being thrown.
     */
    fun removeNoteMedia(note: LocalFilesInfo): Result<Unit> {
        try {
            if (note.fileType == ImportType.NOTE) {
                val path = note.resolveLocalPath() // 获取文件的路径
                val file = File(path)
                if (file.exists() && file.isDirectory) {
                    val success = FileUtilObject.deleteFiles(file)
                    logMessage("removeNoteMediaFile: $success")
                    // Whatever deleteFiles left, including subdirectories, is removed here along
                    // with the directory.
                    file.deleteRecursively()
                }
            }
            return Result.success(Unit)
        } catch (e: Throwable) {
            e.printStackTrace()
            return Result.failure(e)
        }
    }


    /**
     * Returns the Job at once, and the work runs on Dispatchers.IO. onSaved gets null when a new,
     * untitled, empty note is skipped, and gets the stored row after a write. It is not called
     * when nothing changed or the row cannot be read back.
     */
    @Synchronized
    fun saveNote(
        note: LocalFilesInfo,
        noteContent: Note? = null,
        onDeleted: suspend (LocalFilesInfo) -> Unit = {},
        onSaved: suspend (LocalFilesInfo?) -> Unit
    ) = SCOPE.launch(Dispatchers.IO) {
        val start = TimeSource.Monotonic.markNow()
        logMessage(
            """
                saveNote:
                id: ${note.id}
                fileName:${note.fileName}
                plainText:${note.plainText}
                content: ${note.content}
                """.trimIndent()
        )

        // This is the same rule as isEmptyNote, but applied only to rows not yet stored and only
        // when the parsed Note is passed; a stored note that became empty is still saved.
        if (note.fileName.removePrefix(tag).isEmpty() && note.id == null && noteContent != null) {
            if (noteContent.items.isEmpty()) {
                logMessage("items is empty")
                onSaved(null)
                return@launch
            }
            if (noteContent.items.size == 1) {
                val first = noteContent.items.first()
                if (first.isText && first.text.isEmpty()) {
                    logMessage("only one text item and text is empty")
                    onSaved(null)
                    return@launch
                }
            }
        }

        // A save still running is waited for, so this one compares with what it stored.
        saving.lock()
        try {
        // A new note that a save before this one has stored takes that row's id and creation time,
        // so it is updated, not stored twice.
        if (note.id == null) {
            appDb.localFilesInfoDao.queryNoteByPath(note.currentPath)?.let {
                note.id = it.id
                note.createTimestamp = it.createTimestamp
            }
        }
        // A row with no id, or whose id is not found, counts as changed in both content and
        // folder, so it is written and archived.
        var contentChange = true
        var folderChange = true
        var pinTimeChange = false

        if (note.id != null) {
            val localFilesInfo = appDb.localFilesInfoDao.queryDataById(note.id!!)
            if (localFilesInfo != null) {
                contentChange =
                    localFilesInfo.content != note.content || localFilesInfo.fileName != note.fileName
                pinTimeChange =
                    localFilesInfo.pinnedTime != note.pinnedTime
                folderChange =
                    localFilesInfo.currentDir != note.currentDir
            }

        }
        // Returning here still runs the finally block, which releases the mutex, but skips the
        // timing log and onSaved.
        if (!contentChange && !pinTimeChange && !folderChange) {
            logMessage("saveNote: content no change")
            return@launch
        }

        logMessage("saveNote==>: ${saving.isLocked}")
        if (note.id == null) {
            note.createTimestamp = System.currentTimeMillis()
            note.updateTime = System.currentTimeMillis()
        }
        // updateTime moves only when the content or title changes; a change of pin or folder keeps
        // the old time.
        if (contentChange) {
            note.updateTime = System.currentTimeMillis()
        }
        logMessage("saveNote==>: ${note.fileName}")


        note.size = calculateSize(note)
        appDb.localFilesInfoDao.insert(note)
        AppPreferences.operateDatabaseDB = true
        EventBus.getDefault().post(FileRefreshEvent(0))
        // The row is read back by currentPath, so saveNoteToZip and onSaved get the stored id.
        val newInfo = appDb.localFilesInfoDao.queryNoteByPath(note.currentPath)
        if (newInfo != null) {
            logMessage("saveNote: ${newInfo.fileName}, contentChange: $contentChange, folderChange: $folderChange, pinTimeChange: $pinTimeChange")
            // A pin-only change is not archived, so the archive and its cloud fields stay as they
            // were.
            if (contentChange || folderChange) {
                saveNoteToZip(newInfo)
            }
            onSaved(newInfo)
        }
        } finally {
            saving.unlock()
        }
        logMessage("saveNote cost time: ${start.elapsedNow().inWholeMilliseconds} ms")

    }

    /**
     * Rebuilds <local path>/<currentPath>.nmzip from a temporary content.json with the row's
     * metadata, plus the .nm files and any .nmv entries. It then records the archive's MD5 and
     * drops the link to any cloud copy.
     */
    private suspend fun saveNoteToZip(info: LocalFilesInfo): Result<Unit> {
        try {
            val path = info.resolveLocalPath() // 获取文件的路径
            val saveZipPath =
                path + File.separator + info.currentPath + ".$ZIP_EXT"

            val file = File(saveZipPath)
            // The old archive is removed first, so compressFiles does not start from an existing
            // file.
            if (file.exists()) {
                file.delete()
            }
            val contentJson = JSONObject()
            contentJson.put("title", info.fileName)
            contentJson.put("content", info.content)
            contentJson.put("plainText", info.plainText)
            contentJson.put("folder", info.currentDir)
            contentJson.put("createTimestamp", info.createTimestamp)
            contentJson.put("updateTime", info.updateTime)

            val contentFile =
                File(info.resolveLocalPath() + File.separator + "content.json")
            if (!contentFile.exists()) {
                withContext(Dispatchers.IO) {
                    contentFile.createNewFile()
                }
            }

            contentFile.writeText(contentJson.toString())

            val files =
                File(info.resolveLocalPath()).listFiles()?.filter {
                    (it.isFile && it.extension == NOTE_EXT) || it.extension == NOTE_VIEW_EXT
                }
            CompressUtil.compressFiles(listOf(contentFile) + (files
                ?: emptyList()), file)
            // content.json is deleted only once the archive exists, so it stays in place when
            // compression produced nothing.
            if (file.exists()) {
                contentFile.delete()
            }
            info.fileMD5 = CommonUtil.getFileMD5(file)
            // The cloud copy no longer matches the new archive, so its id is queued in
            // unusedCloudFileIdList and listeners are told; the drive fields are then cleared.
            if (!info.driveFileId.isNullOrEmpty()) {
                ConfigMMKV.unusedCloudFileIdList = ConfigMMKV.unusedCloudFileIdList + info.driveFileId
                EventBus.getDefault().post(UnusedCloudFileEvent)
            }
            info.driveFileId = ""
            info.driveMD5 = ""
            info.deleteDriveTime = 0

            // Stores the new MD5 and the cleared drive fields. Failures go to Sentry and are
            // returned, and saveNote does not look at them.
            appDb.localFilesInfoDao.update(info)
            return Result.success(Unit)
        } catch (e: Throwable) {
            Sentry.captureMessage("存储备忘录到zip失败\n${e.stackTraceToString()}", SentryLevel.ERROR)
            return Result.failure(e)
        }
    }


}
