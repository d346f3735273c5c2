package com.fentador.cylaro.data.room.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.s_2
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters
import e4.c_2
import e4.g_2

// Private helpers that run the local files queries on a connection: each one binds its
// arguments, reads rows from the statement and maps every column onto a LocalFilesInfo.
@StabilityInferred(parameters = 0)
class LocalFilesInfoDao_Impl(
  private val __converters: Converters,
) : LocalFilesInfoDao {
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
    _connection: c_2,
  ): List<LocalFilesInfo> {
    val _stmt: g_2 = _connection.D0(_sql)
    try {
      var _argIndex: Int = 1
      // Positions count from 1 and have to follow the placeholder order in _sql.
      _stmt.O0(_argIndex, folder)
      _argIndex = 2
      // The import type is bound in the form produced by fromImportType, not as the enum itself.
      // Rows read fileType back through toImportType on the same Converters, so both directions
      // have to stay in step.
      _stmt.O0(_argIndex, this.__converters.fromImportType(_importTypeConv_0))
      _argIndex = 3
      // The same Int createTimestamp fills positions 3 to 6. Widening Int to Long keeps every
      // value, so -5 binds as -5.
      _stmt.a(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 4
      _stmt.a(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 5
      _stmt.a(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 6
      _stmt.a(_argIndex, _createTimestamp_1.toLong())
      // These positions are computed once, before the row loop, and reused for every row. The same
      // list of column names is repeated in all three helpers, so a column that is added or
      // renamed has to change in each of them.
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
      val _columnIndexOfDelete: Int = s_2.c(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = s_2.c(_stmt, "isNoShow")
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
      val _columnIndexOfReDown: Int = s_2.c(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = s_2.c(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = s_2.c(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = s_2.c(_stmt, "isCopy")
      val _columnIndexOfExists: Int = s_2.c(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = s_2.c(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = s_2.c(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = s_2.c(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = s_2.c(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = s_2.c(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = s_2.c(_stmt, "content")
      val _columnIndexOfPlainText: Int = s_2.c(_stmt, "plainText")
      val _columnIndexOfTime: Int = s_2.c(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // Each pass builds a fresh LocalFilesInfo, so items in the list share no state. The list
      // keeps the order in which the rows come back.
      while (_stmt.B0()) {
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
        _tmpFileName = _stmt.D1(_columnIndexOfFileName)
        _item.fileName = _tmpFileName
        val _tmpOriginalPath: String?
        _tmpOriginalPath = _stmt.D1(_columnIndexOfOriginalPath)
        _item.originalPath = _tmpOriginalPath
        val _tmpOriginalDir: String?
        _tmpOriginalDir = _stmt.D1(_columnIndexOfOriginalDir)
        _item.originalDir = _tmpOriginalDir
        val _tmpCurrentPath: String?
        _tmpCurrentPath = _stmt.D1(_columnIndexOfCurrentPath)
        _item.currentPath = _tmpCurrentPath
        val _tmpCurrentDir: String?
        _tmpCurrentDir = _stmt.D1(_columnIndexOfCurrentDir)
        _item.currentDir = _tmpCurrentDir
        val _tmpCurrentParentDir: String?
        _tmpCurrentParentDir = _stmt.D1(_columnIndexOfCurrentParentDir)
        _item.currentParentDir = _tmpCurrentParentDir
        val _tmpCover: String?
        _tmpCover = _stmt.D1(_columnIndexOfCover)
        _item.cover = _tmpCover
        val _tmpFileType: String?
        _tmpFileType = _stmt.D1(_columnIndexOfFileType)
        // fileType is the only column that goes through a converter on read. Every other text
        // column is copied as it stands, null included.
        _item.fileType = this.__converters.toImportType(_tmpFileType)
        val _tmpMimeType: String?
        _tmpMimeType = _stmt.D1(_columnIndexOfMimeType)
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
        _tmpSuffix = _stmt.D1(_columnIndexOfSuffix)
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
        _tmpLinkageTaskId = _stmt.D1(_columnIndexOfLinkageTaskId)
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
        _tmpDownloadLink = _stmt.D1(_columnIndexOfDownloadLink)
        _item.downloadLink = _tmpDownloadLink
        val _tmpWebsiteLinks: String?
        _tmpWebsiteLinks = _stmt.D1(_columnIndexOfWebsiteLinks)
        _item.websiteLinks = _tmpWebsiteLinks
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item.downloadSize = _tmpDownloadSize
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item.downloadProgress = _tmpDownloadProgress
        val _tmpCurrentSize: String?
        _tmpCurrentSize = _stmt.D1(_columnIndexOfCurrentSize)
        _item.currentSize = _tmpCurrentSize
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item.downloadRate = _tmpDownloadRate
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item.percent = _tmpPercent
        val _tmpConvertSpeed: String?
        _tmpConvertSpeed = _stmt.D1(_columnIndexOfConvertSpeed)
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
        _tmpDefinition = _stmt.D1(_columnIndexOfDefinition)
        _item.definition = _tmpDefinition
        val _tmpReqHeaders: String?
        _tmpReqHeaders = _stmt.D1(_columnIndexOfReqHeaders)
        _item.reqHeaders = _tmpReqHeaders
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _item.isReDown = _tmp_2 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item.conversionProgress = _tmpConversionProgress
        val _tmpCacheUrl: String?
        _tmpCacheUrl = _stmt.D1(_columnIndexOfCacheUrl)
        _item.cacheUrl = _tmpCacheUrl
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _item.isCopy = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfExists).toInt()
        _item.isExists = _tmp_4 != 0
        val _tmpConvertFileSize: String?
        _tmpConvertFileSize = _stmt.D1(_columnIndexOfConvertFileSize)
        _item.convertFileSize = _tmpConvertFileSize
        val _tmpFileMD5: String?
        _tmpFileMD5 = _stmt.D1(_columnIndexOfFileMD5)
        _item.fileMD5 = _tmpFileMD5
        val _tmpDriveMD5: String?
        _tmpDriveMD5 = _stmt.D1(_columnIndexOfDriveMD5)
        _item.driveMD5 = _tmpDriveMD5
        val _tmpDriveFileId: String?
        _tmpDriveFileId = _stmt.D1(_columnIndexOfDriveFileId)
        _item.driveFileId = _tmpDriveFileId
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item.deleteDriveTime = _tmpDeleteDriveTime
        val _tmpContent: String?
        _tmpContent = _stmt.D1(_columnIndexOfContent)
        _item.content = _tmpContent
        val _tmpPlainText: String?
        _tmpPlainText = _stmt.D1(_columnIndexOfPlainText)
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
    _connection: c_2,
  ): List<LocalFilesInfo> {
    val _stmt: g_2 = _connection.D0(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.O0(_argIndex, folder)
      _argIndex = 2
      // _inputSize has to equal importTypes.size. The loop leaves _argIndex at 2 +
      // importTypes.size, but the four timestamp positions below are recomputed from _inputSize,
      // so any difference makes a timestamp land on a position already holding a type, or skips a
      // position. With three types the folder takes 1, the types take 2 to 4 and the timestamps
      // take 5 to 8. With an empty list the timestamps take 2 to 5.
      for (_item: ImportType in importTypes) {
        // Each type is converted with fromImportType and bound in list order. Duplicate entries
        // still take a position each, which is why the timestamp offsets depend on the full count.
        _stmt.O0(_argIndex, this.__converters.fromImportType(_item))
        _argIndex++
      }
      // The timestamp arguments follow the folder and the _inputSize import types.
      _argIndex = 2 + _inputSize
      // With _inputSize 2, the four timestamps take positions 4, 5, 6 and 7. With _inputSize 0
      // they take 2, 3, 4 and 5.
      _stmt.a(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 3 + _inputSize
      _stmt.a(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 4 + _inputSize
      _stmt.a(_argIndex, _createTimestamp_1.toLong())
      _argIndex = 5 + _inputSize
      _stmt.a(_argIndex, _createTimestamp_1.toLong())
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
      val _columnIndexOfDelete: Int = s_2.c(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = s_2.c(_stmt, "isNoShow")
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
      val _columnIndexOfReDown: Int = s_2.c(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = s_2.c(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = s_2.c(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = s_2.c(_stmt, "isCopy")
      val _columnIndexOfExists: Int = s_2.c(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = s_2.c(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = s_2.c(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = s_2.c(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = s_2.c(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = s_2.c(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = s_2.c(_stmt, "content")
      val _columnIndexOfPlainText: Int = s_2.c(_stmt, "plainText")
      val _columnIndexOfTime: Int = s_2.c(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // Row mapping here matches queryFolder field for field, so a change to one mapper has to be
      // made in the other as well.
      while (_stmt.B0()) {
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
        _tmpFileName = _stmt.D1(_columnIndexOfFileName)
        _item_1.fileName = _tmpFileName
        val _tmpOriginalPath: String?
        _tmpOriginalPath = _stmt.D1(_columnIndexOfOriginalPath)
        _item_1.originalPath = _tmpOriginalPath
        val _tmpOriginalDir: String?
        _tmpOriginalDir = _stmt.D1(_columnIndexOfOriginalDir)
        _item_1.originalDir = _tmpOriginalDir
        val _tmpCurrentPath: String?
        _tmpCurrentPath = _stmt.D1(_columnIndexOfCurrentPath)
        _item_1.currentPath = _tmpCurrentPath
        val _tmpCurrentDir: String?
        _tmpCurrentDir = _stmt.D1(_columnIndexOfCurrentDir)
        _item_1.currentDir = _tmpCurrentDir
        val _tmpCurrentParentDir: String?
        _tmpCurrentParentDir = _stmt.D1(_columnIndexOfCurrentParentDir)
        _item_1.currentParentDir = _tmpCurrentParentDir
        val _tmpCover: String?
        _tmpCover = _stmt.D1(_columnIndexOfCover)
        _item_1.cover = _tmpCover
        val _tmpFileType: String?
        _tmpFileType = _stmt.D1(_columnIndexOfFileType)
        _item_1.fileType = this.__converters.toImportType(_tmpFileType)
        val _tmpMimeType: String?
        _tmpMimeType = _stmt.D1(_columnIndexOfMimeType)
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
        _tmpSuffix = _stmt.D1(_columnIndexOfSuffix)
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
        _tmpLinkageTaskId = _stmt.D1(_columnIndexOfLinkageTaskId)
        _item_1.linkageTaskId = _tmpLinkageTaskId
        // Same flag rule as in queryFolder: any nonzero low 32 bits read as true.
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfDelete).toInt()
        _item_1.isDelete = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfNoShow).toInt()
        _item_1.isNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String?
        _tmpDownloadLink = _stmt.D1(_columnIndexOfDownloadLink)
        _item_1.downloadLink = _tmpDownloadLink
        val _tmpWebsiteLinks: String?
        _tmpWebsiteLinks = _stmt.D1(_columnIndexOfWebsiteLinks)
        _item_1.websiteLinks = _tmpWebsiteLinks
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _item_1.downloadSize = _tmpDownloadSize
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _item_1.downloadProgress = _tmpDownloadProgress
        val _tmpCurrentSize: String?
        _tmpCurrentSize = _stmt.D1(_columnIndexOfCurrentSize)
        _item_1.currentSize = _tmpCurrentSize
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _item_1.downloadRate = _tmpDownloadRate
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _item_1.percent = _tmpPercent
        val _tmpConvertSpeed: String?
        _tmpConvertSpeed = _stmt.D1(_columnIndexOfConvertSpeed)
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
        _tmpDefinition = _stmt.D1(_columnIndexOfDefinition)
        _item_1.definition = _tmpDefinition
        val _tmpReqHeaders: String?
        _tmpReqHeaders = _stmt.D1(_columnIndexOfReqHeaders)
        _item_1.reqHeaders = _tmpReqHeaders
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _item_1.isReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _item_1.conversionProgress = _tmpConversionProgress
        val _tmpCacheUrl: String?
        _tmpCacheUrl = _stmt.D1(_columnIndexOfCacheUrl)
        _item_1.cacheUrl = _tmpCacheUrl
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _item_1.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
        _item_1.isExists = _tmp_5 != 0
        val _tmpConvertFileSize: String?
        _tmpConvertFileSize = _stmt.D1(_columnIndexOfConvertFileSize)
        _item_1.convertFileSize = _tmpConvertFileSize
        val _tmpFileMD5: String?
        _tmpFileMD5 = _stmt.D1(_columnIndexOfFileMD5)
        _item_1.fileMD5 = _tmpFileMD5
        val _tmpDriveMD5: String?
        _tmpDriveMD5 = _stmt.D1(_columnIndexOfDriveMD5)
        _item_1.driveMD5 = _tmpDriveMD5
        val _tmpDriveFileId: String?
        _tmpDriveFileId = _stmt.D1(_columnIndexOfDriveFileId)
        _item_1.driveFileId = _tmpDriveFileId
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _item_1.deleteDriveTime = _tmpDeleteDriveTime
        val _tmpContent: String?
        _tmpContent = _stmt.D1(_columnIndexOfContent)
        _item_1.content = _tmpContent
        val _tmpPlainText: String?
        _tmpPlainText = _stmt.D1(_columnIndexOfPlainText)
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
    _connection: c_2,
  ): LocalFilesInfo? {
    val _stmt: g_2 = _connection.D0(_sql)
    try {
      var _argIndex: Int = 1
      // path is the only argument, so _sql is expected to have a single placeholder, at position
      // 1.
      _stmt.O0(_argIndex, path)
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
      val _columnIndexOfDelete: Int = s_2.c(_stmt, "isDelete")
      val _columnIndexOfNoShow: Int = s_2.c(_stmt, "isNoShow")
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
      val _columnIndexOfReDown: Int = s_2.c(_stmt, "isReDown")
      val _columnIndexOfConversionProgress: Int = s_2.c(_stmt, "conversionProgress")
      val _columnIndexOfCacheUrl: Int = s_2.c(_stmt, "cacheUrl")
      val _columnIndexOfCopy: Int = s_2.c(_stmt, "isCopy")
      val _columnIndexOfExists: Int = s_2.c(_stmt, "isExists")
      val _columnIndexOfConvertFileSize: Int = s_2.c(_stmt, "convertFileSize")
      val _columnIndexOfFileMD5: Int = s_2.c(_stmt, "fileMD5")
      val _columnIndexOfDriveMD5: Int = s_2.c(_stmt, "driveMD5")
      val _columnIndexOfDriveFileId: Int = s_2.c(_stmt, "driveFileId")
      val _columnIndexOfDeleteDriveTime: Int = s_2.c(_stmt, "deleteDriveTime")
      val _columnIndexOfContent: Int = s_2.c(_stmt, "content")
      val _columnIndexOfPlainText: Int = s_2.c(_stmt, "plainText")
      val _columnIndexOfTime: Int = s_2.c(_stmt, "pinnedTime")
      val _result: LocalFilesInfo?
      if (_stmt.B0()) {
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
        _tmpFileName = _stmt.D1(_columnIndexOfFileName)
        _tmp.fileName = _tmpFileName
        val _tmpOriginalPath: String?
        _tmpOriginalPath = _stmt.D1(_columnIndexOfOriginalPath)
        _tmp.originalPath = _tmpOriginalPath
        val _tmpOriginalDir: String?
        _tmpOriginalDir = _stmt.D1(_columnIndexOfOriginalDir)
        _tmp.originalDir = _tmpOriginalDir
        val _tmpCurrentPath: String?
        _tmpCurrentPath = _stmt.D1(_columnIndexOfCurrentPath)
        _tmp.currentPath = _tmpCurrentPath
        val _tmpCurrentDir: String?
        _tmpCurrentDir = _stmt.D1(_columnIndexOfCurrentDir)
        _tmp.currentDir = _tmpCurrentDir
        val _tmpCurrentParentDir: String?
        _tmpCurrentParentDir = _stmt.D1(_columnIndexOfCurrentParentDir)
        _tmp.currentParentDir = _tmpCurrentParentDir
        val _tmpCover: String?
        _tmpCover = _stmt.D1(_columnIndexOfCover)
        _tmp.cover = _tmpCover
        val _tmpFileType: String?
        _tmpFileType = _stmt.D1(_columnIndexOfFileType)
        _tmp.fileType = this.__converters.toImportType(_tmpFileType)
        val _tmpMimeType: String?
        _tmpMimeType = _stmt.D1(_columnIndexOfMimeType)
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
        _tmpSuffix = _stmt.D1(_columnIndexOfSuffix)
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
        _tmpLinkageTaskId = _stmt.D1(_columnIndexOfLinkageTaskId)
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
        _tmpDownloadLink = _stmt.D1(_columnIndexOfDownloadLink)
        _tmp.downloadLink = _tmpDownloadLink
        val _tmpWebsiteLinks: String?
        _tmpWebsiteLinks = _stmt.D1(_columnIndexOfWebsiteLinks)
        _tmp.websiteLinks = _tmpWebsiteLinks
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
        _tmp.downloadSize = _tmpDownloadSize
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
        _tmp.downloadProgress = _tmpDownloadProgress
        val _tmpCurrentSize: String?
        _tmpCurrentSize = _stmt.D1(_columnIndexOfCurrentSize)
        _tmp.currentSize = _tmpCurrentSize
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
        _tmp.downloadRate = _tmpDownloadRate
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_columnIndexOfPercent).toInt()
        _tmp.percent = _tmpPercent
        val _tmpConvertSpeed: String?
        _tmpConvertSpeed = _stmt.D1(_columnIndexOfConvertSpeed)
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
        _tmpDefinition = _stmt.D1(_columnIndexOfDefinition)
        _tmp.definition = _tmpDefinition
        val _tmpReqHeaders: String?
        _tmpReqHeaders = _stmt.D1(_columnIndexOfReqHeaders)
        _tmp.reqHeaders = _tmpReqHeaders
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfReDown).toInt()
        _tmp.isReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
        _tmp.conversionProgress = _tmpConversionProgress
        val _tmpCacheUrl: String?
        _tmpCacheUrl = _stmt.D1(_columnIndexOfCacheUrl)
        _tmp.cacheUrl = _tmpCacheUrl
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfCopy).toInt()
        _tmp.isCopy = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfExists).toInt()
        _tmp.isExists = _tmp_5 != 0
        val _tmpConvertFileSize: String?
        _tmpConvertFileSize = _stmt.D1(_columnIndexOfConvertFileSize)
        _tmp.convertFileSize = _tmpConvertFileSize
        val _tmpFileMD5: String?
        _tmpFileMD5 = _stmt.D1(_columnIndexOfFileMD5)
        _tmp.fileMD5 = _tmpFileMD5
        val _tmpDriveMD5: String?
        _tmpDriveMD5 = _stmt.D1(_columnIndexOfDriveMD5)
        _tmp.driveMD5 = _tmpDriveMD5
        val _tmpDriveFileId: String?
        _tmpDriveFileId = _stmt.D1(_columnIndexOfDriveFileId)
        _tmp.driveFileId = _tmpDriveFileId
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
        _tmp.deleteDriveTime = _tmpDeleteDriveTime
        val _tmpContent: String?
        _tmpContent = _stmt.D1(_columnIndexOfContent)
        _tmp.content = _tmpContent
        val _tmpPlainText: String?
        _tmpPlainText = _stmt.D1(_columnIndexOfPlainText)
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
}
