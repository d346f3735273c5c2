/*
 * Room data-access interface for the local_files table, mixing generated queries with Kotlin
 * default methods that combine them. Rows with source 2 are handled as downloader entries keyed by
 * linkageTaskId, taskId or downloadLink; rows with downloadStatus 1 or source 1 feed the folder,
 * media, recycle-bin and count queries; rows with fileType 'NOTE' feed the note queries. Download
 * progress flows from a DownloadTask through searchLinkageTaskIdAndUpdate into
 * updateFileAttributes and then out as an EventBus event. insertDownloaderInfo and deleteData pair
 * database writes with disk deletions through beginRemove and post their own insert, update and
 * delete events. beginRemove works through getAppDb() rather than this instance, and raises
 * AppPreferences.operateDatabaseDB whenever it removes at least one entry.
 */
package com.fentador.cylaro.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.config.AppPreferences
import app.config.ConfigMMKV
import com.arialyy.aria.core.task.DownloadTask
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.getAppDb
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.NetworkChecker
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import T9.PictureConstant
import event.DataDeletedEvent
import event.DataInsertedEvent
import event.DataUpdatedEvent
import event.DownloadInfoUpdatedEvent
import java.io.File

/**
 * Room generates the implementation; the functions without annotations are interface default
 * methods running inside that generated class, so their calls to insert, update or the queries go
 * to the generated code.
 */
@Dao
interface LocalFilesInfoDao {

    /**
     * With REPLACE, a row whose primary key or unique column clashes is deleted and the given
     * object inserted in its place, so re-inserting an object with an existing id overwrites that
     * row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg data: LocalFilesInfo)


    /**
     * The same REPLACE rule applies to each element; an empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFiles(content: List<LocalFilesInfo>)

    /**
     * Rows are matched by primary key; objects whose key has no row are skipped without error.
     */
    @Update
    fun update(vararg data: LocalFilesInfo)

    @Update
    fun updateFiles(data: List<LocalFilesInfo>)

    @Query("SELECT * FROM local_files")
    fun loadAll(): MutableList<LocalFilesInfo>

    @Query("SELECT COUNT(*) FROM local_files")
    fun loadAllInt(): Int

    @Query("SELECT * FROM local_files WHERE currentPath = :currentPath")
    fun queryDataByCurrentPath(currentPath: String): List<LocalFilesInfo>

    /**
     * Removes database rows only; whatever is on disk at that path stays.
     */
    @Query("DELETE FROM local_files WHERE currentPath = :currentPath")
    fun deleteByCurrentPath(currentPath: String)

    /** deletePath is the linkageTaskId column (the name FileMigrationWorker and PictureHandleTool knew it by). */
    @Query("SELECT * FROM local_files WHERE linkageTaskId = :deletePath")
    fun queryDataByDeletePath(deletePath: String): List<LocalFilesInfo>

    /**
     * Returns one nullable row; if several source-2 rows share the linkageTaskId, Room hands back
     * the first the query yields, so duplicates are not reported here.
     */
    @Query("SELECT * FROM local_files WHERE linkageTaskId = :linkageTaskId AND source == 2")
    fun queryDataByLinkageTaskId(linkageTaskId: String): LocalFilesInfo?

    @Query("SELECT * FROM local_files WHERE taskId = :taskId AND source == 2")
    fun queryDataByTaskId(taskId: Long): LocalFilesInfo?

    @Query("SELECT * FROM local_files WHERE (linkageTaskId = :linkageTaskId OR downloadLink = :downloadLink) AND source == 2")
    fun queryDataByLinkageTaskIdOrDownloadLink(linkageTaskId: String, downloadLink: String): MutableList<LocalFilesInfo>

    @Query("SELECT * FROM local_files WHERE downloadLink = :downloadLink AND source == 2")
    fun queryDownloadLink(downloadLink: String): LocalFilesInfo?

    @Query("SELECT * FROM local_files WHERE currentPath LIKE :currentPath")
    fun queryDataByCurrentPathLike(currentPath: String): List<LocalFilesInfo>

