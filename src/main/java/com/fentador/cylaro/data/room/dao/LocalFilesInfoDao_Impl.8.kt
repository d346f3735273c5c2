package com.fentador.cylaro.data.room.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.s_2
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters
import e4.c_2

/**
 * Maps database rows to LocalFilesInfo. The three query methods repeat the same column list and
 * the same field mapping. A column added to or removed from LocalFilesInfo has to be changed in
 * all three, or the methods will fill different fields. Each row gets a new LocalFilesInfo from
 * its no-argument constructor, and its properties are then assigned one by one. So LocalFilesInfo
 * must keep a no-argument constructor and settable properties.
 */
@StabilityInferred(parameters = 0)
class LocalFilesInfoDao_Impl(
    private val __converters: Converters
) : LocalFilesInfoDao {

    /**
     * Returns every matching row, in the order the statement yields them. If no row matches, it
     * returns an empty list, never null. The caller supplies _sql and _connection and keeps
     * ownership of the connection. This method closes only the statement it creates.
     */
    private fun queryDataByLinkageTaskIdOrDownloadLink(
        _sql: String, linkageTaskId: String, downloadLink: String, _connection: c_2
    ): List<LocalFilesInfo> {
        val _stmt = _connection.D0(_sql)
        // The try starts right after the statement is created, so the finally below covers
        // argument setup, column lookup and row mapping. A failure in any of them, for example an
        // exception from toImportType, still reaches close().
        try {
            // linkageTaskId uses index 1 and downloadLink uses index 2, counting from 1. Swapping
            // them swaps which value each position of _sql receives. _sql must have exactly that
            // pair in that order.
            var _argIndex = 1
            _stmt.O0(_argIndex, linkageTaskId)
            _argIndex = 2
            _stmt.O0(_argIndex, downloadLink)
            // Every column index is resolved once, before any row is read, and then reused for
            // every row. The names here must match the column names in _sql's result.
            val _columnIndexOfId = s_2.c(_stmt, "id")
            val _columnIndexOfSource = s_2.c(_stmt, "source")
            val _columnIndexOfFileName = s_2.c(_stmt, "fileName")
            val _columnIndexOfOriginalPath = s_2.c(_stmt, "originalPath")
            val _columnIndexOfOriginalDir = s_2.c(_stmt, "originalDir")
            val _columnIndexOfCurrentPath = s_2.c(_stmt, "currentPath")
            val _columnIndexOfCurrentDir = s_2.c(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir = s_2.c(_stmt, "currentParentDir")
            val _columnIndexOfCover = s_2.c(_stmt, "cover")
            val _columnIndexOfFileType = s_2.c(_stmt, "fileType")
            val _columnIndexOfMimeType = s_2.c(_stmt, "mimeType")
            val _columnIndexOfSize = s_2.c(_stmt, "size")
            val _columnIndexOfWidth = s_2.c(_stmt, "width")
            val _columnIndexOfHeight = s_2.c(_stmt, "height")
            val _columnIndexOfUpdateTime = s_2.c(_stmt, "updateTime")
            val _columnIndexOfSuffix = s_2.c(_stmt, "suffix")
            val _columnIndexOfRotate = s_2.c(_stmt, "rotate")
            val _columnIndexOfDuration = s_2.c(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp = s_2.c(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp = s_2.c(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId = s_2.c(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId = s_2.c(_stmt, "linkageTaskId")
            val _columnIndexOfDelete = s_2.c(_stmt, "isDelete")
            val _columnIndexOfNoShow = s_2.c(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink = s_2.c(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks = s_2.c(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize = s_2.c(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress = s_2.c(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize = s_2.c(_stmt, "currentSize")
            val _columnIndexOfDownloadRate = s_2.c(_stmt, "downloadRate")
            val _columnIndexOfPercent = s_2.c(_stmt, "percent")
            val _columnIndexOfConvertSpeed = s_2.c(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp = s_2.c(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp =
                s_2.c(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus = s_2.c(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount = s_2.c(_stmt, "downloadCount")
            val _columnIndexOfDefinition = s_2.c(_stmt, "definition")
            val _columnIndexOfReqHeaders = s_2.c(_stmt, "reqHeaders")
            val _columnIndexOfReDown = s_2.c(_stmt, "isReDown")
            val _columnIndexOfConversionProgress =
                s_2.c(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl = s_2.c(_stmt, "cacheUrl")
            val _columnIndexOfCopy = s_2.c(_stmt, "isCopy")
            val _columnIndexOfExists = s_2.c(_stmt, "isExists")
            val _columnIndexOfConvertFileSize = s_2.c(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5 = s_2.c(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5 = s_2.c(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId = s_2.c(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime = s_2.c(_stmt, "deleteDriveTime")
            val _columnIndexOfContent = s_2.c(_stmt, "content")
            val _columnIndexOfPlainText = s_2.c(_stmt, "plainText")
            val _columnIndexOfPinnedTime = s_2.c(_stmt, "pinnedTime")
            // The list is built before any row is read. That is why an empty result returns an
            // empty list rather than null.
            val _result = mutableListOf<LocalFilesInfo>()
            while (_stmt.B0()) {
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
                _tmpFileName = _stmt.D1(_columnIndexOfFileName)
                _item.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.D1(_columnIndexOfOriginalPath)
                _item.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.D1(_columnIndexOfOriginalDir)
                _item.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.D1(_columnIndexOfCurrentPath)
                _item.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.D1(_columnIndexOfCurrentDir)
                _item.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.D1(_columnIndexOfCurrentParentDir)
                _item.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.D1(_columnIndexOfCover)
                _item.cover = _tmpCover
                val _tmp: String
                _tmp = _stmt.D1(_columnIndexOfFileType)
                // fileType is stored as text. It is the only column turned back into its field
                // type through __converters.toImportType, so the stored text has to be something
                // that converter handles.
                val _tmpFileType = __converters.toImportType(_tmp)
                _item.fileType = _tmpFileType
                val _tmpMimeType: String
                _tmpMimeType = _stmt.D1(_columnIndexOfMimeType)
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
                _tmpSuffix = _stmt.D1(_columnIndexOfSuffix)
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
                _tmpLinkageTaskId = _stmt.D1(_columnIndexOfLinkageTaskId)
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
                _tmpDownloadLink = _stmt.D1(_columnIndexOfDownloadLink)
                _item.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.D1(_columnIndexOfWebsiteLinks)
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
                _tmpCurrentSize = _stmt.D1(_columnIndexOfCurrentSize)
                _item.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _item.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _item.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.D1(_columnIndexOfConvertSpeed)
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
                _tmpDefinition = _stmt.D1(_columnIndexOfDefinition)
                _item.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.D1(_columnIndexOfReqHeaders)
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
                _tmpCacheUrl = _stmt.D1(_columnIndexOfCacheUrl)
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
                _tmpConvertFileSize = _stmt.D1(_columnIndexOfConvertFileSize)
                _item.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.D1(_columnIndexOfFileMD5)
                _item.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.D1(_columnIndexOfDriveMD5)
                _item.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.D1(_columnIndexOfDriveFileId)
                _item.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _item.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.D1(_columnIndexOfContent)
                _item.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.D1(_columnIndexOfPlainText)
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
        _sql: String, taskId: Long, _connection: c_2
    ): LocalFilesInfo? {
        val _stmt = _connection.D0(_sql)
        try {
            var _argIndex = 1
            // taskId is the only argument here and uses index 1. Unlike the String arguments in
            // the other methods, it is passed through a(), not O0().
            _stmt.a(_argIndex, taskId)
            // The column lookups are the same as in queryDataByLinkageTaskIdOrDownloadLink and
            // must stay in step with it.
            val _columnIndexOfId = s_2.c(_stmt, "id")
            val _columnIndexOfSource = s_2.c(_stmt, "source")
            val _columnIndexOfFileName = s_2.c(_stmt, "fileName")
            val _columnIndexOfOriginalPath = s_2.c(_stmt, "originalPath")
            val _columnIndexOfOriginalDir = s_2.c(_stmt, "originalDir")
            val _columnIndexOfCurrentPath = s_2.c(_stmt, "currentPath")
            val _columnIndexOfCurrentDir = s_2.c(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir = s_2.c(_stmt, "currentParentDir")
            val _columnIndexOfCover = s_2.c(_stmt, "cover")
            val _columnIndexOfFileType = s_2.c(_stmt, "fileType")
            val _columnIndexOfMimeType = s_2.c(_stmt, "mimeType")
            val _columnIndexOfSize = s_2.c(_stmt, "size")
            val _columnIndexOfWidth = s_2.c(_stmt, "width")
            val _columnIndexOfHeight = s_2.c(_stmt, "height")
            val _columnIndexOfUpdateTime = s_2.c(_stmt, "updateTime")
            val _columnIndexOfSuffix = s_2.c(_stmt, "suffix")
            val _columnIndexOfRotate = s_2.c(_stmt, "rotate")
            val _columnIndexOfDuration = s_2.c(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp = s_2.c(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp = s_2.c(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId = s_2.c(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId = s_2.c(_stmt, "linkageTaskId")
            val _columnIndexOfDelete = s_2.c(_stmt, "isDelete")
            val _columnIndexOfNoShow = s_2.c(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink = s_2.c(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks = s_2.c(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize = s_2.c(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress = s_2.c(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize = s_2.c(_stmt, "currentSize")
            val _columnIndexOfDownloadRate = s_2.c(_stmt, "downloadRate")
            val _columnIndexOfPercent = s_2.c(_stmt, "percent")
            val _columnIndexOfConvertSpeed = s_2.c(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp = s_2.c(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp =
                s_2.c(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus = s_2.c(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount = s_2.c(_stmt, "downloadCount")
            val _columnIndexOfDefinition = s_2.c(_stmt, "definition")
            val _columnIndexOfReqHeaders = s_2.c(_stmt, "reqHeaders")
            val _columnIndexOfReDown = s_2.c(_stmt, "isReDown")
            val _columnIndexOfConversionProgress =
                s_2.c(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl = s_2.c(_stmt, "cacheUrl")
            val _columnIndexOfCopy = s_2.c(_stmt, "isCopy")
            val _columnIndexOfExists = s_2.c(_stmt, "isExists")
            val _columnIndexOfConvertFileSize = s_2.c(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5 = s_2.c(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5 = s_2.c(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId = s_2.c(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime = s_2.c(_stmt, "deleteDriveTime")
            val _columnIndexOfContent = s_2.c(_stmt, "content")
            val _columnIndexOfPlainText = s_2.c(_stmt, "plainText")
            val _columnIndexOfPinnedTime = s_2.c(_stmt, "pinnedTime")
            // _result is a val assigned in exactly one branch. Either the first row is mapped, or
            // it is set to null.
            val _result: LocalFilesInfo?
            if (_stmt.B0()) {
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
                _tmpFileName = _stmt.D1(_columnIndexOfFileName)
                _result.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.D1(_columnIndexOfOriginalPath)
                _result.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.D1(_columnIndexOfOriginalDir)
                _result.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.D1(_columnIndexOfCurrentPath)
                _result.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.D1(_columnIndexOfCurrentDir)
                _result.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.D1(_columnIndexOfCurrentParentDir)
                _result.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.D1(_columnIndexOfCover)
                _result.cover = _tmpCover
                val _tmp: String
                _tmp = _stmt.D1(_columnIndexOfFileType)
                val _tmpFileType = __converters.toImportType(_tmp)
                _result.fileType = _tmpFileType
                val _tmpMimeType: String
                _tmpMimeType = _stmt.D1(_columnIndexOfMimeType)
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
                _tmpSuffix = _stmt.D1(_columnIndexOfSuffix)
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
                _tmpLinkageTaskId = _stmt.D1(_columnIndexOfLinkageTaskId)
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
                _tmpDownloadLink = _stmt.D1(_columnIndexOfDownloadLink)
                _result.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.D1(_columnIndexOfWebsiteLinks)
                _result.websiteLinks = _tmpWebsiteLinks
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _result.downloadSize = _tmpDownloadSize
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _result.downloadProgress = _tmpDownloadProgress
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.D1(_columnIndexOfCurrentSize)
                _result.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _result.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _result.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.D1(_columnIndexOfConvertSpeed)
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
                _tmpDefinition = _stmt.D1(_columnIndexOfDefinition)
                _result.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.D1(_columnIndexOfReqHeaders)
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
                _tmpCacheUrl = _stmt.D1(_columnIndexOfCacheUrl)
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
                _tmpConvertFileSize = _stmt.D1(_columnIndexOfConvertFileSize)
                _result.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.D1(_columnIndexOfFileMD5)
                _result.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.D1(_columnIndexOfDriveMD5)
                _result.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.D1(_columnIndexOfDriveFileId)
                _result.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _result.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.D1(_columnIndexOfContent)
                _result.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.D1(_columnIndexOfPlainText)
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
        _sql: String, downloadLink: String, _connection: c_2
    ): LocalFilesInfo? {
        val _stmt = _connection.D0(_sql)
        try {
            var _argIndex = 1
            // downloadLink uses index 1, counting from 1, the same index linkageTaskId uses in the
            // list version.
            _stmt.O0(_argIndex, downloadLink)
            // The column lookups are the same as in the other two methods. Keep all three lists
            // identical.
            val _columnIndexOfId = s_2.c(_stmt, "id")
            val _columnIndexOfSource = s_2.c(_stmt, "source")
            val _columnIndexOfFileName = s_2.c(_stmt, "fileName")
            val _columnIndexOfOriginalPath = s_2.c(_stmt, "originalPath")
            val _columnIndexOfOriginalDir = s_2.c(_stmt, "originalDir")
            val _columnIndexOfCurrentPath = s_2.c(_stmt, "currentPath")
            val _columnIndexOfCurrentDir = s_2.c(_stmt, "currentDir")
            val _columnIndexOfCurrentParentDir = s_2.c(_stmt, "currentParentDir")
            val _columnIndexOfCover = s_2.c(_stmt, "cover")
            val _columnIndexOfFileType = s_2.c(_stmt, "fileType")
            val _columnIndexOfMimeType = s_2.c(_stmt, "mimeType")
            val _columnIndexOfSize = s_2.c(_stmt, "size")
            val _columnIndexOfWidth = s_2.c(_stmt, "width")
            val _columnIndexOfHeight = s_2.c(_stmt, "height")
            val _columnIndexOfUpdateTime = s_2.c(_stmt, "updateTime")
            val _columnIndexOfSuffix = s_2.c(_stmt, "suffix")
            val _columnIndexOfRotate = s_2.c(_stmt, "rotate")
            val _columnIndexOfDuration = s_2.c(_stmt, "duration")
            val _columnIndexOfDeleteTimestamp = s_2.c(_stmt, "deleteTimestamp")
            val _columnIndexOfExportTimestamp = s_2.c(_stmt, "exportTimestamp")
            val _columnIndexOfTaskId = s_2.c(_stmt, "taskId")
            val _columnIndexOfLinkageTaskId = s_2.c(_stmt, "linkageTaskId")
            val _columnIndexOfDelete = s_2.c(_stmt, "isDelete")
            val _columnIndexOfNoShow = s_2.c(_stmt, "isNoShow")
            val _columnIndexOfDownloadLink = s_2.c(_stmt, "downloadLink")
            val _columnIndexOfWebsiteLinks = s_2.c(_stmt, "websiteLinks")
            val _columnIndexOfDownloadSize = s_2.c(_stmt, "downloadSize")
            val _columnIndexOfDownloadProgress = s_2.c(_stmt, "downloadProgress")
            val _columnIndexOfCurrentSize = s_2.c(_stmt, "currentSize")
            val _columnIndexOfDownloadRate = s_2.c(_stmt, "downloadRate")
            val _columnIndexOfPercent = s_2.c(_stmt, "percent")
            val _columnIndexOfConvertSpeed = s_2.c(_stmt, "convertSpeed")
            val _columnIndexOfCreateTimestamp = s_2.c(_stmt, "createTimestamp")
            val _columnIndexOfCompletionTimestamp =
                s_2.c(_stmt, "completionTimestamp")
            val _columnIndexOfDownloadStatus = s_2.c(_stmt, "downloadStatus")
            val _columnIndexOfDownloadCount = s_2.c(_stmt, "downloadCount")
            val _columnIndexOfDefinition = s_2.c(_stmt, "definition")
            val _columnIndexOfReqHeaders = s_2.c(_stmt, "reqHeaders")
            val _columnIndexOfReDown = s_2.c(_stmt, "isReDown")
            val _columnIndexOfConversionProgress =
                s_2.c(_stmt, "conversionProgress")
            val _columnIndexOfCacheUrl = s_2.c(_stmt, "cacheUrl")
            val _columnIndexOfCopy = s_2.c(_stmt, "isCopy")
            val _columnIndexOfExists = s_2.c(_stmt, "isExists")
            val _columnIndexOfConvertFileSize = s_2.c(_stmt, "convertFileSize")
            val _columnIndexOfFileMD5 = s_2.c(_stmt, "fileMD5")
            val _columnIndexOfDriveMD5 = s_2.c(_stmt, "driveMD5")
            val _columnIndexOfDriveFileId = s_2.c(_stmt, "driveFileId")
            val _columnIndexOfDeleteDriveTime = s_2.c(_stmt, "deleteDriveTime")
            val _columnIndexOfContent = s_2.c(_stmt, "content")
            val _columnIndexOfPlainText = s_2.c(_stmt, "plainText")
            val _columnIndexOfPinnedTime = s_2.c(_stmt, "pinnedTime")
            // At most one LocalFilesInfo is built. Any rows after the first are not part of the
            // result.
            val _result: LocalFilesInfo?
            if (_stmt.B0()) {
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
                _tmpFileName = _stmt.D1(_columnIndexOfFileName)
                _result.fileName = _tmpFileName
                val _tmpOriginalPath: String
                _tmpOriginalPath = _stmt.D1(_columnIndexOfOriginalPath)
                _result.originalPath = _tmpOriginalPath
                val _tmpOriginalDir: String
                _tmpOriginalDir = _stmt.D1(_columnIndexOfOriginalDir)
                _result.originalDir = _tmpOriginalDir
                val _tmpCurrentPath: String
                _tmpCurrentPath = _stmt.D1(_columnIndexOfCurrentPath)
                _result.currentPath = _tmpCurrentPath
                val _tmpCurrentDir: String
                _tmpCurrentDir = _stmt.D1(_columnIndexOfCurrentDir)
                _result.currentDir = _tmpCurrentDir
                val _tmpCurrentParentDir: String
                _tmpCurrentParentDir = _stmt.D1(_columnIndexOfCurrentParentDir)
                _result.currentParentDir = _tmpCurrentParentDir
                val _tmpCover: String
                _tmpCover = _stmt.D1(_columnIndexOfCover)
                _result.cover = _tmpCover
                val _tmp: String
                _tmp = _stmt.D1(_columnIndexOfFileType)
                // fileType again goes through __converters.toImportType. An exception thrown there
                // leaves this method through finally, which still closes the statement.
                val _tmpFileType = __converters.toImportType(_tmp)
                _result.fileType = _tmpFileType
                val _tmpMimeType: String
                _tmpMimeType = _stmt.D1(_columnIndexOfMimeType)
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
                _tmpSuffix = _stmt.D1(_columnIndexOfSuffix)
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
                _tmpLinkageTaskId = _stmt.D1(_columnIndexOfLinkageTaskId)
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
                _tmpDownloadLink = _stmt.D1(_columnIndexOfDownloadLink)
                _result.downloadLink = _tmpDownloadLink
                val _tmpWebsiteLinks: String
                _tmpWebsiteLinks = _stmt.D1(_columnIndexOfWebsiteLinks)
                _result.websiteLinks = _tmpWebsiteLinks
                val _tmpDownloadSize: Long
                _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _result.downloadSize = _tmpDownloadSize
                val _tmpDownloadProgress: Long
                _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _result.downloadProgress = _tmpDownloadProgress
                val _tmpCurrentSize: String
                _tmpCurrentSize = _stmt.D1(_columnIndexOfCurrentSize)
                _result.currentSize = _tmpCurrentSize
                val _tmpDownloadRate: Long
                _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _result.downloadRate = _tmpDownloadRate
                val _tmpPercent: Int
                _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _result.percent = _tmpPercent
                val _tmpConvertSpeed: String
                _tmpConvertSpeed = _stmt.D1(_columnIndexOfConvertSpeed)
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
                _tmpDefinition = _stmt.D1(_columnIndexOfDefinition)
                _result.definition = _tmpDefinition
                val _tmpReqHeaders: String
                _tmpReqHeaders = _stmt.D1(_columnIndexOfReqHeaders)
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
                _tmpCacheUrl = _stmt.D1(_columnIndexOfCacheUrl)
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
                _tmpConvertFileSize = _stmt.D1(_columnIndexOfConvertFileSize)
                _result.convertFileSize = _tmpConvertFileSize
                val _tmpFileMD5: String
                _tmpFileMD5 = _stmt.D1(_columnIndexOfFileMD5)
                _result.fileMD5 = _tmpFileMD5
                val _tmpDriveMD5: String
                _tmpDriveMD5 = _stmt.D1(_columnIndexOfDriveMD5)
                _result.driveMD5 = _tmpDriveMD5
                val _tmpDriveFileId: String
                _tmpDriveFileId = _stmt.D1(_columnIndexOfDriveFileId)
                _result.driveFileId = _tmpDriveFileId
                val _tmpDeleteDriveTime: Long
                _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _result.deleteDriveTime = _tmpDeleteDriveTime
                val _tmpContent: String
                _tmpContent = _stmt.D1(_columnIndexOfContent)
                _result.content = _tmpContent
                val _tmpPlainText: String
                _tmpPlainText = _stmt.D1(_columnIndexOfPlainText)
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
}
