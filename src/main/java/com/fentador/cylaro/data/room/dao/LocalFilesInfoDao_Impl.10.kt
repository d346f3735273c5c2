package com.fentador.cylaro.data.room.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters

/**
 * Unchecked casts, deprecated calls and redundant projections are expected in this file, so those
 * warnings are suppressed for the whole class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class LocalFilesInfoDao_Impl(
  private val __converters: Converters,
) : LocalFilesInfoDao {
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
}
