package com.fentador.cylaro.data.room.dao

import androidx.room.util.SQLiteStatementUtil
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters
import database.DbConnection

/**
 * Turns rows of the file table into LocalFilesInfo objects. Every helper here gets a raw SQL
 * string and a connection from the caller. Each one prepares its own statement and closes it
 * before returning, so no statement outlives one call. All ImportType values go through the shared
 * converter, both when read and when bound, so the stored text and the bound text stay in the same
 * format.
 */
public class LocalFilesInfoDao_Impl(
    private val __converters: Converters,
) : LocalFilesInfoDao {
    /**
     * Returns every row the query yields for one folder, in the order the SQL produces them. No
     * match gives an empty list, never null. The folder string fills the first placeholder and
     * nothing else is bound.
     */
    private fun getItemsByFolder(
        _sql: String,
        folder: String,
        _connection: DbConnection,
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
            val _columnIndexOfId: Int = SQLiteStatementUtil.c(_stmt, "id")
            val _columnIndexOfSource: Int = SQLiteStatementUtil.c(_stmt, "source")
            val _columnIndexOfFileName: Int = SQLiteStatementUtil.c(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = SQLiteStatementUtil.c(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = SQLiteStatementUtil.c(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = SQLiteStatementUtil.c(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = SQLiteStatementUtil.c(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = SQLiteStatementUtil.c(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = SQLiteStatementUtil.c(_stmt, "cover")
            val _columnIndexOfFileType: Int = SQLiteStatementUtil.c(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = SQLiteStatementUtil.c(_stmt, "mimeType")
            val _columnIndexOfSize: Int = SQLiteStatementUtil.c(_stmt, "size")
            val _columnIndexOfWidth: Int = SQLiteStatementUtil.c(_stmt, "width")
            val _columnIndexOfHeight: Int = SQLiteStatementUtil.c(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = SQLiteStatementUtil.c(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = SQLiteStatementUtil.c(_stmt, "suffix")
            val _columnIndexOfRotate: Int = SQLiteStatementUtil.c(_stmt, "rotate")
            val _columnIndexOfDuration: Int = SQLiteStatementUtil.c(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = SQLiteStatementUtil.c(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = SQLiteStatementUtil.c(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = SQLiteStatementUtil.c(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = SQLiteStatementUtil.c(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = SQLiteStatementUtil.c(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = SQLiteStatementUtil.c(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = SQLiteStatementUtil.c(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = SQLiteStatementUtil.c(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = SQLiteStatementUtil.c(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = SQLiteStatementUtil.c(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = SQLiteStatementUtil.c(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = SQLiteStatementUtil.c(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = SQLiteStatementUtil.c(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = SQLiteStatementUtil.c(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = SQLiteStatementUtil.c(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = SQLiteStatementUtil.c(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = SQLiteStatementUtil.c(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = SQLiteStatementUtil.c(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = SQLiteStatementUtil.c(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = SQLiteStatementUtil.c(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = SQLiteStatementUtil.c(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = SQLiteStatementUtil.c(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = SQLiteStatementUtil.c(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = SQLiteStatementUtil.c(_stmt, "isCopy")
            val _columnIndexOfExists: Int = SQLiteStatementUtil.c(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = SQLiteStatementUtil.c(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = SQLiteStatementUtil.c(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = SQLiteStatementUtil.c(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = SQLiteStatementUtil.c(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = SQLiteStatementUtil.c(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = SQLiteStatementUtil.c(_stmt, "content")
            val _columnIndexOfPlainText: Int = SQLiteStatementUtil.c(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = SQLiteStatementUtil.c(_stmt, "pinnedTime")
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
    private fun getMaxIdRecord(_sql: String, _connection: DbConnection): LocalFilesInfo? {
        // Like the list helpers, this statement is closed in finally whether or not a row was
        // found.
        val _stmt = _connection.prepare(_sql)
        try {
            // The positions are worked out before stepping, even though at most one row is read.
            val _columnIndexOfId: Int = SQLiteStatementUtil.c(_stmt, "id")
            val _columnIndexOfSource: Int = SQLiteStatementUtil.c(_stmt, "source")
            val _columnIndexOfFileName: Int = SQLiteStatementUtil.c(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = SQLiteStatementUtil.c(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = SQLiteStatementUtil.c(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = SQLiteStatementUtil.c(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = SQLiteStatementUtil.c(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = SQLiteStatementUtil.c(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = SQLiteStatementUtil.c(_stmt, "cover")
            val _columnIndexOfFileType: Int = SQLiteStatementUtil.c(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = SQLiteStatementUtil.c(_stmt, "mimeType")
            val _columnIndexOfSize: Int = SQLiteStatementUtil.c(_stmt, "size")
            val _columnIndexOfWidth: Int = SQLiteStatementUtil.c(_stmt, "width")
            val _columnIndexOfHeight: Int = SQLiteStatementUtil.c(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = SQLiteStatementUtil.c(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = SQLiteStatementUtil.c(_stmt, "suffix")
            val _columnIndexOfRotate: Int = SQLiteStatementUtil.c(_stmt, "rotate")
            val _columnIndexOfDuration: Int = SQLiteStatementUtil.c(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = SQLiteStatementUtil.c(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = SQLiteStatementUtil.c(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = SQLiteStatementUtil.c(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = SQLiteStatementUtil.c(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = SQLiteStatementUtil.c(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = SQLiteStatementUtil.c(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = SQLiteStatementUtil.c(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = SQLiteStatementUtil.c(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = SQLiteStatementUtil.c(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = SQLiteStatementUtil.c(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = SQLiteStatementUtil.c(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = SQLiteStatementUtil.c(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = SQLiteStatementUtil.c(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = SQLiteStatementUtil.c(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = SQLiteStatementUtil.c(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = SQLiteStatementUtil.c(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = SQLiteStatementUtil.c(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = SQLiteStatementUtil.c(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = SQLiteStatementUtil.c(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = SQLiteStatementUtil.c(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = SQLiteStatementUtil.c(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = SQLiteStatementUtil.c(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = SQLiteStatementUtil.c(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = SQLiteStatementUtil.c(_stmt, "isCopy")
            val _columnIndexOfExists: Int = SQLiteStatementUtil.c(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = SQLiteStatementUtil.c(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = SQLiteStatementUtil.c(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = SQLiteStatementUtil.c(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = SQLiteStatementUtil.c(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = SQLiteStatementUtil.c(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = SQLiteStatementUtil.c(_stmt, "content")
            val _columnIndexOfPlainText: Int = SQLiteStatementUtil.c(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = SQLiteStatementUtil.c(_stmt, "pinnedTime")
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
    private fun getMediaTypeItemCount(_sql: String, type: ImportType, _connection: DbConnection): Int {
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
        _connection: DbConnection,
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
            val _columnIndexOfId: Int = SQLiteStatementUtil.c(_stmt, "id")
            val _columnIndexOfSource: Int = SQLiteStatementUtil.c(_stmt, "source")
            val _columnIndexOfFileName: Int = SQLiteStatementUtil.c(_stmt, "fileName")
            val _columnIndexOfOriginalPath: Int = SQLiteStatementUtil.c(_stmt, "originalPath")
            val _columnIndexOfOriginalDir: Int = SQLiteStatementUtil.c(_stmt, "originalDir")
            val _columnIndexOfCurrentPath: Int = SQLiteStatementUtil.c(_stmt, "currentPath")
            val _columnIndexOfCurrentDir: Int = SQLiteStatementUtil.c(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir: Int = SQLiteStatementUtil.c(_stmt, "currentParentDir")
            val _columnIndexOfCover: Int = SQLiteStatementUtil.c(_stmt, "cover")
            val _columnIndexOfFileType: Int = SQLiteStatementUtil.c(_stmt, "fileType")
            val _columnIndexOfMimeType: Int = SQLiteStatementUtil.c(_stmt, "mimeType")
            val _columnIndexOfSize: Int = SQLiteStatementUtil.c(_stmt, "size")
            val _columnIndexOfWidth: Int = SQLiteStatementUtil.c(_stmt, "width")
            val _columnIndexOfHeight: Int = SQLiteStatementUtil.c(_stmt, "height")
            val _columnIndexOfUpdateTime: Int = SQLiteStatementUtil.c(_stmt, "updateTime")
            val _columnIndexOfSuffix: Int = SQLiteStatementUtil.c(_stmt, "suffix")
            val _columnIndexOfRotate: Int = SQLiteStatementUtil.c(_stmt, "rotate")
            val _columnIndexOfDuration: Int = SQLiteStatementUtil.c(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp: Int = SQLiteStatementUtil.c(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp: Int = SQLiteStatementUtil.c(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId: Int = SQLiteStatementUtil.c(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId: Int = SQLiteStatementUtil.c(_stmt, "linkageTaskId")
            val _columnIndexOfDelete: Int = SQLiteStatementUtil.c(_stmt, "isDelete")
            val _columnIndexOfNoShow: Int = SQLiteStatementUtil.c(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink: Int = SQLiteStatementUtil.c(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks: Int = SQLiteStatementUtil.c(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize: Int = SQLiteStatementUtil.c(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress: Int = SQLiteStatementUtil.c(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize: Int = SQLiteStatementUtil.c(_stmt, "currentSize")
            val _columnIndexOfDownloadRate: Int = SQLiteStatementUtil.c(_stmt, "downloadRate")
            val _columnIndexOfPercent: Int = SQLiteStatementUtil.c(_stmt, "percent")
            val _columnIndexOfConvertSpeed: Int = SQLiteStatementUtil.c(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp: Int = SQLiteStatementUtil.c(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp: Int = SQLiteStatementUtil.c(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus: Int = SQLiteStatementUtil.c(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount: Int = SQLiteStatementUtil.c(_stmt, "downloadCount")
            val _columnIndexOfDefinition: Int = SQLiteStatementUtil.c(_stmt, "definition")
            val _columnIndexOfReqHeaders: Int = SQLiteStatementUtil.c(_stmt, "reqHeaders")
            val _columnIndexOfReDown: Int = SQLiteStatementUtil.c(_stmt, "isReDown")
            val _columnIndexOfConversionProgress: Int = SQLiteStatementUtil.c(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl: Int = SQLiteStatementUtil.c(_stmt, "cacheUrl")
            val _columnIndexOfCopy: Int = SQLiteStatementUtil.c(_stmt, "isCopy")
            val _columnIndexOfExists: Int = SQLiteStatementUtil.c(_stmt, "isExists")
            val _columnIndexOfConvertFileSize: Int = SQLiteStatementUtil.c(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5: Int = SQLiteStatementUtil.c(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5: Int = SQLiteStatementUtil.c(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId: Int = SQLiteStatementUtil.c(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime: Int = SQLiteStatementUtil.c(_stmt, "deleteDriveTime")
            val _columnIndexOfContent: Int = SQLiteStatementUtil.c(_stmt, "content")
            val _columnIndexOfPlainText: Int = SQLiteStatementUtil.c(_stmt, "plainText")
            val _columnIndexOfPinnedTime: Int = SQLiteStatementUtil.c(_stmt, "pinnedTime")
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
}
