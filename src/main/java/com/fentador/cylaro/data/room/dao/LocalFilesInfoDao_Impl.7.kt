package com.fentador.cylaro.data.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.performSuspending
import androidx.room.util.s_2
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters
import sqlite.SqlStatement

/**
 * Room DAO for the local_files_info table. It holds one insert adapter and two shared update
 * statements, all bound to the database passed in, and maps whole rows into LocalFilesInfo
 * objects.
 */
class LocalFilesInfoDao_Impl(
    __db: RoomDatabase,
) : LocalFilesInfoDao {
    private val __db: RoomDatabase
    private val __insertAdapterOfLocalFilesInfo: EntityInsertAdapter<LocalFilesInfo>
    /**
     * One Converters instance serves both directions of the fileType column: importTypeToOrdinal
     * when binding and toImportType when reading rows back.
     */
    private val __converters: Converters = Converters()
    /**
     * Room shares one compiled statement per SharedSQLiteStatement across calls. Its placeholders
     * are rebound on every use, so callers must bind all of them each time.
     */
    private val __preparedStmtOfWriteFileMD5: SharedSQLiteStatement
    private val __preparedStmtOfClearCurrentPathByPattern: SharedSQLiteStatement

    init {
        this.__db = __db
        // The adapter binds every column of an entity into the insert statement below. The bind
        // positions in bind() must follow the column order of that statement exactly.
        this.__insertAdapterOfLocalFilesInfo =
            object : EntityInsertAdapter<LocalFilesInfo>() {
                // OR REPLACE means that when a row conflicts on the primary key or a unique
                // constraint, the old row is deleted and the new one is written, so a re-insert
                // overwrites rather than fails. nullif(?, 0) turns an id of 0 into NULL; for an
                // integer primary key, SQLite then chooses the key itself. For example, id 0 is
                // written as NULL and id 42 is written as 42. There are 51 columns and 51
                // placeholders, so adding a column means adding it to both lists and adding a bind
                // at the matching index.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `local_files_info` (`id`,`source`,`fileName`,`originalPath`,`originalDir`,`currentPath`,`currentDir`,`currentParentDir`,`cover`,`fileType`,`mimeType`,`size`,`width`,`height`,`updateTime`,`suffix`,`rotate`,`duration`,`deleteTimestamp`,`exportTimestamp`,`taskId`,`linkageTaskId`,`isDelete`,`isNoShow`,`downloadLink`,`websiteLinks`,`downloadSize`,`downloadProgress`,`currentSize`,`downloadRate`,`percent`,`convertSpeed`,`createTimestamp`,`completionTimestamp`,`downloadStatus`,`downloadCount`,`definition`,`reqHeaders`,`isReDown`,`conversionProgress`,`cacheUrl`,`isCopy`,`isExists`,`convertFileSize`,`fileMD5`,`driveMD5`,`driveFileId`,`deleteDriveTime`,`content`,`plainText`,`pinnedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // SQLite placeholders are 1-based, so index 1 is id and index 51 is pinnedTime.
                // Moving any bind shifts every later column's value into the wrong field.
                protected override fun bind(
                    statement: SqlStatement,
                    entity: LocalFilesInfo,
                ) {
                    // A null id binds NULL, and the nullif in the statement treats 0 the same way,
                    // so both null and 0 leave key assignment to SQLite.
                    val _tmpId: Long? = entity.id
                    if (_tmpId == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, _tmpId)
                    }
                    // Int fields are widened to Long because the statement only offers a 64-bit
                    // integer bind. No value is lost on the way in.
                    statement.bindLong(2, entity.source.toLong())
                    // Nullable text fields bind an explicit NULL instead of an empty string, so
                    // "absent" and "empty" stay distinct in the table.
                    val _tmpFileName: String? = entity.fileName
                    if (_tmpFileName == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpFileName)
                    }
                    var _tmpOriginalPath: String? = entity.originalPath
                    if (_tmpOriginalPath == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpOriginalPath)
                    }
                    var _tmpOriginalDir: String? = entity.originalDir
                    if (_tmpOriginalDir == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpOriginalDir)
                    }
                    var _tmpCurrentPath: String? = entity.currentPath
                    if (_tmpCurrentPath == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindText(6, _tmpCurrentPath)
                    }
                    var _tmpCurrentDir: String? = entity.currentDir
                    if (_tmpCurrentDir == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpCurrentDir)
                    }
                    var _tmpCurrentParentDir: String? = entity.currentParentDir
                    if (_tmpCurrentParentDir == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindText(8, _tmpCurrentParentDir)
                    }
                    var _tmpCover: String? = entity.cover
                    if (_tmpCover == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindText(9, _tmpCover)
                    }
                    // fileType is not stored as the object itself but as the Int that
                    // importTypeToOrdinal returns. Reading it back depends on toImportType
                    // accepting what this produces.
                    var _tmp: Int = __converters.importTypeToOrdinal(entity.fileType)
                    statement.bindLong(10, _tmp.toLong())
                    var _tmpMimeType: String? = entity.mimeType
                    if (_tmpMimeType == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpMimeType)
                    }
                    statement.bindLong(12, entity.size)
                    statement.bindLong(13, entity.width.toLong())
                    statement.bindLong(14, entity.height.toLong())
                    statement.bindLong(15, entity.updateTime)
                    var _tmpSuffix: String? = entity.suffix
                    if (_tmpSuffix == null) {
                        statement.bindNull(16)
                    } else {
                        statement.bindText(16, _tmpSuffix)
                    }
                    // Float fields are widened to Double for the bind. Reading them back narrows
                    // to Float again, so values written from a Float survive the round trip.
                    statement.bindDouble(17, entity.rotate.toDouble())
                    statement.bindLong(18, entity.duration)
                    statement.bindLong(19, entity.deleteTimestamp)
                    statement.bindLong(20, entity.exportTimestamp)
                    statement.bindLong(21, entity.taskId)
                    var _tmpLinkageTaskId: String? = entity.linkageTaskId
                    if (_tmpLinkageTaskId == null) {
                        statement.bindNull(22)
                    } else {
                        statement.bindText(22, _tmpLinkageTaskId)
                    }
                    // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
                    statement.bindLong(23, (if (entity.isDelete) 1 else 0).toLong())
                    statement.bindLong(24, (if (entity.isNoShow) 1 else 0).toLong())
                    var _tmpDownloadLink: String? = entity.downloadLink
                    if (_tmpDownloadLink == null) {
                        statement.bindNull(25)
                    } else {
                        statement.bindText(25, _tmpDownloadLink)
                    }
                    var _tmpWebsiteLinks: String? = entity.websiteLinks
                    if (_tmpWebsiteLinks == null) {
                        statement.bindNull(26)
                    } else {
                        statement.bindText(26, _tmpWebsiteLinks)
                    }
                    statement.bindLong(27, entity.downloadSize)
                    statement.bindLong(28, entity.downloadProgress)
                    var _tmpCurrentSize: String? = entity.currentSize
                    if (_tmpCurrentSize == null) {
                        statement.bindNull(29)
                    } else {
                        statement.bindText(29, _tmpCurrentSize)
                    }
                    statement.bindLong(30, entity.downloadRate)
                    statement.bindLong(31, entity.percent.toLong())
                    var _tmpConvertSpeed: String? = entity.convertSpeed
                    if (_tmpConvertSpeed == null) {
                        statement.bindNull(32)
                    } else {
                        statement.bindText(32, _tmpConvertSpeed)
                    }
                    statement.bindLong(33, entity.createTimestamp)
                    statement.bindLong(34, entity.completionTimestamp)
                    statement.bindLong(35, entity.downloadStatus.toLong())
                    statement.bindLong(36, entity.downloadCount.toLong())
                    var _tmpDefinition: String? = entity.definition
                    if (_tmpDefinition == null) {
                        statement.bindNull(37)
                    } else {
                        statement.bindText(37, _tmpDefinition)
                    }
                    var _tmpReqHeaders: String? = entity.reqHeaders
                    if (_tmpReqHeaders == null) {
                        statement.bindNull(38)
                    } else {
                        statement.bindText(38, _tmpReqHeaders)
                    }
                    statement.bindLong(39, (if (entity.isReDown) 1 else 0).toLong())
                    // Like rotate, conversionProgress is stored as a double and narrowed to Float
                    // on read.
                    statement.bindDouble(40, entity.conversionProgress.toDouble())
                    var _tmpCacheUrl: String? = entity.cacheUrl
                    if (_tmpCacheUrl == null) {
                        statement.bindNull(41)
                    } else {
                        statement.bindText(41, _tmpCacheUrl)
                    }
                    statement.bindLong(42, (if (entity.isCopy) 1 else 0).toLong())
                    statement.bindLong(43, (if (entity.isExists) 1 else 0).toLong())
                    var _tmpConvertFileSize: String? = entity.convertFileSize
                    if (_tmpConvertFileSize == null) {
                        statement.bindNull(44)
                    } else {
                        statement.bindText(44, _tmpConvertFileSize)
                    }
                    var _tmpFileMD5: String? = entity.fileMD5
                    if (_tmpFileMD5 == null) {
                        statement.bindNull(45)
                    } else {
                        statement.bindText(45, _tmpFileMD5)
                    }
                    var _tmpDriveMD5: String? = entity.driveMD5
                    if (_tmpDriveMD5 == null) {
                        statement.bindNull(46)
                    } else {
                        statement.bindText(46, _tmpDriveMD5)
                    }
                    var _tmpDriveFileId: String? = entity.driveFileId
                    if (_tmpDriveFileId == null) {
                        statement.bindNull(47)
                    } else {
                        statement.bindText(47, _tmpDriveFileId)
                    }
                    statement.bindLong(48, entity.deleteDriveTime)
                    var _tmpContent: String? = entity.content
                    if (_tmpContent == null) {
                        statement.bindNull(49)
                    } else {
                        statement.bindText(49, _tmpContent)
                    }
                    var _tmpPlainText: String? = entity.plainText
                    if (_tmpPlainText == null) {
                        statement.bindNull(50)
                    } else {
                        statement.bindText(50, _tmpPlainText)
                    }
                    // Index 51 is the last placeholder. The bind count must equal the column count
                    // in createQuery, or the insert fails to prepare or leaves columns unbound.
                    statement.bindLong(51, entity.pinnedTime)
                }
            }
        // The first placeholder is the new fileMD5 and the second is the row id. Swapping the bind
        // order writes the id into fileMD5 and matches no row. When the id does not exist, no row
        // changes.
        this.__preparedStmtOfWriteFileMD5 = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String =
                "UPDATE local_files_info SET fileMD5 = ? WHERE id = ?"
        }
        // The pattern uses SQLite LIKE rules: % matches any run of characters, _ matches one
        // character, and matching ignores case only for ASCII letters. currentPath and currentDir
        // are cleared together. Every other column is left as is.
        this.__preparedStmtOfClearCurrentPathByPattern = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String =
                "UPDATE local_files_info SET currentPath = null, currentDir = null WHERE currentPath LIKE ?"
        }
    }

    /**
     * Returns every row whose currentPath matches the LIKE pattern, in the order SQLite yields
     * them, since the query has no ORDER BY. Returns an empty list when nothing matches.
     */
    public override suspend fun queryDataByCurrentPathLike(pathPattern: String): List<LocalFilesInfo> {
        // The pattern is used verbatim, so the caller must supply the wildcards. For example,
        // "/a/b/%" matches "/a/b/c.jpg" and "/a/b/x/y.png", but "/a/b" alone matches only that
        // exact path. A NULL currentPath never satisfies LIKE, so rows cleared by the clear
        // statement above are not returned.
        val _sql: String = "SELECT * FROM local_files_info WHERE currentPath  LIKE ?"
        // The two flags mark this as a read-only call that does not open a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SqlStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when binding or reading a row throws, so
            // the prepared statement never outlives this call.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, pathPattern)
                // Column positions are looked up by name once, before stepping, and reused for
                // every row. This keeps the mapping correct however SELECT * orders the columns.
                val _columnIndexOfId: Int = s_2.c(_stmt, "id")
                val _columnIndexOfSource: Int = s_2.c(_stmt, "source")
                val _columnIndexOfFileName: Int = s_2.c(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = s_2.c(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = s_2.c(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = s_2.c(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = s_2.c(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = s_2.c(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = s_2.c(_stmt, "cover")
                val _columnIndexOfFileType: Int = s_2.c(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = s_2.c(_stmt, "mimeType")
                val _columnIndexOfSize: Int = s_2.c(_stmt, "size")
                val _columnIndexOfWidth: Int = s_2.c(_stmt, "width")
                val _columnIndexOfHeight: Int = s_2.c(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = s_2.c(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = s_2.c(_stmt, "suffix")
                val _columnIndexOfRotate: Int = s_2.c(_stmt, "rotate")
                val _columnIndexOfDuration: Int = s_2.c(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = s_2.c(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = s_2.c(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = s_2.c(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = s_2.c(_stmt, "linkageTaskId")
                val _columnIndexOfIsDelete: Int = s_2.c(_stmt, "isDelete")
                val _columnIndexOfIsNoShow: Int = s_2.c(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = s_2.c(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = s_2.c(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = s_2.c(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = s_2.c(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = s_2.c(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = s_2.c(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = s_2.c(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = s_2.c(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = s_2.c(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = s_2.c(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = s_2.c(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = s_2.c(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = s_2.c(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = s_2.c(_stmt, "reqHeaders")
                val _columnIndexOfIsReDown: Int = s_2.c(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = s_2.c(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = s_2.c(_stmt, "cacheUrl")
                val _columnIndexOfIsCopy: Int = s_2.c(_stmt, "isCopy")
                val _columnIndexOfIsExists: Int = s_2.c(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = s_2.c(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = s_2.c(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = s_2.c(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = s_2.c(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = s_2.c(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = s_2.c(_stmt, "content")
                val _columnIndexOfPlainText: Int = s_2.c(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = s_2.c(_stmt, "pinnedTime")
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
    public override suspend fun queryDataById(id: Long): LocalFilesInfo? {
        // LIMIT 1 stops after the first match, so at most one row is mapped.
        val _sql: String = "SELECT * FROM local_files_info WHERE id = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SqlStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = s_2.c(_stmt, "id")
                val _columnIndexOfSource: Int = s_2.c(_stmt, "source")
                val _columnIndexOfFileName: Int = s_2.c(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = s_2.c(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = s_2.c(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = s_2.c(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = s_2.c(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = s_2.c(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = s_2.c(_stmt, "cover")
                val _columnIndexOfFileType: Int = s_2.c(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = s_2.c(_stmt, "mimeType")
                val _columnIndexOfSize: Int = s_2.c(_stmt, "size")
                val _columnIndexOfWidth: Int = s_2.c(_stmt, "width")
                val _columnIndexOfHeight: Int = s_2.c(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = s_2.c(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = s_2.c(_stmt, "suffix")
                val _columnIndexOfRotate: Int = s_2.c(_stmt, "rotate")
                val _columnIndexOfDuration: Int = s_2.c(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = s_2.c(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = s_2.c(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = s_2.c(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = s_2.c(_stmt, "linkageTaskId")
                val _columnIndexOfIsDelete: Int = s_2.c(_stmt, "isDelete")
                val _columnIndexOfIsNoShow: Int = s_2.c(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = s_2.c(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = s_2.c(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = s_2.c(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = s_2.c(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = s_2.c(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = s_2.c(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = s_2.c(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = s_2.c(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = s_2.c(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = s_2.c(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = s_2.c(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = s_2.c(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = s_2.c(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = s_2.c(_stmt, "reqHeaders")
                val _columnIndexOfIsReDown: Int = s_2.c(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = s_2.c(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = s_2.c(_stmt, "cacheUrl")
                val _columnIndexOfIsCopy: Int = s_2.c(_stmt, "isCopy")
                val _columnIndexOfIsExists: Int = s_2.c(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = s_2.c(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = s_2.c(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = s_2.c(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = s_2.c(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = s_2.c(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = s_2.c(_stmt, "content")
                val _columnIndexOfPlainText: Int = s_2.c(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = s_2.c(_stmt, "pinnedTime")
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
    public override suspend fun queryDataByLinkageTaskId(linkageTaskId: String): LocalFilesInfo? {
        // The query has no ORDER BY. If several rows share a linkageTaskId, the SQL does not
        // decide which one LIMIT 1 keeps.
        val _sql: String = "SELECT * FROM local_files_info WHERE linkageTaskId = ? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SqlStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, linkageTaskId)
                val _columnIndexOfId: Int = s_2.c(_stmt, "id")
                val _columnIndexOfSource: Int = s_2.c(_stmt, "source")
                val _columnIndexOfFileName: Int = s_2.c(_stmt, "fileName")
                val _columnIndexOfOriginalPath: Int = s_2.c(_stmt, "originalPath")
                val _columnIndexOfOriginalDir: Int = s_2.c(_stmt, "originalDir")
                val _columnIndexOfCurrentPath: Int = s_2.c(_stmt, "currentPath")
                val _columnIndexOfCurrentDir: Int = s_2.c(_stmt, "currentDir")
                val _columnIndexOfCurrentParentDir: Int = s_2.c(_stmt, "currentParentDir")
                val _columnIndexOfCover: Int = s_2.c(_stmt, "cover")
                val _columnIndexOfFileType: Int = s_2.c(_stmt, "fileType")
                val _columnIndexOfMimeType: Int = s_2.c(_stmt, "mimeType")
                val _columnIndexOfSize: Int = s_2.c(_stmt, "size")
                val _columnIndexOfWidth: Int = s_2.c(_stmt, "width")
                val _columnIndexOfHeight: Int = s_2.c(_stmt, "height")
                val _columnIndexOfUpdateTime: Int = s_2.c(_stmt, "updateTime")
                val _columnIndexOfSuffix: Int = s_2.c(_stmt, "suffix")
                val _columnIndexOfRotate: Int = s_2.c(_stmt, "rotate")
                val _columnIndexOfDuration: Int = s_2.c(_stmt, "duration")
                val _columnIndexOfDeleteTimestamp: Int = s_2.c(_stmt, "deleteTimestamp")
                val _columnIndexOfExportTimestamp: Int = s_2.c(_stmt, "exportTimestamp")
                val _columnIndexOfTaskId: Int = s_2.c(_stmt, "taskId")
                val _columnIndexOfLinkageTaskId: Int = s_2.c(_stmt, "linkageTaskId")
                val _columnIndexOfIsDelete: Int = s_2.c(_stmt, "isDelete")
                val _columnIndexOfIsNoShow: Int = s_2.c(_stmt, "isNoShow")
                val _columnIndexOfDownloadLink: Int = s_2.c(_stmt, "downloadLink")
                val _columnIndexOfWebsiteLinks: Int = s_2.c(_stmt, "websiteLinks")
                val _columnIndexOfDownloadSize: Int = s_2.c(_stmt, "downloadSize")
                val _columnIndexOfDownloadProgress: Int = s_2.c(_stmt, "downloadProgress")
                val _columnIndexOfCurrentSize: Int = s_2.c(_stmt, "currentSize")
                val _columnIndexOfDownloadRate: Int = s_2.c(_stmt, "downloadRate")
                val _columnIndexOfPercent: Int = s_2.c(_stmt, "percent")
                val _columnIndexOfConvertSpeed: Int = s_2.c(_stmt, "convertSpeed")
                val _columnIndexOfCreateTimestamp: Int = s_2.c(_stmt, "createTimestamp")
                val _columnIndexOfCompletionTimestamp: Int = s_2.c(_stmt, "completionTimestamp")
                val _columnIndexOfDownloadStatus: Int = s_2.c(_stmt, "downloadStatus")
                val _columnIndexOfDownloadCount: Int = s_2.c(_stmt, "downloadCount")
                val _columnIndexOfDefinition: Int = s_2.c(_stmt, "definition")
                val _columnIndexOfReqHeaders: Int = s_2.c(_stmt, "reqHeaders")
                val _columnIndexOfIsReDown: Int = s_2.c(_stmt, "isReDown")
                val _columnIndexOfConversionProgress: Int = s_2.c(_stmt, "conversionProgress")
                val _columnIndexOfCacheUrl: Int = s_2.c(_stmt, "cacheUrl")
                val _columnIndexOfIsCopy: Int = s_2.c(_stmt, "isCopy")
                val _columnIndexOfIsExists: Int = s_2.c(_stmt, "isExists")
                val _columnIndexOfConvertFileSize: Int = s_2.c(_stmt, "convertFileSize")
                val _columnIndexOfFileMD5: Int = s_2.c(_stmt, "fileMD5")
                val _columnIndexOfDriveMD5: Int = s_2.c(_stmt, "driveMD5")
                val _columnIndexOfDriveFileId: Int = s_2.c(_stmt, "driveFileId")
                val _columnIndexOfDeleteDriveTime: Int = s_2.c(_stmt, "deleteDriveTime")
                val _columnIndexOfContent: Int = s_2.c(_stmt, "content")
                val _columnIndexOfPlainText: Int = s_2.c(_stmt, "plainText")
                val _columnIndexOfPinnedTime: Int = s_2.c(_stmt, "pinnedTime")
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
    public override suspend fun deletaDataByDeleteTimestampLow(low: Long) {
        // deleteTimestamp > 0 spares rows that were never marked, which hold 0. For example, with
        // low = 1000, rows at 500 and 1000 are deleted, while rows at 0 and 1001 are kept. A low
        // of 0 or less deletes nothing.
        val _sql: String = "DELETE FROM local_files_info WHERE deleteTimestamp > 0 and deleteTimestamp <= ?"
        // The two flags mark this as a writing call run inside a transaction, so the delete
        // applies all at once or not at all.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SqlStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, low)
            // A single step() runs the whole DELETE. No rows are returned, so the result is not
            // read.
            _stmt.step()
        }
    }
}
