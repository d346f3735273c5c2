package com.fentador.cylaro.data.room.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
public class LocalFilesInfoDao_Impl(
  __db: RoomDatabase,
) : LocalFilesInfoDao {
  /**
   * Built once in init and reused for every insert. Its SQL and its bind order together define how
   * a LocalFilesInfo maps onto the album_list columns.
   */
  private val __insertAdapterOfLocalFilesInfo: EntityInsertAdapter<LocalFilesInfo>

  /**
   * One converter per DAO instance. The insert adapter and all three readers share it.
   */
  private val __converters: Converters = Converters()
  init {
    this.__insertAdapterOfLocalFilesInfo = object : EntityInsertAdapter<LocalFilesInfo>() {
      // The id placeholder is wrapped in nullif(?, 0). An entity whose id is 0 is therefore
      // inserted with a NULL key, and SQLite assigns it a fresh rowid, just as it does for a null
      // id. Any other id is kept as given. INSERT OR REPLACE then removes whatever row already
      // conflicts on that key or on a unique constraint and writes this one in its place, so
      // saving an entity read back earlier overwrites its row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `album_list` (`id`,`source`,`fileName`,`originalPath`,`originalDir`,`currentPath`,`currentDir`,`currentParentDir`,`cover`,`fileType`,`mimeType`,`size`,`width`,`height`,`updateTime`,`suffix`,`rotate`,`duration`,`deleteTimestamp`,`exportTimestamp`,`taskId`,`linkageTaskId`,`isDelete`,`isNoShow`,`downloadLink`,`websiteLinks`,`downloadSize`,`downloadProgress`,`currentSize`,`downloadRate`,`percent`,`convertSpeed`,`createTimestamp`,`completionTimestamp`,`downloadStatus`,`downloadCount`,`definition`,`reqHeaders`,`isReDown`,`conversionProgress`,`cacheUrl`,`isCopy`,`isExists`,`convertFileSize`,`fileMD5`,`driveMD5`,`driveFileId`,`deleteDriveTime`,`content`,`plainText`,`pinnedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indices are 1-based and follow the column list in createQuery exactly, from id
      // at 1 to pinnedTime at 51. Adding, removing or reordering a column in the SQL must be
      // matched here, or values land in the wrong columns. Only id and fileType can be bound as
      // NULL; every other field goes through a non-null bind call.
      protected override fun bind(statement: SQLiteStatement, entity: LocalFilesInfo) {
        val _tmpId: Long? = entity.id
        // A null id binds NULL, which nullif passes through unchanged, so a null id and an id of 0
        // both end up with a generated key.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        statement.bindLong(2, entity.source.toLong())
        statement.bindText(3, entity.fileName)
        statement.bindText(4, entity.originalPath)
        statement.bindText(5, entity.originalDir)
        statement.bindText(6, entity.currentPath)
        statement.bindText(7, entity.currentDir)
        statement.bindText(8, entity.currentParentDir)
        statement.bindText(9, entity.cover)
        // fileType is stored as whatever text the shared converter produces for it. When the
        // converter returns null, the column is written as SQL NULL.
        val _tmp: String? = __converters.fromImportType(entity.fileType)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp)
        }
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
      }
    }
  }

  /**
   * Runs the SELECT given in sql on the supplied connection and maps every row into a new
   * LocalFilesInfo. The caller provides the connection and any transaction around it. The
   * converter is reached through impl rather than through this.
   */
  private fun getRecycleBinItemsInTransaction(
    sql: String,
    impl: LocalFilesInfoDao_Impl,
    _connection: SQLiteConnection
  ): List<LocalFilesInfo> {
    // The statement is prepared on the passed connection, so it belongs to that connection and
    // must not outlive this call.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    // The finally block closes the statement on every path, including when a column lookup or a
    // row conversion throws partway through.
    try {
      // Column positions are looked up by name once, before the loop. The SELECT may list its
      // columns in any order and may carry extra ones, but every one of these 51 names must be
      // present. A single missing name throws here, before any row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _cursorIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _cursorIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _cursorIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _cursorIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _cursorIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _cursorIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _cursorIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _cursorIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _cursorIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _cursorIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _cursorIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _cursorIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _cursorIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _cursorIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _cursorIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _cursorIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _cursorIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _cursorIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _cursorIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _cursorIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _cursorIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _cursorIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _cursorIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _cursorIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _cursorIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _cursorIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _cursorIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _cursorIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _cursorIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _cursorIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _cursorIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _cursorIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _cursorIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _cursorIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _cursorIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _cursorIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _cursorIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      // The list starts empty and is returned as-is when the query matches no rows.
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      // step() returns false once the rows run out. Each true step appends one item, so the list
      // keeps the row order of the query.
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        // id is the only column checked for NULL. Every other column is read straight into a
        // non-null type.
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpSource: Int
        // SQLite integers come back as Long, and toInt keeps only the low 32 bits. A stored value
        // outside Int range would therefore wrap; for example 2147483648 reads back as
        // -2147483648. Values written by bind never leave Int range, because they started as Int.
        _tmpSource = _stmt.getLong(_cursorIndexOfSource).toInt()
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
        val _tmpOriginalPath: String
        _tmpOriginalPath = _stmt.getText(_cursorIndexOfOriginalPath)
        val _tmpOriginalDir: String
        _tmpOriginalDir = _stmt.getText(_cursorIndexOfOriginalDir)
        val _tmpCurrentPath: String
        _tmpCurrentPath = _stmt.getText(_cursorIndexOfCurrentPath)
        val _tmpCurrentDir: String
        _tmpCurrentDir = _stmt.getText(_cursorIndexOfCurrentDir)
        val _tmpCurrentParentDir: String
        _tmpCurrentParentDir = _stmt.getText(_cursorIndexOfCurrentParentDir)
        val _tmpCover: String
        _tmpCover = _stmt.getText(_cursorIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_cursorIndexOfFileType)
        // The text goes back through the same Converters instance used on insert. fromImportType
        // and toImportType must stay inverse to each other for fileType to come back as it was
        // written.
        val _tmpFileType = impl.__converters.toImportType(_tmp)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_cursorIndexOfSize)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_cursorIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_cursorIndexOfHeight).toInt()
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime)
        val _tmpSuffix: String
        _tmpSuffix = _stmt.getText(_cursorIndexOfSuffix)
        val _tmpRotate: Float
        // rotate is stored as REAL and narrowed back to Float. A value written by bind round-trips
        // exactly, since widening a Float to Double loses nothing.
        _tmpRotate = _stmt.getDouble(_cursorIndexOfRotate).toFloat()
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration)
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_cursorIndexOfDeleteTimestamp)
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_cursorIndexOfExportTimestamp)
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_cursorIndexOfTaskId)
        val _tmpLinkageTaskId: String
        _tmpLinkageTaskId = _stmt.getText(_cursorIndexOfLinkageTaskId)
        val _tmpIsDelete: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_cursorIndexOfIsDelete).toInt()
        // Any nonzero stored integer reads as true, not just the 1 that bind writes.
        _tmpIsDelete = _tmp_1 != 0
        val _tmpIsNoShow: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfIsNoShow).toInt()
        _tmpIsNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        val _tmpWebsiteLinks: String
        _tmpWebsiteLinks = _stmt.getText(_cursorIndexOfWebsiteLinks)
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_cursorIndexOfDownloadSize)
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_cursorIndexOfDownloadProgress)
        val _tmpCurrentSize: String
        _tmpCurrentSize = _stmt.getText(_cursorIndexOfCurrentSize)
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_cursorIndexOfDownloadRate)
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_cursorIndexOfPercent).toInt()
        val _tmpConvertSpeed: String
        _tmpConvertSpeed = _stmt.getText(_cursorIndexOfConvertSpeed)
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_cursorIndexOfCreateTimestamp)
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_cursorIndexOfCompletionTimestamp)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_cursorIndexOfDownloadStatus).toInt()
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_cursorIndexOfDownloadCount).toInt()
        val _tmpDefinition: String
        _tmpDefinition = _stmt.getText(_cursorIndexOfDefinition)
        val _tmpReqHeaders: String
        _tmpReqHeaders = _stmt.getText(_cursorIndexOfReqHeaders)
        val _tmpIsReDown: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfIsReDown).toInt()
        _tmpIsReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_cursorIndexOfConversionProgress).toFloat()
        val _tmpCacheUrl: String
        _tmpCacheUrl = _stmt.getText(_cursorIndexOfCacheUrl)
        val _tmpIsCopy: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfIsCopy).toInt()
        _tmpIsCopy = _tmp_4 != 0
        val _tmpIsExists: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_cursorIndexOfIsExists).toInt()
        _tmpIsExists = _tmp_5 != 0
        val _tmpConvertFileSize: String
        _tmpConvertFileSize = _stmt.getText(_cursorIndexOfConvertFileSize)
        val _tmpFileMD5: String
        _tmpFileMD5 = _stmt.getText(_cursorIndexOfFileMD5)
        val _tmpDriveMD5: String
        _tmpDriveMD5 = _stmt.getText(_cursorIndexOfDriveMD5)
        val _tmpDriveFileId: String
        _tmpDriveFileId = _stmt.getText(_cursorIndexOfDriveFileId)
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_cursorIndexOfDeleteDriveTime)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_cursorIndexOfContent)
        val _tmpPlainText: String
        _tmpPlainText = _stmt.getText(_cursorIndexOfPlainText)
        val _tmpPinnedTime: Long
        _tmpPinnedTime = _stmt.getLong(_cursorIndexOfPinnedTime)
        // Start from an all-defaults instance and apply the column values through its setters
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
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Inserts each entity of the array in turn through the shared adapter, on the caller's
   * connection. An empty array writes nothing. A conflicting row is replaced, not rejected.
   */
  private fun insertInTransaction(
    impl: LocalFilesInfoDao_Impl,
    infos: Array<out LocalFilesInfo>,
    _connection: SQLiteConnection
  ) {
    // The adapter is taken from impl, not this, so the connection and the adapter must belong to
    // the same database.
    impl.__insertAdapterOfLocalFilesInfo.insert(_connection, infos)
  }

  /**
   * Behaves like insertInTransaction but accepts a List. An empty list writes nothing, and
   * conflicting rows are replaced.
   */
  private fun insertFilesInTransaction(
    impl: LocalFilesInfoDao_Impl,
    list: List<LocalFilesInfo>,
    _connection: SQLiteConnection
  ) {
    impl.__insertAdapterOfLocalFilesInfo.insert(_connection, list)
  }

  /**
   * Uses the same row mapping and the same 51-column requirement as
   * getRecycleBinItemsInTransaction. Which rows come back depends only on sql.
   */
  private fun loadAllInTransaction(
    sql: String,
    impl: LocalFilesInfoDao_Impl,
    _connection: SQLiteConnection
  ): List<LocalFilesInfo> {
    // The finally block closes this statement even when a lookup or a conversion throws.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // The lookup is by name and throws if the SELECT lacks any of these columns.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _cursorIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _cursorIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _cursorIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _cursorIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _cursorIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _cursorIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _cursorIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _cursorIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _cursorIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _cursorIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _cursorIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _cursorIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _cursorIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _cursorIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _cursorIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _cursorIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _cursorIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _cursorIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _cursorIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _cursorIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _cursorIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _cursorIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _cursorIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _cursorIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _cursorIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _cursorIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _cursorIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _cursorIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _cursorIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _cursorIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _cursorIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _cursorIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _cursorIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _cursorIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _cursorIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _cursorIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _cursorIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        // As in the other readers, id is the only column read with a NULL check.
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_cursorIndexOfSource).toInt()
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
        val _tmpOriginalPath: String
        _tmpOriginalPath = _stmt.getText(_cursorIndexOfOriginalPath)
        val _tmpOriginalDir: String
        _tmpOriginalDir = _stmt.getText(_cursorIndexOfOriginalDir)
        val _tmpCurrentPath: String
        _tmpCurrentPath = _stmt.getText(_cursorIndexOfCurrentPath)
        val _tmpCurrentDir: String
        _tmpCurrentDir = _stmt.getText(_cursorIndexOfCurrentDir)
        val _tmpCurrentParentDir: String
        _tmpCurrentParentDir = _stmt.getText(_cursorIndexOfCurrentParentDir)
        val _tmpCover: String
        _tmpCover = _stmt.getText(_cursorIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_cursorIndexOfFileType)
        // This must use the same converter as bind, or fileType will not round-trip.
        val _tmpFileType = impl.__converters.toImportType(_tmp)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_cursorIndexOfSize)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_cursorIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_cursorIndexOfHeight).toInt()
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime)
        val _tmpSuffix: String
        _tmpSuffix = _stmt.getText(_cursorIndexOfSuffix)
        val _tmpRotate: Float
        _tmpRotate = _stmt.getDouble(_cursorIndexOfRotate).toFloat()
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration)
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_cursorIndexOfDeleteTimestamp)
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_cursorIndexOfExportTimestamp)
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_cursorIndexOfTaskId)
        val _tmpLinkageTaskId: String
        _tmpLinkageTaskId = _stmt.getText(_cursorIndexOfLinkageTaskId)
        val _tmpIsDelete: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_cursorIndexOfIsDelete).toInt()
        _tmpIsDelete = _tmp_1 != 0
        val _tmpIsNoShow: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfIsNoShow).toInt()
        _tmpIsNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        val _tmpWebsiteLinks: String
        _tmpWebsiteLinks = _stmt.getText(_cursorIndexOfWebsiteLinks)
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_cursorIndexOfDownloadSize)
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_cursorIndexOfDownloadProgress)
        val _tmpCurrentSize: String
        _tmpCurrentSize = _stmt.getText(_cursorIndexOfCurrentSize)
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_cursorIndexOfDownloadRate)
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_cursorIndexOfPercent).toInt()
        val _tmpConvertSpeed: String
        _tmpConvertSpeed = _stmt.getText(_cursorIndexOfConvertSpeed)
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_cursorIndexOfCreateTimestamp)
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_cursorIndexOfCompletionTimestamp)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_cursorIndexOfDownloadStatus).toInt()
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_cursorIndexOfDownloadCount).toInt()
        val _tmpDefinition: String
        _tmpDefinition = _stmt.getText(_cursorIndexOfDefinition)
        val _tmpReqHeaders: String
        _tmpReqHeaders = _stmt.getText(_cursorIndexOfReqHeaders)
        val _tmpIsReDown: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfIsReDown).toInt()
        _tmpIsReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_cursorIndexOfConversionProgress).toFloat()
        val _tmpCacheUrl: String
        _tmpCacheUrl = _stmt.getText(_cursorIndexOfCacheUrl)
        val _tmpIsCopy: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfIsCopy).toInt()
        _tmpIsCopy = _tmp_4 != 0
        val _tmpIsExists: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_cursorIndexOfIsExists).toInt()
        _tmpIsExists = _tmp_5 != 0
        val _tmpConvertFileSize: String
        _tmpConvertFileSize = _stmt.getText(_cursorIndexOfConvertFileSize)
        val _tmpFileMD5: String
        _tmpFileMD5 = _stmt.getText(_cursorIndexOfFileMD5)
        val _tmpDriveMD5: String
        _tmpDriveMD5 = _stmt.getText(_cursorIndexOfDriveMD5)
        val _tmpDriveFileId: String
        _tmpDriveFileId = _stmt.getText(_cursorIndexOfDriveFileId)
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_cursorIndexOfDeleteDriveTime)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_cursorIndexOfContent)
        val _tmpPlainText: String
        _tmpPlainText = _stmt.getText(_cursorIndexOfPlainText)
        val _tmpPinnedTime: Long
        _tmpPinnedTime = _stmt.getLong(_cursorIndexOfPinnedTime)
        // Start from an all-defaults instance and apply the column values through its setters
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
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads one integer: the first column of the first row, taken by position rather than by name.
   * Further rows and columns are ignored. The value is narrowed with toInt, so anything outside
   * Int range wraps.
   */
  private fun loadAllIntInTransaction(sql: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      val _result: Int
      // A query that returns no row yields 0, so an empty result cannot be told apart from a
      // stored 0.
      if (_stmt.step()) {
        val _tmp: Int
        // Only column 0 is read, so the SQL must put the wanted value first.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        // An empty result falls through to 0 rather than throwing.
        _result = 0
      }
      return _result
    } finally {
      // The statement is closed whether or not step or the read throws.
      _stmt.close()
    }
  }

  /**
   * Uses the same row mapping as the other two readers. The result set must carry all 51 columns,
   * and the rows returned depend only on sql.
   */
  private fun queryAllNotesInTransaction(
    sql: String,
    impl: LocalFilesInfoDao_Impl,
    _connection: SQLiteConnection
  ): List<LocalFilesInfo> {
    // The statement is closed in finally on every path.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _cursorIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
      val _cursorIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
      val _cursorIndexOfOriginalDir: Int = getColumnIndexOrThrow(_stmt, "originalDir")
      val _cursorIndexOfCurrentPath: Int = getColumnIndexOrThrow(_stmt, "currentPath")
      val _cursorIndexOfCurrentDir: Int = getColumnIndexOrThrow(_stmt, "currentDir")
      val _cursorIndexOfCurrentParentDir: Int = getColumnIndexOrThrow(_stmt, "currentParentDir")
      val _cursorIndexOfCover: Int = getColumnIndexOrThrow(_stmt, "cover")
      val _cursorIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "fileType")
      val _cursorIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
      val _cursorIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
      val _cursorIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _cursorIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _cursorIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
      val _cursorIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _cursorIndexOfRotate: Int = getColumnIndexOrThrow(_stmt, "rotate")
      val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
      val _cursorIndexOfDeleteTimestamp: Int = getColumnIndexOrThrow(_stmt, "deleteTimestamp")
      val _cursorIndexOfExportTimestamp: Int = getColumnIndexOrThrow(_stmt, "exportTimestamp")
      val _cursorIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "taskId")
      val _cursorIndexOfLinkageTaskId: Int = getColumnIndexOrThrow(_stmt, "linkageTaskId")
      val _cursorIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "isDelete")
      val _cursorIndexOfIsNoShow: Int = getColumnIndexOrThrow(_stmt, "isNoShow")
      val _cursorIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "downloadLink")
      val _cursorIndexOfWebsiteLinks: Int = getColumnIndexOrThrow(_stmt, "websiteLinks")
      val _cursorIndexOfDownloadSize: Int = getColumnIndexOrThrow(_stmt, "downloadSize")
      val _cursorIndexOfDownloadProgress: Int = getColumnIndexOrThrow(_stmt, "downloadProgress")
      val _cursorIndexOfCurrentSize: Int = getColumnIndexOrThrow(_stmt, "currentSize")
      val _cursorIndexOfDownloadRate: Int = getColumnIndexOrThrow(_stmt, "downloadRate")
      val _cursorIndexOfPercent: Int = getColumnIndexOrThrow(_stmt, "percent")
      val _cursorIndexOfConvertSpeed: Int = getColumnIndexOrThrow(_stmt, "convertSpeed")
      val _cursorIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
      val _cursorIndexOfCompletionTimestamp: Int = getColumnIndexOrThrow(_stmt, "completionTimestamp")
      val _cursorIndexOfDownloadStatus: Int = getColumnIndexOrThrow(_stmt, "downloadStatus")
      val _cursorIndexOfDownloadCount: Int = getColumnIndexOrThrow(_stmt, "downloadCount")
      val _cursorIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
      val _cursorIndexOfReqHeaders: Int = getColumnIndexOrThrow(_stmt, "reqHeaders")
      val _cursorIndexOfIsReDown: Int = getColumnIndexOrThrow(_stmt, "isReDown")
      val _cursorIndexOfConversionProgress: Int = getColumnIndexOrThrow(_stmt, "conversionProgress")
      val _cursorIndexOfCacheUrl: Int = getColumnIndexOrThrow(_stmt, "cacheUrl")
      val _cursorIndexOfIsCopy: Int = getColumnIndexOrThrow(_stmt, "isCopy")
      val _cursorIndexOfIsExists: Int = getColumnIndexOrThrow(_stmt, "isExists")
      val _cursorIndexOfConvertFileSize: Int = getColumnIndexOrThrow(_stmt, "convertFileSize")
      val _cursorIndexOfFileMD5: Int = getColumnIndexOrThrow(_stmt, "fileMD5")
      val _cursorIndexOfDriveMD5: Int = getColumnIndexOrThrow(_stmt, "driveMD5")
      val _cursorIndexOfDriveFileId: Int = getColumnIndexOrThrow(_stmt, "driveFileId")
      val _cursorIndexOfDeleteDriveTime: Int = getColumnIndexOrThrow(_stmt, "deleteDriveTime")
      val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
      val _cursorIndexOfPlainText: Int = getColumnIndexOrThrow(_stmt, "plainText")
      val _cursorIndexOfPinnedTime: Int = getColumnIndexOrThrow(_stmt, "pinnedTime")
      val _result: MutableList<LocalFilesInfo> = mutableListOf()
      while (_stmt.step()) {
        val _item: LocalFilesInfo
        // Only id may be NULL here; every other column is read as non-null.
        val _tmpId: Long?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId)
        }
        val _tmpSource: Int
        _tmpSource = _stmt.getLong(_cursorIndexOfSource).toInt()
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(_cursorIndexOfFileName)
        val _tmpOriginalPath: String
        _tmpOriginalPath = _stmt.getText(_cursorIndexOfOriginalPath)
        val _tmpOriginalDir: String
        _tmpOriginalDir = _stmt.getText(_cursorIndexOfOriginalDir)
        val _tmpCurrentPath: String
        _tmpCurrentPath = _stmt.getText(_cursorIndexOfCurrentPath)
        val _tmpCurrentDir: String
        _tmpCurrentDir = _stmt.getText(_cursorIndexOfCurrentDir)
        val _tmpCurrentParentDir: String
        _tmpCurrentParentDir = _stmt.getText(_cursorIndexOfCurrentParentDir)
        val _tmpCover: String
        _tmpCover = _stmt.getText(_cursorIndexOfCover)
        val _tmp: String
        _tmp = _stmt.getText(_cursorIndexOfFileType)
        // This converts back with the same converter that wrote the column.
        val _tmpFileType = impl.__converters.toImportType(_tmp)
        val _tmpMimeType: String
        _tmpMimeType = _stmt.getText(_cursorIndexOfMimeType)
        val _tmpSize: Long
        _tmpSize = _stmt.getLong(_cursorIndexOfSize)
        val _tmpWidth: Int
        _tmpWidth = _stmt.getLong(_cursorIndexOfWidth).toInt()
        val _tmpHeight: Int
        _tmpHeight = _stmt.getLong(_cursorIndexOfHeight).toInt()
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _stmt.getLong(_cursorIndexOfUpdateTime)
        val _tmpSuffix: String
        _tmpSuffix = _stmt.getText(_cursorIndexOfSuffix)
        val _tmpRotate: Float
        _tmpRotate = _stmt.getDouble(_cursorIndexOfRotate).toFloat()
        val _tmpDuration: Long
        _tmpDuration = _stmt.getLong(_cursorIndexOfDuration)
        val _tmpDeleteTimestamp: Long
        _tmpDeleteTimestamp = _stmt.getLong(_cursorIndexOfDeleteTimestamp)
        val _tmpExportTimestamp: Long
        _tmpExportTimestamp = _stmt.getLong(_cursorIndexOfExportTimestamp)
        val _tmpTaskId: Long
        _tmpTaskId = _stmt.getLong(_cursorIndexOfTaskId)
        val _tmpLinkageTaskId: String
        _tmpLinkageTaskId = _stmt.getText(_cursorIndexOfLinkageTaskId)
        val _tmpIsDelete: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_cursorIndexOfIsDelete).toInt()
        _tmpIsDelete = _tmp_1 != 0
        val _tmpIsNoShow: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_cursorIndexOfIsNoShow).toInt()
        _tmpIsNoShow = _tmp_2 != 0
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_cursorIndexOfDownloadLink)
        val _tmpWebsiteLinks: String
        _tmpWebsiteLinks = _stmt.getText(_cursorIndexOfWebsiteLinks)
        val _tmpDownloadSize: Long
        _tmpDownloadSize = _stmt.getLong(_cursorIndexOfDownloadSize)
        val _tmpDownloadProgress: Long
        _tmpDownloadProgress = _stmt.getLong(_cursorIndexOfDownloadProgress)
        val _tmpCurrentSize: String
        _tmpCurrentSize = _stmt.getText(_cursorIndexOfCurrentSize)
        val _tmpDownloadRate: Long
        _tmpDownloadRate = _stmt.getLong(_cursorIndexOfDownloadRate)
        val _tmpPercent: Int
        _tmpPercent = _stmt.getLong(_cursorIndexOfPercent).toInt()
        val _tmpConvertSpeed: String
        _tmpConvertSpeed = _stmt.getText(_cursorIndexOfConvertSpeed)
        val _tmpCreateTimestamp: Long
        _tmpCreateTimestamp = _stmt.getLong(_cursorIndexOfCreateTimestamp)
        val _tmpCompletionTimestamp: Long
        _tmpCompletionTimestamp = _stmt.getLong(_cursorIndexOfCompletionTimestamp)
        val _tmpDownloadStatus: Int
        _tmpDownloadStatus = _stmt.getLong(_cursorIndexOfDownloadStatus).toInt()
        val _tmpDownloadCount: Int
        _tmpDownloadCount = _stmt.getLong(_cursorIndexOfDownloadCount).toInt()
        val _tmpDefinition: String
        _tmpDefinition = _stmt.getText(_cursorIndexOfDefinition)
        val _tmpReqHeaders: String
        _tmpReqHeaders = _stmt.getText(_cursorIndexOfReqHeaders)
        val _tmpIsReDown: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_cursorIndexOfIsReDown).toInt()
        _tmpIsReDown = _tmp_3 != 0
        val _tmpConversionProgress: Float
        _tmpConversionProgress = _stmt.getDouble(_cursorIndexOfConversionProgress).toFloat()
        val _tmpCacheUrl: String
        _tmpCacheUrl = _stmt.getText(_cursorIndexOfCacheUrl)
        val _tmpIsCopy: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_cursorIndexOfIsCopy).toInt()
        _tmpIsCopy = _tmp_4 != 0
        val _tmpIsExists: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_cursorIndexOfIsExists).toInt()
        _tmpIsExists = _tmp_5 != 0
        val _tmpConvertFileSize: String
        _tmpConvertFileSize = _stmt.getText(_cursorIndexOfConvertFileSize)
        val _tmpFileMD5: String
        _tmpFileMD5 = _stmt.getText(_cursorIndexOfFileMD5)
        val _tmpDriveMD5: String
        _tmpDriveMD5 = _stmt.getText(_cursorIndexOfDriveMD5)
        val _tmpDriveFileId: String
        _tmpDriveFileId = _stmt.getText(_cursorIndexOfDriveFileId)
        val _tmpDeleteDriveTime: Long
        _tmpDeleteDriveTime = _stmt.getLong(_cursorIndexOfDeleteDriveTime)
        val _tmpContent: String
        _tmpContent = _stmt.getText(_cursorIndexOfContent)
        val _tmpPlainText: String
        _tmpPlainText = _stmt.getText(_cursorIndexOfPlainText)
        val _tmpPinnedTime: Long
        _tmpPinnedTime = _stmt.getLong(_cursorIndexOfPinnedTime)
        // Start from an all-defaults instance and apply the column values through its setters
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
      return _result
    } finally {
      _stmt.close()
    }
  }
}
