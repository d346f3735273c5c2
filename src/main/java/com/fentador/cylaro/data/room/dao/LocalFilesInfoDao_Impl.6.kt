package com.fentador.cylaro.data.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters

/**
 * Members and locals keep leading underscores, so these lint checks are muted for the whole class
 * rather than renamed.
 */
@Suppress("ConstPropertyName", "LocalVariableName", "RedundantExplicitType", "ktlint")
public class LocalFilesInfoDao_Impl(
  __db: RoomDatabase,
) : LocalFilesInfoDao {

  /**
   * One converter instance is shared by every read in this class. It turns the stored fileType
   * text into the value held by LocalFilesInfo.fileType.
   */
  private val __converters: Converters = Converters()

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

}
