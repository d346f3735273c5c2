package com.fentador.cylaro.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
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

    /**
     * Converters is built directly by this class, so no converter instance has to be supplied from
     * outside.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