    @Query("SELECT * FROM local_files WHERE id = :id")
    fun queryDataById(id: Long): LocalFilesInfo?


    @Query("DELETE FROM local_files WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * Deletes by each element's primary key; elements with no matching row are ignored.
     */
    @Delete
    fun deleteFiles(filesToDelete: MutableList<LocalFilesInfo>)

    /**
     *  删除不完整数据
     */
    @Query("DELETE FROM local_files WHERE downloadStatus != 1 AND source == 2")
    fun deleteItemsIncomplete()

    /** 未下载完成的数据，按创建时间排序 */
    @Transaction
    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 ORDER BY createTimestamp DESC")
    fun searchIncompleteQuantityList(): List<LocalFilesInfo>

    /**
     * Only source-2 rows with downloadStatus 1 and isNoShow 0, newest completionTimestamp first;
     * rows hidden by deleteData's isNoShow flag drop out here.
     */
    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND isNoShow == 0 ORDER BY completionTimestamp DESC")
    fun searchCompleteAndShowQuantity(): List<LocalFilesInfo>

    /**
     * type defaults to IMAGE; passing another ImportType runs the same query for that type, so
     * passing VIDEO gives the same result as searchCompleteVideoQuantity.
     */
    @Transaction
    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND fileType == :type  AND isNoShow == 0 ORDER BY completionTimestamp DESC")
    fun searchCompleteImgQuantity(type: ImportType = ImportType.IMAGE): List<LocalFilesInfo>

    @Transaction
    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND fileType == :type  AND isNoShow == 0 ORDER BY completionTimestamp DESC")
    fun searchCompleteVideoQuantity(type: ImportType = ImportType.VIDEO): List<LocalFilesInfo>

    /**
     * Unordered counterpart of searchIncompleteQuantityList.
     */
    @Transaction
    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1")
    fun searchIncompleteQuantity(): List<LocalFilesInfo>

    @Query("SELECT COUNT(*) FROM local_files WHERE source == 2 AND downloadStatus != 1")
    fun searchIncompleteQuantityInt():Int

    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1")
    fun searchCompletedQuantity(): List<LocalFilesInfo>

    @Transaction
    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 AND fileType == :type ORDER BY createTimestamp DESC")
    fun searchIncompleteVideoQuantity(type: ImportType = ImportType.VIDEO): List<LocalFilesInfo>

    /**
     * Despite the name, status 9 is counted along with 3, 4, 5 and 6;
     * getFilesWithStatus3or4or5or6List returns the same rows.
     */
    @Query("SELECT COUNT(*) FROM local_files WHERE source == 2 AND downloadStatus IN (3, 4, 5, 6, 9)")
    fun getFilesWithStatus3or4or5or6(): Int

    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus IN (3, 4, 5, 6, 9)")
    fun getFilesWithStatus3or4or5or6List(): MutableList<LocalFilesInfo>

    /**
     * Changes the record only; no file is moved or renamed on disk.
     */
    @Query("UPDATE local_files SET fileName = :mFileName ,originalPath = :mOriginalPath, updateTime = :newUpdateTime WHERE id = :fileId")
    fun updateFileName(fileId: Long, mFileName: String, mOriginalPath: String, newUpdateTime: Long)

    @Transaction
    @Query("SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 AND fileType == :type ORDER BY createTimestamp DESC")
    fun searchIncompleteImgQuantity(type: ImportType = ImportType.IMAGE): List<LocalFilesInfo>

    @Query("UPDATE local_files SET taskId = :taskId WHERE id = :fileId")
    fun updateTaskId(taskId: Long, fileId: Long)

    /**
     * Changing linkageTaskId here changes which row queryDataByLinkageTaskId, and with it
     * searchLinkageTaskIdAndUpdate and updateFileAttributes, will reach.
     */
    @Query("UPDATE local_files SET taskId = :taskId , linkageTaskId = :mLinkageTaskId WHERE id = :fileId")
    fun updateFileTaskId(fileId: Long, taskId: Long, mLinkageTaskId: String)

    @Query("UPDATE local_files SET downloadStatus = :downloadStatus ,updateTime = :newUpdateTime WHERE id = :fileId")
    fun updateImageOneStatus(fileId: Long, downloadStatus: Int, newUpdateTime: Long)

    /**
     * newUpdateTime goes into both updateTime and completionTimestamp, so the row's place in
     * searchCompleteAndShowQuantity follows the time of this call.
     */
    @Query("UPDATE local_files SET downloadStatus = :downloadStatus ,updateTime = :newUpdateTime ,completionTimestamp = :newUpdateTime WHERE id = :fileId")
    fun updateImageOneStatusAndComplete(fileId: Long, downloadStatus: Int, newUpdateTime: Long)

    @Query("UPDATE local_files SET driveMD5 = :md5, driveFileId = :driveId  WHERE id = :fileId")
    fun updateDriveMD5(fileId: Long, md5: String, driveId: String)


    @Query("UPDATE local_files SET fileMD5 = :md5  WHERE id = :fileId")
    fun updateFileMD5(fileId: Long, md5: String)

    @Query("UPDATE local_files SET isCopy = :isCopy, cacheUrl = :cacheUrl,downloadStatus = :downloadStatus, updateTime = :newUpdateTime WHERE id = :fileId")
    fun updateImageStatus(fileId: Long, isCopy: Boolean, cacheUrl: String,downloadStatus: Int, newUpdateTime: Long)

    @Query("UPDATE local_files SET originalPath = :originalPath WHERE id = :fileId")
    fun updateOriginalPath(fileId: Long, originalPath: String)

    /**
     * Two overloads share this name: a Float second argument selects this one, which writes
     * rotate, while a Long selects the next, which writes deleteTimestamp.
     */
    @Query("UPDATE local_files SET rotate = :mRotate ,updateTime = :newUpdateTime WHERE id = :fileId ")
    fun updateRecycleBinRecovery(fileId: Long, mRotate: Float, newUpdateTime: Long)

    /**
     * A non-zero deleteTimestamp moves the row into the recycle-bin queries, which require
     * deleteTimestamp != 0, and out of the folder and media queries, which require 0; writing 0
     * reverses that.
     */
    @Query("UPDATE local_files SET deleteTimestamp = :newDeleteTimestamp, updateTime = :newUpdateTime WHERE id = :fileId")
    fun updateRecycleBinRecovery(fileId: Long, newDeleteTimestamp: Long, newUpdateTime: Long)


    @Query("UPDATE local_files SET rotate = :mRotate, updateTime = :newUpdateTime WHERE id = :fileId")
    fun updateRotate(fileId: Long, mRotate: Float, newUpdateTime: Long)

    /**
     * Keyed by linkageTaskId, not id, so every row sharing that linkageTaskId receives the same
     * values.
     */
    @Query("UPDATE local_files SET downloadRate = :downloadRate, convertSpeed = :convertSpeed, downloadStatus = :downloadStatus, downloadProgress = :downloadProgress, completionTimestamp = :completionTimestamp, percent = :percent, size = :size, convertFileSize = :convertFileSize, currentSize = :currentSize, downloadCount = :downloadCount WHERE linkageTaskId = :linkageTaskId")
    fun updateFileAttributes(
        linkageTaskId: String,
        downloadRate: Long,
        convertSpeed: String,
        downloadStatus: Int,
        downloadProgress: Long,
        completionTimestamp: Long,
        percent: Int,
        size: Long,
        convertFileSize: String,
        currentSize: String,
        downloadCount: Int
    )

    /** 更新 已下载 固定不变的属性数据 */
    @Query("UPDATE local_files SET size = :size, cover = :cover ,duration = :duration WHERE id = :fileId")
    fun updateCover(fileId: Long, size: Long, cover: String, duration: Long)

    /**
     * The signature lists duration before cover, unlike the SET clause, so named arguments keep
     * the two from being swapped.
     */
    @Query("UPDATE local_files SET suffix = :suffix, cover = :cover ,duration = :duration ,fileName = :fileName,originalPath = :originalPath,mimeType = :mimeType WHERE id = :fileId")
    fun updateCoverTwo(fileId: Long, suffix: String, duration: Long, cover: String, fileName: String, originalPath: String, mimeType: String)

    /**
     * Rewrites status, naming and path columns in one statement; the disk contents are not
     * touched.
     */
    @Query("UPDATE local_files SET downloadStatus = :mDownloadStatus,suffix = :mSuffix,fileName = :mFileName,currentPath = :mCurrentPath ,originalPath = :mOriginalPath, updateTime = :newUpdateTime,mimeType =:mMimeType WHERE id = :fileId")
    fun updateDownloadMove(fileId: Long, mDownloadStatus: Int, mSuffix: String, mFileName: String, mCurrentPath: String, mOriginalPath: String, newUpdateTime: Long, mMimeType: String)


    @Query("UPDATE local_files SET size = :size WHERE id = :fileId")
    fun updateSize(fileId: Long, size: Long)

    /** 最大的id */
    @Query("SELECT * FROM local_files ORDER BY id DESC LIMIT 1")
    fun getMaxIdRecord(): LocalFilesInfo?

    fun insertDownloaderInfo(data: LocalFilesInfo,isRedownload : Boolean = false,callback: () -> Unit = {}) {
        // The body runs inside CoroutineLauncher.launch; callback is handed to onSuccess on the
        // value launch returns, and no other path here calls it.
        CoroutineLauncher.launch {
            data.toString()
            // Anything other than VIDEO gets a suffix guessed with the "/photo/" hint and is
            // inserted directly with REPLACE; no earlier rows are looked up on this branch.
            if (data.fileType != ImportType.VIDEO) {
                data.suffix = AppHelp.guessFileExtension(data.suffix, "/photo/")
                data.reDown = false
                insert(data)
            } else {
                // Video suffixes are guessed with the "/video/" hint before the lookup for earlier
                // rows.
                data.suffix = AppHelp.guessFileExtension(data.suffix, "/video/")
                // Matches source-2 rows with this linkageTaskId or this downloadLink.
                val updateData = queryDataByLinkageTaskIdOrDownloadLink(data.linkageTaskId, data.downloadLink)
                updateData.run {
                    updateData.size
                    data.linkageTaskId
                    data.downloadLink
                    updateData.forEach {
                        it.linkageTaskId
                        it.downloadLink
                    }

                    // No earlier row matched, so the video is inserted as a first download with
                    // reDown false.
                    if (updateData.isEmpty()) {
                        data.reDown = false
                        insert(data)
                    } else {
                        // Each earlier match has its file and record removed through beginRemove,
                        // then deleteData(it, true) posts DataDeletedEvent and runs beginRemove
                        // again with isRemoveRecord true.
                        updateData.forEach {
                            data.originalPath
                            File(it.currentPath).exists()

                            it.currentPath
                            beginRemove(PictureConstant.ACTION_TYPES[1], isMoveToRecycle = false, isForceDelete = false, listOf(it), isRemoveRecord =false)
                            deleteData(it,true)
                        }
                        // Source-2 rows with this downloadLink are deleted by query, then the new
                        // row goes in with reDown true.
                        deleteByDownloadLink(data.downloadLink)
                        data.reDown = true
                        insert(data)
                        // DataInsertedEvent is posted after insert(data) runs. The posted object
                        // gets its generated id only when it is read back below.
                        withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(DataInsertedEvent(data))
                        }
                    }
                }
            }

            // Both branches end here. The lookup filters on source 2, so the id is copied only
            // when the inserted row has source 2; otherwise data keeps its previous id in
            // DataUpdatedEvent.
            var updatedData = queryDataByLinkageTaskId(data.linkageTaskId)
            if (updatedData != null) {
                data.id = updatedData.id
            }
            // Wrapping the post in withContext(Dispatchers.Main) makes it happen on the main
            // thread, which is where EventBus POSTING-mode subscribers then run.
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(DataUpdatedEvent(data))
            }
        }.onSuccess {
            callback()
        }
    }


    /**
     * DataDeletedEvent is posted first, on the caller's thread, before any database or disk
     * change. With isUpdate true the file and record go through beginRemove, using ACTION_TYPES[0]
     * for IMAGE and ACTION_TYPES[1] for every other type. With isUpdate false the row stays and is
     * only hidden by writing isNoShow true, which drops it from queries that filter on isNoShow 0.
     */
    fun deleteData(data: LocalFilesInfo, isUpdate: Boolean = false) {
        EventBus.getDefault().post(DataDeletedEvent(data))
        if (isUpdate) {
            // Set on the object only; beginRemove deletes the row, so this value is never stored.
            data.isNoShow = true
            beginRemove(if (data.fileType == ImportType.IMAGE) PictureConstant.ACTION_TYPES[0] else PictureConstant.ACTION_TYPES[1],
                isMoveToRecycle = false,
                isForceDelete = false,
                listOf(data),
                isRemoveRecord = true
            )
        } else {
            data.isNoShow = true
            update(data)
        }

    }

    @Query("SELECT * FROM local_files WHERE downloadLink = :downloadLink AND source == 2")
    fun selectByUrl(downloadLink: String): List<LocalFilesInfo>

    @Query("DELETE FROM local_files WHERE downloadLink = :downloadLink AND source == 2")
    fun deleteByDownloadLink(downloadLink: String)

    @Query("UPDATE local_files SET isNoShow = :newIsNoShow, updateTime = :newUpdateTime WHERE id = :fileId")
    fun updateNoShow(fileId: Long, newIsNoShow: Boolean, newUpdateTime: Long)

    /**
     * Copies the DownloadTask entity's progress into the source-2 row found by linkageTaskId,
     * writes it with updateFileAttributes and posts DownloadInfoUpdatedEvent. If no row matches,
     * the method returns null. If task.entity is null, the row is returned unchanged and nothing
     * is written or posted.
     */
    fun searchLinkageTaskIdAndUpdate(linkageTaskId: String, task: DownloadTask, isForceUpdate: Boolean = false): LocalFilesInfo? {
        val updatedData = queryDataByLinkageTaskId(linkageTaskId)
        updatedData?.run {
            task.entity?.run {
                updatedData.downloadRate = speed
                updatedData.convertSpeed = convertSpeed ?: ""
                updatedData.downloadStatus
                state
                // State 1 is remapped for videos: a suffix ending in m3u8 gives 9, otherwise a
                // non-empty cacheUrl gives 11, otherwise 1 is kept; other states are copied as
                // they are. Example: VIDEO, suffix "m3u8", state 1 gives 9; VIDEO, suffix "mp4",
                // cacheUrl set, state 1 gives 11.
                updatedData.downloadStatus = if (state == 1) {
                    if (updatedData.fileType == ImportType.VIDEO && updatedData.suffix.endsWith("m3u8") ) {
                        9
                    } else if (updatedData.fileType == ImportType.VIDEO &&  updatedData.cacheUrl.isNotEmpty()) {
                        11
                    } else {
                        state
                    }
                } else {
                    state
                }
                updatedData.downloadProgress = currentProgress
                updatedData.completionTimestamp = completeTime
                updatedData.percent = this.percent
                // For m3u8, size follows currentProgress and keeps its stored value while progress
                // is 0; otherwise size comes from the entity's fileSize, and a null
                // convertFileSize is stored as an empty string.
                if (updatedData.suffix.endsWith("m3u8")) {
                    if (currentProgress != 0L) {
                        updatedData.size = currentProgress
                        updatedData.convertFileSize = PictureConstant.formatFileSize(currentProgress)
                    }
                } else {
                    updatedData.size = fileSize
                    updatedData.convertFileSize = convertFileSize ?: ""
                }
                updatedData.currentSize = PictureConstant.formatFileSize(updatedData.downloadProgress)
                // downloadCount changes only while online: isForceUpdate sets it to 3, otherwise
                // it rises by one on each call that leaves downloadStatus at 0. Example: online,
                // not forced, status 0, count 1 becomes 2; offline it stays 1.
                if (NetworkChecker.isOnline(AppContextHolder.appContext.applicationContext)) {
                    if (isForceUpdate) {
                        updatedData.downloadCount = 3
                    } else if (updatedData.downloadStatus == 0) {
                        updatedData.downloadCount++
                    }
                }
                // Only status 1 after the remap gets here, so 9 and 11 skip it. The disk path is
                // currentDir and fileName joined as plain strings, with no separator added, so
                // currentDir must end with one; a missing file reads as length 0.
                if (updatedData.downloadStatus == 1) {
                    if (updatedData.suffix.endsWith("m3u8")) {
                        updatedData.size = File(updatedData.currentDir + updatedData.fileName).length()
                        updatedData.convertFileSize = PictureConstant.formatFileSize(updatedData.size)
                    } else {
                        // Images keep the size reported by the task unless it is 0 or its
                        // formatted text is null or empty.
                        if (updatedData.fileType == ImportType.IMAGE && (updatedData.size == 0L || updatedData.convertFileSize.isNullOrEmpty())) {
                            updatedData.size = File(updatedData.currentDir + updatedData.fileName).length()
                            updatedData.convertFileSize = PictureConstant.formatFileSize(updatedData.size)
                        }
                    }
                }

                updateFileAttributes(
                    updatedData.linkageTaskId,
                    updatedData.downloadRate,
                    updatedData.convertSpeed,
                    updatedData.downloadStatus,
                    updatedData.downloadProgress,
                    updatedData.completionTimestamp,
                    updatedData.percent,
                    updatedData.size,
                    updatedData.convertFileSize,
                    updatedData.currentSize,
                    updatedData.downloadCount
                )

                // Posted on the calling thread; unlike insertDownloaderInfo, this method does not
                // switch to Main.
                EventBus.getDefault().post(DownloadInfoUpdatedEvent(updatedData))
            }
        }

        return updatedData
    }


    /**
     * For each entry: records it with ConfigMMKV.addDeleteFile, deletes what is at currentPath
     * through FileUtilObject.deleteFiles, then deletes its row by id and by entity through the DAO
     * from getAppDb(). An empty list does nothing and leaves operateDatabaseDB untouched.
     */
    fun beginRemove(actionType: String,isMoveToRecycle: Boolean, isForceDelete: Boolean,fileMaskInfoList: List<LocalFilesInfo>, isRemoveRecord: Boolean) {
        val mmkv =AppPreferences
        fileMaskInfoList.forEach { fileMaskInfo ->
            ConfigMMKV.addDeleteFile(fileMaskInfo)
            FileUtilObject.deleteFiles(File(fileMaskInfo.currentPath))
            // A null id is passed as 0L.
            getAppDb().localFilesInfoDao.deleteById(fileMaskInfo.id ?: 0L)
            getAppDb().localFilesInfoDao.delete(fileMaskInfo)

            // The preference is written only while it is still false, so one call writes it at
            // most once.
            if (!mmkv.operateDatabaseDB) {
                mmkv.operateDatabaseDB = true
            }
        }
    }

    /**
     * Recycle-bin rows: status 1 or source 1, isDelete 0, a non-zero deleteTimestamp and isExists
     * 1, newest deletion first; this form also requires an exact currentParentDir match.
     */
    @Query("SELECT * FROM local_files WHERE currentParentDir = :currentParentDir AND (downloadStatus = 1 or source == 1) AND isDelete = 0 AND deleteTimestamp != 0 AND isExists = 1 ORDER BY deleteTimestamp DESC")
    fun fuzzyRecycleBinItems( currentParentDir:String): MutableList<LocalFilesInfo>


    @Query("SELECT * FROM local_files WHERE (downloadStatus = 1 or source == 1) AND isDelete = 0 AND deleteTimestamp != 0 AND isExists = 1  ORDER BY deleteTimestamp DESC")
    fun getRecycleBinItems(): MutableList<LocalFilesInfo>

    /**
     * Counts the same rows that getRecycleBinItems returns.
     */
    @Query("SELECT COUNT(*) FROM local_files WHERE (downloadStatus = 1 or source == 1) AND isDelete = 0 AND deleteTimestamp != 0 AND isExists = 1  ORDER BY deleteTimestamp DESC")
    fun getRecycleBinItemCount(): Int

    @Query("SELECT * FROM local_files WHERE currentParentDir = :currentParentDir ORDER BY updateTime DESC")
    fun getItemsByFolder(currentParentDir: String): MutableList<LocalFilesInfo>

    /**
     * sortType chooses the order through four CASE keys; for a given value the other three yield
     * NULL on every row, leaving one effective key. 0 sorts by updateTime ascending, 1 (default)
     * by updateTime descending, 2 by size ascending and 3 by size descending; any other value
     * leaves the order unspecified. The type list expands into an IN clause, and an empty list
     * matches no rows.
     */
    @Query("SELECT * FROM local_files WHERE currentParentDir = :dirPath AND fileType in (:type) AND (downloadStatus = 1 or source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND deleteTimestamp = 0 AND isExists = 1 ORDER BY CASE WHEN :sortType = 0 THEN updateTime END ASC, CASE WHEN :sortType = 1 THEN updateTime END DESC, CASE WHEN :sortType = 2 THEN size END ASC, CASE WHEN :sortType = 3 THEN size END DESC")
    fun queryFolderByTypes(dirPath: String,type: List<ImportType> , sortType: Int = 1): MutableList<LocalFilesInfo>

    /**
     * Single-type form of queryFolderByTypes, with the same filters and sortType values.
     */
    @Query("SELECT * FROM local_files WHERE currentParentDir = :dirPath AND fileType = :type AND (downloadStatus = 1 or source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND deleteTimestamp = 0 AND isExists = 1 ORDER BY CASE WHEN :sortType = 0 THEN updateTime END ASC, CASE WHEN :sortType = 1 THEN updateTime END DESC, CASE WHEN :sortType = 2 THEN size END ASC, CASE WHEN :sortType = 3 THEN size END DESC")
    fun queryFolder(dirPath: String,type: ImportType , sortType: Int = 1): MutableList<LocalFilesInfo>

    /**
     * Counts the rows getMediaTypeItems would return for this type, without ordering them.
     */
    @Query("SELECT COUNT(*) FROM local_files WHERE fileType = :mFileType AND (downloadStatus = 1 or source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND isExists = 1")
    fun getMediaTypeItemCount(mFileType: ImportType): Int

    /**
     * OTHER, AUDIO and DOCUMENT are compared as stored text, so this relies on ImportType being
     * stored under those names.
     */
    @Query("SELECT COUNT(*) FROM local_files WHERE (fileType = 'OTHER' or fileType = 'AUDIO' or fileType = 'DOCUMENT') AND (downloadStatus = 1 or source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND isExists = 1")
    fun getOtherItemCount(): Int

    /** size 字段中含有字母的记录 */
    @Query("SELECT * FROM local_files WHERE CAST(size AS TEXT) GLOB '*[A-Za-z]*'")
    fun getRecordsWithStringSize(): List<LocalFilesInfo>

    @Query("SELECT * FROM local_files WHERE fileType = :mFileType AND (downloadStatus = 1 OR source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND isExists = 1 ORDER BY " +
            "CASE WHEN :sortType = 0 THEN updateTime END ASC, " +  // 按更新时间升序
            "CASE WHEN :sortType = 1 THEN updateTime END DESC, " +  // 按更新时间降序
            "CASE WHEN :sortType = 2 THEN size END ASC, " +  // 按文件大小升序
            "CASE WHEN :sortType = 3 THEN size END DESC")
    fun getMediaTypeItems(mFileType: ImportType, sortType: Int): MutableList<LocalFilesInfo>

    @Query("SELECT * FROM local_files WHERE fileType in (:mFileType) AND (downloadStatus = 1 OR source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND isExists = 1 ORDER BY " +
            "CASE WHEN :sortType = 0 THEN updateTime END ASC, " +  // 按更新时间升序
            "CASE WHEN :sortType = 1 THEN updateTime END DESC, " +  // 按更新时间降序
            "CASE WHEN :sortType = 2 THEN size END ASC, " +  // 按文件大小升序
            "CASE WHEN :sortType = 3 THEN size END DESC")
    /**
     * List form of getMediaTypeItems; an empty list matches no rows.
     */
    fun getMediaTypesItems(mFileType: List<ImportType>, sortType: Int): MutableList<LocalFilesInfo>

    /**
     * Covers every downloadStatus, unlike the complete and incomplete queries.
     */
    @Query("SELECT * FROM local_files WHERE source == 2 AND isNoShow == 0")
    fun getAllDownloaderQuantity(): MutableList<LocalFilesInfo>

    /**
     * isDelete, isExists and exportTimestamp are not checked, so this can return rows that the
     * media queries leave out.
     */
    @Query("SELECT * FROM local_files WHERE (downloadStatus = 1 or source == 1) AND deleteTimestamp = 0")
    fun getAllNormalData(): MutableList<LocalFilesInfo>


    /**
     * Flips pinning: a positive pinnedTime becomes 0 and anything else becomes the current time in
     * epoch millis, then the whole object is written by primary key. Example: 0 becomes the
     * current millis; any positive value becomes 0.
     */
    fun togglePin(fileMaskInfo: LocalFilesInfo) {
        fileMaskInfo.pinnedTime = if (fileMaskInfo.pinnedTime > 0) {
            0L
        } else {
            System.currentTimeMillis()
        }
        update(fileMaskInfo)
    }


    /**
     * Includes notes in the recycle bin; queryAllNotes leaves out rows with isDelete or
     * deleteTimestamp set.
     */
    @Query("select * From local_files where fileType = 'NOTE'")
    fun queryAllNotesWithRecycle(): MutableList<LocalFilesInfo>

    @Query("select * From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0")
    fun queryAllNotes(): MutableList<LocalFilesInfo>

    @Query("select count(id) From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0")
    fun queryAllNotesCount(): Int

    /**
     * While collected, the Flow emits a new count each time Room sees local_files change.
     */
    @Query("select count(id) From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0")
    fun queryAllNotesCountFlow(): Flow<Int>

    /**
     * While observed, the LiveData refreshes whenever local_files changes; a positive pinnedTime
     * marks a pinned note, matching togglePin.
     */
    @Query("select * From local_files where fileType = 'NOTE' and pinnedTime > 0 and isDelete = 0 and deleteTimestamp = 0")
    fun queryAllPinnedNotes(): LiveData<List<LocalFilesInfo>>


    @Query("select * From local_files where currentDir = :currentDir and fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0")
    fun queryNotesByFolder(currentDir: String): List<LocalFilesInfo>

    /**
     * Returns one nullable row; if paths repeat, the first match is returned.
     */
    @Query("select * From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0 and currentPath = :path")
    fun queryNoteByPath(path: String): LocalFilesInfo?

    @Query("select * From local_files where fileType = 'NOTE'  and (:folderName IS NULL or currentDir = :folderName)and (fileName like '%' || :keyword || '%' or plainText like '%' || :keyword || '%')and isDelete = 0 and deleteTimestamp = 0 order by updateTime desc")
    fun searchNote(keyword: String, folderName: String? = null): List<LocalFilesInfo>

    /**
     * Deletes by primary key in one transaction; beginRemove also calls it through getAppDb()
     * after deleteById.
     */
    @Transaction
    @Delete
    fun delete(vararg notes: LocalFilesInfo)

    /**
     * Moves the given notes to newDir by id; notes without an id are dropped by mapNotNull, and an
     * empty id list matches nothing.
     */
    fun updateNoteDir(newDir: String, vararg note: LocalFilesInfo) {
        updateNoteDir(newDir, note.mapNotNull { it.id })
    }

    /**
     * Renames a note folder by moving every NOTE row in oldDir to newDir. This overload takes the
     * old folder first, while the id-list overload takes newDir first.
     */
    @Query("update local_files set currentDir = :newDir where currentDir = :oldDir and fileType = 'NOTE'")
    fun updateNoteDir(oldDir: String, newDir: String)

    /**
     * Not limited to NOTE rows: any row whose id is listed is moved.
     */
    @Transaction
    @Query("update local_files set currentDir = :newDir where id in (:id)")
    fun updateNoteDir(newDir: String, id: List<Long>)





}
