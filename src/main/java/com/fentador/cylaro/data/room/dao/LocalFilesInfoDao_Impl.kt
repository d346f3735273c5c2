package com.fentador.cylaro.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import kotlinx.coroutines.flow.Flow
import androidx.room.coroutines.createFlow
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters
import kotlin.reflect.KClass

/**
 * DAO for the `local_files` table. Each adapter binds fields by 1-based parameter index, so the
 * bind calls must follow the column list in its SQL string exactly. A new column needs the insert
 * SQL, the update SQL, both bind bodies and the row reader changed together.
 */
public class LocalFilesInfoDao_Impl(
    __db: RoomDatabase,
) : LocalFilesInfoDao {

    /**
     * One converter instance serves insert, update and reads, so text written for fileType is read
     * back by the same conversion.
     */
    private val __converters: Converters = Converters()

    private val __db: RoomDatabase

    private val __insertAdapterOfLocalFilesInfo: EntityInsertAdapter<LocalFilesInfo>

    private val __deleteAdapterOfLocalFilesInfo: EntityDeleteOrUpdateAdapter<LocalFilesInfo>

    private val __updateAdapterOfLocalFilesInfo: EntityDeleteOrUpdateAdapter<LocalFilesInfo>

    init {
        this.__db = __db
        // INSERT OR REPLACE means a clash on a unique or primary key constraint deletes the old
        // row and writes this one in its place. Inserting an entity whose id already exists
        // therefore overwrites every column of that row instead of failing.
        this.__insertAdapterOfLocalFilesInfo = object : EntityInsertAdapter<LocalFilesInfo>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `local_files` (`id`,`source`,`fileName`,`originalPath`,`originalDir`,`currentPath`,`currentDir`,`currentParentDir`,`cover`,`fileType`,`mimeType`,`size`,`width`,`height`,`updateTime`,`suffix`,`rotate`,`duration`,`deleteTimestamp`,`exportTimestamp`,`taskId`,`linkageTaskId`,`isDelete`,`isNoShow`,`downloadLink`,`websiteLinks`,`downloadSize`,`downloadProgress`,`currentSize`,`downloadRate`,`percent`,`convertSpeed`,`createTimestamp`,`completionTimestamp`,`downloadStatus`,`downloadCount`,`definition`,`reqHeaders`,`isReDown`,`conversionProgress`,`cacheUrl`,`isCopy`,`isExists`,`convertFileSize`,`fileMD5`,`driveMD5`,`driveFileId`,`deleteDriveTime`,`content`,`plainText`,`pinnedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: LocalFilesInfo) {
                val id: Long? = entity.id
                // A null id is bound as SQL NULL rather than 0, so the key column gets no value
                // from the entity.
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
                // SQLite integers are 64-bit, so Int fields are widened here. When read back with
                // toInt() only the low 32 bits remain, so a stored 4294967297 comes back as 1.
                statement.bindLong(2, entity.source.toLong())
                statement.bindText(3, entity.fileName)
                statement.bindText(4, entity.originalPath)
                statement.bindText(5, entity.originalDir)
                statement.bindText(6, entity.currentPath)
                statement.bindText(7, entity.currentDir)
                statement.bindText(8, entity.currentParentDir)
                statement.bindText(9, entity.cover)
                // fileType is stored as text made by the shared converter, and the reader turns it
                // back with toImportType. The two directions must stay in step, or stored rows
                // will not map back to the same value.
                statement.bindText(10, __converters.fromImportType(entity.fileType))
                statement.bindText(11, entity.mimeType)
                statement.bindLong(12, entity.size)
                statement.bindLong(13, entity.width.toLong())
                statement.bindLong(14, entity.height.toLong())
                statement.bindLong(15, entity.updateTime)
                statement.bindText(16, entity.suffix)
                // Float fields are widened to Double for binding and narrowed with toFloat() on
                // reading, so the original Float comes back unchanged.
                statement.bindDouble(17, entity.rotate.toDouble())
                statement.bindLong(18, entity.duration)
                statement.bindLong(19, entity.deleteTimestamp)
                statement.bindLong(20, entity.exportTimestamp)
                statement.bindLong(21, entity.taskId)
                statement.bindText(22, entity.linkageTaskId)
                // Booleans are written as 1 or 0.
                statement.bindLong(23, if (entity.isDelete) 1L else 0L)
                statement.bindLong(24, if (entity.isNoShow) 1L else 0L)
                statement.bindText(25, entity.downloadLink)
                statement.bindText(26, entity.websiteLinks)
                statement.bindLong(27, entity.downloadSize)
                statement.bindLong(28, entity.downloadProgress)
                statement.bindText(29, entity.currentSize)
                statement.bindLong(30, entity.downloadRate)
                statement.bindLong(31, entity.percent.toLong())
                statement.bindText(32, entity.convertSpeed)
                statement.bindLong(33, entity.createTimestamp)
                statement.bindLong(34, entity.completionTimestamp)
                statement.bindLong(35, entity.downloadStatus.toLong())
                statement.bindLong(36, entity.downloadCount.toLong())
                statement.bindText(37, entity.definition)
                statement.bindText(38, entity.reqHeaders)
                statement.bindLong(39, if (entity.isReDown) 1L else 0L)
                statement.bindDouble(40, entity.conversionProgress.toDouble())
                statement.bindText(41, entity.cacheUrl)
                statement.bindLong(42, if (entity.isCopy) 1L else 0L)
                statement.bindLong(43, if (entity.isExists) 1L else 0L)
                statement.bindText(44, entity.convertFileSize)
                statement.bindText(45, entity.fileMD5)
                statement.bindText(46, entity.driveMD5)
                statement.bindText(47, entity.driveFileId)
                statement.bindLong(48, entity.deleteDriveTime)
                statement.bindText(49, entity.content)
                statement.bindText(50, entity.plainText)
                statement.bindLong(51, entity.pinnedTime)
            }
        }
        // A delete matches on id only, and the entity's other fields play no part. A null id binds
        // NULL, and `id = NULL` is never true in SQL, so nothing is deleted.
        this.__deleteAdapterOfLocalFilesInfo = object : EntityDeleteOrUpdateAdapter<LocalFilesInfo>() {
            protected override fun createQuery(): String = "DELETE FROM `local_files` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: LocalFilesInfo) {
                val id: Long? = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
            }
        }
        // UPDATE OR ABORT stops this statement and undoes its changes on a constraint violation,
        // but earlier statements in the same transaction stay applied. The id is set to its own
        // value, and the same id finds the row, so an update never moves a row to another key.
        this.__updateAdapterOfLocalFilesInfo = object : EntityDeleteOrUpdateAdapter<LocalFilesInfo>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `local_files` SET `id` = ?,`source` = ?,`fileName` = ?,`originalPath` = ?,`originalDir` = ?,`currentPath` = ?,`currentDir` = ?,`currentParentDir` = ?,`cover` = ?,`fileType` = ?,`mimeType` = ?,`size` = ?,`width` = ?,`height` = ?,`updateTime` = ?,`suffix` = ?,`rotate` = ?,`duration` = ?,`deleteTimestamp` = ?,`exportTimestamp` = ?,`taskId` = ?,`linkageTaskId` = ?,`isDelete` = ?,`isNoShow` = ?,`downloadLink` = ?,`websiteLinks` = ?,`downloadSize` = ?,`downloadProgress` = ?,`currentSize` = ?,`downloadRate` = ?,`percent` = ?,`convertSpeed` = ?,`createTimestamp` = ?,`completionTimestamp` = ?,`downloadStatus` = ?,`downloadCount` = ?,`definition` = ?,`reqHeaders` = ?,`isReDown` = ?,`conversionProgress` = ?,`cacheUrl` = ?,`isCopy` = ?,`isExists` = ?,`convertFileSize` = ?,`fileMD5` = ?,`driveMD5` = ?,`driveFileId` = ?,`deleteDriveTime` = ?,`content` = ?,`plainText` = ?,`pinnedTime` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: LocalFilesInfo) {
                val id: Long? = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
                statement.bindLong(2, entity.source.toLong())
                statement.bindText(3, entity.fileName)
                statement.bindText(4, entity.originalPath)
                statement.bindText(5, entity.originalDir)
                statement.bindText(6, entity.currentPath)
                statement.bindText(7, entity.currentDir)
                statement.bindText(8, entity.currentParentDir)
                statement.bindText(9, entity.cover)
                statement.bindText(10, __converters.fromImportType(entity.fileType))
                statement.bindText(11, entity.mimeType)
                statement.bindLong(12, entity.size)
                statement.bindLong(13, entity.width.toLong())
                statement.bindLong(14, entity.height.toLong())
                statement.bindLong(15, entity.updateTime)
                statement.bindText(16, entity.suffix)
                statement.bindDouble(17, entity.rotate.toDouble())
                statement.bindLong(18, entity.duration)
                statement.bindLong(19, entity.deleteTimestamp)
                statement.bindLong(20, entity.exportTimestamp)
                statement.bindLong(21, entity.taskId)
                statement.bindText(22, entity.linkageTaskId)
                statement.bindLong(23, if (entity.isDelete) 1L else 0L)
                statement.bindLong(24, if (entity.isNoShow) 1L else 0L)
                statement.bindText(25, entity.downloadLink)
                statement.bindText(26, entity.websiteLinks)
                statement.bindLong(27, entity.downloadSize)
                statement.bindLong(28, entity.downloadProgress)
                statement.bindText(29, entity.currentSize)
                statement.bindLong(30, entity.downloadRate)
                statement.bindLong(31, entity.percent.toLong())
                statement.bindText(32, entity.convertSpeed)
                statement.bindLong(33, entity.createTimestamp)
                statement.bindLong(34, entity.completionTimestamp)
                statement.bindLong(35, entity.downloadStatus.toLong())
                statement.bindLong(36, entity.downloadCount.toLong())
                statement.bindText(37, entity.definition)
                statement.bindText(38, entity.reqHeaders)
                statement.bindLong(39, if (entity.isReDown) 1L else 0L)
                statement.bindDouble(40, entity.conversionProgress.toDouble())
                statement.bindText(41, entity.cacheUrl)
                statement.bindLong(42, if (entity.isCopy) 1L else 0L)
                statement.bindLong(43, if (entity.isExists) 1L else 0L)
                statement.bindText(44, entity.convertFileSize)
                statement.bindText(45, entity.fileMD5)
                statement.bindText(46, entity.driveMD5)
                statement.bindText(47, entity.driveFileId)
                statement.bindLong(48, entity.deleteDriveTime)
                statement.bindText(49, entity.content)
                statement.bindText(50, entity.plainText)
                statement.bindLong(51, entity.pinnedTime)
                // The WHERE clause binds the id a second time.
                val id1: Long? = entity.id
                if (id1 == null) {
                    // Index 52 comes after the 51 SET parameters. A null id here matches no row,
                    // so the update changes nothing and raises no error.
                    statement.bindNull(52)
                } else {
                    statement.bindLong(52, id1)
                }
            }
        }
    }

    // Connection blocks run by the DAO methods.

    private fun deleteInConnection(bean: Array<out LocalFilesInfo>, _connection: SQLiteConnection) {
        // handleMultiple runs the delete once for each entity on this connection. An empty array
        // runs nothing.
        __deleteAdapterOfLocalFilesInfo.handleMultiple(_connection, bean)
    }

    private fun deleteByDownloadLinkInConnection(_sql: String, downloadLink: String, _connection: SQLiteConnection) {
        // The finally block closes the statement even when binding or stepping throws, so a failed
        // delete does not leave it open.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            _stmt.bindText(1, downloadLink)
            // One step() runs a DELETE to completion. It returns no row, so the result is not
            // checked.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun deleteByIdInConnection(_sql: String, id: Long, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // An id with no matching row deletes nothing and is not reported.
            _stmt.bindLong(1, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    private fun deleteFilesInConnection(fileItems: List<LocalFilesInfo>, _connection: SQLiteConnection) {
        // Same per-entity delete as deleteInConnection, taking a List instead of an array.
        __deleteAdapterOfLocalFilesInfo.handleMultiple(_connection, fileItems)
    }

    private fun deleteItemsIncompleteInConnection(_sql: String, _connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // This SQL has no parameters to bind, so it runs as given.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps every row of _sql to a LocalFilesInfo. keyword is bound as is to the first parameter,
     * so any pattern characters must come from _sql or the caller.
     */
    private fun fuzzyRecycleBinItemsInConnection(
        _sql: String,
        keyword: String,
        _connection: SQLiteConnection
    ): List<LocalFilesInfo> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _result: MutableList<LocalFilesInfo>
        try {
            _stmt.bindText(1, keyword)
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // throws if _sql does not return one of these names, so the query must select all 51
            // columns.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            _result = mutableListOf()
            // Each step() moves to the next row. A query with no rows returns an empty list, never
            // null.
            while (_stmt.step()) {
                val _item = LocalFilesInfo()
                // The isNull check keeps a NULL id separate from an id of 0.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _item.id = null
                } else {
                    _item.id = _stmt.getLong(_columnIndexOfId)
                }
                _item.source = _stmt.getLong(_columnIndexOfSource).toInt()
                _item.fileName = _stmt.getText(_columnIndexOfFileName)
                _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _item.cover = _stmt.getText(_columnIndexOfCover)
                val _fileType: String = _stmt.getText(_columnIndexOfFileType)
                _item.fileType = __converters.toImportType(_fileType)
                _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
                _item.size = _stmt.getLong(_columnIndexOfSize)
                _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
                _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
                _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _item.suffix = _stmt.getText(_columnIndexOfSuffix)
                _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _item.duration = _stmt.getLong(_columnIndexOfDuration)
                _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
                _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                // Any nonzero stored value reads as true, not only 1.
                _item.isDelete = _stmt.getLong(_columnIndexOfIsDelete).toInt() != 0
                _item.isNoShow = _stmt.getLong(_columnIndexOfIsNoShow).toInt() != 0
                _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _item.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _item.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _item.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _item.definition = _stmt.getText(_columnIndexOfDefinition)
                _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                _item.isReDown = _stmt.getLong(_columnIndexOfIsReDown).toInt() != 0
                _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                _item.isCopy = _stmt.getLong(_columnIndexOfIsCopy).toInt() != 0
                _item.isExists = _stmt.getLong(_columnIndexOfIsExists).toInt() != 0
                _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _item.content = _stmt.getText(_columnIndexOfContent)
                _item.plainText = _stmt.getText(_columnIndexOfPlainText)
                _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                _result.add(_item)
            }
        } finally {
            _stmt.close()
        }
        return _result
    }

    // Maps every row of the query to a LocalFilesInfo.
    private fun allDownloaderQuantityLambda23(sql: String, dao: LocalFilesInfoDao_Impl, connection: SQLiteConnection): List<LocalFilesInfo>
    {
        // The statement is prepared on every call and belongs to this function. The finally block
        // closes it on every path, including when a column read or the converter throws partway
        // through the rows.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // Every column position is resolved from the statement once, before the first step, so
            // the work done for each row is only indexed reads.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // A query that matches no rows never enters the loop body, so the result is this list,
            // empty, not null.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            while (_stmt.step()) {
                // A new object is built for each row, so entries in the result never share state.
                // Its fields are then assigned one by one from the current row.
                val _tmpItem: LocalFilesInfo = LocalFilesInfo()
                // id is the only column checked for NULL first, so a NULL id reaches the object as
                // null rather than as a number.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpItem.id = null
                } else {
                    _tmpItem.id = _stmt.getLong(_columnIndexOfId)
                }
                // source, width, height, percent, downloadStatus and downloadCount are read as
                // 64-bit values and narrowed with toInt(), which keeps only the low 32 bits. For
                // example, 4294967297 becomes 1 and 2147483648 becomes -2147483648.
                _tmpItem.source = _stmt.getLong(_columnIndexOfSource).toInt()
                _tmpItem.fileName = _stmt.getText(_columnIndexOfFileName)
                _tmpItem.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _tmpItem.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _tmpItem.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _tmpItem.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _tmpItem.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _tmpItem.cover = _stmt.getText(_columnIndexOfCover)
                val _convertedFileType: String
                _convertedFileType = _stmt.getText(_columnIndexOfFileType)
                // The converter is reached through the dao argument, not this, so the instance
                // passed in decides the decoding. Whatever toImportType returns for the stored
                // text, including for text it does not recognise, is what fileType holds.
                _tmpItem.fileType = dao.__converters.toImportType(_convertedFileType)
                _tmpItem.mimeType = _stmt.getText(_columnIndexOfMimeType)
                _tmpItem.size = _stmt.getLong(_columnIndexOfSize)
                _tmpItem.width = _stmt.getLong(_columnIndexOfWidth).toInt()
                _tmpItem.height = _stmt.getLong(_columnIndexOfHeight).toInt()
                _tmpItem.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _tmpItem.suffix = _stmt.getText(_columnIndexOfSuffix)
                // rotate is read with double precision and narrowed to Float, so it can differ
                // slightly from the stored number. For example, 0.1 becomes the nearest float,
                // about 0.100000001.
                _tmpItem.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _tmpItem.duration = _stmt.getLong(_columnIndexOfDuration)
                _tmpItem.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _tmpItem.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _tmpItem.taskId = _stmt.getLong(_columnIndexOfTaskId)
                _tmpItem.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmp: Int
                // Booleans are stored as integers. 0 gives false, and any other value, such as 1,
                // 2 or -1, gives true. The value is narrowed to Int before the test, so a stored
                // 4294967296, whose low 32 bits are all 0, reads as false. The same rule applies
                // to isNoShow, isReDown, isCopy and isExists below.
                _tmp = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpItem.isDelete = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpItem.isNoShow = _tmp_1 != 0
                _tmpItem.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _tmpItem.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _tmpItem.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _tmpItem.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                // currentSize is held as text, not a number, so no parsing or unit conversion
                // happens here. convertSpeed and convertFileSize below are handled the same way.
                _tmpItem.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _tmpItem.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _tmpItem.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _tmpItem.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _tmpItem.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _tmpItem.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _tmpItem.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _tmpItem.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _tmpItem.definition = _stmt.getText(_columnIndexOfDefinition)
                _tmpItem.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpItem.isReDown = _tmp_2 != 0
                // conversionProgress is narrowed from Double to Float with the same loss of
                // precision as rotate.
                _tmpItem.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _tmpItem.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpItem.isCopy = _tmp_3 != 0
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpItem.isExists = _tmp_4 != 0
                _tmpItem.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _tmpItem.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _tmpItem.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _tmpItem.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _tmpItem.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _tmpItem.content = _stmt.getText(_columnIndexOfContent)
                _tmpItem.plainText = _stmt.getText(_columnIndexOfPlainText)
                _tmpItem.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // Rows are appended in the order the statement steps through them, so any ordering
                // in the SQL carries over to the returned list.
                _result.add(_tmpItem)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Maps every row of the query to a LocalFilesInfo.
    private fun allNormalDataLambda8(sql: String, dao: LocalFilesInfoDao_Impl, connection: SQLiteConnection): List<LocalFilesInfo>
    {
        // As in the other mappers, this function owns the statement, and the finally block closes
        // it whether mapping finishes or throws.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // Positions are resolved once before stepping. The per-row reads below follow the same
            // rules as allDownloaderQuantityLambda23: a NULL id gives null, integer fields are
            // narrowed with toInt(), nonzero integers read as true, and fileType is decoded
            // through Converters.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // When no rows match, the loop never runs and an empty list is returned.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            while (_stmt.step()) {
                val _tmpItem: LocalFilesInfo = LocalFilesInfo()
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpItem.id = null
                } else {
                    _tmpItem.id = _stmt.getLong(_columnIndexOfId)
                }
                // Narrowing to Int keeps only the low 32 bits here as well, so 4294967297 becomes
                // 1.
                _tmpItem.source = _stmt.getLong(_columnIndexOfSource).toInt()
                _tmpItem.fileName = _stmt.getText(_columnIndexOfFileName)
                _tmpItem.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _tmpItem.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _tmpItem.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _tmpItem.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _tmpItem.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _tmpItem.cover = _stmt.getText(_columnIndexOfCover)
                val _convertedFileType: String
                _convertedFileType = _stmt.getText(_columnIndexOfFileType)
                _tmpItem.fileType = dao.__converters.toImportType(_convertedFileType)
                _tmpItem.mimeType = _stmt.getText(_columnIndexOfMimeType)
                _tmpItem.size = _stmt.getLong(_columnIndexOfSize)
                _tmpItem.width = _stmt.getLong(_columnIndexOfWidth).toInt()
                _tmpItem.height = _stmt.getLong(_columnIndexOfHeight).toInt()
                _tmpItem.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _tmpItem.suffix = _stmt.getText(_columnIndexOfSuffix)
                _tmpItem.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _tmpItem.duration = _stmt.getLong(_columnIndexOfDuration)
                _tmpItem.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _tmpItem.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _tmpItem.taskId = _stmt.getLong(_columnIndexOfTaskId)
                _tmpItem.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmp: Int
                // A value of 0 gives false and any nonzero value gives true. The test is on the
                // narrowed Int, not the stored 64-bit value.
                _tmp = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpItem.isDelete = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpItem.isNoShow = _tmp_1 != 0
                _tmpItem.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _tmpItem.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _tmpItem.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _tmpItem.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _tmpItem.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _tmpItem.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _tmpItem.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _tmpItem.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _tmpItem.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _tmpItem.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _tmpItem.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _tmpItem.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _tmpItem.definition = _stmt.getText(_columnIndexOfDefinition)
                _tmpItem.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpItem.isReDown = _tmp_2 != 0
                _tmpItem.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _tmpItem.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpItem.isCopy = _tmp_3 != 0
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpItem.isExists = _tmp_4 != 0
                _tmpItem.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _tmpItem.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _tmpItem.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _tmpItem.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _tmpItem.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _tmpItem.content = _stmt.getText(_columnIndexOfContent)
                _tmpItem.plainText = _stmt.getText(_columnIndexOfPlainText)
                _tmpItem.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // The list keeps the order in which the statement yields its rows.
                _result.add(_tmpItem)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Returns the first column of the first row as a count, or 0 when there is no row.
    private fun filesWithStatus3or4or5or6Lambda36(sql: String, connection: SQLiteConnection): Int
    {
        // Only the first row is read. Any further rows the SQL yields are ignored, and the
        // statement is closed in finally on both paths.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _result: Int
            // step() returning false means there is no row, and the count is reported as 0 instead
            // of failing.
            if (_stmt.step()) {
                // Column 0 is read by position, not by name, so the count has to be the first
                // column of the SQL. It is narrowed from Long to Int, so 4294967297 would come
                // back as 1.
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Maps every row of the query to a LocalFilesInfo.
    private fun filesWithStatus3or4or5or6ListLambda37(sql: String, dao: LocalFilesInfoDao_Impl, connection: SQLiteConnection): List<LocalFilesInfo>
    {
        // The statement is prepared on every call and closed in finally, even if a read or the
        // converter throws midway.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // Positions are resolved once, before the first step. The per-row mapping is field for
            // field the same as in the other two mappers, so a column added to one needs the
            // matching lookup and assignment in all three.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // No matching rows gives an empty list, not null.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            while (_stmt.step()) {
                val _tmpItem: LocalFilesInfo = LocalFilesInfo()
                // Only id is tested for NULL. The rest of the columns are read straight into their
                // fields.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpItem.id = null
                } else {
                    _tmpItem.id = _stmt.getLong(_columnIndexOfId)
                }
                _tmpItem.source = _stmt.getLong(_columnIndexOfSource).toInt()
                _tmpItem.fileName = _stmt.getText(_columnIndexOfFileName)
                _tmpItem.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _tmpItem.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _tmpItem.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _tmpItem.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _tmpItem.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _tmpItem.cover = _stmt.getText(_columnIndexOfCover)
                val _convertedFileType: String
                _convertedFileType = _stmt.getText(_columnIndexOfFileType)
                // The fileType text goes through the dao's Converters, and the result of
                // toImportType is stored unchanged.
                _tmpItem.fileType = dao.__converters.toImportType(_convertedFileType)
                _tmpItem.mimeType = _stmt.getText(_columnIndexOfMimeType)
                _tmpItem.size = _stmt.getLong(_columnIndexOfSize)
                _tmpItem.width = _stmt.getLong(_columnIndexOfWidth).toInt()
                _tmpItem.height = _stmt.getLong(_columnIndexOfHeight).toInt()
                _tmpItem.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _tmpItem.suffix = _stmt.getText(_columnIndexOfSuffix)
                _tmpItem.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _tmpItem.duration = _stmt.getLong(_columnIndexOfDuration)
                _tmpItem.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _tmpItem.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _tmpItem.taskId = _stmt.getLong(_columnIndexOfTaskId)
                _tmpItem.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDelete).toInt()
                // 0 gives false and any other value gives true, after narrowing to Int. The same
                // holds for isNoShow, isReDown, isCopy and isExists.
                _tmpItem.isDelete = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpItem.isNoShow = _tmp_1 != 0
                _tmpItem.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _tmpItem.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _tmpItem.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _tmpItem.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _tmpItem.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _tmpItem.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _tmpItem.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _tmpItem.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _tmpItem.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _tmpItem.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _tmpItem.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _tmpItem.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _tmpItem.definition = _stmt.getText(_columnIndexOfDefinition)
                _tmpItem.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpItem.isReDown = _tmp_2 != 0
                _tmpItem.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _tmpItem.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpItem.isCopy = _tmp_3 != 0
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpItem.isExists = _tmp_4 != 0
                _tmpItem.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _tmpItem.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _tmpItem.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _tmpItem.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _tmpItem.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _tmpItem.content = _stmt.getText(_columnIndexOfContent)
                _tmpItem.plainText = _stmt.getText(_columnIndexOfPlainText)
                _tmpItem.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // Rows are appended in step order, so the list keeps whatever ordering the SQL
                // applies.
                _result.add(_tmpItem)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns every row the query yields for one folder, in the order the SQL produces them. No
     * match gives an empty list, never null. The folder string fills the first placeholder and
     * nothing else is bound.
     */
    private fun getItemsByFolder(
        _sql: String,
        folder: String,
        _connection: SQLiteConnection,
    ): List<LocalFilesInfo> {
        // The statement belongs to this call alone. The finally block releases it even when
        // binding, a column lookup, the converter or a row read throws partway through.
        val _stmt = _connection.prepare(_sql)
        try {
            // Placeholder positions count from 1, so the folder fills the first ? in _sql.
            val _argIndex = 1
            _stmt.bindText(_argIndex, folder)
            // These fifty-one positions are computed once before the first step and reused for
            // every row. The loop does no per-row work for them.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            // Each step moves to the next row. The loop ends when step returns false, which also
            // covers a query that matches nothing.
            while (_stmt.step()) {
                val _item_1: LocalFilesInfo
                // id is the only column tested for NULL because it is the only nullable field
                // here. A row without an id gives an object whose id is null. Every other column
                // is read straight into a non-null field.
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpSource: Int
                // The value is read as 64 bits and cut with toInt, which keeps only the low 32
                // bits. A stored 4294967297 would come back as 1. width, height, percent,
                // downloadStatus and downloadCount are cut the same way.
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                val _tmpFileType: ImportType
                // fileType is stored as text and mapped to an ImportType by the converter.
                // Whatever the converter does with text it does not know decides the outcome for
                // this row. If it throws, finally still closes the statement.
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFileType)
                _tmpFileType = __converters.toImportType(_tmp)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpWidth: Int
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                val _tmpRotate: Float
                // SQLite returns a double, which is cut to Float, so precision can drop. 0.1 reads
                // back as the nearest Float, about 0.100000001. conversionProgress is read the
                // same way.
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                // Flags are stored as integers, and any nonzero value reads as true. So 1 and 2
                // both give true, and only 0 gives false. The cut to Int happens before the
                // comparison, so a stored 4294967296 narrows to 0 and reads as false. isNoShow,
                // isReDown, isCopy and isExists follow the same rule.
                val _tmpDelete: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpDelete = _tmp_1 != 0
                val _tmpNoShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpNoShow = _tmp_2 != 0
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                // currentSize is held as text, not a number. It comes back exactly as written,
                // with no parsing or arithmetic here. convertSpeed and convertFileSize are text as
                // well.
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmpReDown: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpReDown = _tmp_3 != 0
                val _tmpConversionProgress: Float
                _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmpCopy: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpCopy = _tmp_4 != 0
                val _tmpExists: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpExists = _tmp_5 != 0
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // The object is built with its no-argument constructor and then filled property by
                // property. Every field read above overwrites whatever default LocalFilesInfo
                // sets.
                _item_1 = LocalFilesInfo().apply {
                    id = _tmpId
                    source = _tmpSource
                    fileName = _tmpFileName
                    originalPath = _tmpOriginalPath
                    originalDir = _tmpOriginalDir
                    currentPath = _tmpCurrentPath
                    currentDir = _tmpCurrentDir
                    currentParentDir = _tmpCurrentParentDir
                    cover = _tmpCover
                    fileType = _tmpFileType
                    mimeType = _tmpMimeType
                    size = _tmpSize
                    width = _tmpWidth
                    height = _tmpHeight
                    updateTime = _tmpUpdateTime
                    suffix = _tmpSuffix
                    rotate = _tmpRotate
                    duration = _tmpDuration
                    deleteTimestamp = _tmpDeleteTimestamp
                    exportTimestamp = _tmpExportTimestamp
                    taskId = _tmpTaskId
                    linkageTaskId = _tmpLinkageTaskId
                    isDelete = _tmpDelete
                    isNoShow = _tmpNoShow
                    downloadLink = _tmpDownloadLink
                    websiteLinks = _tmpWebsiteLinks
                    downloadSize = _tmpDownloadSize
                    downloadProgress = _tmpDownloadProgress
                    currentSize = _tmpCurrentSize
                    downloadRate = _tmpDownloadRate
                    percent = _tmpPercent
                    convertSpeed = _tmpConvertSpeed
                    createTimestamp = _tmpCreateTimestamp
                    completionTimestamp = _tmpCompletionTimestamp
                    downloadStatus = _tmpDownloadStatus
                    downloadCount = _tmpDownloadCount
                    definition = _tmpDefinition
                    reqHeaders = _tmpReqHeaders
                    isReDown = _tmpReDown
                    conversionProgress = _tmpConversionProgress
                    cacheUrl = _tmpCacheUrl
                    isCopy = _tmpCopy
                    isExists = _tmpExists
                    convertFileSize = _tmpConvertFileSize
                    fileMD5 = _tmpFileMD5
                    driveMD5 = _tmpDriveMD5
                    driveFileId = _tmpDriveFileId
                    deleteDriveTime = _tmpDeleteDriveTime
                    content = _tmpContent
                    plainText = _tmpPlainText
                    pinnedTime = _tmpPinnedTime
                }
                // Rows are appended in step order, so the list keeps whatever ordering _sql sets.
                _result.add(_item_1)
            }
            // The list is built fresh on each call and is not shared with any other caller.
            return _result
        } finally {
            // Closing here runs on both the normal return and any exception, so a failed read
            // still releases the statement.
            _stmt.close()
        }
    }

    /**
     * Reads at most one row: the first one _sql returns. Which record that is depends only on the
     * ordering in _sql, and later rows are never stepped. Nothing is bound here, so _sql runs as
     * given. Returns null when the query yields no row.
     */
    private fun getMaxIdRecord(_sql: String, _connection: SQLiteConnection): LocalFilesInfo? {
        // Like the list helpers, this statement is closed in finally whether or not a row was
        // found.
        val _stmt = _connection.prepare(_sql)
        try {
            // The positions are worked out before stepping, even though at most one row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            val _result: LocalFilesInfo?
            if (_stmt.step()) {
                // As in the list helpers, only id may be absent. A NULL id gives a record with a
                // null id, not an error.
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpSource: Int
                // Narrowed to Int the same way as in the list helpers, so values outside the Int
                // range wrap.
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                val _tmpFileType: ImportType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFileType)
                // This uses the same conversion path as the list helpers. A change to how
                // ImportType is stored has to keep reads and bound parameters in step.
                _tmpFileType = __converters.toImportType(_tmp)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpWidth: Int
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                val _tmpRotate: Float
                // Double to Float narrowing, so stored precision beyond Float is lost.
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmpDelete: Boolean
                val _tmp_1: Int
                // Nonzero means true, checked after the cut to Int, as in the list helpers.
                _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpDelete = _tmp_1 != 0
                val _tmpNoShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpNoShow = _tmp_2 != 0
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmpReDown: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpReDown = _tmp_3 != 0
                val _tmpConversionProgress: Float
                _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmpCopy: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpCopy = _tmp_4 != 0
                val _tmpExists: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpExists = _tmp_5 != 0
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // The record is filled field by field on a fresh instance, matching the list
                // helpers exactly. A new column must be added in all three helpers.
                _result = LocalFilesInfo().apply {
                    id = _tmpId
                    source = _tmpSource
                    fileName = _tmpFileName
                    originalPath = _tmpOriginalPath
                    originalDir = _tmpOriginalDir
                    currentPath = _tmpCurrentPath
                    currentDir = _tmpCurrentDir
                    currentParentDir = _tmpCurrentParentDir
                    cover = _tmpCover
                    fileType = _tmpFileType
                    mimeType = _tmpMimeType
                    size = _tmpSize
                    width = _tmpWidth
                    height = _tmpHeight
                    updateTime = _tmpUpdateTime
                    suffix = _tmpSuffix
                    rotate = _tmpRotate
                    duration = _tmpDuration
                    deleteTimestamp = _tmpDeleteTimestamp
                    exportTimestamp = _tmpExportTimestamp
                    taskId = _tmpTaskId
                    linkageTaskId = _tmpLinkageTaskId
                    isDelete = _tmpDelete
                    isNoShow = _tmpNoShow
                    downloadLink = _tmpDownloadLink
                    websiteLinks = _tmpWebsiteLinks
                    downloadSize = _tmpDownloadSize
                    downloadProgress = _tmpDownloadProgress
                    currentSize = _tmpCurrentSize
                    downloadRate = _tmpDownloadRate
                    percent = _tmpPercent
                    convertSpeed = _tmpConvertSpeed
                    createTimestamp = _tmpCreateTimestamp
                    completionTimestamp = _tmpCompletionTimestamp
                    downloadStatus = _tmpDownloadStatus
                    downloadCount = _tmpDownloadCount
                    definition = _tmpDefinition
                    reqHeaders = _tmpReqHeaders
                    isReDown = _tmpReDown
                    conversionProgress = _tmpConversionProgress
                    cacheUrl = _tmpCacheUrl
                    isCopy = _tmpCopy
                    isExists = _tmpExists
                    convertFileSize = _tmpConvertFileSize
                    fileMD5 = _tmpFileMD5
                    driveMD5 = _tmpDriveMD5
                    driveFileId = _tmpDriveFileId
                    deleteDriveTime = _tmpDeleteDriveTime
                    content = _tmpContent
                    plainText = _tmpPlainText
                    pinnedTime = _tmpPinnedTime
                }
            } else {
                // An empty result comes back as null, never as an empty LocalFilesInfo.
                _result = null
            }
            // The caller must handle null for a query with no rows.
            return _result
        } finally {
            // The statement is released even if the converter or a read throws while the single
            // row is built.
            _stmt.close()
        }
    }

    /**
     * Counts the rows of one ImportType. Only the first column of the first row is read. If the
     * query returns no row, the count is 0. The 64-bit result is cut to Int, so a count above
     * 2147483647 would wrap.
     */
    private fun getMediaTypeItemCount(_sql: String, type: ImportType, _connection: SQLiteConnection): Int {
        val _stmt = _connection.prepare(_sql)
        try {
            val _argIndex = 1
            // The type is bound in its stored text form, so the comparison in _sql is text against
            // text.
            val _tmp = __converters.fromImportType(type)
            _stmt.bindText(_argIndex, _tmp)
            val _result: Int
            if (_stmt.step()) {
                // Column 0 is read by position, not by name, so the count has to be the first
                // column the query selects.
                _result = _stmt.getLong(0).toInt()
            } else {
                // No row counts as zero rather than as an error or null.
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the rows of one ImportType for the given page. The SQL needs five placeholders: the
     * type text first, then page in each of the next four, all the same number. If placeholders in
     * _sql are added, removed or reordered without changing these binds, every value lands in the
     * wrong slot.
     */
    private fun getMediaTypeItems(
        _sql: String,
        type: ImportType,
        page: Int,
        _connection: SQLiteConnection,
    ): List<LocalFilesInfo> {
        // The statement is prepared per call and closed in finally. Changing the page prepares and
        // binds a new statement.
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            // The type is converted with the same converter that reads fileType back, so the bound
            // text matches what the table holds for that type.
            val _tmp = __converters.fromImportType(type)
            _stmt.bindText(_argIndex, _tmp)
            // Positions 2 to 5 all receive page itself, with no offset or multiplication done
            // here. Any paging arithmetic is left to _sql. For example, page 3 binds 3 four times.
            _argIndex = 2
            // Widening Int to Long is exact, so page keeps its value, negative numbers included.
            val _tmp_1: Long = page.toLong()
            _stmt.bindLong(_argIndex, _tmp_1)
            _argIndex = 3
            val _tmp_2: Long = page.toLong()
            _stmt.bindLong(_argIndex, _tmp_2)
            _argIndex = 4
            val _tmp_3: Long = page.toLong()
            _stmt.bindLong(_argIndex, _tmp_3)
            _argIndex = 5
            val _tmp_4: Long = page.toLong()
            _stmt.bindLong(_argIndex, _tmp_4)
            // Binding is finished before any row is stepped, and these positions are then computed
            // once for the whole page.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // An empty page, whether from no matching type or a page past the end, yields an empty
            // list, not null.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            // Every row the query returns is read. Page size is whatever limit _sql applies, since
            // this loop sets none of its own.
            while (_stmt.step()) {
                val _item: LocalFilesInfo
                // Only id may be NULL here, as in the other helpers.
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpSource: Int
                // Narrowed from 64 to 32 bits, so values above 2147483647 wrap.
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                val _tmpFileType: ImportType
                // _tmp_5 here holds the fileType text. It is numbered after the four page
                // temporaries and has nothing to do with the isExists temporary of the same name
                // in the other helpers.
                val _tmp_5: String
                _tmp_5 = _stmt.getText(_columnIndexOfFileType)
                // The text is mapped back through the same converter that produced the bound
                // parameter, so the two forms agree.
                _tmpFileType = __converters.toImportType(_tmp_5)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpWidth: Int
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                val _tmpRotate: Float
                // Stored as a double and read back as Float, so some precision can drop.
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmpDelete: Boolean
                val _tmp_6: Int
                // Integer flag: nonzero after the cut to Int means true. 0 and 4294967296 both
                // read as false.
                _tmp_6 = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpDelete = _tmp_6 != 0
                val _tmpNoShow: Boolean
                val _tmp_7: Int
                _tmp_7 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpNoShow = _tmp_7 != 0
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmpReDown: Boolean
                val _tmp_8: Int
                _tmp_8 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpReDown = _tmp_8 != 0
                val _tmpConversionProgress: Float
                _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmpCopy: Boolean
                val _tmp_9: Int
                _tmp_9 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpCopy = _tmp_9 != 0
                val _tmpExists: Boolean
                val _tmp_10: Int
                _tmp_10 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpExists = _tmp_10 != 0
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // Field-by-field fill on a fresh instance. The same list of properties appears in
                // all three helpers, and they must change together.
                _item = LocalFilesInfo().apply {
                    id = _tmpId
                    source = _tmpSource
                    fileName = _tmpFileName
                    originalPath = _tmpOriginalPath
                    originalDir = _tmpOriginalDir
                    currentPath = _tmpCurrentPath
                    currentDir = _tmpCurrentDir
                    currentParentDir = _tmpCurrentParentDir
                    cover = _tmpCover
                    fileType = _tmpFileType
                    mimeType = _tmpMimeType
                    size = _tmpSize
                    width = _tmpWidth
                    height = _tmpHeight
                    updateTime = _tmpUpdateTime
                    suffix = _tmpSuffix
                    rotate = _tmpRotate
                    duration = _tmpDuration
                    deleteTimestamp = _tmpDeleteTimestamp
                    exportTimestamp = _tmpExportTimestamp
                    taskId = _tmpTaskId
                    linkageTaskId = _tmpLinkageTaskId
                    isDelete = _tmpDelete
                    isNoShow = _tmpNoShow
                    downloadLink = _tmpDownloadLink
                    websiteLinks = _tmpWebsiteLinks
                    downloadSize = _tmpDownloadSize
                    downloadProgress = _tmpDownloadProgress
                    currentSize = _tmpCurrentSize
                    downloadRate = _tmpDownloadRate
                    percent = _tmpPercent
                    convertSpeed = _tmpConvertSpeed
                    createTimestamp = _tmpCreateTimestamp
                    completionTimestamp = _tmpCompletionTimestamp
                    downloadStatus = _tmpDownloadStatus
                    downloadCount = _tmpDownloadCount
                    definition = _tmpDefinition
                    reqHeaders = _tmpReqHeaders
                    isReDown = _tmpReDown
                    conversionProgress = _tmpConversionProgress
                    cacheUrl = _tmpCacheUrl
                    isCopy = _tmpCopy
                    isExists = _tmpExists
                    convertFileSize = _tmpConvertFileSize
                    fileMD5 = _tmpFileMD5
                    driveMD5 = _tmpDriveMD5
                    driveFileId = _tmpDriveFileId
                    deleteDriveTime = _tmpDeleteDriveTime
                    content = _tmpContent
                    plainText = _tmpPlainText
                    pinnedTime = _tmpPinnedTime
                }
                // Appended in step order, so the page keeps the ordering from _sql.
                _result.add(_item)
            }
            return _result
        } finally {
            // Closed on every exit path, including an exception from the converter mid-page.
            _stmt.close()
        }
    }

    // Binds one text argument per media type, then the same value to the four placeholders after them.
    private fun getMediaTypesItemsLambda(
        _sql: String,
        mediaTypes: List<ImportType>,
        _inputSize: Int,
        timestamp: Int,
        _connection: SQLiteConnection
    ): List<LocalFilesInfo> {
        // A new statement is prepared on every call, and none is cached between calls.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        return try {
            var _argIndex: Int = 1
            // Each media type is bound in list order. Duplicates are bound as separate values, and
            // the SQL must hold exactly one placeholder per list entry ahead of the timestamp
            // slots.
            for (_item: ImportType in mediaTypes) {
                // The same converter decodes fileType when rows are read back. The text bound here
                // therefore has the stored form the query compares against.
                val _tmp_mediaType_item: String = __converters.fromImportType(_item)
                _stmt.bindText(_argIndex, _tmp_mediaType_item)
                _argIndex++
            }
            // Placeholders are numbered from 1, so the four timestamp slots start right after the
            // last media type slot. With three media types, text goes to 1, 2 and 3, and the
            // timestamp goes to 4, 5, 6 and 7. This only lines up when _inputSize equals
            // mediaTypes.size. If the two differ, the timestamp overwrites a media type slot or
            // leaves a slot unbound, and SQLite reads an unbound slot as NULL. With an empty list
            // and _inputSize of 0, the loop binds nothing and the timestamp fills slots 1 to 4.
            _argIndex = 1 + _inputSize

            // Widening Int to Long cannot overflow, so the bound value always equals the caller's
            // timestamp.
            val _tmp: Long = timestamp.toLong()
            _stmt.bindLong(_argIndex, _tmp)
            _stmt.bindLong(_argIndex+1, _tmp)
            _stmt.bindLong(_argIndex+2, _tmp)
            _stmt.bindLong(_argIndex+3, _tmp)
            // Every column index is looked up once by name before any row is stepped, so the
            // SELECT may list these columns in any order. The lookup throws if a column is
            // missing, so the query must return every column named below.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            val _result: MutableList<LocalFilesInfo> = ArrayList<LocalFilesInfo>()
            // step returns false once the rows run out, so a query with no matches never enters
            // the loop.
            while (_stmt.step()) {
                val _item_1: LocalFilesInfo
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpSource: Int
                // toInt keeps only the low 32 bits of the stored integer. For example, 4294967301
                // becomes 5, and any value outside the Int range wraps rather than failing.
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                val _tmpFileType: ImportType
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfFileType)
                // fileType is stored as text and must be a value the converter can turn back into
                // an ImportType.
                _tmpFileType = __converters.toImportType(_tmp_1)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpWidth: Int
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                val _tmpRotate: Float
                // rotate is read as a double and narrowed to Float, so stored values keep only
                // Float precision.
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmpDelete: Boolean
                val _tmp_2: Int
                // Any nonzero stored value counts as true. Because toInt runs before the
                // comparison, a stored 4294967296 truncates to 0 and reads as false.
                _tmp_2 = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpDelete = _tmp_2 != 0
                val _tmpNoShow: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpNoShow = _tmp_3 != 0
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                val _tmpCurrentSize: String
                // currentSize is held as text, unlike the numeric size and downloadSize columns.
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmpReDown: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpReDown = _tmp_4 != 0
                val _tmpConversionProgress: Float
                // conversionProgress is narrowed from double to Float in the same way as rotate.
                _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmpCopy: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpCopy = _tmp_5 != 0
                val _tmpExists: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpExists = _tmp_6 != 0
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // The entity is built empty and then filled field by field, so every mapped field
                // must stay settable.
                _item_1 = LocalFilesInfo()
                _item_1.id = _tmpId
                _item_1.source = _tmpSource
                _item_1.fileName = _tmpFileName
                _item_1.originalPath = _tmpOriginalPath
                _item_1.originalDir = _tmpOriginalDir
                _item_1.currentPath = _tmpCurrentPath
                _item_1.currentDir = _tmpCurrentDir
                _item_1.currentParentDir = _tmpCurrentParentDir
                _item_1.cover = _tmpCover
                _item_1.fileType = _tmpFileType
                _item_1.mimeType = _tmpMimeType
                _item_1.size = _tmpSize
                _item_1.width = _tmpWidth
                _item_1.height = _tmpHeight
                _item_1.updateTime = _tmpUpdateTime
                _item_1.suffix = _tmpSuffix
                _item_1.rotate = _tmpRotate
                _item_1.duration = _tmpDuration
                _item_1.deleteTimestamp = _tmpDeleteTimestamp
                _item_1.exportTimestamp = _tmpExportTimestamp
                _item_1.taskId = _tmpTaskId
                _item_1.linkageTaskId = _tmpLinkageTaskId
                _item_1.isDelete = _tmpDelete
                _item_1.isNoShow = _tmpNoShow
                _item_1.downloadLink = _tmpDownloadLink
                _item_1.websiteLinks = _tmpWebsiteLinks
                _item_1.downloadSize = _tmpDownloadSize
                _item_1.downloadProgress = _tmpDownloadProgress
                _item_1.currentSize = _tmpCurrentSize
                _item_1.downloadRate = _tmpDownloadRate
                _item_1.percent = _tmpPercent
                _item_1.convertSpeed = _tmpConvertSpeed
                _item_1.createTimestamp = _tmpCreateTimestamp
                _item_1.completionTimestamp = _tmpCompletionTimestamp
                _item_1.downloadStatus = _tmpDownloadStatus
                _item_1.downloadCount = _tmpDownloadCount
                _item_1.definition = _tmpDefinition
                _item_1.reqHeaders = _tmpReqHeaders
                _item_1.isReDown = _tmpReDown
                _item_1.conversionProgress = _tmpConversionProgress
                _item_1.cacheUrl = _tmpCacheUrl
                _item_1.isCopy = _tmpCopy
                _item_1.isExists = _tmpExists
                _item_1.convertFileSize = _tmpConvertFileSize
                _item_1.fileMD5 = _tmpFileMD5
                _item_1.driveMD5 = _tmpDriveMD5
                _item_1.driveFileId = _tmpDriveFileId
                _item_1.deleteDriveTime = _tmpDeleteDriveTime
                _item_1.content = _tmpContent
                _item_1.plainText = _tmpPlainText
                _item_1.pinnedTime = _tmpPinnedTime
                // Rows are kept in the order the statement returns them. Nothing here removes
                // duplicate rows.
                _result.add(_item_1)
            }
            // When no row matches, an empty list is returned, never null.
            _result
        } finally {
            // The statement is closed on every path. This includes a throw from binding, from a
            // missing column, or from the converter, so the prepared statement never leaks past
            // this call.
            _stmt.close()
        }
    }

    /**
     * Returns the first column of the first row as an Int. If there is no row, the result is 0,
     * and a count above the Int range wraps through toInt.
     */
    private fun getOtherItemCountLambda(_sql: String, _connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        return try {
            val _result: Int
            // Only one row is read, and any further rows are ignored.
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            _result
        } finally {
            // The statement is closed even if reading the count throws.
            _stmt.close()
        }
    }

    /**
     * Nothing is bound here, so the SQL runs exactly as given. The row mapping matches the media
     * type query, column for column.
     */
    private fun getRecordsWithStringSizeLambda(_sql: String, _connection: SQLiteConnection):
            List<LocalFilesInfo> {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        return try {
            // Indices are resolved by name once, before stepping. A column missing from the result
            // throws before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            val _result: MutableList<LocalFilesInfo> = ArrayList<LocalFilesInfo>()
            while (_stmt.step()) {
                val _item: LocalFilesInfo
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                val _tmpSource: Int
                // The stored integer is truncated to its low 32 bits.
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                val _tmpFileType: ImportType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFileType)
                // The text must be a form the shared converter accepts.
                _tmpFileType = __converters.toImportType(_tmp)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                val _tmpWidth: Int
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                val _tmpRotate: Float
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmpDelete: Boolean
                val _tmp_1: Int
                // Any nonzero value after toInt reads as true.
                _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpDelete = _tmp_1 != 0
                val _tmpNoShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpNoShow = _tmp_2 != 0
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmpReDown: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpReDown = _tmp_3 != 0
                val _tmpConversionProgress: Float
                _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmpCopy: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpCopy = _tmp_4 != 0
                val _tmpExists: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpExists = _tmp_5 != 0
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // The entity is filled through setters after the no-argument constructor.
                _item = LocalFilesInfo()
                _item.id = _tmpId
                _item.source = _tmpSource
                _item.fileName = _tmpFileName
                _item.originalPath = _tmpOriginalPath
                _item.originalDir = _tmpOriginalDir
                _item.currentPath = _tmpCurrentPath
                _item.currentDir = _tmpCurrentDir
                _item.currentParentDir = _tmpCurrentParentDir
                _item.cover = _tmpCover
                _item.fileType = _tmpFileType
                _item.mimeType = _tmpMimeType
                _item.size = _tmpSize
                _item.width = _tmpWidth
                _item.height = _tmpHeight
                _item.updateTime = _tmpUpdateTime
                _item.suffix = _tmpSuffix
                _item.rotate = _tmpRotate
                _item.duration = _tmpDuration
                _item.deleteTimestamp = _tmpDeleteTimestamp
                _item.exportTimestamp = _tmpExportTimestamp
                _item.taskId = _tmpTaskId
                _item.linkageTaskId = _tmpLinkageTaskId
                _item.isDelete = _tmpDelete
                _item.isNoShow = _tmpNoShow
                _item.downloadLink = _tmpDownloadLink
                _item.websiteLinks = _tmpWebsiteLinks
                _item.downloadSize = _tmpDownloadSize
                _item.downloadProgress = _tmpDownloadProgress
                _item.currentSize = _tmpCurrentSize
                _item.downloadRate = _tmpDownloadRate
                _item.percent = _tmpPercent
                _item.convertSpeed = _tmpConvertSpeed
                _item.createTimestamp = _tmpCreateTimestamp
                _item.completionTimestamp = _tmpCompletionTimestamp
                _item.downloadStatus = _tmpDownloadStatus
                _item.downloadCount = _tmpDownloadCount
                _item.definition = _tmpDefinition
                _item.reqHeaders = _tmpReqHeaders
                _item.isReDown = _tmpReDown
                _item.conversionProgress = _tmpConversionProgress
                _item.cacheUrl = _tmpCacheUrl
                _item.isCopy = _tmpCopy
                _item.isExists = _tmpExists
                _item.convertFileSize = _tmpConvertFileSize
                _item.fileMD5 = _tmpFileMD5
                _item.driveMD5 = _tmpDriveMD5
                _item.driveFileId = _tmpDriveFileId
                _item.deleteDriveTime = _tmpDeleteDriveTime
                _item.content = _tmpContent
                _item.plainText = _tmpPlainText
                _item.pinnedTime = _tmpPinnedTime
                // Row order follows the statement, with no filtering or deduplication here.
                _result.add(_item)
            }
            // No matching rows gives an empty list.
            _result
        } finally {
            // The statement is closed on every path, including a throw while reading a row.
            _stmt.close()
        }
    }

    /**
     * Returns the first column of the first row, or 0 when the query yields no row. The Long value
     * wraps if it exceeds the Int range.
     */
    private fun getRecycleBinItemCountLambda(_sql: String, _connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        return try {
            val _result: Int
            // Only one step is taken, so any rows after the first are never read.
            if (_stmt.step()) {
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            _result
        } finally {
            // The statement is closed whether or not reading the count succeeds.
            _stmt.close()
        }
    }

  /**
   * Runs the SELECT given in sql on the supplied connection and maps every row into a new
   * LocalFilesInfo. The caller provides the connection and any transaction around it. The
   * converter is reached through impl rather than through this.
   */
  private fun getRecycleBinItemsInTransaction(
    sql: String,
    impl: LocalFilesInfoDao_Impl,
    _connection: SQLiteConnection
  ): List<LocalFilesInfo> {
    // The statement is prepared on the passed connection, so it belongs to that connection and
    // must not outlive this call.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    // The finally block closes the statement on every path, including when a column lookup or a
    // row conversion throws partway through.
    try {
      // Column positions are looked up by name once, before the loop. The SELECT may list its
      // columns in any order and may carry extra ones, but every one of these 51 names must be
      // present. A single missing name throws here, before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _cursorIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _cursorIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _cursorIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _cursorIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _cursorIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _cursorIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _cursorIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _cursorIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _cursorIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _cursorIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _cursorIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _cursorIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _cursorIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _cursorIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _cursorIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _cursorIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _cursorIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _cursorIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _cursorIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _cursorIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _cursorIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _cursorIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _cursorIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _cursorIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _cursorIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _cursorIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _cursorIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _cursorIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _cursorIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _cursorIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _cursorIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _cursorIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _cursorIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _cursorIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _cursorIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _cursorIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _cursorIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      // The list starts empty and is returned as-is when the query matches no rows.
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // step() returns false once the rows run out. Each true step appends one item, so the list
      // keeps the row order of the query.
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        // id is the only column checked for NULL. Every other column is read straight into a
        // non-null type.
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpSource: Int
        // SQLite integers come back as Long, and toInt keeps only the low 32 bits. A stored value
        // outside Int range would therefore wrap; for example 2147483648 reads back as
        // -2147483648. Values written by bind never leave Int range, because they started as Int.
        _tmpSource = _stmt.getLong(_cursorIndexOfSource).toInt()
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
        val _tmpOriginalPath: String
        _tmpOriginalPath = _stmt.getText(_cursorIndexOfOriginalPath)
        val _tmpOriginalDir: String
        _tmpOriginalDir = _stmt.getText(_cursorIndexOfOriginalDir)
        val _tmpCurrentPath: String
        _tmpCurrentPath = _stmt.getText(_cursorIndexOfCurrentPath)
        val _tmpCurrentDir: String
        _tmpCurrentDir = _stmt.getText(_cursorIndexOfCurrentDir)
        val _tmpCurrentParentDir: String
        _tmpCurrentParentDir = _stmt.getText(_cursorIndexOfCurrentParentDir)
        val _tmpCover: String
        _tmpCover = _stmt.getText(_cursorIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_cursorIndexOfFileType)
        // The text goes back through the same Converters instance used on insert. fromImportType
        // and toImportType must stay inverse to each other for fileType to come back as it was
        // written.
        val _tmpFileType = impl.__converters.toImportType(_tmp)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_cursorIndexOfSize)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_cursorIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_cursorIndexOfHeight).toInt()
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime)
        val _tmpSuffix: String
        _tmpSuffix = _stmt.getText(_cursorIndexOfSuffix)
        val _tmpRotate: Float
        // rotate is stored as REAL and narrowed back to Float. A value written by bind round-trips
        // exactly, since widening a Float to Double loses nothing.
        _tmpRotate = _stmt.getDouble(_cursorIndexOfRotate).toFloat()
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration)
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_cursorIndexOfDeleteTimestamp)
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_cursorIndexOfExportTimestamp)
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_cursorIndexOfTaskId)
        val _tmpLinkageTaskId: String
        _tmpLinkageTaskId = _stmt.getText(_cursorIndexOfLinkageTaskId)
        val _tmpIsDelete: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_cursorIndexOfIsDelete).toInt()
        // Any nonzero stored integer reads as true, not just the 1 that bind writes.
        _tmpIsDelete = _tmp_1 != 0
        val _tmpIsNoShow: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfIsNoShow).toInt()
        _tmpIsNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        val _tmpWebsiteLinks: String
        _tmpWebsiteLinks = _stmt.getText(_cursorIndexOfWebsiteLinks)
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_cursorIndexOfDownloadSize)
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_cursorIndexOfDownloadProgress)
        val _tmpCurrentSize: String
        _tmpCurrentSize = _stmt.getText(_cursorIndexOfCurrentSize)
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_cursorIndexOfDownloadRate)
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_cursorIndexOfPercent).toInt()
        val _tmpConvertSpeed: String
        _tmpConvertSpeed = _stmt.getText(_cursorIndexOfConvertSpeed)
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_cursorIndexOfCreateTimestamp)
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_cursorIndexOfCompletionTimestamp)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_cursorIndexOfDownloadStatus).toInt()
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_cursorIndexOfDownloadCount).toInt()
        val _tmpDefinition: String
        _tmpDefinition = _stmt.getText(_cursorIndexOfDefinition)
        val _tmpReqHeaders: String
        _tmpReqHeaders = _stmt.getText(_cursorIndexOfReqHeaders)
        val _tmpIsReDown: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfIsReDown).toInt()
        _tmpIsReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_cursorIndexOfConversionProgress).toFloat()
        val _tmpCacheUrl: String
        _tmpCacheUrl = _stmt.getText(_cursorIndexOfCacheUrl)
        val _tmpIsCopy: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfIsCopy).toInt()
        _tmpIsCopy = _tmp_4 != 0
        val _tmpIsExists: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_cursorIndexOfIsExists).toInt()
        _tmpIsExists = _tmp_5 != 0
        val _tmpConvertFileSize: String
        _tmpConvertFileSize = _stmt.getText(_cursorIndexOfConvertFileSize)
        val _tmpFileMD5: String
        _tmpFileMD5 = _stmt.getText(_cursorIndexOfFileMD5)
        val _tmpDriveMD5: String
        _tmpDriveMD5 = _stmt.getText(_cursorIndexOfDriveMD5)
        val _tmpDriveFileId: String
        _tmpDriveFileId = _stmt.getText(_cursorIndexOfDriveFileId)
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_cursorIndexOfDeleteDriveTime)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_cursorIndexOfContent)
        val _tmpPlainText: String
        _tmpPlainText = _stmt.getText(_cursorIndexOfPlainText)
        val _tmpPinnedTime: Long
        _tmpPinnedTime = _stmt.getLong(_cursorIndexOfPinnedTime)
        // Start from an all-defaults instance and apply the column values through its setters
        _item = LocalFilesInfo()
        _item.id = _tmpId
        _item.source = _tmpSource
        _item.fileName = _tmpFileName
        _item.originalPath = _tmpOriginalPath
        _item.originalDir = _tmpOriginalDir
        _item.currentPath = _tmpCurrentPath
        _item.currentDir = _tmpCurrentDir
        _item.currentParentDir = _tmpCurrentParentDir
        _item.cover = _tmpCover
        _item.fileType = _tmpFileType
        _item.mimeType = _tmpMimeType
        _item.size = _tmpSize
        _item.width = _tmpWidth
        _item.height = _tmpHeight
        _item.updateTime = _tmpUpdateTime
        _item.suffix = _tmpSuffix
        _item.rotate = _tmpRotate
        _item.duration = _tmpDuration
        _item.deleteTimestamp = _tmpDeleteTimestamp
        _item.exportTimestamp = _tmpExportTimestamp
        _item.taskId = _tmpTaskId
        _item.linkageTaskId = _tmpLinkageTaskId
        _item.isDelete = _tmpIsDelete
        _item.isNoShow = _tmpIsNoShow
        _item.downloadLink = _tmpDownloadLink
        _item.websiteLinks = _tmpWebsiteLinks
        _item.downloadSize = _tmpDownloadSize
        _item.downloadProgress = _tmpDownloadProgress
        _item.currentSize = _tmpCurrentSize
        _item.downloadRate = _tmpDownloadRate
        _item.percent = _tmpPercent
        _item.convertSpeed = _tmpConvertSpeed
        _item.createTimestamp = _tmpCreateTimestamp
        _item.completionTimestamp = _tmpCompletionTimestamp
        _item.downloadStatus = _tmpDownloadStatus
        _item.downloadCount = _tmpDownloadCount
        _item.definition = _tmpDefinition
        _item.reqHeaders = _tmpReqHeaders
        _item.isReDown = _tmpIsReDown
        _item.conversionProgress = _tmpConversionProgress
        _item.cacheUrl = _tmpCacheUrl
        _item.isCopy = _tmpIsCopy
        _item.isExists = _tmpIsExists
        _item.convertFileSize = _tmpConvertFileSize
        _item.fileMD5 = _tmpFileMD5
        _item.driveMD5 = _tmpDriveMD5
        _item.driveFileId = _tmpDriveFileId
        _item.deleteDriveTime = _tmpDeleteDriveTime
        _item.content = _tmpContent
        _item.plainText = _tmpPlainText
        _item.pinnedTime = _tmpPinnedTime
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Inserts each entity of the array in turn through the shared adapter, on the caller's
   * connection. An empty array writes nothing. A conflicting row is replaced, not rejected.
   */
  private fun insertInTransaction(
    impl: LocalFilesInfoDao_Impl,
    infos: Array<out LocalFilesInfo>,
    _connection: SQLiteConnection
  ) {
    // The adapter is taken from impl, not this, so the connection and the adapter must belong to
    // the same database.
    impl.__insertAdapterOfLocalFilesInfo.insert(_connection, infos)
  }

  /**
   * Behaves like insertInTransaction but accepts a List. An empty list writes nothing, and
   * conflicting rows are replaced.
   */
  private fun insertFilesInTransaction(
    impl: LocalFilesInfoDao_Impl,
    list: List<LocalFilesInfo>,
    _connection: SQLiteConnection
  ) {
    impl.__insertAdapterOfLocalFilesInfo.insert(_connection, list)
  }

  /**
   * Uses the same row mapping and the same 51-column requirement as
   * getRecycleBinItemsInTransaction. Which rows come back depends only on sql.
   */
  private fun loadAllInTransaction(
    sql: String,
    impl: LocalFilesInfoDao_Impl,
    _connection: SQLiteConnection
  ): List<LocalFilesInfo> {
    // The finally block closes this statement even when a lookup or a conversion throws.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // The lookup is by name and throws if the SELECT lacks any of these columns.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _cursorIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _cursorIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _cursorIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _cursorIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _cursorIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _cursorIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _cursorIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _cursorIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _cursorIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _cursorIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _cursorIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _cursorIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _cursorIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _cursorIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _cursorIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _cursorIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _cursorIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _cursorIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _cursorIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _cursorIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _cursorIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _cursorIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _cursorIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _cursorIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _cursorIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _cursorIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _cursorIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _cursorIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _cursorIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _cursorIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _cursorIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _cursorIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _cursorIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _cursorIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _cursorIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _cursorIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _cursorIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        // As in the other readers, id is the only column read with a NULL check.
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_cursorIndexOfSource).toInt()
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
        val _tmpOriginalPath: String
        _tmpOriginalPath = _stmt.getText(_cursorIndexOfOriginalPath)
        val _tmpOriginalDir: String
        _tmpOriginalDir = _stmt.getText(_cursorIndexOfOriginalDir)
        val _tmpCurrentPath: String
        _tmpCurrentPath = _stmt.getText(_cursorIndexOfCurrentPath)
        val _tmpCurrentDir: String
        _tmpCurrentDir = _stmt.getText(_cursorIndexOfCurrentDir)
        val _tmpCurrentParentDir: String
        _tmpCurrentParentDir = _stmt.getText(_cursorIndexOfCurrentParentDir)
        val _tmpCover: String
        _tmpCover = _stmt.getText(_cursorIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_cursorIndexOfFileType)
        // This must use the same converter as bind, or fileType will not round-trip.
        val _tmpFileType = impl.__converters.toImportType(_tmp)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_cursorIndexOfSize)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_cursorIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_cursorIndexOfHeight).toInt()
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime)
        val _tmpSuffix: String
        _tmpSuffix = _stmt.getText(_cursorIndexOfSuffix)
        val _tmpRotate: Float
        _tmpRotate = _stmt.getDouble(_cursorIndexOfRotate).toFloat()
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration)
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_cursorIndexOfDeleteTimestamp)
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_cursorIndexOfExportTimestamp)
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_cursorIndexOfTaskId)
        val _tmpLinkageTaskId: String
        _tmpLinkageTaskId = _stmt.getText(_cursorIndexOfLinkageTaskId)
        val _tmpIsDelete: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_cursorIndexOfIsDelete).toInt()
        _tmpIsDelete = _tmp_1 != 0
        val _tmpIsNoShow: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfIsNoShow).toInt()
        _tmpIsNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        val _tmpWebsiteLinks: String
        _tmpWebsiteLinks = _stmt.getText(_cursorIndexOfWebsiteLinks)
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_cursorIndexOfDownloadSize)
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_cursorIndexOfDownloadProgress)
        val _tmpCurrentSize: String
        _tmpCurrentSize = _stmt.getText(_cursorIndexOfCurrentSize)
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_cursorIndexOfDownloadRate)
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_cursorIndexOfPercent).toInt()
        val _tmpConvertSpeed: String
        _tmpConvertSpeed = _stmt.getText(_cursorIndexOfConvertSpeed)
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_cursorIndexOfCreateTimestamp)
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_cursorIndexOfCompletionTimestamp)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_cursorIndexOfDownloadStatus).toInt()
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_cursorIndexOfDownloadCount).toInt()
        val _tmpDefinition: String
        _tmpDefinition = _stmt.getText(_cursorIndexOfDefinition)
        val _tmpReqHeaders: String
        _tmpReqHeaders = _stmt.getText(_cursorIndexOfReqHeaders)
        val _tmpIsReDown: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfIsReDown).toInt()
        _tmpIsReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_cursorIndexOfConversionProgress).toFloat()
        val _tmpCacheUrl: String
        _tmpCacheUrl = _stmt.getText(_cursorIndexOfCacheUrl)
        val _tmpIsCopy: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfIsCopy).toInt()
        _tmpIsCopy = _tmp_4 != 0
        val _tmpIsExists: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_cursorIndexOfIsExists).toInt()
        _tmpIsExists = _tmp_5 != 0
        val _tmpConvertFileSize: String
        _tmpConvertFileSize = _stmt.getText(_cursorIndexOfConvertFileSize)
        val _tmpFileMD5: String
        _tmpFileMD5 = _stmt.getText(_cursorIndexOfFileMD5)
        val _tmpDriveMD5: String
        _tmpDriveMD5 = _stmt.getText(_cursorIndexOfDriveMD5)
        val _tmpDriveFileId: String
        _tmpDriveFileId = _stmt.getText(_cursorIndexOfDriveFileId)
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_cursorIndexOfDeleteDriveTime)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_cursorIndexOfContent)
        val _tmpPlainText: String
        _tmpPlainText = _stmt.getText(_cursorIndexOfPlainText)
        val _tmpPinnedTime: Long
        _tmpPinnedTime = _stmt.getLong(_cursorIndexOfPinnedTime)
        // Start from an all-defaults instance and apply the column values through its setters
        _item = LocalFilesInfo()
        _item.id = _tmpId
        _item.source = _tmpSource
        _item.fileName = _tmpFileName
        _item.originalPath = _tmpOriginalPath
        _item.originalDir = _tmpOriginalDir
        _item.currentPath = _tmpCurrentPath
        _item.currentDir = _tmpCurrentDir
        _item.currentParentDir = _tmpCurrentParentDir
        _item.cover = _tmpCover
        _item.fileType = _tmpFileType
        _item.mimeType = _tmpMimeType
        _item.size = _tmpSize
        _item.width = _tmpWidth
        _item.height = _tmpHeight
        _item.updateTime = _tmpUpdateTime
        _item.suffix = _tmpSuffix
        _item.rotate = _tmpRotate
        _item.duration = _tmpDuration
        _item.deleteTimestamp = _tmpDeleteTimestamp
        _item.exportTimestamp = _tmpExportTimestamp
        _item.taskId = _tmpTaskId
        _item.linkageTaskId = _tmpLinkageTaskId
        _item.isDelete = _tmpIsDelete
        _item.isNoShow = _tmpIsNoShow
        _item.downloadLink = _tmpDownloadLink
        _item.websiteLinks = _tmpWebsiteLinks
        _item.downloadSize = _tmpDownloadSize
        _item.downloadProgress = _tmpDownloadProgress
        _item.currentSize = _tmpCurrentSize
        _item.downloadRate = _tmpDownloadRate
        _item.percent = _tmpPercent
        _item.convertSpeed = _tmpConvertSpeed
        _item.createTimestamp = _tmpCreateTimestamp
        _item.completionTimestamp = _tmpCompletionTimestamp
        _item.downloadStatus = _tmpDownloadStatus
        _item.downloadCount = _tmpDownloadCount
        _item.definition = _tmpDefinition
        _item.reqHeaders = _tmpReqHeaders
        _item.isReDown = _tmpIsReDown
        _item.conversionProgress = _tmpConversionProgress
        _item.cacheUrl = _tmpCacheUrl
        _item.isCopy = _tmpIsCopy
        _item.isExists = _tmpIsExists
        _item.convertFileSize = _tmpConvertFileSize
        _item.fileMD5 = _tmpFileMD5
        _item.driveMD5 = _tmpDriveMD5
        _item.driveFileId = _tmpDriveFileId
        _item.deleteDriveTime = _tmpDeleteDriveTime
        _item.content = _tmpContent
        _item.plainText = _tmpPlainText
        _item.pinnedTime = _tmpPinnedTime
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads one integer: the first column of the first row, taken by position rather than by name.
   * Further rows and columns are ignored. The value is narrowed with toInt, so anything outside
   * Int range wraps.
   */
  private fun loadAllIntInTransaction(sql: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      val _result: Int
      // A query that returns no row yields 0, so an empty result cannot be told apart from a
      // stored 0.
      if (_stmt.step()) {
        val _tmp: Int
        // Only column 0 is read, so the SQL must put the wanted value first.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        // An empty result falls through to 0 rather than throwing.
        _result = 0
      }
      return _result
    } finally {
      // The statement is closed whether or not step or the read throws.
      _stmt.close()
    }
  }

  /**
   * Uses the same row mapping as the other two readers. The result set must carry all 51 columns,
   * and the rows returned depend only on sql.
   */
  private fun queryAllNotesInTransaction(
    sql: String,
    impl: LocalFilesInfoDao_Impl,
    _connection: SQLiteConnection
  ): List<LocalFilesInfo> {
    // The statement is closed in finally on every path.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _cursorIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _cursorIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _cursorIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _cursorIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _cursorIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _cursorIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _cursorIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _cursorIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _cursorIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _cursorIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _cursorIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _cursorIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _cursorIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _cursorIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _cursorIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _cursorIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _cursorIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _cursorIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _cursorIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _cursorIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _cursorIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _cursorIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _cursorIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _cursorIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _cursorIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _cursorIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _cursorIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _cursorIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _cursorIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _cursorIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _cursorIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _cursorIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _cursorIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _cursorIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _cursorIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _cursorIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _cursorIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        // Only id may be NULL here; every other column is read as non-null.
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_cursorIndexOfSource).toInt()
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
        val _tmpOriginalPath: String
        _tmpOriginalPath = _stmt.getText(_cursorIndexOfOriginalPath)
        val _tmpOriginalDir: String
        _tmpOriginalDir = _stmt.getText(_cursorIndexOfOriginalDir)
        val _tmpCurrentPath: String
        _tmpCurrentPath = _stmt.getText(_cursorIndexOfCurrentPath)
        val _tmpCurrentDir: String
        _tmpCurrentDir = _stmt.getText(_cursorIndexOfCurrentDir)
        val _tmpCurrentParentDir: String
        _tmpCurrentParentDir = _stmt.getText(_cursorIndexOfCurrentParentDir)
        val _tmpCover: String
        _tmpCover = _stmt.getText(_cursorIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_cursorIndexOfFileType)
        // This converts back with the same converter that wrote the column.
        val _tmpFileType = impl.__converters.toImportType(_tmp)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_cursorIndexOfSize)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_cursorIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_cursorIndexOfHeight).toInt()
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime)
        val _tmpSuffix: String
        _tmpSuffix = _stmt.getText(_cursorIndexOfSuffix)
        val _tmpRotate: Float
        _tmpRotate = _stmt.getDouble(_cursorIndexOfRotate).toFloat()
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration)
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_cursorIndexOfDeleteTimestamp)
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_cursorIndexOfExportTimestamp)
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_cursorIndexOfTaskId)
        val _tmpLinkageTaskId: String
        _tmpLinkageTaskId = _stmt.getText(_cursorIndexOfLinkageTaskId)
        val _tmpIsDelete: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_cursorIndexOfIsDelete).toInt()
        _tmpIsDelete = _tmp_1 != 0
        val _tmpIsNoShow: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfIsNoShow).toInt()
        _tmpIsNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        val _tmpWebsiteLinks: String
        _tmpWebsiteLinks = _stmt.getText(_cursorIndexOfWebsiteLinks)
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_cursorIndexOfDownloadSize)
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_cursorIndexOfDownloadProgress)
        val _tmpCurrentSize: String
        _tmpCurrentSize = _stmt.getText(_cursorIndexOfCurrentSize)
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_cursorIndexOfDownloadRate)
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_cursorIndexOfPercent).toInt()
        val _tmpConvertSpeed: String
        _tmpConvertSpeed = _stmt.getText(_cursorIndexOfConvertSpeed)
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_cursorIndexOfCreateTimestamp)
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_cursorIndexOfCompletionTimestamp)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_cursorIndexOfDownloadStatus).toInt()
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_cursorIndexOfDownloadCount).toInt()
        val _tmpDefinition: String
        _tmpDefinition = _stmt.getText(_cursorIndexOfDefinition)
        val _tmpReqHeaders: String
        _tmpReqHeaders = _stmt.getText(_cursorIndexOfReqHeaders)
        val _tmpIsReDown: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfIsReDown).toInt()
        _tmpIsReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_cursorIndexOfConversionProgress).toFloat()
        val _tmpCacheUrl: String
        _tmpCacheUrl = _stmt.getText(_cursorIndexOfCacheUrl)
        val _tmpIsCopy: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfIsCopy).toInt()
        _tmpIsCopy = _tmp_4 != 0
        val _tmpIsExists: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_cursorIndexOfIsExists).toInt()
        _tmpIsExists = _tmp_5 != 0
        val _tmpConvertFileSize: String
        _tmpConvertFileSize = _stmt.getText(_cursorIndexOfConvertFileSize)
        val _tmpFileMD5: String
        _tmpFileMD5 = _stmt.getText(_cursorIndexOfFileMD5)
        val _tmpDriveMD5: String
        _tmpDriveMD5 = _stmt.getText(_cursorIndexOfDriveMD5)
        val _tmpDriveFileId: String
        _tmpDriveFileId = _stmt.getText(_cursorIndexOfDriveFileId)
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_cursorIndexOfDeleteDriveTime)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_cursorIndexOfContent)
        val _tmpPlainText: String
        _tmpPlainText = _stmt.getText(_cursorIndexOfPlainText)
        val _tmpPinnedTime: Long
        _tmpPinnedTime = _stmt.getLong(_cursorIndexOfPinnedTime)
        // Start from an all-defaults instance and apply the column values through its setters
        _item = LocalFilesInfo()
        _item.id = _tmpId
        _item.source = _tmpSource
        _item.fileName = _tmpFileName
        _item.originalPath = _tmpOriginalPath
        _item.originalDir = _tmpOriginalDir
        _item.currentPath = _tmpCurrentPath
        _item.currentDir = _tmpCurrentDir
        _item.currentParentDir = _tmpCurrentParentDir
        _item.cover = _tmpCover
        _item.fileType = _tmpFileType
        _item.mimeType = _tmpMimeType
        _item.size = _tmpSize
        _item.width = _tmpWidth
        _item.height = _tmpHeight
        _item.updateTime = _tmpUpdateTime
        _item.suffix = _tmpSuffix
        _item.rotate = _tmpRotate
        _item.duration = _tmpDuration
        _item.deleteTimestamp = _tmpDeleteTimestamp
        _item.exportTimestamp = _tmpExportTimestamp
        _item.taskId = _tmpTaskId
        _item.linkageTaskId = _tmpLinkageTaskId
        _item.isDelete = _tmpIsDelete
        _item.isNoShow = _tmpIsNoShow
        _item.downloadLink = _tmpDownloadLink
        _item.websiteLinks = _tmpWebsiteLinks
        _item.downloadSize = _tmpDownloadSize
        _item.downloadProgress = _tmpDownloadProgress
        _item.currentSize = _tmpCurrentSize
        _item.downloadRate = _tmpDownloadRate
        _item.percent = _tmpPercent
        _item.convertSpeed = _tmpConvertSpeed
        _item.createTimestamp = _tmpCreateTimestamp
        _item.completionTimestamp = _tmpCompletionTimestamp
        _item.downloadStatus = _tmpDownloadStatus
        _item.downloadCount = _tmpDownloadCount
        _item.definition = _tmpDefinition
        _item.reqHeaders = _tmpReqHeaders
        _item.isReDown = _tmpIsReDown
        _item.conversionProgress = _tmpConversionProgress
        _item.cacheUrl = _tmpCacheUrl
        _item.isCopy = _tmpIsCopy
        _item.isExists = _tmpIsExists
        _item.convertFileSize = _tmpConvertFileSize
        _item.fileMD5 = _tmpFileMD5
        _item.driveMD5 = _tmpDriveMD5
        _item.driveFileId = _tmpDriveFileId
        _item.deleteDriveTime = _tmpDeleteDriveTime
        _item.content = _tmpContent
        _item.plainText = _tmpPlainText
        _item.pinnedTime = _tmpPinnedTime
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads only the first column of the first row, so the SQL must put the number wanted in column
   * 0. No row at all yields 0 rather than an error.
   */
  private fun __queryAllNotesCount(_sql: String, _connection: SQLiteConnection): Int {
    // prepare runs before the try. If it throws, there is no statement to close.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      // step returns false when the query produced no row. That case falls through to the 0 below.
      if (_stmt.step()) {
        val _tmp: Int
        // The value is read as a 64-bit integer and narrowed with toInt, which keeps the low 32
        // bits. A count of 5 stays 5, but 2147483648 would come back negative.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      // The statement is closed on every path, including when step or getLong throws, so a failed
      // read does not hold the statement open on the connection.
      _stmt.close()
    }
  }

  /**
   * The body matches the plain count reader: one read of column 0 of the first row, or 0 for no
   * row. This method runs the query once per call, so any repeated delivery has to come from
   * whatever calls it again.
   */
  private fun __queryAllNotesCountFlow(_sql: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Turns every row of the query into a new LocalFilesInfo, in the order the rows are stepped, so
   * any sorting must come from the SQL. No rows gives an empty list, never null. A fresh list is
   * built on each call.
   */
  private fun __queryAllNotesWithRecycle(_sql: String, _connection: SQLiteConnection): MutableList<LocalFilesInfo> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      // Every name below must be present in the result set or the lookup throws before any row is
      // read, so the SQL has to select all of these columns. Their order in the SELECT does not
      // matter.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      // The list starts empty and only grows inside the loop, so a query that matches nothing
      // returns it unchanged.
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // Each step moves to the next row and returns false after the last one. The index values
      // found above stay valid for every row.
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        _item = LocalFilesInfo()
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        _item.id = _tmpId
        val _tmpSource: Int
        // source is read as a 64-bit integer and narrowed to Int. A stored 3 becomes 3, but values
        // outside the Int range wrap.
        _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmpSource
        _item.fileName = _stmt.getText(_columnIndexOfFileName)
        _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.cover = _stmt.getText(_columnIndexOfCover)
        val _tmp: String
        // fileType is stored as text and only becomes the typed value through the converter.
        // Changing how the converter parses it changes what every stored row reads back as.
        _tmp = _stmt.getText(_columnIndexOfFileType)
        _item.fileType = __converters.toImportType(_tmp)
        _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.size = _stmt.getLong(_columnIndexOfSize)
        // width and height are stored as integers and narrowed to Int here. A width of 1920 reads
        // as 1920, while values past 2147483647 would wrap.
        _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.suffix = _stmt.getText(_columnIndexOfSuffix)
        // rotate is read as a double and narrowed to Float, so stored precision beyond Float is
        // dropped. For example, 90.0 stays 90.0.
        _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.duration = _stmt.getLong(_columnIndexOfDuration)
        _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        val _tmp_1: Int
        // isDelete is stored as an integer, and any value other than 0 reads back as true. Both 1
        // and 2 give true, and only 0 gives false.
        _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
        _item.isDelete = _tmp_1 != 0
        val _tmp_2: Int
        // isNoShow follows the same rule: nonzero is true, 0 is false.
        _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
        _item.isNoShow = _tmp_2 != 0
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        // percent is narrowed to Int, and downloadStatus and downloadCount below are narrowed the
        // same way. The wider fields such as downloadSize and downloadRate stay Long.
        _item.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _item.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.definition = _stmt.getText(_columnIndexOfDefinition)
        _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        val _tmp_3: Int
        // isReDown is true for any nonzero stored value.
        _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _item.isReDown = _tmp_3 != 0
        // conversionProgress is read as a double and narrowed to Float, the same as rotate.
        _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        val _tmp_4: Int
        // isCopy and isExists below both treat any nonzero integer as true.
        _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _item.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
        _item.isExists = _tmp_5 != 0
        _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.content = _stmt.getText(_columnIndexOfContent)
        _item.plainText = _stmt.getText(_columnIndexOfPlainText)
        // pinnedTime is read like the other timestamps: a plain Long with no NULL check.
        _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed even if a column lookup throws or a row fails to map. In that case
      // the rows built so far are discarded with the list.
      _stmt.close()
    }
  }

  /**
   * This method maps columns exactly as the all-notes reader does. Which rows count as pinned, and
   * in what order they come, is decided only by the SQL passed in. An empty result gives an empty
   * list.
   */
  private fun __queryAllPinnedNotes(_sql: String, _connection: SQLiteConnection): MutableList<LocalFilesInfo> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column names must all be present in the result set, as in the reader above, or the lookup
      // throws before any row is mapped.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "completionTimestamp")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        _item = LocalFilesInfo()
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        _item.id = _tmpId
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmpSource
        _item.fileName = _stmt.getText(_columnIndexOfFileName)
        _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.cover = _stmt.getText(_columnIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfFileType)
        // The stored fileType text goes through the same shared converter.
        _item.fileType = __converters.toImportType(_tmp)
        _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.size = _stmt.getLong(_columnIndexOfSize)
        _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.suffix = _stmt.getText(_columnIndexOfSuffix)
        _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.duration = _stmt.getLong(_columnIndexOfDuration)
        _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
        // The boolean columns read in this loop all treat any nonzero integer as true.
        _item.isDelete = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
        _item.isNoShow = _tmp_2 != 0
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _item.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.definition = _stmt.getText(_columnIndexOfDefinition)
        _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _item.isReDown = _tmp_3 != 0
        _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _item.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
        _item.isExists = _tmp_5 != 0
        _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.content = _stmt.getText(_columnIndexOfContent)
        _item.plainText = _stmt.getText(_columnIndexOfPlainText)
        _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed on success and on any failure inside the try.
      _stmt.close()
    }
  }

  /**
   * Returns every row the SQL selects for the given currentPath, mapped as in the readers above.
   * No match gives an empty list rather than null or an error.
   */
  private fun __queryDataByCurrentPath(_sql: String, currentPath: String, _connection: SQLiteConnection):
      MutableList<LocalFilesInfo> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Bind positions start at 1, so the SQL must have its single placeholder at position 1 for
      // currentPath.
      var _argIndex: Int = 1
      // The path is bound as text before any step, so the match is done by SQLite on the exact
      // string passed in.
      _stmt.bindText(_argIndex, currentPath)
      // All of these column names must exist in the result set, and the lookup happens once before
      // the loop.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "completionTimestamp")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        _item = LocalFilesInfo()
        val _tmpId: Long?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId)
        }
        _item.id = _tmpId
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmpSource
        _item.fileName = _stmt.getText(_columnIndexOfFileName)
        _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.cover = _stmt.getText(_columnIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfFileType)
        // fileType text is converted by the same shared converter, so rows found by path read back
        // the same way as in the other lists.
        _item.fileType = __converters.toImportType(_tmp)
        _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.size = _stmt.getLong(_columnIndexOfSize)
        _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.suffix = _stmt.getText(_columnIndexOfSuffix)
        _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.duration = _stmt.getLong(_columnIndexOfDuration)
        _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
        // Boolean columns in this loop treat any nonzero integer as true and 0 as false.
        _item.isDelete = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
        _item.isNoShow = _tmp_2 != 0
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _item.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.definition = _stmt.getText(_columnIndexOfDefinition)
        _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _item.isReDown = _tmp_3 != 0
        _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _item.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
        _item.isExists = _tmp_5 != 0
        _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.content = _stmt.getText(_columnIndexOfContent)
        _item.plainText = _stmt.getText(_columnIndexOfPlainText)
        _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closing here frees the statement after the bound path has been used, on both normal return
      // and failure.
      _stmt.close()
    }
  }


    /**
     * Returns every row whose currentPath matches the LIKE pattern, in the order SQLite yields
     * them, since the query has no ORDER BY. Returns an empty list when nothing matches.
     */
    public override fun queryDataByCurrentPathLike(pathPattern: String): List<LocalFilesInfo> {
        // The pattern is used verbatim, so the caller must supply the wildcards. For example,
        // "/a/b/%" matches "/a/b/c.jpg" and "/a/b/x/y.png", but "/a/b" alone matches only that
        // exact path. A NULL currentPath never satisfies LIKE, so rows cleared by the clear
        // statement above are not returned.
        val _sql: String = "SELECT * FROM local_files WHERE currentPath LIKE ?"
        // The two flags mark this as a read-only call that does not open a transaction.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when binding or reading a row throws, so
            // the prepared statement never outlives this call.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, pathPattern)
                // Column positions are looked up by name once, before stepping, and reused for
                // every row. This keeps the mapping correct however SELECT * orders the columns.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
                val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
                val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
                val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
                val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
                val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
                val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
                // The list starts empty and stays empty when the first step() finds no row.
                val _result: MutableList<LocalFilesInfo> = mutableListOf<LocalFilesInfo>()
                // step() returns false once the rows run out. Each true result makes the next
                // row's columns readable.
                while (_stmt.step()) {
                    val _item: LocalFilesInfo
                    // id is the only column checked with isNull, so the entity's nullable id keeps
                    // null for a NULL key instead of reading it as 0.
                    val _tmpId: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                    }
                    val _tmpSource: Int
                    // toInt() keeps only the low 32 bits of the stored integer. Int fields
                    // round-trip only while the stored value fits in Int.
                    _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                    val _tmpFileName: String
                    _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    val _tmpOriginalPath: String
                    _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                    val _tmpOriginalDir: String
                    _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                    val _tmpCurrentPath: String
                    _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                    val _tmpCurrentDir: String
                    _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                    val _tmpCurrentParentDir: String
                    _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                    val _tmpCover: String
                    _tmpCover = _stmt.getText(_columnIndexOfCover)
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfFileType)
                    // fileType is rebuilt through the same Converters instance used when binding.
                    val _tmpFileType = __converters.toImportType(_tmp)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                    val _tmpSize: Long
                    _tmpSize = _stmt.getLong(_columnIndexOfSize)
                    val _tmpWidth: Int
                    _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                    val _tmpHeight: Int
                    _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    val _tmpSuffix: String
                    _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                    val _tmpRotate: Float
                    // Stored doubles are narrowed back to Float here.
                    _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpDeleteTimestamp: Long
                    _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                    val _tmpExportTimestamp: Long
                    _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                    val _tmpTaskId: Long
                    _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                    val _tmpLinkageTaskId: String
                    _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                    val _tmpIsDelete: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    // Any nonzero stored value reads as true, so 2 or -1 also become true.
                    _tmpIsDelete = _tmp_1 != 0
                    val _tmpIsNoShow: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
                    _tmpIsNoShow = _tmp_2 != 0
                    val _tmpDownloadLink: String
                    _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                    val _tmpWebsiteLinks: String
                    _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                    val _tmpDownloadSize: Long
                    _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                    val _tmpDownloadProgress: Long
                    _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                    val _tmpCurrentSize: String
                    _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                    val _tmpDownloadRate: Long
                    _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                    val _tmpPercent: Int
                    _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                    val _tmpConvertSpeed: String
                    _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                    val _tmpCreateTimestamp: Long
                    _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                    val _tmpCompletionTimestamp: Long
                    _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                    val _tmpDownloadStatus: Int
                    _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                    val _tmpDownloadCount: Int
                    _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                    val _tmpDefinition: String
                    _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                    val _tmpReqHeaders: String
                    _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                    val _tmpIsReDown: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
                    _tmpIsReDown = _tmp_3 != 0
                    val _tmpConversionProgress: Float
                    _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                    val _tmpCacheUrl: String
                    _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                    val _tmpIsCopy: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
                    _tmpIsCopy = _tmp_4 != 0
                    val _tmpIsExists: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsExists).toInt()
                    _tmpIsExists = _tmp_5 != 0
                    val _tmpConvertFileSize: String
                    _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                    val _tmpFileMD5: String
                    _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                    val _tmpDriveMD5: String
                    _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                    val _tmpDriveFileId: String
                    _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                    val _tmpDeleteDriveTime: Long
                    _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    val _tmpPlainText: String
                    _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                    val _tmpPinnedTime: Long
                    _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                    // The entity starts from its default values and is then filled column by column.
                    _item = LocalFilesInfo()
                    _item.id = _tmpId
                    _item.source = _tmpSource
                    _item.fileName = _tmpFileName
                    _item.originalPath = _tmpOriginalPath
                    _item.originalDir = _tmpOriginalDir
                    _item.currentPath = _tmpCurrentPath
                    _item.currentDir = _tmpCurrentDir
                    _item.currentParentDir = _tmpCurrentParentDir
                    _item.cover = _tmpCover
                    _item.fileType = _tmpFileType
                    _item.mimeType = _tmpMimeType
                    _item.size = _tmpSize
                    _item.width = _tmpWidth
                    _item.height = _tmpHeight
                    _item.updateTime = _tmpUpdateTime
                    _item.suffix = _tmpSuffix
                    _item.rotate = _tmpRotate
                    _item.duration = _tmpDuration
                    _item.deleteTimestamp = _tmpDeleteTimestamp
                    _item.exportTimestamp = _tmpExportTimestamp
                    _item.taskId = _tmpTaskId
                    _item.linkageTaskId = _tmpLinkageTaskId
                    _item.isDelete = _tmpIsDelete
                    _item.isNoShow = _tmpIsNoShow
                    _item.downloadLink = _tmpDownloadLink
                    _item.websiteLinks = _tmpWebsiteLinks
                    _item.downloadSize = _tmpDownloadSize
                    _item.downloadProgress = _tmpDownloadProgress
                    _item.currentSize = _tmpCurrentSize
                    _item.downloadRate = _tmpDownloadRate
                    _item.percent = _tmpPercent
                    _item.convertSpeed = _tmpConvertSpeed
                    _item.createTimestamp = _tmpCreateTimestamp
                    _item.completionTimestamp = _tmpCompletionTimestamp
                    _item.downloadStatus = _tmpDownloadStatus
                    _item.downloadCount = _tmpDownloadCount
                    _item.definition = _tmpDefinition
                    _item.reqHeaders = _tmpReqHeaders
                    _item.isReDown = _tmpIsReDown
                    _item.conversionProgress = _tmpConversionProgress
                    _item.cacheUrl = _tmpCacheUrl
                    _item.isCopy = _tmpIsCopy
                    _item.isExists = _tmpIsExists
                    _item.convertFileSize = _tmpConvertFileSize
                    _item.fileMD5 = _tmpFileMD5
                    _item.driveMD5 = _tmpDriveMD5
                    _item.driveFileId = _tmpDriveFileId
                    _item.deleteDriveTime = _tmpDeleteDriveTime
                    _item.content = _tmpContent
                    _item.plainText = _tmpPlainText
                    _item.pinnedTime = _tmpPinnedTime
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed only after the whole result list is built.
                _stmt.close()
            }
        }
    }

    /**
     * Looks up a single row by primary key. Returns null when no row has that id.
     */
    public override fun queryDataById(id: Long): LocalFilesInfo? {
        // LIMIT 1 stops after the first match, so at most one row is mapped.
        val _sql: String = "SELECT * FROM local_files WHERE id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
                val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
                val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
                val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
                val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
                val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
                val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
                // _result is assigned on both branches below: a fully mapped entity when a row
                // exists, otherwise null.
                val _result: LocalFilesInfo?
                if (_stmt.step()) {
                    val _tmpId: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                    }
                    val _tmpSource: Int
                    _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                    val _tmpFileName: String
                    _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    val _tmpOriginalPath: String
                    _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                    val _tmpOriginalDir: String
                    _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                    val _tmpCurrentPath: String
                    _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                    val _tmpCurrentDir: String
                    _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                    val _tmpCurrentParentDir: String
                    _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                    val _tmpCover: String
                    _tmpCover = _stmt.getText(_columnIndexOfCover)
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfFileType)
                    val _tmpFileType = __converters.toImportType(_tmp)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                    val _tmpSize: Long
                    _tmpSize = _stmt.getLong(_columnIndexOfSize)
                    val _tmpWidth: Int
                    _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                    val _tmpHeight: Int
                    _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    val _tmpSuffix: String
                    _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                    val _tmpRotate: Float
                    _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpDeleteTimestamp: Long
                    _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                    val _tmpExportTimestamp: Long
                    _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                    val _tmpTaskId: Long
                    _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                    val _tmpLinkageTaskId: String
                    _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                    val _tmpIsDelete: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp_1 != 0
                    val _tmpIsNoShow: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
                    _tmpIsNoShow = _tmp_2 != 0
                    val _tmpDownloadLink: String
                    _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                    val _tmpWebsiteLinks: String
                    _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                    val _tmpDownloadSize: Long
                    _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                    val _tmpDownloadProgress: Long
                    _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                    val _tmpCurrentSize: String
                    _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                    val _tmpDownloadRate: Long
                    _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                    val _tmpPercent: Int
                    _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                    val _tmpConvertSpeed: String
                    _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                    val _tmpCreateTimestamp: Long
                    _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                    val _tmpCompletionTimestamp: Long
                    _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                    val _tmpDownloadStatus: Int
                    _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                    val _tmpDownloadCount: Int
                    _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                    val _tmpDefinition: String
                    _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                    val _tmpReqHeaders: String
                    _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                    val _tmpIsReDown: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
                    _tmpIsReDown = _tmp_3 != 0
                    val _tmpConversionProgress: Float
                    _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                    val _tmpCacheUrl: String
                    _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                    val _tmpIsCopy: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
                    _tmpIsCopy = _tmp_4 != 0
                    val _tmpIsExists: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsExists).toInt()
                    _tmpIsExists = _tmp_5 != 0
                    val _tmpConvertFileSize: String
                    _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                    val _tmpFileMD5: String
                    _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                    val _tmpDriveMD5: String
                    _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                    val _tmpDriveFileId: String
                    _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                    val _tmpDeleteDriveTime: Long
                    _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    val _tmpPlainText: String
                    _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                    val _tmpPinnedTime: Long
                    _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                    // The entity starts from its default values and is then filled column by column.
                    _result = LocalFilesInfo()
                    _result.id = _tmpId
                    _result.source = _tmpSource
                    _result.fileName = _tmpFileName
                    _result.originalPath = _tmpOriginalPath
                    _result.originalDir = _tmpOriginalDir
                    _result.currentPath = _tmpCurrentPath
                    _result.currentDir = _tmpCurrentDir
                    _result.currentParentDir = _tmpCurrentParentDir
                    _result.cover = _tmpCover
                    _result.fileType = _tmpFileType
                    _result.mimeType = _tmpMimeType
                    _result.size = _tmpSize
                    _result.width = _tmpWidth
                    _result.height = _tmpHeight
                    _result.updateTime = _tmpUpdateTime
                    _result.suffix = _tmpSuffix
                    _result.rotate = _tmpRotate
                    _result.duration = _tmpDuration
                    _result.deleteTimestamp = _tmpDeleteTimestamp
                    _result.exportTimestamp = _tmpExportTimestamp
                    _result.taskId = _tmpTaskId
                    _result.linkageTaskId = _tmpLinkageTaskId
                    _result.isDelete = _tmpIsDelete
                    _result.isNoShow = _tmpIsNoShow
                    _result.downloadLink = _tmpDownloadLink
                    _result.websiteLinks = _tmpWebsiteLinks
                    _result.downloadSize = _tmpDownloadSize
                    _result.downloadProgress = _tmpDownloadProgress
                    _result.currentSize = _tmpCurrentSize
                    _result.downloadRate = _tmpDownloadRate
                    _result.percent = _tmpPercent
                    _result.convertSpeed = _tmpConvertSpeed
                    _result.createTimestamp = _tmpCreateTimestamp
                    _result.completionTimestamp = _tmpCompletionTimestamp
                    _result.downloadStatus = _tmpDownloadStatus
                    _result.downloadCount = _tmpDownloadCount
                    _result.definition = _tmpDefinition
                    _result.reqHeaders = _tmpReqHeaders
                    _result.isReDown = _tmpIsReDown
                    _result.conversionProgress = _tmpConversionProgress
                    _result.cacheUrl = _tmpCacheUrl
                    _result.isCopy = _tmpIsCopy
                    _result.isExists = _tmpIsExists
                    _result.convertFileSize = _tmpConvertFileSize
                    _result.fileMD5 = _tmpFileMD5
                    _result.driveMD5 = _tmpDriveMD5
                    _result.driveFileId = _tmpDriveFileId
                    _result.deleteDriveTime = _tmpDeleteDriveTime
                    _result.content = _tmpContent
                    _result.plainText = _tmpPlainText
                    _result.pinnedTime = _tmpPinnedTime
                } else {
                    // An id with no matching row yields null rather than an exception.
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the first row whose linkageTaskId equals the argument, or null when none does. The
     * comparison is exact text equality with no wildcards.
     */
    public override fun queryDataByLinkageTaskId(linkageTaskId: String): LocalFilesInfo? {
        // The query has no ORDER BY. If several rows share a linkageTaskId, the SQL does not
        // decide which one LIMIT 1 keeps.
        val _sql: String = "SELECT * FROM local_files WHERE linkageTaskId = ? AND source == 2"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, linkageTaskId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
                val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
                val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
                val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
                val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
                val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
                val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
                val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
                val _result: LocalFilesInfo?
                if (_stmt.step()) {
                    val _tmpId: Long?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                    }
                    val _tmpSource: Int
                    _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                    val _tmpFileName: String
                    _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                    val _tmpOriginalPath: String
                    _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                    val _tmpOriginalDir: String
                    _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                    val _tmpCurrentPath: String
                    _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                    val _tmpCurrentDir: String
                    _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                    val _tmpCurrentParentDir: String
                    _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                    val _tmpCover: String
                    _tmpCover = _stmt.getText(_columnIndexOfCover)
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfFileType)
                    val _tmpFileType = __converters.toImportType(_tmp)
                    val _tmpMimeType: String
                    _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                    val _tmpSize: Long
                    _tmpSize = _stmt.getLong(_columnIndexOfSize)
                    val _tmpWidth: Int
                    _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                    val _tmpHeight: Int
                    _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    val _tmpSuffix: String
                    _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                    val _tmpRotate: Float
                    _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpDeleteTimestamp: Long
                    _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                    val _tmpExportTimestamp: Long
                    _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                    val _tmpTaskId: Long
                    _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                    val _tmpLinkageTaskId: String
                    _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                    val _tmpIsDelete: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                    _tmpIsDelete = _tmp_1 != 0
                    val _tmpIsNoShow: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
                    _tmpIsNoShow = _tmp_2 != 0
                    val _tmpDownloadLink: String
                    _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                    val _tmpWebsiteLinks: String
                    _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                    val _tmpDownloadSize: Long
                    _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                    val _tmpDownloadProgress: Long
                    _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                    val _tmpCurrentSize: String
                    _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                    val _tmpDownloadRate: Long
                    _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                    val _tmpPercent: Int
                    _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                    val _tmpConvertSpeed: String
                    _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                    val _tmpCreateTimestamp: Long
                    _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                    val _tmpCompletionTimestamp: Long
                    _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                    val _tmpDownloadStatus: Int
                    _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                    val _tmpDownloadCount: Int
                    _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                    val _tmpDefinition: String
                    _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                    val _tmpReqHeaders: String
                    _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                    val _tmpIsReDown: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
                    _tmpIsReDown = _tmp_3 != 0
                    val _tmpConversionProgress: Float
                    _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                    val _tmpCacheUrl: String
                    _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                    val _tmpIsCopy: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
                    _tmpIsCopy = _tmp_4 != 0
                    val _tmpIsExists: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfIsExists).toInt()
                    _tmpIsExists = _tmp_5 != 0
                    val _tmpConvertFileSize: String
                    _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                    val _tmpFileMD5: String
                    _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                    val _tmpDriveMD5: String
                    _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                    val _tmpDriveFileId: String
                    _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                    val _tmpDeleteDriveTime: Long
                    _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                    val _tmpContent: String
                    _tmpContent = _stmt.getText(_columnIndexOfContent)
                    val _tmpPlainText: String
                    _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                    val _tmpPinnedTime: Long
                    _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                    // The entity starts from its default values and is then filled column by column.
                    _result = LocalFilesInfo()
                    _result.id = _tmpId
                    _result.source = _tmpSource
                    _result.fileName = _tmpFileName
                    _result.originalPath = _tmpOriginalPath
                    _result.originalDir = _tmpOriginalDir
                    _result.currentPath = _tmpCurrentPath
                    _result.currentDir = _tmpCurrentDir
                    _result.currentParentDir = _tmpCurrentParentDir
                    _result.cover = _tmpCover
                    _result.fileType = _tmpFileType
                    _result.mimeType = _tmpMimeType
                    _result.size = _tmpSize
                    _result.width = _tmpWidth
                    _result.height = _tmpHeight
                    _result.updateTime = _tmpUpdateTime
                    _result.suffix = _tmpSuffix
                    _result.rotate = _tmpRotate
                    _result.duration = _tmpDuration
                    _result.deleteTimestamp = _tmpDeleteTimestamp
                    _result.exportTimestamp = _tmpExportTimestamp
                    _result.taskId = _tmpTaskId
                    _result.linkageTaskId = _tmpLinkageTaskId
                    _result.isDelete = _tmpIsDelete
                    _result.isNoShow = _tmpIsNoShow
                    _result.downloadLink = _tmpDownloadLink
                    _result.websiteLinks = _tmpWebsiteLinks
                    _result.downloadSize = _tmpDownloadSize
                    _result.downloadProgress = _tmpDownloadProgress
                    _result.currentSize = _tmpCurrentSize
                    _result.downloadRate = _tmpDownloadRate
                    _result.percent = _tmpPercent
                    _result.convertSpeed = _tmpConvertSpeed
                    _result.createTimestamp = _tmpCreateTimestamp
                    _result.completionTimestamp = _tmpCompletionTimestamp
                    _result.downloadStatus = _tmpDownloadStatus
                    _result.downloadCount = _tmpDownloadCount
                    _result.definition = _tmpDefinition
                    _result.reqHeaders = _tmpReqHeaders
                    _result.isReDown = _tmpIsReDown
                    _result.conversionProgress = _tmpConversionProgress
                    _result.cacheUrl = _tmpCacheUrl
                    _result.isCopy = _tmpIsCopy
                    _result.isExists = _tmpIsExists
                    _result.convertFileSize = _tmpConvertFileSize
                    _result.fileMD5 = _tmpFileMD5
                    _result.driveMD5 = _tmpDriveMD5
                    _result.driveFileId = _tmpDriveFileId
                    _result.deleteDriveTime = _tmpDeleteDriveTime
                    _result.content = _tmpContent
                    _result.plainText = _tmpPlainText
                    _result.pinnedTime = _tmpPinnedTime
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes rows whose deleteTimestamp is set and no later than low.
     */
    public suspend fun deletaDataByDeleteTimestampLow(low: Long) {
        // deleteTimestamp > 0 spares rows that were never marked, which hold 0. For example, with
        // low = 1000, rows at 500 and 1000 are deleted, while rows at 0 and 1001 are kept. A low
        // of 0 or less deletes nothing.
        val _sql: String = "DELETE FROM local_files WHERE deleteTimestamp > 0 and deleteTimestamp <= ?"
        // The two flags mark this as a writing call run inside a transaction, so the delete
        // applies all at once or not at all.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, low)
                // A single step() runs the whole DELETE. No rows are returned, so the result is not
                // read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns every matching row, in the order the statement yields them. If no row matches, it
     * returns an empty list, never null. The caller supplies _sql and _connection and keeps
     * ownership of the connection. This method closes only the statement it creates.
     */
    private fun queryDataByLinkageTaskIdOrDownloadLink(
        _sql: String, linkageTaskId: String, downloadLink: String, _connection: SQLiteConnection
    ): List<LocalFilesInfo> {
        val _stmt = _connection.prepare(_sql)
        // The try starts right after the statement is created, so the finally below covers
        // argument setup, column lookup and row mapping. A failure in any of them, for example an
        // exception from toImportType, still reaches close().
        try {
            // linkageTaskId uses index 1 and downloadLink uses index 2, counting from 1. Swapping
            // them swaps which value each position of _sql receives. _sql must have exactly that
            // pair in that order.
            var _argIndex = 1
            _stmt.bindText(_argIndex, linkageTaskId)
            _argIndex = 2
            _stmt.bindText(_argIndex, downloadLink)
            // Every column index is resolved once, before any row is read, and then reused for
            // every row. The names here must match the column names in _sql's result.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp =
                getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress =
                getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5 = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5 = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // The list is built before any row is read. That is why an empty result returns an
            // empty list rather than null.
            val _result = mutableListOf<LocalFilesInfo>()
            while (_stmt.step()) {
                // A new object is made for each row, so the items in the returned list never share
                // an instance.
                val _item: LocalFilesInfo = LocalFilesInfo()
                // id is the only column checked with isNull, so only id can come back as null.
                // Every other column is read directly, without a null check.
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId).toLong()
                }
                _item.id = _tmpId
                val _tmpSource: Int
                // Long.toInt() keeps only the low 32 bits, so values outside the Int range wrap
                // instead of failing. For example, 2147483648 becomes -2147483648 and 4294967297
                // becomes 1. The same narrowing applies to width, height, percent, downloadStatus
                // and downloadCount.
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                _item.source = _tmpSource
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                _item.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _item.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _item.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _item.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _item.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _item.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                _item.cover = _tmpCover
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFileType)
                // fileType is stored as text. It is the only column turned back into its field
                // type through __converters.toImportType, so the stored text has to be something
                // that converter handles.
                val _tmpFileType = __converters.toImportType(_tmp)
                _item.fileType = _tmpFileType
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                _item.mimeType = _tmpMimeType
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                _item.size = _tmpSize
                val _tmpWidth: Int
                // width and height use the same 64-to-32-bit narrowing as source. A stored
                // 4294967296 is read as 0.
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                _item.width = _tmpWidth
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                _item.height = _tmpHeight
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _item.updateTime = _tmpUpdateTime
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                _item.suffix = _tmpSuffix
                val _tmpRotate: Float
                // getDouble(...).toFloat() rounds to the nearest Float. For example, 0.1 becomes
                // 0.100000001490116..., and a double too large for Float becomes Infinity.
                // conversionProgress is narrowed the same way.
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _item.rotate = _tmpRotate
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                _item.duration = _tmpDuration
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _item.deleteTimestamp = _tmpDeleteTimestamp
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _item.exportTimestamp = _tmpExportTimestamp
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                _item.taskId = _tmpTaskId
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                _item.linkageTaskId = _tmpLinkageTaskId
                val _tmpDelete: Boolean
                val _tmp_1: Int
                // The flag is narrowed to Int before the zero test. Any nonzero Int reads as true,
                // so 1, 2 and -1 all give true. A stored 4294967296 narrows to 0 and reads as
                // false. isNoShow, isReDown, isCopy and isExists follow the same rule.
                _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpDelete = _tmp_1 != 0
                _item.isDelete = _tmpDelete
                val _tmpNoShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpNoShow = _tmp_2 != 0
                _item.isNoShow = _tmpNoShow
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _item.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _item.websiteLinks = _tmpWebsiteLinks
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _item.downloadSize = _tmpDownloadSize
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _item.downloadProgress = _tmpDownloadProgress
                val _tmpCurrentSize: String
                // currentSize, convertSpeed and convertFileSize are read as text even though their
                // names suggest numbers. Any formatting they carry is kept exactly as stored.
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _item.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _item.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _item.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _item.convertSpeed = _tmpConvertSpeed
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _item.createTimestamp = _tmpCreateTimestamp
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp =
                    _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _item.completionTimestamp = _tmpCompletionTimestamp
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _item.downloadStatus = _tmpDownloadStatus
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _item.downloadCount = _tmpDownloadCount
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                _item.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                _item.reqHeaders = _tmpReqHeaders
                val _tmpReDown: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpReDown = _tmp_3 != 0
                _item.isReDown = _tmpReDown
                val _tmpConversionProgress: Float
                _tmpConversionProgress =
                    _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _item.conversionProgress = _tmpConversionProgress
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                _item.cacheUrl = _tmpCacheUrl
                val _tmpCopy: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpCopy = _tmp_4 != 0
                _item.isCopy = _tmpCopy
                val _tmpExists: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpExists = _tmp_5 != 0
                _item.isExists = _tmpExists
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _item.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _item.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _item.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _item.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _item.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                _item.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                _item.plainText = _tmpPlainText
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                _item.pinnedTime = _tmpPinnedTime
                // Items are appended in loop order, so the list keeps the order in which rows
                // arrive.
                _result.add(_item)
            }
            // The return sits inside try, so close() in finally still runs after _result has been
            // computed. _result holds only plain values already copied out of the statement, so it
            // stays usable after the close.
            return _result
        } finally {
            // close() runs on every exit path: a normal return, an empty result, or an exception.
            // The statement is never reused between calls.
            _stmt.close()
        }
    }

    /**
     * Returns one LocalFilesInfo for the first row, or null when there is none. At most one object
     * is built, so any rows after the first are not read into the result. The caller owns
     * _connection and supplies _sql.
     */
    private fun queryDataByTaskId(
        _sql: String, taskId: Long, _connection: SQLiteConnection
    ): LocalFilesInfo? {
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            // taskId is the only argument here and uses index 1. Unlike the String arguments in
            // the other methods, it is passed through a(), not O0().
            _stmt.bindLong(_argIndex, taskId)
            // The column lookups are the same as in queryDataByLinkageTaskIdOrDownloadLink and
            // must stay in step with it.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp =
                getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress =
                getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5 = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5 = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // _result is a val assigned in exactly one branch. Either the first row is mapped, or
            // it is set to null.
            val _result: LocalFilesInfo?
            if (_stmt.step()) {
                // Only this branch creates an object. The field mapping below matches the list
                // version line for line.
                _result = LocalFilesInfo()
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId).toLong()
                }
                _result.id = _tmpId
                val _tmpSource: Int
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                _result.source = _tmpSource
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                _result.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _result.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _result.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _result.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _result.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _result.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                _result.cover = _tmpCover
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFileType)
                val _tmpFileType = __converters.toImportType(_tmp)
                _result.fileType = _tmpFileType
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                _result.mimeType = _tmpMimeType
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                _result.size = _tmpSize
                val _tmpWidth: Int
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                _result.width = _tmpWidth
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                _result.height = _tmpHeight
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _result.updateTime = _tmpUpdateTime
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                _result.suffix = _tmpSuffix
                val _tmpRotate: Float
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _result.rotate = _tmpRotate
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                _result.duration = _tmpDuration
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _result.deleteTimestamp = _tmpDeleteTimestamp
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _result.exportTimestamp = _tmpExportTimestamp
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                _result.taskId = _tmpTaskId
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                _result.linkageTaskId = _tmpLinkageTaskId
                val _tmpDelete: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpDelete = _tmp_1 != 0
                _result.isDelete = _tmpDelete
                val _tmpNoShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpNoShow = _tmp_2 != 0
                _result.isNoShow = _tmpNoShow
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _result.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _result.websiteLinks = _tmpWebsiteLinks
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _result.downloadSize = _tmpDownloadSize
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _result.downloadProgress = _tmpDownloadProgress
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _result.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _result.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _result.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _result.convertSpeed = _tmpConvertSpeed
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _result.createTimestamp = _tmpCreateTimestamp
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp =
                    _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _result.completionTimestamp = _tmpCompletionTimestamp
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _result.downloadStatus = _tmpDownloadStatus
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _result.downloadCount = _tmpDownloadCount
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                _result.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                _result.reqHeaders = _tmpReqHeaders
                val _tmpReDown: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpReDown = _tmp_3 != 0
                _result.isReDown = _tmpReDown
                val _tmpConversionProgress: Float
                _tmpConversionProgress =
                    _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _result.conversionProgress = _tmpConversionProgress
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                _result.cacheUrl = _tmpCacheUrl
                val _tmpCopy: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpCopy = _tmp_4 != 0
                _result.isCopy = _tmpCopy
                val _tmpExists: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpExists = _tmp_5 != 0
                _result.isExists = _tmpExists
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _result.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _result.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _result.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _result.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _result.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                _result.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                _result.plainText = _tmpPlainText
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                _result.pinnedTime = _tmpPinnedTime
            } else {
                // null means the first check found no row. It is not an error, and no exception is
                // thrown for a missing taskId.
                _result = null
            }
            // Returning inside try still runs close() in finally, whether _result is an object or
            // null.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Looks up a single row by downloadLink. It returns the first row, or null when nothing
     * matches. Unlike queryDataByLinkageTaskIdOrDownloadLink, this takes only downloadLink, so
     * _sql must have exactly one argument position.
     */
    private fun queryDownloadLink(
        _sql: String, downloadLink: String, _connection: SQLiteConnection
    ): LocalFilesInfo? {
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            // downloadLink uses index 1, counting from 1, the same index linkageTaskId uses in the
            // list version.
            _stmt.bindText(_argIndex, downloadLink)
            // The column lookups are the same as in the other two methods. Keep all three lists
            // identical.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfDelete = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfNoShow = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp =
                getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfReDown = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress =
                getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfCopy = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfExists = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5 = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5 = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // At most one LocalFilesInfo is built. Any rows after the first are not part of the
            // result.
            val _result: LocalFilesInfo?
            if (_stmt.step()) {
                // The mapping below repeats queryDataByTaskId field for field, including the Int
                // narrowing, the Boolean nonzero test and the Float rounding.
                _result = LocalFilesInfo()
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId).toLong()
                }
                _result.id = _tmpId
                val _tmpSource: Int
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                _result.source = _tmpSource
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                _result.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _result.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _result.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _result.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _result.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _result.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                _result.cover = _tmpCover
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFileType)
                // fileType again goes through __converters.toImportType. An exception thrown there
                // leaves this method through finally, which still closes the statement.
                val _tmpFileType = __converters.toImportType(_tmp)
                _result.fileType = _tmpFileType
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                _result.mimeType = _tmpMimeType
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                _result.size = _tmpSize
                val _tmpWidth: Int
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                _result.width = _tmpWidth
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                _result.height = _tmpHeight
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _result.updateTime = _tmpUpdateTime
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                _result.suffix = _tmpSuffix
                val _tmpRotate: Float
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _result.rotate = _tmpRotate
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                _result.duration = _tmpDuration
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _result.deleteTimestamp = _tmpDeleteTimestamp
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _result.exportTimestamp = _tmpExportTimestamp
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                _result.taskId = _tmpTaskId
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                _result.linkageTaskId = _tmpLinkageTaskId
                val _tmpDelete: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpDelete = _tmp_1 != 0
                _result.isDelete = _tmpDelete
                val _tmpNoShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpNoShow = _tmp_2 != 0
                _result.isNoShow = _tmpNoShow
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _result.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _result.websiteLinks = _tmpWebsiteLinks
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _result.downloadSize = _tmpDownloadSize
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _result.downloadProgress = _tmpDownloadProgress
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _result.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _result.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _result.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _result.convertSpeed = _tmpConvertSpeed
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _result.createTimestamp = _tmpCreateTimestamp
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp =
                    _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _result.completionTimestamp = _tmpCompletionTimestamp
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _result.downloadStatus = _tmpDownloadStatus
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _result.downloadCount = _tmpDownloadCount
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                _result.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                _result.reqHeaders = _tmpReqHeaders
                val _tmpReDown: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpReDown = _tmp_3 != 0
                _result.isReDown = _tmpReDown
                val _tmpConversionProgress: Float
                _tmpConversionProgress =
                    _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _result.conversionProgress = _tmpConversionProgress
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                _result.cacheUrl = _tmpCacheUrl
                val _tmpCopy: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpCopy = _tmp_4 != 0
                _result.isCopy = _tmpCopy
                val _tmpExists: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpExists = _tmp_5 != 0
                _result.isExists = _tmpExists
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _result.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _result.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _result.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _result.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _result.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                _result.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                _result.plainText = _tmpPlainText
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                _result.pinnedTime = _tmpPinnedTime
            } else {
                // A missing downloadLink gives null, not an exception.
                _result = null
            }
            return _result
        } finally {
            // The statement is closed here on every path. The connection stays open for the
            // caller.
            _stmt.close()
        }
    }

  /**
   * Runs _sql for one folder and one import type and maps every row to a LocalFilesInfo. _sql is
   * bound with six positions in this order: the folder, the converted import type, then the same
   * createTimestamp four times. Returns an empty list when no row comes back.
   */
  private fun queryFolder(
    _sql: String,
    folder: String,
    _importTypeConv_0: ImportType,
    _createTimestamp_1: Int,
    _connection: SQLiteConnection,
  ): List<LocalFilesInfo> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Positions count from 1 and have to follow the placeholder order in _sql.
      _stmt.bindText(_argIndex, folder)
      _argIndex = 2
      // The import type is bound in the form produced by fromImportType, not as the enum itself.
      // Rows read fileType back through toImportType on the same Converters, so both directions
      // have to stay in step.
      _stmt.bindText(_argIndex, this.__converters.fromImportType(_importTypeConv_0))
      _argIndex = 3
      // The same Int createTimestamp fills positions 3 to 6. Widening Int to Long keeps every
      // value, so -5 binds as -5.
      _stmt.bindLong(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 5
      _stmt.bindLong(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 6
      _stmt.bindLong(_argIndex, _createTimestamp_1.toLong())
      // These positions are computed once, before the row loop, and reused for every row. The same
      // list of column names is repeated in all three helpers, so a column that is added or
      // renamed has to change in each of them.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // Each pass builds a fresh LocalFilesInfo, so items in the list share no state. The list
      // keeps the order in which the rows come back.
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        _item = LocalFilesInfo()
        // id is the only column checked for NULL, which keeps a missing id as null on the nullable
        // field. Every other numeric column is read straight through getLong or getDouble with no
        // NULL check.
        if (_stmt.isNull(_columnIndexOfId)) {
          _item.id = null
        } else {
          _item.id = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpSource: Int
        // toInt() keeps only the low 32 bits, so stored values outside the Int range wrap. For
        // example, 4294967297 becomes 1 and 2147483648 becomes -2147483648. The same applies to
        // width, height, percent, downloadStatus and downloadCount.
        _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmpSource
        val _tmpFileName: String?
        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
        _item.fileName = _tmpFileName
        val _tmpOriginalPath: String?
        _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalPath = _tmpOriginalPath
        val _tmpOriginalDir: String?
        _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.originalDir = _tmpOriginalDir
        val _tmpCurrentPath: String?
        _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentPath = _tmpCurrentPath
        val _tmpCurrentDir: String?
        _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentDir = _tmpCurrentDir
        val _tmpCurrentParentDir: String?
        _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.currentParentDir = _tmpCurrentParentDir
        val _tmpCover: String?
        _tmpCover = _stmt.getText(_columnIndexOfCover)
        _item.cover = _tmpCover
        val _tmpFileType: String?
        _tmpFileType = _stmt.getText(_columnIndexOfFileType)
        // fileType is the only column that goes through a converter on read. Every other text
        // column is copied as it stands, null included.
        _item.fileType = this.__converters.toImportType(_tmpFileType)
        val _tmpMimeType: String?
        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.mimeType = _tmpMimeType
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_columnIndexOfSize)
        _item.size = _tmpSize
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.width = _tmpWidth
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.height = _tmpHeight
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.updateTime = _tmpUpdateTime
        val _tmpSuffix: String?
        _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
        _item.suffix = _tmpSuffix
        val _tmpRotate: Float
        // rotate is read as a Double and narrowed to Float, which holds only about seven
        // significant digits. A stored 0.1 comes back as the nearest Float, 0.1f, and a stored
        // 123456789.0 comes back as 123456792.0. conversionProgress is narrowed the same way.
        _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.rotate = _tmpRotate
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
        _item.duration = _tmpDuration
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.deleteTimestamp = _tmpDeleteTimestamp
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.exportTimestamp = _tmpExportTimestamp
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.taskId = _tmpTaskId
        val _tmpLinkageTaskId: String?
        _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        _item.linkageTaskId = _tmpLinkageTaskId
        val _tmp: Int
        // Flags are stored as integers, and any nonzero value reads as true, so 2 or -1 give true.
        // Because toInt() runs before the comparison, a stored 4294967296 keeps only its low 32
        // bits, which are 0, and reads as false. The same rule covers isNoShow, isReDown, isCopy
        // and isExists.
        _tmp = _stmt.getLong(_columnIndexOfDelete).toInt()
        _item.isDelete = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfNoShow).toInt()
        _item.isNoShow = _tmp_1 != 0
        val _tmpDownloadLink: String?
        _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.downloadLink = _tmpDownloadLink
        val _tmpWebsiteLinks: String?
        _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.websiteLinks = _tmpWebsiteLinks
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadSize = _tmpDownloadSize
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.downloadProgress = _tmpDownloadProgress
        val _tmpCurrentSize: String?
        _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.currentSize = _tmpCurrentSize
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item.downloadRate = _tmpDownloadRate
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.percent = _tmpPercent
        val _tmpConvertSpeed: String?
        _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.convertSpeed = _tmpConvertSpeed
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.createTimestamp = _tmpCreateTimestamp
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _item.completionTimestamp = _tmpCompletionTimestamp
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadStatus = _tmpDownloadStatus
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.downloadCount = _tmpDownloadCount
        val _tmpDefinition: String?
        _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
        _item.definition = _tmpDefinition
        val _tmpReqHeaders: String?
        _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        _item.reqHeaders = _tmpReqHeaders
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _item.isReDown = _tmp_2 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.conversionProgress = _tmpConversionProgress
        val _tmpCacheUrl: String?
        _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        _item.cacheUrl = _tmpCacheUrl
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _item.isCopy = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfExists).toInt()
        _item.isExists = _tmp_4 != 0
        val _tmpConvertFileSize: String?
        _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.convertFileSize = _tmpConvertFileSize
        val _tmpFileMD5: String?
        _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.fileMD5 = _tmpFileMD5
        val _tmpDriveMD5: String?
        _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveMD5 = _tmpDriveMD5
        val _tmpDriveFileId: String?
        _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.driveFileId = _tmpDriveFileId
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.deleteDriveTime = _tmpDeleteDriveTime
        val _tmpContent: String?
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        _item.content = _tmpContent
        val _tmpPlainText: String?
        _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
        _item.plainText = _tmpPlainText
        val _tmpTime: Long
        // This reads the pinnedTime column, even though the position variable is named
        // _columnIndexOfTime.
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        _item.pinnedTime = _tmpTime
        _result.add(_item)
      }
      return _result
    } finally {
      // close runs on every exit from the try block, whether by return or by an exception from
      // binding, a converter or a row read. The statement is never left open when this method
      // fails.
      _stmt.close()
    }
  }

  /**
   * Works like queryFolder but takes a list of import types. _sql is bound with the folder at
   * position 1, then one position per entry in importTypes, then createTimestamp four times, in
   * that order.
   */
  private fun queryFolderByTypes(
    _sql: String,
    folder: String,
    importTypes: List<ImportType>,
    _inputSize: Int,
    _createTimestamp_1: Int,
    _connection: SQLiteConnection,
  ): List<LocalFilesInfo> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, folder)
      _argIndex = 2
      // _inputSize has to equal importTypes.size. The loop leaves _argIndex at 2 +
      // importTypes.size, but the four timestamp positions below are recomputed from _inputSize,
      // so any difference makes a timestamp land on a position already holding a type, or skips a
      // position. With three types the folder takes 1, the types take 2 to 4 and the timestamps
      // take 5 to 8. With an empty list the timestamps take 2 to 5.
      for (_item: ImportType in importTypes) {
        // Each type is converted with fromImportType and bound in list order. Duplicate entries
        // still take a position each, which is why the timestamp offsets depend on the full count.
        _stmt.bindText(_argIndex, this.__converters.fromImportType(_item))
        _argIndex++
      }
      // The timestamp arguments follow the folder and the _inputSize import types.
      _argIndex = 2 + _inputSize
      // With _inputSize 2, the four timestamps take positions 4, 5, 6 and 7. With _inputSize 0
      // they take 2, 3, 4 and 5.
      _stmt.bindLong(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 3 + _inputSize
      _stmt.bindLong(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 4 + _inputSize
      _stmt.bindLong(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 5 + _inputSize
      _stmt.bindLong(_argIndex, _createTimestamp_1.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // Row mapping here matches queryFolder field for field, so a change to one mapper has to be
      // made in the other as well.
      while (_stmt.step()) {
        val _item_1: LocalFilesInfo
        _item_1 = LocalFilesInfo()
        // As in queryFolder, only id is checked for NULL.
        if (_stmt.isNull(_columnIndexOfId)) {
          _item_1.id = null
        } else {
          _item_1.id = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
        _item_1.source = _tmpSource
        val _tmpFileName: String?
        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
        _item_1.fileName = _tmpFileName
        val _tmpOriginalPath: String?
        _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item_1.originalPath = _tmpOriginalPath
        val _tmpOriginalDir: String?
        _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item_1.originalDir = _tmpOriginalDir
        val _tmpCurrentPath: String?
        _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item_1.currentPath = _tmpCurrentPath
        val _tmpCurrentDir: String?
        _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item_1.currentDir = _tmpCurrentDir
        val _tmpCurrentParentDir: String?
        _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item_1.currentParentDir = _tmpCurrentParentDir
        val _tmpCover: String?
        _tmpCover = _stmt.getText(_columnIndexOfCover)
        _item_1.cover = _tmpCover
        val _tmpFileType: String?
        _tmpFileType = _stmt.getText(_columnIndexOfFileType)
        _item_1.fileType = this.__converters.toImportType(_tmpFileType)
        val _tmpMimeType: String?
        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
        _item_1.mimeType = _tmpMimeType
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_columnIndexOfSize)
        _item_1.size = _tmpSize
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item_1.width = _tmpWidth
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item_1.height = _tmpHeight
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item_1.updateTime = _tmpUpdateTime
        val _tmpSuffix: String?
        _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
        _item_1.suffix = _tmpSuffix
        val _tmpRotate: Float
        _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item_1.rotate = _tmpRotate
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
        _item_1.duration = _tmpDuration
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item_1.deleteTimestamp = _tmpDeleteTimestamp
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item_1.exportTimestamp = _tmpExportTimestamp
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
        _item_1.taskId = _tmpTaskId
        val _tmpLinkageTaskId: String?
        _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        _item_1.linkageTaskId = _tmpLinkageTaskId
        // Same flag rule as in queryFolder: any nonzero low 32 bits read as true.
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
        _item_1.isDelete = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
        _item_1.isNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String?
        _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item_1.downloadLink = _tmpDownloadLink
        val _tmpWebsiteLinks: String?
        _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item_1.websiteLinks = _tmpWebsiteLinks
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item_1.downloadSize = _tmpDownloadSize
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item_1.downloadProgress = _tmpDownloadProgress
        val _tmpCurrentSize: String?
        _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item_1.currentSize = _tmpCurrentSize
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item_1.downloadRate = _tmpDownloadRate
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item_1.percent = _tmpPercent
        val _tmpConvertSpeed: String?
        _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item_1.convertSpeed = _tmpConvertSpeed
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item_1.createTimestamp = _tmpCreateTimestamp
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _item_1.completionTimestamp = _tmpCompletionTimestamp
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item_1.downloadStatus = _tmpDownloadStatus
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item_1.downloadCount = _tmpDownloadCount
        val _tmpDefinition: String?
        _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
        _item_1.definition = _tmpDefinition
        val _tmpReqHeaders: String?
        _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        _item_1.reqHeaders = _tmpReqHeaders
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _item_1.isReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item_1.conversionProgress = _tmpConversionProgress
        val _tmpCacheUrl: String?
        _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        _item_1.cacheUrl = _tmpCacheUrl
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _item_1.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
        _item_1.isExists = _tmp_5 != 0
        val _tmpConvertFileSize: String?
        _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item_1.convertFileSize = _tmpConvertFileSize
        val _tmpFileMD5: String?
        _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item_1.fileMD5 = _tmpFileMD5
        val _tmpDriveMD5: String?
        _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item_1.driveMD5 = _tmpDriveMD5
        val _tmpDriveFileId: String?
        _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item_1.driveFileId = _tmpDriveFileId
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item_1.deleteDriveTime = _tmpDeleteDriveTime
        val _tmpContent: String?
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        _item_1.content = _tmpContent
        val _tmpPlainText: String?
        _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
        _item_1.plainText = _tmpPlainText
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        _item_1.pinnedTime = _tmpTime
        _result.add(_item_1)
      }
      return _result
    } finally {
      // Closed on every exit, as in queryFolder.
      _stmt.close()
    }
  }

  /**
   * Maps at most one row for path. B0 is called once, so only the first row is mapped and any
   * further rows are ignored. The result is null when that call returns false.
   */
  private fun queryNoteByPath(
    _sql: String,
    path: String,
    _connection: SQLiteConnection,
  ): LocalFilesInfo? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // path is the only argument, so _sql is expected to have a single placeholder, at position
      // 1.
      _stmt.bindText(_argIndex, path)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: LocalFilesInfo?
      if (_stmt.step()) {
        val _tmp: LocalFilesInfo
        _tmp = LocalFilesInfo()
        // The same NULL check on id applies here, so a row with no id yields an item whose id is
        // null, not a null result.
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp.id = null
        } else {
          _tmp.id = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
        _tmp.source = _tmpSource
        val _tmpFileName: String?
        _tmpFileName = _stmt.getText(_columnIndexOfFileName)
        _tmp.fileName = _tmpFileName
        val _tmpOriginalPath: String?
        _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _tmp.originalPath = _tmpOriginalPath
        val _tmpOriginalDir: String?
        _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _tmp.originalDir = _tmpOriginalDir
        val _tmpCurrentPath: String?
        _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _tmp.currentPath = _tmpCurrentPath
        val _tmpCurrentDir: String?
        _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _tmp.currentDir = _tmpCurrentDir
        val _tmpCurrentParentDir: String?
        _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _tmp.currentParentDir = _tmpCurrentParentDir
        val _tmpCover: String?
        _tmpCover = _stmt.getText(_columnIndexOfCover)
        _tmp.cover = _tmpCover
        val _tmpFileType: String?
        _tmpFileType = _stmt.getText(_columnIndexOfFileType)
        _tmp.fileType = this.__converters.toImportType(_tmpFileType)
        val _tmpMimeType: String?
        _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
        _tmp.mimeType = _tmpMimeType
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_columnIndexOfSize)
        _tmp.size = _tmpSize
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        _tmp.width = _tmpWidth
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        _tmp.height = _tmpHeight
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _tmp.updateTime = _tmpUpdateTime
        val _tmpSuffix: String?
        _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
        _tmp.suffix = _tmpSuffix
        val _tmpRotate: Float
        _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _tmp.rotate = _tmpRotate
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
        _tmp.duration = _tmpDuration
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _tmp.deleteTimestamp = _tmpDeleteTimestamp
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _tmp.exportTimestamp = _tmpExportTimestamp
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
        _tmp.taskId = _tmpTaskId
        val _tmpLinkageTaskId: String?
        _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        _tmp.linkageTaskId = _tmpLinkageTaskId
        // Same flag rule as in queryFolder, including the low 32 bit truncation before the
        // comparison.
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
        _tmp.isDelete = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
        _tmp.isNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String?
        _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _tmp.downloadLink = _tmpDownloadLink
        val _tmpWebsiteLinks: String?
        _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _tmp.websiteLinks = _tmpWebsiteLinks
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _tmp.downloadSize = _tmpDownloadSize
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _tmp.downloadProgress = _tmpDownloadProgress
        val _tmpCurrentSize: String?
        _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _tmp.currentSize = _tmpCurrentSize
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _tmp.downloadRate = _tmpDownloadRate
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _tmp.percent = _tmpPercent
        val _tmpConvertSpeed: String?
        _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _tmp.convertSpeed = _tmpConvertSpeed
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _tmp.createTimestamp = _tmpCreateTimestamp
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _tmp.completionTimestamp = _tmpCompletionTimestamp
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _tmp.downloadStatus = _tmpDownloadStatus
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _tmp.downloadCount = _tmpDownloadCount
        val _tmpDefinition: String?
        _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
        _tmp.definition = _tmpDefinition
        val _tmpReqHeaders: String?
        _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        _tmp.reqHeaders = _tmpReqHeaders
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _tmp.isReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _tmp.conversionProgress = _tmpConversionProgress
        val _tmpCacheUrl: String?
        _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        _tmp.cacheUrl = _tmpCacheUrl
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _tmp.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
        _tmp.isExists = _tmp_5 != 0
        val _tmpConvertFileSize: String?
        _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _tmp.convertFileSize = _tmpConvertFileSize
        val _tmpFileMD5: String?
        _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _tmp.fileMD5 = _tmpFileMD5
        val _tmpDriveMD5: String?
        _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _tmp.driveMD5 = _tmpDriveMD5
        val _tmpDriveFileId: String?
        _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _tmp.driveFileId = _tmpDriveFileId
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _tmp.deleteDriveTime = _tmpDeleteDriveTime
        val _tmpContent: String?
        _tmpContent = _stmt.getText(_columnIndexOfContent)
        _tmp.content = _tmpContent
        val _tmpPlainText: String?
        _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
        _tmp.plainText = _tmpPlainText
        val _tmpTime: Long
        _tmpTime = _stmt.getLong(_columnIndexOfTime)
        _tmp.pinnedTime = _tmpTime
        _result = _tmp
      } else {
        // An empty result gives null rather than an empty LocalFilesInfo, so callers can tell no
        // row from a row with default values.
        _result = null
      }
      return _result
    } finally {
      // Closed on every exit, including when no row was found.
      _stmt.close()
    }
  }

  /**
   * Runs _tempSql_0 with one text argument and maps every row to a LocalFilesInfo. Every column
   * listed below must be present in the result. The outer instance is passed in explicitly to
   * reach its Converters.
   */
  private fun queryNotesByFolderLambda(
    _tempSql_0: String,
    param: String,
    this_LocalFilesInfoDao_Impl: LocalFilesInfoDao_Impl,
    _connection: SQLiteConnection,
  ): List<LocalFilesInfo> {
    // The statement is prepared on the connection passed in by the caller. This function closes
    // the statement but never the connection.
    val _stmt = _connection.prepare(_tempSql_0)
    try {
      // SQLite parameter positions start at 1, not 0. The single text argument fills the first
      // placeholder in _tempSql_0.
      var _argIndex = 1
      // The argument is bound as text with no conversion, so the query's placeholder is compared
      // against a string value.
      _stmt.bindText(_argIndex, param)
      // Columns are looked up by name once, before any row is read, so the order of columns in the
      // SELECT list does not matter. If any of these names is missing from the result,
      // getColumnIndexOrThrow throws here, before a single row is stepped, and the finally block
      // still closes the statement.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfIsDelete = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfIsNoShow = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _columnIndexOfDownloadStatus = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfIsReDown = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfIsCopy = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfIsExists = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5 = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5 = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfPinnedTime = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // step() advances one row at a time and returns false after the last row. With no matching
      // rows, the loop never runs and an empty list is returned, never null.
      while (_stmt.step()) {
        // A new object is created for every row, so items in the result never share state.
        val _item: LocalFilesInfo = LocalFilesInfo()
        // id is the only column checked for SQL NULL, so the item can carry id = null. Every other
        // column is read directly with no null check.
        if (_stmt.isNull(_columnIndexOfId)) {
          _item.id = null
        } else {
          _item.id = _stmt.getLong(_columnIndexOfId)
        }
        val _tmp: Int
        // source is an integer column narrowed to Int, with the same wrap rule as width and
        // height.
        _tmp = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmp
        _item.fileName = _stmt.getText(_columnIndexOfFileName)
        _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.cover = _stmt.getText(_columnIndexOfCover)
        val _tmp_1: String = _stmt.getText(_columnIndexOfFileType)
        // fileType is stored as text and mapped back to ImportType through the injected
        // Converters. It must stay the inverse of fromImportType, which the type-filtered query
        // uses to bind its argument.
        _item.fileType = this_LocalFilesInfoDao_Impl.__converters.toImportType(_tmp_1)
        _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.size = _stmt.getLong(_columnIndexOfSize)
        // SQLite integers come back as Long. toInt keeps only the low 32 bits, so values outside
        // the Int range wrap; 4294967297 becomes 1. The same narrowing applies to source, height,
        // percent, downloadStatus and downloadCount.
        _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.suffix = _stmt.getText(_columnIndexOfSuffix)
        // SQLite REAL is read as Double and narrowed to Float, which loses precision. A stored 0.1
        // comes back as the nearest Float, about 0.100000001. conversionProgress is read the same
        // way.
        _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.duration = _stmt.getLong(_columnIndexOfDuration)
        _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
        // Flags are stored as integers, and any non-zero value reads as true, so 1, 2 and -1 all
        // give true. The Long is first narrowed to Int, so a value whose low 32 bits are all zero
        // would read as false; 4294967296 gives 0, for example.
        _item.isDelete = _tmp_2 != 0
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
        _item.isNoShow = _tmp_3 != 0
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _item.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.definition = _stmt.getText(_columnIndexOfDefinition)
        _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
        _item.isReDown = _tmp_4 != 0
        _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
        _item.isCopy = _tmp_5 != 0
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsExists).toInt()
        _item.isExists = _tmp_6 != 0
        _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.content = _stmt.getText(_columnIndexOfContent)
        _item.plainText = _stmt.getText(_columnIndexOfPlainText)
        _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
        _result.add(_item)
      }
      // The mutable list is returned as-is; each call builds a new list.
      return _result
    } finally {
      // Runs on both normal return and on any throw during binding, lookup or row reading, so the
      // prepared statement is never left open.
      _stmt.close()
    }
  }

  /**
   * Runs _tempSql_0 with no bound arguments and maps every row to a LocalFilesInfo, requiring the
   * same full set of columns as the other readers.
   */
  private fun searchCompleteAndShowQuantityLambda(_tempSql_0: String, this_LocalFilesInfoDao_Impl: LocalFilesInfoDao_Impl,
      _connection: SQLiteConnection): List<LocalFilesInfo> {
    // Prepared on the caller's connection; only the statement is closed here.
    val _stmt = _connection.prepare(_tempSql_0)
    try {
      // Same by-name lookup as in queryNotesByFolderLambda. A query whose result lacks any one of
      // these columns fails here instead of returning partial objects.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfIsDelete = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfIsNoShow = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _columnIndexOfDownloadStatus = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfIsReDown = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfIsCopy = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfIsExists = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5 = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5 = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfPinnedTime = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // No rows gives an empty list, not null.
      while (_stmt.step()) {
        // A new object is created per row.
        val _item: LocalFilesInfo = LocalFilesInfo()
        // As in queryNotesByFolderLambda, only id is null-checked; all other columns are read
        // directly.
        if (_stmt.isNull(_columnIndexOfId)) {
          _item.id = null
        } else {
          _item.id = _stmt.getLong(_columnIndexOfId)
        }
        val _tmp: Int
        // Integer column narrowed to Int.
        _tmp = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmp
        _item.fileName = _stmt.getText(_columnIndexOfFileName)
        _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.cover = _stmt.getText(_columnIndexOfCover)
        val _tmp_1: String = _stmt.getText(_columnIndexOfFileType)
        // Text-to-ImportType mapping through the same Converters as the other queries.
        _item.fileType = this_LocalFilesInfoDao_Impl.__converters.toImportType(_tmp_1)
        _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.size = _stmt.getLong(_columnIndexOfSize)
        // Long-to-Int narrowing; out-of-range values wrap rather than fail.
        _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.suffix = _stmt.getText(_columnIndexOfSuffix)
        // Double-to-Float narrowing, as for rotate in the other readers.
        _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.duration = _stmt.getLong(_columnIndexOfDuration)
        _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
        // Same integer-to-boolean rule as the other flags: non-zero after narrowing to Int means
        // true.
        _item.isDelete = _tmp_2 != 0
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
        _item.isNoShow = _tmp_3 != 0
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _item.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.definition = _stmt.getText(_columnIndexOfDefinition)
        _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
        _item.isReDown = _tmp_4 != 0
        _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
        _item.isCopy = _tmp_5 != 0
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsExists).toInt()
        _item.isExists = _tmp_6 != 0
        _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.content = _stmt.getText(_columnIndexOfContent)
        _item.plainText = _stmt.getText(_columnIndexOfPlainText)
        _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closes the statement whether the loop finishes or throws.
      _stmt.close()
    }
  }

  /**
   * Runs _tempSql_0 with one argument derived from type and maps every row to a LocalFilesInfo,
   * requiring the full column set.
   */
  private fun searchCompleteImgQuantityLambda(_tempSql_0: String, this_LocalFilesInfoDao_Impl: LocalFilesInfoDao_Impl,
      type: ImportType, _connection: SQLiteConnection): List<LocalFilesInfo> {
    // Prepared on the caller's connection; only the statement is closed here.
    val _stmt = _connection.prepare(_tempSql_0)
    try {
      // Parameter positions are 1-based; this fills the first placeholder.
      var _argIndex = 1
      // The ImportType argument goes through the same Converters instance that reads fileType back
      // via toImportType. That keeps the bound text in the same form as the stored column, so the
      // comparison in the query can match.
      val _tmp: String = this_LocalFilesInfoDao_Impl.__converters.fromImportType(type)
      _stmt.bindText(_argIndex, _tmp)
      // Columns are resolved only after the argument is bound. A missing column throws before any
      // row is stepped, and the statement is still closed by the finally block.
      val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath = getColumnIndexOrThrow(_stmt, "originalPath")
      val _columnIndexOfOriginalDir = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _columnIndexOfCover = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _columnIndexOfExportTimestamp = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _columnIndexOfTaskId = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _columnIndexOfIsDelete = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfIsNoShow = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _columnIndexOfDownloadSize = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _columnIndexOfCurrentSize = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _columnIndexOfCompletionTimestamp = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _columnIndexOfDownloadStatus = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfIsReDown = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfIsCopy = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfIsExists = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5 = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5 = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _columnIndexOfContent = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfPinnedTime = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // No rows gives an empty list, not null.
      while (_stmt.step()) {
        // A new object is created per row.
        val _item: LocalFilesInfo = LocalFilesInfo()
        // Only id is null-checked; every other column is read straight into the item.
        if (_stmt.isNull(_columnIndexOfId)) {
          _item.id = null
        } else {
          _item.id = _stmt.getLong(_columnIndexOfId)
        }
        val _tmp_1: Int
        // Integer column narrowed to Int.
        _tmp_1 = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmp_1
        _item.fileName = _stmt.getText(_columnIndexOfFileName)
        _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.cover = _stmt.getText(_columnIndexOfCover)
        val _tmp_2: String = _stmt.getText(_columnIndexOfFileType)
        // Reads with toImportType, the counterpart of the fromImportType used to bind the argument
        // above.
        _item.fileType = this_LocalFilesInfoDao_Impl.__converters.toImportType(_tmp_2)
        _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.size = _stmt.getLong(_columnIndexOfSize)
        // Long-to-Int narrowing; out-of-range values wrap rather than fail.
        _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.suffix = _stmt.getText(_columnIndexOfSuffix)
        // Double-to-Float narrowing, as for rotate in the other readers.
        _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.duration = _stmt.getLong(_columnIndexOfDuration)
        _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
        // Non-zero after narrowing to Int means true.
        _item.isDelete = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
        _item.isNoShow = _tmp_4 != 0
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        _item.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.definition = _stmt.getText(_columnIndexOfDefinition)
        _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
        _item.isReDown = _tmp_5 != 0
        _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
        _item.isCopy = _tmp_6 != 0
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfIsExists).toInt()
        _item.isExists = _tmp_7 != 0
        _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.content = _stmt.getText(_columnIndexOfContent)
        _item.plainText = _stmt.getText(_columnIndexOfPlainText)
        _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closes the statement whether binding, lookup or reading throws or the list is returned.
      _stmt.close()
    }
  }

        // Runs _sql with fileType bound as its first parameter and maps every resulting row into a
        // LocalFilesInfo. The row order is whatever _sql produces, and an empty list means no row
        // matched.
        private fun searchIncompleteImgQuantity(_sql: String, this_: LocalFilesInfoDao_Impl, fileType: ImportType, _connection: SQLiteConnection): List<LocalFilesInfo> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // fileType is matched as text, so the bound string must come from the same
                // Converters mapping that wrote the column. A different mapping would match no
                // rows.
                val _tmp: String = this_.__converters.fromImportType(fileType)
                // SQLite parameter indices start at 1, so this fills the first placeholder in
                // _sql.
                _stmt.bindText(index = 1, value = _tmp)
                // These lookups run once per query, before the loop, and every row reuses their
                // results. They must stay ahead of the first step call so that each row is read
                // with the same indices.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
                val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
                val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
                val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
                val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
                val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
                val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
                val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
                val _result: MutableList<LocalFilesInfo> = mutableListOf()
                // step returns false once the rows are exhausted. When nothing matches, the loop
                // body never runs and an empty list is returned, never null.
                while (_stmt.step()) {
                    // A fresh LocalFilesInfo is created for every row, so entries in the returned
                    // list never share state. Fields not set below keep whatever the no-argument
                    // constructor gives them.
                    val _item: LocalFilesInfo = LocalFilesInfo()
                    // id is the only column tested for NULL before reading. Reading a NULL column
                    // as a long in SQLite gives 0, so this check is what keeps a missing id as
                    // null rather than 0.
                    if (_stmt.isNull(index = _columnIndexOfId)) {
                        _item.id = null
                    } else {
                        _item.id = _stmt.getLong(index = _columnIndexOfId)
                    }
                    // Integer columns arrive as Long and are narrowed with toInt, which keeps the
                    // low 32 bits. For example, 4294967297 becomes 1, while values within Int
                    // range pass through unchanged. A NULL here reads as 0, because only id is
                    // null-checked.
                    _item.source = _stmt.getLong(index = _columnIndexOfSource).toInt()
                    _item.fileName = _stmt.getText(index = _columnIndexOfFileName)
                    _item.originalPath = _stmt.getText(index = _columnIndexOfOriginalPath)
                    _item.originalDir = _stmt.getText(index = _columnIndexOfOriginalDir)
                    _item.currentPath = _stmt.getText(index = _columnIndexOfCurrentPath)
                    _item.currentDir = _stmt.getText(index = _columnIndexOfCurrentDir)
                    _item.currentParentDir = _stmt.getText(index = _columnIndexOfCurrentParentDir)
                    _item.cover = _stmt.getText(index = _columnIndexOfCover)
                    // The stored fileType text is turned back into an ImportType through the same
                    // Converters instance. It round-trips only if the text is what fromImportType
                    // produces.
                    val _tmp_1: String = _stmt.getText(index = _columnIndexOfFileType)
                    _item.fileType = this_.__converters.toImportType(_tmp_1)
                    _item.mimeType = _stmt.getText(index = _columnIndexOfMimeType)
                    // size, the timestamps, taskId and the download counters keep the full Long
                    // with no narrowing. Unlike the toInt fields, they cannot wrap.
                    _item.size = _stmt.getLong(index = _columnIndexOfSize)
                    _item.width = _stmt.getLong(index = _columnIndexOfWidth).toInt()
                    _item.height = _stmt.getLong(index = _columnIndexOfHeight).toInt()
                    _item.updateTime = _stmt.getLong(index = _columnIndexOfUpdateTime)
                    _item.suffix = _stmt.getText(index = _columnIndexOfSuffix)
                    // REAL columns arrive as Double and are narrowed to Float. A value like 90.0
                    // stays exact, but one like 0.1 keeps only float precision.
                    _item.rotate = _stmt.getDouble(index = _columnIndexOfRotate).toFloat()
                    _item.duration = _stmt.getLong(index = _columnIndexOfDuration)
                    _item.deleteTimestamp = _stmt.getLong(index = _columnIndexOfDeleteTimestamp)
                    _item.exportTimestamp = _stmt.getLong(index = _columnIndexOfExportTimestamp)
                    _item.taskId = _stmt.getLong(index = _columnIndexOfTaskId)
                    _item.linkageTaskId = _stmt.getText(index = _columnIndexOfLinkageTaskId)
                    // Flags are stored as integers, and any nonzero value reads as true. For
                    // example, 1 or 2 gives true, 0 gives false, and a NULL reads as 0 and so
                    // gives false.
                    _item.isDelete = _stmt.getLong(index = _columnIndexOfDelete).toInt() != 0
                    _item.isNoShow = _stmt.getLong(index = _columnIndexOfNoShow).toInt() != 0
                    _item.downloadLink = _stmt.getText(index = _columnIndexOfDownloadLink)
                    _item.websiteLinks = _stmt.getText(index = _columnIndexOfWebsiteLinks)
                    _item.downloadSize = _stmt.getLong(index = _columnIndexOfDownloadSize)
                    _item.downloadProgress = _stmt.getLong(index = _columnIndexOfDownloadProgress)
                    _item.currentSize = _stmt.getText(index = _columnIndexOfCurrentSize)
                    _item.downloadRate = _stmt.getLong(index = _columnIndexOfDownloadRate)
                    _item.percent = _stmt.getLong(index = _columnIndexOfPercent).toInt()
                    _item.convertSpeed = _stmt.getText(index = _columnIndexOfConvertSpeed)
                    _item.createTimestamp = _stmt.getLong(index = _columnIndexOfCreateTimestamp)
                    _item.completionTimestamp = _stmt.getLong(index = _columnIndexOfCompletionTimestamp)
                    _item.downloadStatus = _stmt.getLong(index = _columnIndexOfDownloadStatus).toInt()
                    _item.downloadCount = _stmt.getLong(index = _columnIndexOfDownloadCount).toInt()
                    _item.definition = _stmt.getText(index = _columnIndexOfDefinition)
                    _item.reqHeaders = _stmt.getText(index = _columnIndexOfReqHeaders)
                    _item.isReDown = _stmt.getLong(index = _columnIndexOfReDown).toInt() != 0
                    _item.conversionProgress = _stmt.getDouble(index = _columnIndexOfConversionProgress).toFloat()
                    _item.cacheUrl = _stmt.getText(index = _columnIndexOfCacheUrl)
                    _item.isCopy = _stmt.getLong(index = _columnIndexOfCopy).toInt() != 0
                    _item.isExists = _stmt.getLong(index = _columnIndexOfExists).toInt() != 0
                    _item.convertFileSize = _stmt.getText(index = _columnIndexOfConvertFileSize)
                    _item.fileMD5 = _stmt.getText(index = _columnIndexOfFileMD5)
                    _item.driveMD5 = _stmt.getText(index = _columnIndexOfDriveMD5)
                    _item.driveFileId = _stmt.getText(index = _columnIndexOfDriveFileId)
                    _item.deleteDriveTime = _stmt.getLong(index = _columnIndexOfDeleteDriveTime)
                    _item.content = _stmt.getText(index = _columnIndexOfContent)
                    _item.plainText = _stmt.getText(index = _columnIndexOfPlainText)
                    _item.pinnedTime = _stmt.getLong(index = _columnIndexOfPinnedTime)
                    // Rows are appended in the order the statement yields them, so the list order
                    // is exactly the ORDER BY in _sql, if any.
                    _result.add(element = _item)
                }
                // The return happens inside try, so finally closes the statement before the caller
                // gets the list. The list is built fully in memory and does not depend on the
                // statement afterwards.
                return _result
            } finally {
                // This runs both on a normal return and when binding, a column lookup or any row
                // read throws. The statement is therefore released either way, while the
                // connection itself stays open for the caller.
                _stmt.close()
            }
        }

        // Runs _sql with fileType bound as its first parameter and maps the rows exactly as
        // searchIncompleteImgQuantity does. The only difference is the SQL text the caller passes
        // in.
        private fun searchCompleteVideoQuantity(_sql: String, this_: LocalFilesInfoDao_Impl, fileType: ImportType, _connection: SQLiteConnection): List<LocalFilesInfo> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // As in searchIncompleteImgQuantity, the text compared against the fileType column
                // must come from this converter for rows to match.
                val _tmp: String = this_.__converters.fromImportType(fileType)
                _stmt.bindText(index = 1, value = _tmp)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
                val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
                val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
                val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
                val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
                val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
                val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
                val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
                val _result: MutableList<LocalFilesInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LocalFilesInfo = LocalFilesInfo()
                    // The NULL check keeps a missing id as null. A bare getLong would turn it into
                    // 0.
                    if (_stmt.isNull(index = _columnIndexOfId)) {
                        _item.id = null
                    } else {
                        _item.id = _stmt.getLong(index = _columnIndexOfId)
                    }
                    // This narrows to Int by keeping the low 32 bits. A NULL stored value reads as
                    // 0.
                    _item.source = _stmt.getLong(index = _columnIndexOfSource).toInt()
                    _item.fileName = _stmt.getText(index = _columnIndexOfFileName)
                    _item.originalPath = _stmt.getText(index = _columnIndexOfOriginalPath)
                    _item.originalDir = _stmt.getText(index = _columnIndexOfOriginalDir)
                    _item.currentPath = _stmt.getText(index = _columnIndexOfCurrentPath)
                    _item.currentDir = _stmt.getText(index = _columnIndexOfCurrentDir)
                    _item.currentParentDir = _stmt.getText(index = _columnIndexOfCurrentParentDir)
                    _item.cover = _stmt.getText(index = _columnIndexOfCover)
                    val _tmp_1: String = _stmt.getText(index = _columnIndexOfFileType)
                    _item.fileType = this_.__converters.toImportType(_tmp_1)
                    _item.mimeType = _stmt.getText(index = _columnIndexOfMimeType)
                    _item.size = _stmt.getLong(index = _columnIndexOfSize)
                    _item.width = _stmt.getLong(index = _columnIndexOfWidth).toInt()
                    _item.height = _stmt.getLong(index = _columnIndexOfHeight).toInt()
                    _item.updateTime = _stmt.getLong(index = _columnIndexOfUpdateTime)
                    _item.suffix = _stmt.getText(index = _columnIndexOfSuffix)
                    _item.rotate = _stmt.getDouble(index = _columnIndexOfRotate).toFloat()
                    _item.duration = _stmt.getLong(index = _columnIndexOfDuration)
                    _item.deleteTimestamp = _stmt.getLong(index = _columnIndexOfDeleteTimestamp)
                    _item.exportTimestamp = _stmt.getLong(index = _columnIndexOfExportTimestamp)
                    _item.taskId = _stmt.getLong(index = _columnIndexOfTaskId)
                    _item.linkageTaskId = _stmt.getText(index = _columnIndexOfLinkageTaskId)
                    // Any nonzero stored value reads as true, and NULL reads as false.
                    _item.isDelete = _stmt.getLong(index = _columnIndexOfDelete).toInt() != 0
                    _item.isNoShow = _stmt.getLong(index = _columnIndexOfNoShow).toInt() != 0
                    _item.downloadLink = _stmt.getText(index = _columnIndexOfDownloadLink)
                    _item.websiteLinks = _stmt.getText(index = _columnIndexOfWebsiteLinks)
                    _item.downloadSize = _stmt.getLong(index = _columnIndexOfDownloadSize)
                    _item.downloadProgress = _stmt.getLong(index = _columnIndexOfDownloadProgress)
                    _item.currentSize = _stmt.getText(index = _columnIndexOfCurrentSize)
                    _item.downloadRate = _stmt.getLong(index = _columnIndexOfDownloadRate)
                    _item.percent = _stmt.getLong(index = _columnIndexOfPercent).toInt()
                    _item.convertSpeed = _stmt.getText(index = _columnIndexOfConvertSpeed)
                    _item.createTimestamp = _stmt.getLong(index = _columnIndexOfCreateTimestamp)
                    _item.completionTimestamp = _stmt.getLong(index = _columnIndexOfCompletionTimestamp)
                    _item.downloadStatus = _stmt.getLong(index = _columnIndexOfDownloadStatus).toInt()
                    _item.downloadCount = _stmt.getLong(index = _columnIndexOfDownloadCount).toInt()
                    _item.definition = _stmt.getText(index = _columnIndexOfDefinition)
                    _item.reqHeaders = _stmt.getText(index = _columnIndexOfReqHeaders)
                    _item.isReDown = _stmt.getLong(index = _columnIndexOfReDown).toInt() != 0
                    _item.conversionProgress = _stmt.getDouble(index = _columnIndexOfConversionProgress).toFloat()
                    _item.cacheUrl = _stmt.getText(index = _columnIndexOfCacheUrl)
                    _item.isCopy = _stmt.getLong(index = _columnIndexOfCopy).toInt() != 0
                    _item.isExists = _stmt.getLong(index = _columnIndexOfExists).toInt() != 0
                    _item.convertFileSize = _stmt.getText(index = _columnIndexOfConvertFileSize)
                    _item.fileMD5 = _stmt.getText(index = _columnIndexOfFileMD5)
                    _item.driveMD5 = _stmt.getText(index = _columnIndexOfDriveMD5)
                    _item.driveFileId = _stmt.getText(index = _columnIndexOfDriveFileId)
                    _item.deleteDriveTime = _stmt.getLong(index = _columnIndexOfDeleteDriveTime)
                    _item.content = _stmt.getText(index = _columnIndexOfContent)
                    _item.plainText = _stmt.getText(index = _columnIndexOfPlainText)
                    _item.pinnedTime = _stmt.getLong(index = _columnIndexOfPinnedTime)
                    _result.add(element = _item)
                }
                return _result
            } finally {
                // The statement is closed on return and on any exception thrown while binding or
                // reading.
                _stmt.close()
            }
        }

        // Runs _sql with no parameter bound and maps every row the same way as the two helpers
        // above. Any placeholder left in _sql stays unbound, and SQLite treats an unbound
        // parameter as NULL.
        private fun searchCompletedQuantity(_sql: String, this_: LocalFilesInfoDao_Impl, _connection: SQLiteConnection): List<LocalFilesInfo> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // No binding precedes these lookups here, so preparation is followed directly by
                // column resolution and then by stepping.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
                val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
                val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
                val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
                val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
                val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
                val _columnIndexOfDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
                val _columnIndexOfNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
                val _columnIndexOfReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
                val _columnIndexOfCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
                val _columnIndexOfExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
                val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
                val _result: MutableList<LocalFilesInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LocalFilesInfo = LocalFilesInfo()
                    // As in the other helpers, only id is tested for NULL. Every other numeric
                    // column turns NULL into 0 or false.
                    if (_stmt.isNull(index = _columnIndexOfId)) {
                        _item.id = null
                    } else {
                        _item.id = _stmt.getLong(index = _columnIndexOfId)
                    }
                    _item.source = _stmt.getLong(index = _columnIndexOfSource).toInt()
                    _item.fileName = _stmt.getText(index = _columnIndexOfFileName)
                    _item.originalPath = _stmt.getText(index = _columnIndexOfOriginalPath)
                    _item.originalDir = _stmt.getText(index = _columnIndexOfOriginalDir)
                    _item.currentPath = _stmt.getText(index = _columnIndexOfCurrentPath)
                    _item.currentDir = _stmt.getText(index = _columnIndexOfCurrentDir)
                    _item.currentParentDir = _stmt.getText(index = _columnIndexOfCurrentParentDir)
                    _item.cover = _stmt.getText(index = _columnIndexOfCover)
                    // fileType is the only column passed through the converter. Its stored text
                    // must be one that toImportType accepts.
                    val _tmp: String = _stmt.getText(index = _columnIndexOfFileType)
                    _item.fileType = this_.__converters.toImportType(_tmp)
                    _item.mimeType = _stmt.getText(index = _columnIndexOfMimeType)
                    _item.size = _stmt.getLong(index = _columnIndexOfSize)
                    _item.width = _stmt.getLong(index = _columnIndexOfWidth).toInt()
                    _item.height = _stmt.getLong(index = _columnIndexOfHeight).toInt()
                    _item.updateTime = _stmt.getLong(index = _columnIndexOfUpdateTime)
                    _item.suffix = _stmt.getText(index = _columnIndexOfSuffix)
                    _item.rotate = _stmt.getDouble(index = _columnIndexOfRotate).toFloat()
                    _item.duration = _stmt.getLong(index = _columnIndexOfDuration)
                    _item.deleteTimestamp = _stmt.getLong(index = _columnIndexOfDeleteTimestamp)
                    _item.exportTimestamp = _stmt.getLong(index = _columnIndexOfExportTimestamp)
                    _item.taskId = _stmt.getLong(index = _columnIndexOfTaskId)
                    _item.linkageTaskId = _stmt.getText(index = _columnIndexOfLinkageTaskId)
                    // A nonzero value reads as true, while 0 or NULL reads as false.
                    _item.isDelete = _stmt.getLong(index = _columnIndexOfDelete).toInt() != 0
                    _item.isNoShow = _stmt.getLong(index = _columnIndexOfNoShow).toInt() != 0
                    _item.downloadLink = _stmt.getText(index = _columnIndexOfDownloadLink)
                    _item.websiteLinks = _stmt.getText(index = _columnIndexOfWebsiteLinks)
                    _item.downloadSize = _stmt.getLong(index = _columnIndexOfDownloadSize)
                    _item.downloadProgress = _stmt.getLong(index = _columnIndexOfDownloadProgress)
                    _item.currentSize = _stmt.getText(index = _columnIndexOfCurrentSize)
                    _item.downloadRate = _stmt.getLong(index = _columnIndexOfDownloadRate)
                    _item.percent = _stmt.getLong(index = _columnIndexOfPercent).toInt()
                    _item.convertSpeed = _stmt.getText(index = _columnIndexOfConvertSpeed)
                    _item.createTimestamp = _stmt.getLong(index = _columnIndexOfCreateTimestamp)
                    _item.completionTimestamp = _stmt.getLong(index = _columnIndexOfCompletionTimestamp)
                    _item.downloadStatus = _stmt.getLong(index = _columnIndexOfDownloadStatus).toInt()
                    _item.downloadCount = _stmt.getLong(index = _columnIndexOfDownloadCount).toInt()
                    _item.definition = _stmt.getText(index = _columnIndexOfDefinition)
                    _item.reqHeaders = _stmt.getText(index = _columnIndexOfReqHeaders)
                    _item.isReDown = _stmt.getLong(index = _columnIndexOfReDown).toInt() != 0
                    _item.conversionProgress = _stmt.getDouble(index = _columnIndexOfConversionProgress).toFloat()
                    _item.cacheUrl = _stmt.getText(index = _columnIndexOfCacheUrl)
                    _item.isCopy = _stmt.getLong(index = _columnIndexOfCopy).toInt() != 0
                    _item.isExists = _stmt.getLong(index = _columnIndexOfExists).toInt() != 0
                    _item.convertFileSize = _stmt.getText(index = _columnIndexOfConvertFileSize)
                    _item.fileMD5 = _stmt.getText(index = _columnIndexOfFileMD5)
                    _item.driveMD5 = _stmt.getText(index = _columnIndexOfDriveMD5)
                    _item.driveFileId = _stmt.getText(index = _columnIndexOfDriveFileId)
                    _item.deleteDriveTime = _stmt.getLong(index = _columnIndexOfDeleteDriveTime)
                    _item.content = _stmt.getText(index = _columnIndexOfContent)
                    _item.plainText = _stmt.getText(index = _columnIndexOfPlainText)
                    _item.pinnedTime = _stmt.getLong(index = _columnIndexOfPinnedTime)
                    _result.add(element = _item)
                }
                return _result
            } finally {
                // This runs on every exit path from the try block, including exceptions raised
                // while mapping a row.
                _stmt.close()
            }
        }

    // Maps every row of the query to a LocalFilesInfo entity.
    private fun searchIncompleteQuantityRows(
        sql: String,
		_connection: SQLiteConnection,
    ): MutableList<LocalFilesInfo> {
        // The SQL comes from the caller. It must select every column looked up below, under
        // exactly these names.
        val _sql: String = sql
        // This method owns the prepared statement, and the finally block always closes it.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // The try covers column lookup as well as stepping, so a missing column still reaches the
        // close in finally.
        try {
            // Column indexes are resolved once, before stepping, and reused for every row. A name
            // absent from the result set throws here, before any row is read. The order of columns
            // in the SELECT does not matter.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // A new list on every call. It stays empty when the query returns no row, and keeps
            // the row order the query returns.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            // step() returns false once the rows run out, which ends the loop.
            while (_stmt.step()) {
                val _item: LocalFilesInfo
                // Only id is read as nullable. It is checked for NULL first because SQLite reads
                // NULL as 0 for an integer, and a missing id would then look like id 0.
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                // The entity is created after the id is read. Every field assigned below is then
                // overwritten from the row, so constructor defaults never survive for these
                // columns.
                _item = LocalFilesInfo()
                _item.id = _tmpId
                val _tmpSource: Int
                // The stored value is 64-bit and toInt() keeps only the low 32 bits. For example,
                // 4294967297 becomes 1.
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                _item.source = _tmpSource
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                _item.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _item.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _item.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _item.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _item.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _item.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                _item.cover = _tmpCover
                // fileType is stored as text. It becomes an ImportType only through
                // Converters.toImportType, which must stay the inverse of fromImportType.
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFileType)
                _item.fileType = __converters.toImportType(_tmp)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                _item.mimeType = _tmpMimeType
                val _tmpSize: Long
                // size is read as a full Long, so no narrowing happens here, unlike width or
                // height.
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                _item.size = _tmpSize
                val _tmpWidth: Int
                // width and height narrow from Long to Int. A stored 2147483648 reads back as
                // -2147483648.
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                _item.width = _tmpWidth
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                _item.height = _tmpHeight
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _item.updateTime = _tmpUpdateTime
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                _item.suffix = _tmpSuffix
                val _tmpRotate: Float
                // rotate is stored as a double and narrowed to Float. 0.1 becomes about
                // 0.10000000149, and values beyond about 3.4e38 become Infinity.
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _item.rotate = _tmpRotate
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                _item.duration = _tmpDuration
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _item.deleteTimestamp = _tmpDeleteTimestamp
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _item.exportTimestamp = _tmpExportTimestamp
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                _item.taskId = _tmpTaskId
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                _item.linkageTaskId = _tmpLinkageTaskId
                val _tmpIsDelete: Boolean
                val _tmp_1: Int
                // Booleans are stored as integers, and any non-zero value reads as true, so 2
                // gives true. The value is narrowed before the test, so 4294967296 becomes 0 and
                // reads as false.
                _tmp_1 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                _tmpIsDelete = _tmp_1 != 0
                _item.isDelete = _tmpIsDelete
                val _tmpIsNoShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
                _tmpIsNoShow = _tmp_2 != 0
                _item.isNoShow = _tmpIsNoShow
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _item.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _item.websiteLinks = _tmpWebsiteLinks
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _item.downloadSize = _tmpDownloadSize
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _item.downloadProgress = _tmpDownloadProgress
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _item.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _item.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                // percent is not clamped. A stored 150 reads back as 150.
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _item.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _item.convertSpeed = _tmpConvertSpeed
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _item.createTimestamp = _tmpCreateTimestamp
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _item.completionTimestamp = _tmpCompletionTimestamp
                val _tmpDownloadStatus: Int
                // downloadStatus is taken as a raw Int. No set of allowed values is checked here.
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _item.downloadStatus = _tmpDownloadStatus
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _item.downloadCount = _tmpDownloadCount
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                _item.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                _item.reqHeaders = _tmpReqHeaders
                val _tmpIsReDown: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
                _tmpIsReDown = _tmp_3 != 0
                _item.isReDown = _tmpIsReDown
                val _tmpConversionProgress: Float
                // conversionProgress loses precision the same way rotate does when narrowed from
                // double to Float.
                _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _item.conversionProgress = _tmpConversionProgress
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                _item.cacheUrl = _tmpCacheUrl
                val _tmpIsCopy: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
                _tmpIsCopy = _tmp_4 != 0
                _item.isCopy = _tmpIsCopy
                val _tmpIsExists: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsExists).toInt()
                _tmpIsExists = _tmp_5 != 0
                _item.isExists = _tmpIsExists
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _item.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _item.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _item.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _item.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _item.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                _item.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                _item.plainText = _tmpPlainText
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                _item.pinnedTime = _tmpPinnedTime
                // The item is added only after every field is set, so the list never holds a
                // half-filled entity.
                _result.add(_item)
            }
            // Returning inside try still runs finally, so the statement is closed before the
            // caller gets the list.
            return _result
        } finally {
            // This also runs when a column lookup or getter throws. In that case the exception
            // propagates and no partial list is returned.
            _stmt.close()
        }
    }

    // Returns the first column of the first row as an Int, or 0 when there is no row.
    private fun searchIncompleteQuantityCount(sql: String, _connection: SQLiteConnection): Int {
        // The SQL must produce the count as its first column. Column names are not checked here.
        val _sql: String = sql
        // The statement belongs to this method and is closed in finally.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            val _result: Int
            // Only the first row is read. A query that returns no row yields 0, and any later rows
            // are ignored.
            if (_stmt.step()) {
                val _tmp: Int
                // The column is read by position 0. A NULL there, such as from an aggregate over
                // no rows, reads as 0. toInt() keeps the low 32 bits, so 2147483648 becomes
                // -2147483648.
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            // This closes the statement on both the return path and the exception path.
            _stmt.close()
        }
    }

    // Maps every row of the query to a LocalFilesInfo entity.
    private fun searchIncompleteQuantityListRows(sql: String, _connection: SQLiteConnection): MutableList<LocalFilesInfo> {
        // The mapping below is the same as in searchIncompleteQuantityRows. A column added to
        // LocalFilesInfo must be read in every mapping method.
        val _sql: String = sql
        // This method owns the statement and closes it in finally.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Index lookup happens once, before stepping. A missing column throws before any row
            // is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // A new list on every call, empty when there is no row, in query order.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            while (_stmt.step()) {
                val _item: LocalFilesInfo
                // id is the only nullable field and is checked for NULL before getLong, which
                // would read NULL as 0.
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                // Fields set below overwrite constructor defaults for every listed column.
                _item = LocalFilesInfo()
                _item.id = _tmpId
                val _tmpSource: Int
                // The Long-to-Int narrowing keeps the low 32 bits, so 4294967297 becomes 1.
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                _item.source = _tmpSource
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                _item.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _item.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _item.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _item.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _item.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _item.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                _item.cover = _tmpCover
                // The text goes through Converters.toImportType, as in the other mapping methods.
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfFileType)
                _item.fileType = __converters.toImportType(_tmp)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                _item.mimeType = _tmpMimeType
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                _item.size = _tmpSize
                val _tmpWidth: Int
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                _item.width = _tmpWidth
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                _item.height = _tmpHeight
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _item.updateTime = _tmpUpdateTime
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                _item.suffix = _tmpSuffix
                val _tmpRotate: Float
                // The double becomes a Float, so precision is lost, for example 0.1 becomes about
                // 0.10000000149.
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _item.rotate = _tmpRotate
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                _item.duration = _tmpDuration
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _item.deleteTimestamp = _tmpDeleteTimestamp
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _item.exportTimestamp = _tmpExportTimestamp
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                _item.taskId = _tmpTaskId
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                _item.linkageTaskId = _tmpLinkageTaskId
                val _tmpIsDelete: Boolean
                val _tmp_1: Int
                // Any non-zero value after narrowing reads as true, and 4294967296 narrows to 0
                // and reads as false.
                _tmp_1 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                _tmpIsDelete = _tmp_1 != 0
                _item.isDelete = _tmpIsDelete
                val _tmpIsNoShow: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
                _tmpIsNoShow = _tmp_2 != 0
                _item.isNoShow = _tmpIsNoShow
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _item.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _item.websiteLinks = _tmpWebsiteLinks
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _item.downloadSize = _tmpDownloadSize
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _item.downloadProgress = _tmpDownloadProgress
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _item.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _item.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _item.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _item.convertSpeed = _tmpConvertSpeed
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _item.createTimestamp = _tmpCreateTimestamp
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _item.completionTimestamp = _tmpCompletionTimestamp
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _item.downloadStatus = _tmpDownloadStatus
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _item.downloadCount = _tmpDownloadCount
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                _item.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                _item.reqHeaders = _tmpReqHeaders
                val _tmpIsReDown: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
                _tmpIsReDown = _tmp_3 != 0
                _item.isReDown = _tmpIsReDown
                val _tmpConversionProgress: Float
                // Same double-to-Float narrowing as rotate.
                _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _item.conversionProgress = _tmpConversionProgress
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                _item.cacheUrl = _tmpCacheUrl
                val _tmpIsCopy: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
                _tmpIsCopy = _tmp_4 != 0
                _item.isCopy = _tmpIsCopy
                val _tmpIsExists: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsExists).toInt()
                _tmpIsExists = _tmp_5 != 0
                _item.isExists = _tmpIsExists
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _item.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _item.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _item.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _item.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _item.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                _item.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                _item.plainText = _tmpPlainText
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                _item.pinnedTime = _tmpPinnedTime
                _result.add(_item)
            }
            // finally still closes the statement after this return.
            return _result
        } finally {
            // This runs on success and on any exception from lookup or reading.
            _stmt.close()
        }
    }

    // Binds the import type as the first argument, then maps every row to a LocalFilesInfo entity.
    private fun searchIncompleteVideoQuantityList(
        sql: String,
        param: ImportType,
        _connection: SQLiteConnection,
    ): MutableList<LocalFilesInfo> {
        // The SQL must contain a first positional placeholder, which receives the import type.
        val _sql: String = sql
        // This method owns the statement and closes it in finally.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // SQLite parameter indexes start at 1. Any placeholder beyond the first is left
            // unbound, and SQLite treats it as NULL.
            val _argIndex: Int = 1
            val _tmp: String
            // The parameter is converted with the same Converters used when reading fileType, so
            // comparing against the stored text matches what toImportType reads back.
            _tmp = __converters.fromImportType(param)
            // Binding must come before the first step() for the value to take effect in this
            // execution.
            _stmt.bindText(_argIndex, _tmp)
            // Column lookup does not depend on the bound value. A missing column still throws
            // before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
            val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
            val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
            val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
            val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
            val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
            val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
            val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
            val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
            val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
            val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
            val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
            val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
            val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
            // A new list on every call, empty when no row matches the bound type.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            while (_stmt.step()) {
                val _item: LocalFilesInfo
                // id is checked for NULL because getLong would read NULL as 0.
                val _tmpId: Long?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                }
                // Fields set below overwrite constructor defaults for every listed column.
                _item = LocalFilesInfo()
                _item.id = _tmpId
                val _tmpSource: Int
                _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
                _item.source = _tmpSource
                val _tmpFileName: String
                _tmpFileName = _stmt.getText(_columnIndexOfFileName)
                _item.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _item.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _item.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _item.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _item.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _item.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.getText(_columnIndexOfCover)
                _item.cover = _tmpCover
                // _tmp already holds the bound argument text here, so this temporary and the flag
                // temporaries below are numbered one higher than in the other mapping methods.
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfFileType)
                // The stored text is turned back into an ImportType through the same Converters
                // that produced the bound value.
                _item.fileType = __converters.toImportType(_tmp_1)
                val _tmpMimeType: String
                _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
                _item.mimeType = _tmpMimeType
                val _tmpSize: Long
                _tmpSize = _stmt.getLong(_columnIndexOfSize)
                _item.size = _tmpSize
                val _tmpWidth: Int
                // The Long-to-Int narrowing keeps the low 32 bits, so 2147483648 becomes
                // -2147483648.
                _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
                _item.width = _tmpWidth
                val _tmpHeight: Int
                _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
                _item.height = _tmpHeight
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _item.updateTime = _tmpUpdateTime
                val _tmpSuffix: String
                _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
                _item.suffix = _tmpSuffix
                val _tmpRotate: Float
                // The double-to-Float narrowing loses precision, and values beyond about 3.4e38
                // become Infinity.
                _tmpRotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _item.rotate = _tmpRotate
                val _tmpDuration: Long
                _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                _item.duration = _tmpDuration
                val _tmpDeleteTimestamp: Long
                _tmpDeleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _item.deleteTimestamp = _tmpDeleteTimestamp
                val _tmpExportTimestamp: Long
                _tmpExportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _item.exportTimestamp = _tmpExportTimestamp
                val _tmpTaskId: Long
                _tmpTaskId = _stmt.getLong(_columnIndexOfTaskId)
                _item.taskId = _tmpTaskId
                val _tmpLinkageTaskId: String
                _tmpLinkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                _item.linkageTaskId = _tmpLinkageTaskId
                val _tmpIsDelete: Boolean
                val _tmp_2: Int
                // Any non-zero value after narrowing reads as true, and 4294967296 narrows to 0
                // and reads as false.
                _tmp_2 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
                _tmpIsDelete = _tmp_2 != 0
                _item.isDelete = _tmpIsDelete
                val _tmpIsNoShow: Boolean
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
                _tmpIsNoShow = _tmp_3 != 0
                _item.isNoShow = _tmpIsNoShow
                val _tmpDownloadLink: String
                _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _item.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _item.websiteLinks = _tmpWebsiteLinks
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _item.downloadSize = _tmpDownloadSize
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _item.downloadProgress = _tmpDownloadProgress
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _item.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _item.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _item.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _item.convertSpeed = _tmpConvertSpeed
                val _tmpCreateTimestamp: Long
                _tmpCreateTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _item.createTimestamp = _tmpCreateTimestamp
                val _tmpCompletionTimestamp: Long
                _tmpCompletionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _item.completionTimestamp = _tmpCompletionTimestamp
                val _tmpDownloadStatus: Int
                _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _item.downloadStatus = _tmpDownloadStatus
                val _tmpDownloadCount: Int
                _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _item.downloadCount = _tmpDownloadCount
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                _item.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                _item.reqHeaders = _tmpReqHeaders
                val _tmpIsReDown: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
                _tmpIsReDown = _tmp_4 != 0
                _item.isReDown = _tmpIsReDown
                val _tmpConversionProgress: Float
                _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _item.conversionProgress = _tmpConversionProgress
                val _tmpCacheUrl: String
                _tmpCacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                _item.cacheUrl = _tmpCacheUrl
                val _tmpIsCopy: Boolean
                val _tmp_5: Int
                _tmp_5 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
                _tmpIsCopy = _tmp_5 != 0
                _item.isCopy = _tmpIsCopy
                val _tmpIsExists: Boolean
                val _tmp_6: Int
                _tmp_6 = _stmt.getLong(_columnIndexOfIsExists).toInt()
                _tmpIsExists = _tmp_6 != 0
                _item.isExists = _tmpIsExists
                val _tmpConvertFileSize: String
                _tmpConvertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _item.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _item.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _item.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _item.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _item.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.getText(_columnIndexOfContent)
                _item.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.getText(_columnIndexOfPlainText)
                _item.plainText = _tmpPlainText
                val _tmpPinnedTime: Long
                _tmpPinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                _item.pinnedTime = _tmpPinnedTime
                _result.add(_item)
            }
            // finally still closes the statement after this return.
            return _result
        } finally {
            // This runs on success and on any exception from binding, lookup or reading.
            _stmt.close()
        }
    }

  private fun searchNoteQuery(
    __connection: SQLiteConnection,
    _sql: String,
    keyword: String?,
    parentDir: String,
  ): List<LocalFilesInfo> {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      // keyword fills placeholders 1 and 2, and parentDir fills 3 and 4, so the statement in _sql
      // must use this exact order. A null keyword is bound as SQL NULL, not as empty text.
      // Ordinary comparisons such as = or LIKE against NULL yield NULL rather than true.
      var _argIndex: Int = 1
      if (keyword == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, keyword)
      }
      _argIndex = 2
      if (keyword == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, keyword)
      }
      _argIndex = 3
      _stmt.bindText(_argIndex, parentDir)
      _argIndex = 4
      _stmt.bindText(_argIndex, parentDir)
      // Column positions are looked up once, before the first row is read. getColumnIndexOrThrow
      // throws if any named column is missing from the result, so the query must return every
      // LocalFilesInfo column.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt,
          "originalPath")
      val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt,
          "currentParentDir")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "deleteTimestamp")
      val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "exportTimestamp")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt,
          "linkageTaskId")
      val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt,
          "websiteLinks")
      val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt,
          "downloadProgress")
      val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "createTimestamp")
      val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "completionTimestamp")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt,
          "conversionProgress")
      val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt,
          "convertFileSize")
      val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt,
          "deleteDriveTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf<LocalFilesInfo>()
      // Each step() advances one row. A query with no matches returns an empty list, never null.
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        _item = LocalFilesInfo()
        // Only id gets a null-aware path. A NULL in that column leaves the item's id null, and
        // such an item cannot later go through the update adapter.
        if (_stmt.isNull(_columnIndexOfId)) {
          _item.id = null
        } else {
          _item.id = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpSource: Int
        // toInt() keeps only the low 32 bits of the stored long, so values outside the Int range
        // wrap. For example, 4294967297 reads back as 1. The same narrowing applies to width,
        // height, percent, downloadStatus and downloadCount.
        _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmpSource
        _item.fileName = _stmt.getText(_columnIndexOfFileName)
        _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.cover = _stmt.getText(_columnIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfFileType)
        _item.fileType = __converters.toImportType(_tmp)
        _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.size = _stmt.getLong(_columnIndexOfSize)
        _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.suffix = _stmt.getText(_columnIndexOfSuffix)
        // rotate and conversionProgress are stored as doubles and narrowed to Float here. Values
        // written from a Float field come back exactly, because widening a float to a double loses
        // nothing.
        _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.duration = _stmt.getLong(_columnIndexOfDuration)
        _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
        // Any non-zero integer reads as true, so a stored 2 becomes true. bind() only ever writes
        // 0 or 1, but updateFileAttributesQuery binds its Int flags unchanged.
        _item.isDelete = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
        _item.isNoShow = _tmp_2 != 0
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.percent = _tmpPercent
        _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadStatus = _tmpDownloadStatus
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.downloadCount = _tmpDownloadCount
        _item.definition = _stmt.getText(_columnIndexOfDefinition)
        _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
        _item.isReDown = _tmp_3 != 0
        _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
        _item.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsExists).toInt()
        _item.isExists = _tmp_5 != 0
        _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.content = _stmt.getText(_columnIndexOfContent)
        _item.plainText = _stmt.getText(_columnIndexOfPlainText)
        _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
        _result.add(_item)
      }
      return _result
    } finally {
      // The statement is closed in finally, so it is released even when binding, a column lookup
      // or a conversion throws. The list reaches the caller only after close has run.
      _stmt.close()
    }
  }

  /**
   * Always returns a list, which is empty when no row matches url.
   */
  private fun selectByUrlQuery(
    __connection: SQLiteConnection,
    _sql: String,
    url: String,
  ): List<LocalFilesInfo> {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // url fills the only placeholder. Rows are then mapped column by column, exactly as in
      // searchNoteQuery.
      _stmt.bindText(_argIndex, url)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt,
          "originalPath")
      val _columnIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _columnIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _columnIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _columnIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt,
          "currentParentDir")
      val _columnIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _columnIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "deleteTimestamp")
      val _columnIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "exportTimestamp")
      val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _columnIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt,
          "linkageTaskId")
      val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _columnIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _columnIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt,
          "websiteLinks")
      val _columnIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _columnIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt,
          "downloadProgress")
      val _columnIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _columnIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _columnIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _columnIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "createTimestamp")
      val _columnIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt,
          "completionTimestamp")
      val _columnIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _columnIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _columnIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _columnIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt,
          "conversionProgress")
      val _columnIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _columnIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _columnIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt,
          "convertFileSize")
      val _columnIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt,
          "deleteDriveTime")
      val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _columnIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _columnIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf<LocalFilesInfo>()
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        _item = LocalFilesInfo()
        if (_stmt.isNull(_columnIndexOfId)) {
          _item.id = null
        } else {
          _item.id = _stmt.getLong(_columnIndexOfId)
        }
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_columnIndexOfSource).toInt()
        _item.source = _tmpSource
        _item.fileName = _stmt.getText(_columnIndexOfFileName)
        _item.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
        _item.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
        _item.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
        _item.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
        _item.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
        _item.cover = _stmt.getText(_columnIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfFileType)
        _item.fileType = __converters.toImportType(_tmp)
        _item.mimeType = _stmt.getText(_columnIndexOfMimeType)
        _item.size = _stmt.getLong(_columnIndexOfSize)
        _item.width = _stmt.getLong(_columnIndexOfWidth).toInt()
        _item.height = _stmt.getLong(_columnIndexOfHeight).toInt()
        _item.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
        _item.suffix = _stmt.getText(_columnIndexOfSuffix)
        _item.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
        _item.duration = _stmt.getLong(_columnIndexOfDuration)
        _item.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
        _item.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
        _item.taskId = _stmt.getLong(_columnIndexOfTaskId)
        _item.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsDelete).toInt()
        _item.isDelete = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsNoShow).toInt()
        _item.isNoShow = _tmp_2 != 0
        _item.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
        _item.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
        _item.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.percent = _tmpPercent
        _item.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
        _item.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
        _item.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
        _item.downloadStatus = _tmpDownloadStatus
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
        _item.downloadCount = _tmpDownloadCount
        _item.definition = _stmt.getText(_columnIndexOfDefinition)
        _item.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsReDown).toInt()
        _item.isReDown = _tmp_3 != 0
        _item.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsCopy).toInt()
        _item.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsExists).toInt()
        _item.isExists = _tmp_5 != 0
        _item.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
        _item.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
        _item.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
        _item.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
        _item.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.content = _stmt.getText(_columnIndexOfContent)
        _item.plainText = _stmt.getText(_columnIndexOfPlainText)
        _item.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the update adapter once per entity, in the order given. An id that matches no row changes
   * nothing and raises no error. The count of changed rows is not passed back to the caller.
   */
  private fun updateQuery(vararg entities: LocalFilesInfo, __connection: SQLiteConnection) {
    __updateAdapterOfLocalFilesInfo.handleMultiple(__connection, entities)
  }

  private fun updateCoverQuery(
    __connection: SQLiteConnection,
    _sql: String,
    id: Long,
    cover: String,
    taskId: Long,
    updateTime: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // id goes to position 1 here, ahead of cover, taskId and updateTime. In most other helpers
      // id comes last, so each helper's order matches only its own statement.
      _stmt.bindLong(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, cover)
      _argIndex = 3
      _stmt.bindLong(_argIndex, taskId)
      _argIndex = 4
      _stmt.bindLong(_argIndex, updateTime)
      // A single step() runs the update. Nothing is read back.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateCoverTwoQuery(
    __connection: SQLiteConnection,
    _sql: String,
    currentParentDir: String,
    currentDir: String,
    source: Long,
    fileType: String,
    mimeType: String,
    taskId: String,
    id: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, currentParentDir)
      _argIndex = 2
      _stmt.bindText(_argIndex, currentDir)
      _argIndex = 3
      _stmt.bindLong(_argIndex, source)
      _argIndex = 4
      _stmt.bindText(_argIndex, fileType)
      _argIndex = 5
      _stmt.bindText(_argIndex, mimeType)
      _argIndex = 6
      _stmt.bindText(_argIndex, taskId)
      _argIndex = 7
      // id is bound last, at position 7, after the six values.
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateDownloadMoveQuery(
    __connection: SQLiteConnection,
    _sql: String,
    id: Int,
    currentPath: String,
    currentDir: String,
    currentParentDir: String,
    fileType: String,
    source: Long,
    mimeType: String,
    updateTime: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // id arrives as an Int and is widened to Long for binding at position 1, ahead of the path
      // and type values.
      _stmt.bindLong(_argIndex, id.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, currentPath)
      _argIndex = 3
      _stmt.bindText(_argIndex, currentDir)
      _argIndex = 4
      _stmt.bindText(_argIndex, currentParentDir)
      _argIndex = 5
      _stmt.bindText(_argIndex, fileType)
      _argIndex = 6
      _stmt.bindLong(_argIndex, source)
      _argIndex = 7
      _stmt.bindText(_argIndex, mimeType)
      _argIndex = 8
      _stmt.bindLong(_argIndex, updateTime)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateDriveMD5Query(
    __connection: SQLiteConnection,
    _sql: String,
    driveFileId: String,
    driveMD5: String,
    id: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, driveFileId)
      _argIndex = 2
      _stmt.bindText(_argIndex, driveMD5)
      _argIndex = 3
      // driveFileId and driveMD5 come first and id last, at position 3.
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateFileAttributesQuery(
    __connection: SQLiteConnection,
    _sql: String,
    id: Long,
    fileName: String,
    isCopy: Int,
    deleteTimestamp: Long,
    deleteDriveTime: Long,
    isDelete: Int,
    exportTimestamp: Long,
    fileType: String,
    mimeType: String,
    isExists: Int,
    fileMD5: String,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, fileName)
      _argIndex = 3
      // isCopy, isDelete and isExists arrive as Int and are bound unchanged, with no mapping to 0
      // or 1. Reads later treat any non-zero value as true.
      _stmt.bindLong(_argIndex, isCopy.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, deleteTimestamp)
      _argIndex = 5
      _stmt.bindLong(_argIndex, deleteDriveTime)
      _argIndex = 6
      _stmt.bindLong(_argIndex, isDelete.toLong())
      _argIndex = 7
      _stmt.bindLong(_argIndex, exportTimestamp)
      _argIndex = 8
      _stmt.bindText(_argIndex, fileType)
      _argIndex = 9
      _stmt.bindText(_argIndex, mimeType)
      _argIndex = 10
      _stmt.bindLong(_argIndex, isExists.toLong())
      _argIndex = 11
      _stmt.bindText(_argIndex, fileMD5)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateFileMD5Query(
    __connection: SQLiteConnection,
    _sql: String,
    fileMD5: String,
    id: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, fileMD5)
      _argIndex = 2
      // The MD5 text is at position 1 and id at position 2.
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateFileNameQuery(
    __connection: SQLiteConnection,
    _sql: String,
    currentParentDir: String,
    fileName: String,
    source: Long,
    id: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, currentParentDir)
      _argIndex = 2
      _stmt.bindText(_argIndex, fileName)
      _argIndex = 3
      _stmt.bindLong(_argIndex, source)
      _argIndex = 4
      // source is bound as a Long at position 3, and id takes position 4.
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateFileTaskIdQuery(
    __connection: SQLiteConnection,
    _sql: String,
    taskId: Long,
    cacheUrl: String,
    id: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, taskId)
      _argIndex = 2
      _stmt.bindText(_argIndex, cacheUrl)
      _argIndex = 3
      // taskId and cacheUrl come before id, which takes position 3.
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Behaves the same as updateQuery for a list. An empty list runs no statement.
   */
  private fun updateFilesQuery(
    list: List<LocalFilesInfo>,
    __connection: SQLiteConnection,
  ) {
    __updateAdapterOfLocalFilesInfo.handleMultiple(__connection, list)
  }

  private fun updateImageOneStatusQuery(
    __connection: SQLiteConnection,
    _sql: String,
    downloadStatus: Int,
    updateTime: Long,
    id: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // downloadStatus widens from Int to Long before binding.
      _stmt.bindLong(_argIndex, downloadStatus.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, updateTime)
      _argIndex = 3
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateImageOneStatusAndCompleteQuery(
    __connection: SQLiteConnection,
    _sql: String,
    downloadStatus: Int,
    updateTime: Long,
    id: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, downloadStatus.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, updateTime)
      _argIndex = 3
      // updateTime fills both placeholders 2 and 3, so both positions receive the same value
      // within one update.
      _stmt.bindLong(_argIndex, updateTime)
      _argIndex = 4
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateImageStatusQuery(
    __connection: SQLiteConnection,
    _sql: String,
    isReDown: Boolean,
    linkageTaskId: String,
    downloadStatus: Int,
    updateTime: Long,
    taskId: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // isReDown is stored as 1 for true and 0 for false, the same encoding bind() uses for entity
      // Booleans.
      val _tmp: Int = if (isReDown) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, linkageTaskId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, downloadStatus.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, updateTime)
      _argIndex = 5
      // taskId, not an id, fills the last placeholder at position 5.
      _stmt.bindLong(_argIndex, taskId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateNoShowQuery(
    __connection: SQLiteConnection,
    _sql: String,
    isNoShow: Boolean,
    updateTime: Long,
    id: Long,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // isNoShow uses the same 1 and 0 encoding as the isNoShow column written by bind().
      val _tmp: Int = if (isNoShow) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, updateTime)
      _argIndex = 3
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateNoteDirQuery(
    __connection: SQLiteConnection,
    _sql: String,
    newDir: String,
    oldDir: String,
  ) {
    val _stmt: SQLiteStatement = __connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // newDir takes position 1 and oldDir position 2. Passing them in the other order binds each
      // value to the other's placeholder.
      _stmt.bindText(_argIndex, newDir)
      _argIndex = 2
      _stmt.bindText(_argIndex, oldDir)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  override fun queryNoteByPath(path: String): LocalFilesInfo? {
    // A note with either delete marker set is skipped, and no match gives null.
    val _sql: String = "select * From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0 and currentPath = ?"
    // The performBlocking flags are read-only, then in-transaction. Plain reads skip the
    // transaction, and every write here takes one.
    return performBlocking(__db, true, false) { _connection ->
      queryNoteByPath(_sql, path, _connection)
    }
  }

  override fun queryNotesByFolder(currentDir: String): List<LocalFilesInfo> {
    val _sql: String = "select * From local_files where currentDir = ? and fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0"
    return performBlocking(__db, true, false) { _connection ->
      queryNotesByFolderLambda(_sql, currentDir, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun searchCompleteAndShowQuantity(): List<LocalFilesInfo> {
    // Complete and incomplete queries split source 2 rows on downloadStatus == 1 versus != 1, and
    // a row whose downloadStatus is NULL matches neither. Only the completed lists drop isNoShow
    // rows and sort by completionTimestamp. The incomplete lists sort by createTimestamp.
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND isNoShow == 0 ORDER BY completionTimestamp DESC"
    return performBlocking(__db, true, false) { _connection ->
      searchCompleteAndShowQuantityLambda(_sql, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun searchCompleteImgQuantity(type: ImportType): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND fileType == ?  AND isNoShow == 0 ORDER BY completionTimestamp DESC"
    // This runs in a read transaction, so the list comes from one consistent snapshot.
    return performBlocking(__db, true, true) { _connection ->
      searchCompleteImgQuantityLambda(_sql, this@LocalFilesInfoDao_Impl, type, _connection)
    }
  }

  override fun searchCompleteVideoQuantity(type: ImportType): List<LocalFilesInfo> {
    // The SQL is the same as searchCompleteImgQuantity, so which file type is returned depends
    // only on type.
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND fileType == ?  AND isNoShow == 0 ORDER BY completionTimestamp DESC"
    return performBlocking(__db, true, true) { _connection ->
      searchCompleteVideoQuantity(_sql, this@LocalFilesInfoDao_Impl, type, _connection)
    }
  }

  override fun searchCompletedQuantity(): List<LocalFilesInfo> {
    // Unlike searchCompleteAndShowQuantity, this includes isNoShow rows and has no ORDER BY, so
    // row order is unspecified.
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1"
    return performBlocking(__db, true, false) { _connection ->
      searchCompletedQuantity(_sql, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun searchIncompleteImgQuantity(type: ImportType): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 AND fileType == ? ORDER BY createTimestamp DESC"
    return performBlocking(__db, true, true) { _connection ->
      searchIncompleteImgQuantity(_sql, this@LocalFilesInfoDao_Impl, type, _connection)
    }
  }

  override fun searchIncompleteQuantity(): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1"
    return performBlocking(__db, true, true) { _connection ->
      searchIncompleteQuantityRows(_sql, _connection)
    }
  }

  override fun searchIncompleteQuantityInt(): Int {
    // COUNT(*) always yields one row, so no match returns 0 rather than an empty result.
    val _sql: String = "SELECT COUNT(*) FROM local_files WHERE source == 2 AND downloadStatus != 1"
    return performBlocking(__db, true, false) { _connection ->
      searchIncompleteQuantityCount(_sql, _connection)
    }
  }

  override fun searchIncompleteQuantityList(): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 ORDER BY createTimestamp DESC"
    return performBlocking(__db, true, true) { _connection ->
      searchIncompleteQuantityListRows(_sql, _connection)
    }
  }

  override fun searchIncompleteVideoQuantity(type: ImportType): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 AND fileType == ? ORDER BY createTimestamp DESC"
    return performBlocking(__db, true, true) { _connection ->
      searchIncompleteVideoQuantityList(_sql, type, _connection)
    }
  }

  override fun searchNote(keyword: String, currentDir: String?): List<LocalFilesInfo> {
    // Both "? IS NULL" and "currentDir = ?" take currentDir, so a null currentDir searches notes
    // in every folder. The keyword fills both LIKE patterns, and SQLite LIKE ignores ASCII case. A
    // % or _ in the keyword acts as a wildcard.
    val _sql: String =
        "select * From local_files where fileType = 'NOTE' "+
        " and (? IS NULL or currentDir = ?)" +
        "and (fileName like '%' || ? || '%' or plainText like '%' || ? || '%')" +
        "and isDelete = 0 and deleteTimestamp = 0 order by updateTime desc"
    return performBlocking(__db, true, false) { _connection ->
      searchNoteQuery(_connection, _sql, currentDir, keyword)
    }
  }

  override fun selectByUrl(downloadLink: String): List<LocalFilesInfo> {
    // downloadLink is not assumed unique, so the result is a list.
    val _sql: String = "SELECT * FROM local_files WHERE downloadLink = ? AND source == 2"
    return performBlocking(__db, true, false) { _connection ->
      selectByUrlQuery(_connection, _sql, downloadLink)
    }
  }

  /**
   * All rows in history are written in one transaction.
   */
  override fun update(vararg history: LocalFilesInfo) {
    performBlocking(__db, false, true) { _connection ->
      updateQuery(*history, __connection = _connection)
    }
  }

  override fun updateCover(
    id: Long,
    size: Long,
    cover: String,
    duration: Long,
  ) {
    // id comes first in the signature but is bound last to match the WHERE clause. Helper
    // arguments always follow placeholder order.
    val _sql: String = "UPDATE local_files SET size = ?, cover = ? ,duration = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateCoverQuery(_connection, _sql, size, cover, duration, id)
    }
  }

  override fun updateCoverTwo(
    id: Long,
    suffix: String,
    duration: Long,
    fileName: String,
    originalPath: String,
    cover: String,
    mimeType: String,
  ) {
    val _sql: String = "UPDATE local_files SET suffix = ?, cover = ? ,duration = ? ,fileName = ?,originalPath = ?,mimeType = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateCoverTwoQuery(_connection, _sql, suffix, cover, duration, fileName, originalPath, mimeType, id)
    }
  }

  override fun updateDownloadMove(
    id: Long,
    downloadStatus: Int,
    mSuffix: String,
    mFileName: String,
    mCurrentPath: String,
    mOriginalPath: String,
    updateTime: Long,
    mMimeType: String,
  ) {
    val _sql: String = "UPDATE local_files SET downloadStatus = ?,suffix = ?,fileName = ?,currentPath = ? ,originalPath = ?, updateTime = ?,mimeType =? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateDownloadMoveQuery(_connection, _sql, downloadStatus, mSuffix, mFileName, mCurrentPath, mOriginalPath, updateTime, mMimeType, id)
    }
  }

  override fun updateDriveMD5(
    id: Long,
    md5: String,
    driveId: String,
  ) {
    val _sql: String = "UPDATE local_files SET driveMD5 = ?, driveFileId = ?  WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateDriveMD5Query(_connection, _sql, md5, driveId, id)
    }
  }

  override fun updateFileAttributes(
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
    downloadCount: Int,
  ) {
    val _sql: String = "UPDATE local_files SET downloadRate = ?, convertSpeed = ?, downloadStatus = ?, downloadProgress = ?, completionTimestamp = ?, percent = ?, size = ?, convertFileSize = ?, currentSize = ?, downloadCount = ? WHERE linkageTaskId = ?"
      // Rows are keyed by linkageTaskId rather than id, so every row sharing that task id receives
      // the same values.
      performBlocking(__db, false, true) { _connection ->
        updateFileAttributesQuery(_connection, _sql, downloadRate, convertSpeed, downloadStatus, downloadProgress, completionTimestamp, percent, size, convertFileSize, currentSize, downloadCount, linkageTaskId)
      }
  }

  override fun updateFileMD5(id: Long, md5: String) {
    val _sql: String = "UPDATE local_files SET fileMD5 = ?  WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateFileMD5Query(_connection, _sql, md5, id)
    }
  }

  override fun updateFileName(
    id: Long,
    mFileName: String,
    mOriginalPath: String,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET fileName = ? ,originalPath = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateFileNameQuery(_connection, _sql, mFileName, mOriginalPath, updateTime, id)
    }
  }

  override fun updateFileTaskId(
    id: Long,
    taskId: Long,
    mLinkageTaskId: String,
  ) {
    val _sql: String = "UPDATE local_files SET taskId = ? , linkageTaskId = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateFileTaskIdQuery(_connection, _sql, taskId, mLinkageTaskId, id)
    }
  }

  override fun updateFiles(files: List<LocalFilesInfo>) {
    performBlocking(__db, false, true) { _connection ->
      updateFilesQuery(files, _connection)
    }
  }

  override fun updateImageOneStatus(
    id: Long,
    downloadStatus: Int,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET downloadStatus = ? ,updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateImageOneStatusQuery(_connection, _sql, downloadStatus, updateTime, id)
    }
  }

  override fun updateImageOneStatusAndComplete(
    id: Long,
    downloadStatus: Int,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET downloadStatus = ? ,updateTime = ? ,completionTimestamp = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateImageOneStatusAndCompleteQuery(_connection, _sql, downloadStatus, updateTime, id)
    }
  }

  override fun updateImageStatus(
    id: Long,
    isCopy: Boolean,
    cacheUrl: String,
    downloadStatus: Int,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET isCopy = ?, cacheUrl = ?,downloadStatus = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateImageStatusQuery(_connection, _sql, isCopy, cacheUrl, downloadStatus, updateTime, id)
    }
  }

  override fun updateNoShow(
    id: Long,
    isNoShow: Boolean,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET isNoShow = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateNoShowQuery(_connection, _sql, isNoShow, updateTime, id)
    }
  }

  override fun updateOriginalPath(id: Long, originalPath: String) {
    val _sql: String = "UPDATE local_files SET originalPath = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateOriginalPath(_sql, originalPath, id, _connection)
    }
  }

  override fun updateRecycleBinRecovery(
    id: Long,
    deleteTimestamp: Long,
    updateTime: Long,
  ) {
    // The note queries require deleteTimestamp = 0, so writing 0 here makes a note visible to them
    // again, and any other value hides it.
    val _sql: String = "UPDATE local_files SET deleteTimestamp = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateRecycleBinRecovery(_sql, deleteTimestamp, updateTime, id, _connection)
    }
  }

  override fun updateRotate(
    id: Long,
    rotate: Float,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET rotate = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateRotate(_sql, rotate, updateTime, id, _connection)
    }
  }

  override fun updateSize(id: Long, size: Long) {
    val _sql: String = "UPDATE local_files SET size = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateSize(_sql, size, id, _connection)
    }
  }

  override fun updateTaskId(id: Long, taskId: Long) {
    val _sql: String = "UPDATE local_files SET taskId = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateTaskId(_sql, taskId, id, _connection)
    }
  }

  override fun updateNoteDir(oldDir: String, newDir: String) {
    // currentDir must match exactly, so notes in nested folders whose path only starts with oldDir
    // keep their old value. newDir is bound first because SET comes before WHERE.
    val _sql: String = "update local_files set currentDir = ? where currentDir = ? and fileType = 'NOTE'"
    performBlocking(__db, false, true) { _connection ->
      updateNoteDirQuery(_connection, _sql, newDir, oldDir)
    }
  }

  /**
   * This overload is picked by the Float second argument. It writes rotate, not deleteTimestamp.
   */
  override fun updateRecycleBinRecovery(id: Long, rotate: Float, updateTime: Long) {
    val _sql: String = "UPDATE local_files SET rotate = ? ,updateTime = ? WHERE id = ? "
    performBlocking(__db, false, true) { _connection ->
      updateRecycleBinRecovery(_sql, rotate, updateTime, id, _connection)
    }
  }

  /**
   * Rows are matched by id with no fileType filter, so every listed row moves, not only notes. For
   * 3 ids the SQL ends "where id in (?,?,?)", and an empty list gives "in ()", which updates
   * nothing.
   */
  override fun updateNoteDir(newDir: String, id: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("update local_files set currentDir = ? where id in (")
    val _inputSize: Int = id.size
    // one bind placeholder per id
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true) { _connection ->
      updateNoteDir(_sql, newDir, id, _connection)
    }
  }

  // Entry points that run the connection blocks above, one per DAO method, with the SQL of the
  // method's @Query.

  override fun insert(vararg data: LocalFilesInfo) {
    performBlocking(__db, false, true) { _connection ->
      insertInTransaction(this@LocalFilesInfoDao_Impl, data, _connection)
    }
  }

  override fun insertFiles(content: List<LocalFilesInfo>) {
    performBlocking(__db, false, true) { _connection ->
      insertFilesInTransaction(this@LocalFilesInfoDao_Impl, content, _connection)
    }
  }

  override fun loadAll(): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files"
    return performBlocking(__db, true, false) { _connection ->
      loadAllInTransaction(_sql, this@LocalFilesInfoDao_Impl, _connection).toMutableList()
    }
  }

  override fun loadAllInt(): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_files"
    return performBlocking(__db, true, false) { _connection -> loadAllIntInTransaction(_sql, _connection) }
  }

  override fun queryDataByCurrentPath(currentPath: String): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE currentPath = ?"
    return performBlocking(__db, true, false) { _connection -> __queryDataByCurrentPath(_sql, currentPath, _connection) }
  }

  override fun deleteByCurrentPath(currentPath: String) {
    val _sql: String = "DELETE FROM local_files WHERE currentPath = ?"
    performBlocking(__db, false, true) { _connection -> deleteByDownloadLinkInConnection(_sql, currentPath, _connection) }
  }

  override fun queryDataByDeletePath(deletePath: String): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE linkageTaskId = ?"
    return performBlocking(__db, true, false) { _connection -> __queryDataByCurrentPath(_sql, deletePath, _connection) }
  }

  override fun queryDataByTaskId(taskId: Long): LocalFilesInfo? {
    val _sql: String = "SELECT * FROM local_files WHERE taskId = ? AND source == 2"
    return performBlocking(__db, true, false) { _connection -> queryDataByTaskId(_sql, taskId, _connection) }
  }

  override fun queryDataByLinkageTaskIdOrDownloadLink(linkageTaskId: String, downloadLink: String): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE (linkageTaskId = ? OR downloadLink = ?) AND source == 2"
    return performBlocking(__db, true, false) { _connection ->
      queryDataByLinkageTaskIdOrDownloadLink(_sql, linkageTaskId, downloadLink, _connection).toMutableList()
    }
  }

  override fun queryDownloadLink(downloadLink: String): LocalFilesInfo? {
    val _sql: String = "SELECT * FROM local_files WHERE downloadLink = ? AND source == 2"
    return performBlocking(__db, true, false) { _connection -> queryDownloadLink(_sql, downloadLink, _connection) }
  }

  override fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM local_files WHERE id = ?"
    performBlocking(__db, false, true) { _connection -> deleteByIdInConnection(_sql, id, _connection) }
  }

  override fun deleteFiles(filesToDelete: MutableList<LocalFilesInfo>) {
    performBlocking(__db, false, true) { _connection -> deleteFilesInConnection(filesToDelete, _connection) }
  }

  override fun deleteItemsIncomplete() {
    val _sql: String = "DELETE FROM local_files WHERE downloadStatus != 1 AND source == 2"
    performBlocking(__db, false, true) { _connection -> deleteItemsIncompleteInConnection(_sql, _connection) }
  }

  override fun getFilesWithStatus3or4or5or6(): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_files WHERE source == 2 AND downloadStatus IN (3, 4, 5, 6, 9)"
    return performBlocking(__db, true, false) { _connection -> filesWithStatus3or4or5or6Lambda36(_sql, _connection) }
  }

  override fun getFilesWithStatus3or4or5or6List(): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus IN (3, 4, 5, 6, 9)"
    return performBlocking(__db, true, false) { _connection ->
      filesWithStatus3or4or5or6ListLambda37(_sql, this@LocalFilesInfoDao_Impl, _connection).toMutableList()
    }
  }

  override fun getMaxIdRecord(): LocalFilesInfo? {
    val _sql: String = "SELECT * FROM local_files ORDER BY id DESC LIMIT 1"
    return performBlocking(__db, true, false) { _connection -> getMaxIdRecord(_sql, _connection) }
  }

  override fun deleteByDownloadLink(downloadLink: String) {
    val _sql: String = "DELETE FROM local_files WHERE downloadLink = ? AND source == 2"
    performBlocking(__db, false, true) { _connection -> deleteByDownloadLinkInConnection(_sql, downloadLink, _connection) }
  }

  override fun fuzzyRecycleBinItems(currentParentDir: String): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE currentParentDir = ? AND (downloadStatus = 1 or source == 1) AND isDelete = 0 AND deleteTimestamp != 0 AND isExists = 1 ORDER BY deleteTimestamp DESC"
    return performBlocking(__db, true, false) { _connection ->
      fuzzyRecycleBinItemsInConnection(_sql, currentParentDir, _connection).toMutableList()
    }
  }

  override fun getRecycleBinItems(): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE (downloadStatus = 1 or source == 1) AND isDelete = 0 AND deleteTimestamp != 0 AND isExists = 1  ORDER BY deleteTimestamp DESC"
    return performBlocking(__db, true, false) { _connection ->
      getRecycleBinItemsInTransaction(_sql, this@LocalFilesInfoDao_Impl, _connection).toMutableList()
    }
  }

  override fun getRecycleBinItemCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_files WHERE (downloadStatus = 1 or source == 1) AND isDelete = 0 AND deleteTimestamp != 0 AND isExists = 1  ORDER BY deleteTimestamp DESC"
    return performBlocking(__db, true, false) { _connection -> getRecycleBinItemCountLambda(_sql, _connection) }
  }

  override fun getItemsByFolder(currentParentDir: String): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE currentParentDir = ? ORDER BY updateTime DESC"
    return performBlocking(__db, true, false) { _connection ->
      getItemsByFolder(_sql, currentParentDir, _connection).toMutableList()
    }
  }

  override fun queryFolderByTypes(dirPath: String, type: List<ImportType>, sortType: Int): MutableList<LocalFilesInfo> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM local_files WHERE currentParentDir = ? AND fileType in (")
    val _inputSize: Int = type.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (downloadStatus = 1 or source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND deleteTimestamp = 0 AND isExists = 1 ORDER BY CASE WHEN ? = 0 THEN updateTime END ASC, CASE WHEN ? = 1 THEN updateTime END DESC, CASE WHEN ? = 2 THEN size END ASC, CASE WHEN ? = 3 THEN size END DESC")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      queryFolderByTypes(_sql, dirPath, type, _inputSize, sortType, _connection).toMutableList()
    }
  }

  override fun queryFolder(dirPath: String, type: ImportType, sortType: Int): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE currentParentDir = ? AND fileType = ? AND (downloadStatus = 1 or source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND deleteTimestamp = 0 AND isExists = 1 ORDER BY CASE WHEN ? = 0 THEN updateTime END ASC, CASE WHEN ? = 1 THEN updateTime END DESC, CASE WHEN ? = 2 THEN size END ASC, CASE WHEN ? = 3 THEN size END DESC"
    return performBlocking(__db, true, false) { _connection ->
      queryFolder(_sql, dirPath, type, sortType, _connection).toMutableList()
    }
  }

  override fun getMediaTypeItemCount(mFileType: ImportType): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_files WHERE fileType = ? AND (downloadStatus = 1 or source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND isExists = 1"
    return performBlocking(__db, true, false) { _connection -> getMediaTypeItemCount(_sql, mFileType, _connection) }
  }

  override fun getOtherItemCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM local_files WHERE (fileType = 'OTHER' or fileType = 'AUDIO' or fileType = 'DOCUMENT') AND (downloadStatus = 1 or source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND isExists = 1"
    return performBlocking(__db, true, false) { _connection -> getOtherItemCountLambda(_sql, _connection) }
  }

  override fun getRecordsWithStringSize(): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE CAST(size AS TEXT) GLOB '*[A-Za-z]*'"
    return performBlocking(__db, true, false) { _connection -> getRecordsWithStringSizeLambda(_sql, _connection) }
  }

  override fun getMediaTypeItems(mFileType: ImportType, sortType: Int): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE fileType = ? AND (downloadStatus = 1 OR source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND isExists = 1 ORDER BY CASE WHEN ? = 0 THEN updateTime END ASC, CASE WHEN ? = 1 THEN updateTime END DESC, CASE WHEN ? = 2 THEN size END ASC, CASE WHEN ? = 3 THEN size END DESC"
    return performBlocking(__db, true, false) { _connection ->
      getMediaTypeItems(_sql, mFileType, sortType, _connection).toMutableList()
    }
  }

  override fun getMediaTypesItems(mFileType: List<ImportType>, sortType: Int): MutableList<LocalFilesInfo> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM local_files WHERE fileType in (")
    val _inputSize: Int = mFileType.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND (downloadStatus = 1 OR source == 1) AND exportTimestamp = 0 AND isDelete = 0 AND deleteTimestamp = 0 AND isExists = 1 ORDER BY CASE WHEN ? = 0 THEN updateTime END ASC, CASE WHEN ? = 1 THEN updateTime END DESC, CASE WHEN ? = 2 THEN size END ASC, CASE WHEN ? = 3 THEN size END DESC")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false) { _connection ->
      getMediaTypesItemsLambda(_sql, mFileType, _inputSize, sortType, _connection).toMutableList()
    }
  }

  override fun getAllDownloaderQuantity(): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND isNoShow == 0"
    return performBlocking(__db, true, false) { _connection ->
      allDownloaderQuantityLambda23(_sql, this@LocalFilesInfoDao_Impl, _connection).toMutableList()
    }
  }

  override fun getAllNormalData(): MutableList<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE (downloadStatus = 1 or source == 1) AND deleteTimestamp = 0"
    return performBlocking(__db, true, false) { _connection ->
      allNormalDataLambda8(_sql, this@LocalFilesInfoDao_Impl, _connection).toMutableList()
    }
  }

  override fun queryAllNotesWithRecycle(): MutableList<LocalFilesInfo> {
    val _sql: String = "select * From local_files where fileType = 'NOTE'"
    return performBlocking(__db, true, false) { _connection -> __queryAllNotesWithRecycle(_sql, _connection) }
  }

  override fun queryAllNotes(): MutableList<LocalFilesInfo> {
    val _sql: String = "select * From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0"
    return performBlocking(__db, true, false) { _connection ->
      queryAllNotesInTransaction(_sql, this@LocalFilesInfoDao_Impl, _connection).toMutableList()
    }
  }

  override fun queryAllNotesCount(): Int {
    val _sql: String = "select count(id) From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0"
    return performBlocking(__db, true, false) { _connection -> __queryAllNotesCount(_sql, _connection) }
  }

  override fun queryAllNotesCountFlow(): Flow<Int> {
    val _sql: String = "select count(id) From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0"
    return createFlow(__db, false, arrayOf("local_files")) { _connection -> __queryAllNotesCountFlow(_sql, _connection) }
  }

  override fun queryAllPinnedNotes(): LiveData<List<LocalFilesInfo>> {
    val _sql: String = "select * From local_files where fileType = 'NOTE' and pinnedTime > 0 and isDelete = 0 and deleteTimestamp = 0"
    return __db.invalidationTracker.createLiveData(arrayOf("local_files"), false) { _connection ->
      __queryAllPinnedNotes(_sql, _connection) as List<LocalFilesInfo>
    }
  }

  override fun delete(vararg notes: LocalFilesInfo) {
    performBlocking(__db, false, true) { _connection -> deleteInConnection(notes, _connection) }
  }

  private fun updateOriginalPath(_sql: String, originalPath: String, id: Long, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, originalPath)
      _stmt.bindLong(2, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateRecycleBinRecovery(_sql: String, deleteTimestamp: Long, updateTime: Long, id: Long, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, deleteTimestamp)
      _stmt.bindLong(2, updateTime)
      _stmt.bindLong(3, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateRecycleBinRecovery(_sql: String, rotate: Float, updateTime: Long, id: Long, _connection: SQLiteConnection) {
    updateRotate(_sql, rotate, updateTime, id, _connection)
  }

  private fun updateRotate(_sql: String, rotate: Float, updateTime: Long, id: Long, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindDouble(1, rotate.toDouble())
      _stmt.bindLong(2, updateTime)
      _stmt.bindLong(3, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateSize(_sql: String, size: Long, id: Long, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, size)
      _stmt.bindLong(2, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun updateTaskId(_sql: String, taskId: Long, id: Long, _connection: SQLiteConnection) {
    updateSize(_sql, taskId, id, _connection)
  }

  private fun updateNoteDir(_sql: String, newDir: String, id: List<Long>, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, newDir)
      var _argIndex: Int = 2
      for (_item: Long in id) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

    /**
     * Converters is built directly by this class, so no converter instance has to be supplied from
     * outside.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
