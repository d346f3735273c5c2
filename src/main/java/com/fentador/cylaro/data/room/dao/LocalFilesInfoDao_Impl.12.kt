package com.fentador.cylaro.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters

/**
 * Reads LocalFilesInfo rows and counts over caller-supplied SQL. The caller owns the connection:
 * each method prepares and closes only its own statement, and never opens or closes the
 * connection. The Converters instance maps ImportType in both directions, so rows read here match
 * values bound here.
 */
class LocalFilesInfoDao_Impl(
    private val __converters: Converters,
) : LocalFilesInfoDao {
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
}
