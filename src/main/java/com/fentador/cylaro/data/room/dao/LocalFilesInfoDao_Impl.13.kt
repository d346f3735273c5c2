package com.fentador.cylaro.data.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "NAME_SHADOWING", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "LocalVariableName")
public class LocalFilesInfoDao_Impl(
    __db: RoomDatabase,
) : LocalFilesInfoDao {
  private val __db: RoomDatabase

  /**
   * A single Converters instance, created with this object, serves both writing and reading
   * fileType.
   */
  private val __converters: Converters = Converters()

  private val __updateAdapterOfLocalFilesInfo: EntityDeleteOrUpdateAdapter<LocalFilesInfo>

  init {
    this.__db = __db
    this.__updateAdapterOfLocalFilesInfo = object :
        EntityDeleteOrUpdateAdapter<LocalFilesInfo>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `LocalFilesInfo` SET `source` = ?,`fileName` = ?,`originalPath` = ?,`originalDir` = ?,`currentPath` = ?,`currentDir` = ?,`currentParentDir` = ?,`cover` = ?,`fileType` = ?,`mimeType` = ?,`size` = ?,`width` = ?,`height` = ?,`updateTime` = ?,`suffix` = ?,`rotate` = ?,`duration` = ?,`deleteTimestamp` = ?,`exportTimestamp` = ?,`taskId` = ?,`linkageTaskId` = ?,`isDelete` = ?,`isNoShow` = ?,`downloadLink` = ?,`websiteLinks` = ?,`downloadSize` = ?,`downloadProgress` = ?,`currentSize` = ?,`downloadRate` = ?,`percent` = ?,`convertSpeed` = ?,`createTimestamp` = ?,`completionTimestamp` = ?,`downloadStatus` = ?,`downloadCount` = ?,`definition` = ?,`reqHeaders` = ?,`isReDown` = ?,`conversionProgress` = ?,`cacheUrl` = ?,`isCopy` = ?,`isExists` = ?,`convertFileSize` = ?,`fileMD5` = ?,`driveMD5` = ?,`driveFileId` = ?,`deleteDriveTime` = ?,`content` = ?,`plainText` = ?,`pinnedTime` = ? WHERE `id` = ?"

      // Maps each field to a SQLite storage class. A Boolean becomes 1 or 0, an Int widens to
      // Long, a Float widens to Double, and fileType becomes text through the shared converter.
      protected override fun bind(statement: SQLiteStatement, entity: LocalFilesInfo) {
        statement.bindLong(1, entity.source.toLong())
        statement.bindText(2, entity.fileName)
        statement.bindText(3, entity.originalPath)
        statement.bindText(4, entity.originalDir)
        statement.bindText(5, entity.currentPath)
        statement.bindText(6, entity.currentDir)
        statement.bindText(7, entity.currentParentDir)
        statement.bindText(8, entity.cover)
        // fileType is stored as the text that fromImportType produces and is read back with
        // toImportType. The two must stay inverses of each other, or rows written earlier will no
        // longer map back to the same type.
        statement.bindText(9, __converters.fromImportType(entity.fileType))
        statement.bindText(10, entity.mimeType)
        statement.bindLong(11, entity.size)
        statement.bindLong(12, entity.width.toLong())
        statement.bindLong(13, entity.height.toLong())
        statement.bindLong(14, entity.updateTime)
        statement.bindText(15, entity.suffix)
        statement.bindDouble(16, entity.rotate.toDouble())
        statement.bindLong(17, entity.duration)
        statement.bindLong(18, entity.deleteTimestamp)
        statement.bindLong(19, entity.exportTimestamp)
        statement.bindLong(20, entity.taskId)
        statement.bindText(21, entity.linkageTaskId)
        // isDelete, isNoShow, isReDown, isCopy and isExists are all written as 1 for true and 0
        // for false.
        val _tmp: Int = if (entity.isDelete) 1 else 0
        statement.bindLong(22, _tmp.toLong())
        val _tmp_1: Int = if (entity.isNoShow) 1 else 0
        statement.bindLong(23, _tmp_1.toLong())
        statement.bindText(24, entity.downloadLink)
        statement.bindText(25, entity.websiteLinks)
        statement.bindLong(26, entity.downloadSize)
        statement.bindLong(27, entity.downloadProgress)
        // currentSize is bound as text, unlike size and downloadSize, which are bound as integers.
        statement.bindText(28, entity.currentSize)
        statement.bindLong(29, entity.downloadRate)
        statement.bindLong(30, entity.percent.toLong())
        statement.bindText(31, entity.convertSpeed)
        statement.bindLong(32, entity.createTimestamp)
        statement.bindLong(33, entity.completionTimestamp)
        statement.bindLong(34, entity.downloadStatus.toLong())
        statement.bindLong(35, entity.downloadCount.toLong())
        statement.bindText(36, entity.definition)
        statement.bindText(37, entity.reqHeaders)
        val _tmp_2: Int = if (entity.isReDown) 1 else 0
        statement.bindLong(38, _tmp_2.toLong())
        statement.bindDouble(39, entity.conversionProgress.toDouble())
        statement.bindText(40, entity.cacheUrl)
        val _tmp_3: Int = if (entity.isCopy) 1 else 0
        statement.bindLong(41, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isExists) 1 else 0
        statement.bindLong(42, _tmp_4.toLong())
        statement.bindText(43, entity.convertFileSize)
        statement.bindText(44, entity.fileMD5)
        statement.bindText(45, entity.driveMD5)
        statement.bindText(46, entity.driveFileId)
        statement.bindLong(47, entity.deleteDriveTime)
        statement.bindText(48, entity.content)
        statement.bindText(49, entity.plainText)
        statement.bindLong(50, entity.pinnedTime)
        // The update finds its row by id, so every entity passed in must already have one. A null
        // id makes !! throw NullPointerException. Entities after it in the same call are then not
        // written.
        val _tmpId: Long = entity.id!!
        statement.bindLong(51, _tmpId)
      }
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
  private fun updateQuery(vararg obj: LocalFilesInfo, __connection: SQLiteConnection) {
    __updateAdapterOfLocalFilesInfo.handleMultiple(__connection, obj)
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
}
