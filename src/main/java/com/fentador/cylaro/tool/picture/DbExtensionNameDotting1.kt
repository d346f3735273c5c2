/*
 * Reports analytics on the local file database and checks its record counts against the files in
 * the hidden storage folder. It loads every localFilesInfo record, sends one "check_file_type"
 * event for each distinct type and suffix pair, and sends one "check_file_num" event with the
 * count for each type. It then walks the hidden root and sorts files into per-type lists by path
 * and name. If any database count differs from its folder lists, it uploads a "check_file_lost"
 * event with all counts. The body runs only if the scope is active on entry, and the walk itself
 * never checks for cancellation.
 */
package com.fentador.cylaro.tool.picture

import app.cylaro.adapter.Analytics
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.event.EventHelp
import T9.PictureConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.io.File

suspend fun CoroutineScope.dbExtensionNameDotting1() {
    if (isActive) {

        val appDatabase = appDb
        val allDatabaseFiles = appDatabase.localFilesInfoDao.loadAll()

        // Being a set, this reports each type and suffix combination once, however many records
        // share it.
        val stringBuilder = HashSet<String>()
        // Maps a type to the label used in analytics keys. Any type not listed gives an empty
        // label.
        fun getImportTypeFull(importType: ImportType): String {
            return when (importType) {
                ImportType.IMAGE -> "pics"
                ImportType.VIDEO -> "videos"
                ImportType.AUDIO -> "audios"
                ImportType.DOCUMENT -> "docs"
                ImportType.OTHER -> "files"
                ImportType.NOTE -> "notes"
                else -> ""
            }
        }
        allDatabaseFiles.forEach { fileMask ->
            val type = getImportTypeFull(fileMask.fileType)
            val suffix = fileMask.suffix
            // An IMAGE record with suffix "jpg" gives "pics_jpg". A null or empty suffix gives
            // "pics_no_type".
            val resStr = "${type}_${if (suffix.isNullOrEmpty()) "no_type" else suffix}"
            stringBuilder.add(resStr)
        }

        stringBuilder.forEach {
            Analytics.reportEvent(
                property = "type",
                value = it,
                eventHelp = EventHelp,
                context = AppContextHolder.appContext,
                eventName = "check_file_type"
            )
        }

        // These are database counts. They are compared later against the folder lists, and no
        // folder scan has happened at this point.
        val imageCount = allDatabaseFiles.count { it.fileType == ImportType.IMAGE }
        val videoCount = allDatabaseFiles.count { it.fileType == ImportType.VIDEO }
        val documentCount = allDatabaseFiles.count { it.fileType == ImportType.DOCUMENT }
        val audioCount = allDatabaseFiles.count { it.fileType == ImportType.AUDIO }
        val otherCount = allDatabaseFiles.count { it.fileType == ImportType.OTHER }
        val noteCount = allDatabaseFiles.count { it.fileType == ImportType.NOTE }

        EventHelp.upload(AppContextHolder.appContext, "check_file_num", mapOf<String, String>(
            "pics" to imageCount.toString(),
            "videos" to videoCount.toString(),
            "docs" to documentCount.toString(),
            "audios" to audioCount.toString(),
            "files" to otherCount.toString(),
            "notes" to noteCount.toString()
        ))

        //本地数据库记录视频和图片的数量 查文件的数量大于文件数量
        PictureHandleTool.isdbExtensionName = false

        // For photos and videos, a "current" list holds only files ending in "+HT", and the
        // matching "database" list holds every file under that path. For documents and audios,
        // both lists receive the same files.
        val currentPhotoList = mutableListOf<File>()
        val databasePhotoList = mutableListOf<File>()
        val currentVideoList = mutableListOf<File>()
        val databaseVideoList = mutableListOf<File>()
        val currentDocumentList = mutableListOf<File>()
        val databaseDocumentList = mutableListOf<File>()
        val currentAudioList = mutableListOf<File>()
        val databaseAudioList = mutableListOf<File>()
        val currentOtherList = mutableListOf<File>()
        val databaseOtherList = mutableListOf<File>()
        val currentfileNotes = mutableListOf<File>()

        // Returning here skips the mismatch check, but the type and count events have already been
        // uploaded.
        val hidePath = PictureConstant.HIDDEN_ROOT_PATH
        val photoFolder = File(hidePath)
        if (!photoFolder.exists()) {
            return
        }
        // walk() also yields directories, which is why the isFile filter follows.
        photoFolder.walk().forEach { file ->
            if (file.isFile) {
                // 检查是否存在
                if (file.exists()) {
                    // 文件存在的逻辑
                    val path = file.absolutePath
                    // Files under the backup path are never counted. The path checks below run in
                    // order, so a path containing several markers goes to the first one that
                    // matches.
                    if (!path.contains(PictureConstant.BACK_UP_DB_PATH)) {// 检查路径是否包含指定字符串
                        if (path.contains(PictureConstant.PHOTO_PATH)) {
                            if (path.endsWith("+HT")) {
                                currentPhotoList.add(file)
                            }
                            databasePhotoList.add(file)
                        } else if (path.contains(PictureConstant.VIDEO_PATH)) {
                            if (path.endsWith("+HT")) {
                                currentVideoList.add(file)
                            }
                            databaseVideoList.add(file)
                        }else if (path.contains(PictureConstant.NOTES_PATH)) {
                            // Notes are counted only when the file name ends with "nmzip". Any
                            // other file under the notes path is ignored.
                            val nameWithoutPart = file.name
                            if (nameWithoutPart.endsWith("nmzip")) {
                                currentfileNotes.add(file)
                            }
                        } else if (path.contains(PictureConstant.OTHER_PATH)) {
                            val namewithoutPart = file.name
                            if (namewithoutPart.endsWith("+HT")) {
                                // The character at index 14 of the decrypted name chooses
                                // document, audio or other. The decrypted name must therefore be
                                // at least 15 characters long, or indexing throws.
                                val oldName = PictureConstant.decryptString(namewithoutPart.removeSuffix("+HT"))
                                val lastChar = oldName[14]
                                when (lastChar) {
                                    'd' -> {
                                        currentDocumentList.add(file)

                                        databaseDocumentList.add(file)
                                    }

                                    'a' -> {
                                        currentAudioList.add(file)

                                        databaseAudioList.add(file)
                                    }

                                    else -> {
                                        currentOtherList.add(file)
                                        databaseOtherList.add(file)
                                    }
                                }
                            } else {
                                // A file without "+HT" under the other path goes only into the
                                // current list. Such files make currentOtherList larger than
                                // databaseOtherList.
                                currentOtherList.add(file)
                            }
                        }
                    }
                }
            }
        }
        // For example, if imageCount is 5 and the photo path holds 5 files of which 4 end in
        // "+HT", the current size is 4 and photos count as mismatched. The third comparison
        // already follows from the first two.
        var photoEqualSizeBool = (if (imageCount == currentPhotoList.size && imageCount == databasePhotoList.size && currentPhotoList.size == databasePhotoList.size) true else false )
        var videoEqualSizeBool = (if (videoCount == currentVideoList.size && videoCount == databaseVideoList.size && currentVideoList.size == databaseVideoList.size) true else false)
        // The document and audio lists always grow together, so these checks reduce to comparing
        // the database count with the list size.
        var documentEqualSizeBool = (if (documentCount == currentDocumentList.size && documentCount == databaseDocumentList.size ) true else false)
        var audioEqualSizeBool = (if (audioCount == currentAudioList.size && audioCount == databaseAudioList.size ) true else false)
        // Any non-"+HT" file under the other path makes this false, even when the database count
        // is correct.
        var otherEqualSizeBool = (if (otherCount == currentOtherList.size && otherCount == databaseOtherList.size) true else false)

        var notemSizeBool = (if (noteCount == currentfileNotes.size ) true else false)

        // The lost-file event is sent only if at least one type's counts differ.
        if (!photoEqualSizeBool || !videoEqualSizeBool || !documentEqualSizeBool || !audioEqualSizeBool || !otherEqualSizeBool || !notemSizeBool)
        {
            // For audios, docs and files, the "folder_files_num" keys carry the current lists and
            // the "match_num" keys carry the database lists. No key reports the notes database
            // count against a separate list, because notes have only one list.
            val map111 = mapOf<String, String>(
                "data_files_num_photo" to imageCount.toString(), "data_files_num_video" to videoCount.toString(),

                "folder_files_num_video" to databaseVideoList.size.toString(),
                "folder_files_num_photo" to databasePhotoList.size.toString(),

                "folder_files_match_num_video" to currentVideoList.size.toString(),
                "folder_files_match_num_photo" to currentPhotoList.size.toString(),

                "data_files_num_audios" to audioCount.toString(),
                "data_files_num_docs" to documentCount.toString(),
                "data_files_num_files" to otherCount.toString(),
                "data_files_num_notes" to noteCount.toString(),

                "folder_files_num_audios" to currentAudioList.size.toString(),
                "folder_files_num_docs" to currentDocumentList.size.toString(),
                "folder_files_num_files" to currentOtherList.size.toString(),
                "folder_files_num_notes" to currentfileNotes.size.toString(),

                "folder_files_match_num_audios" to databaseAudioList.size.toString(),
                "folder_files_match_num_docs" to databaseDocumentList.size.toString(),
                "folder_files_match_num_files" to databaseOtherList.size.toString(),
                )
            EventHelp.uploadWithAppContext("check_file_lost", map111)
        }
    }
}
