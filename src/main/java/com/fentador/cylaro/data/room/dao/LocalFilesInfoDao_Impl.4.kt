package com.fentador.cylaro.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters

/**
 * Maps rows of the local files table to LocalFilesInfo. Each query prepares its own statement on
 * the connection passed in and closes it before returning.
 */
class LocalFilesInfoDao_Impl : LocalFilesInfoDao {

    /**
     * One converter instance is shared by every query in this DAO, both for binding ImportType
     * values and for decoding them.
     */
    private val __converters: Converters = Converters()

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
}
