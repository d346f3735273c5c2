package com.fentador.cylaro.data.room.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import rd.TimeHelper

@StabilityInferred(parameters = 0)
class LocalFilesInfoDao_Impl(
  private val __db: RoomDatabase,
) : LocalFilesInfoDao {
  companion object {
    /**
     * No type converters are required, so the list is empty.
     */
    fun getRequiredConverters(): List<TimeHelper<*>> = emptyList()
  }

  override fun queryNoteByPath(path: String): LocalFilesInfo? {
    // A note with either delete marker set is skipped, and no match gives null.
    val _sql: String = "select * From local_files where fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0 and currentPath = ?"
    // The performBlocking flags are read-only, then in-transaction. Plain reads skip the
    // transaction, and every write here takes one.
    return performBlocking(__db, true, false) { _connection ->
      queryNoteByPath(_sql, path, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun queryNotesByFolder(currentDir: String): List<LocalFilesInfo> {
    val _sql: String = "select * From local_files where currentDir = ? and fileType = 'NOTE' and isDelete = 0 and deleteTimestamp = 0"
    return performBlocking(__db, true, false) { _connection ->
      queryNotesByFolder(_sql, currentDir, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun searchCompleteAndShowQuantity(): List<LocalFilesInfo> {
    // Complete and incomplete queries split source 2 rows on downloadStatus == 1 versus != 1, and
    // a row whose downloadStatus is NULL matches neither. Only the completed lists drop isNoShow
    // rows and sort by completionTimestamp. The incomplete lists sort by createTimestamp.
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND isNoShow == 0 ORDER BY completionTimestamp DESC"
    return performBlocking(__db, true, false) { _connection ->
      searchCompleteAndShowQuantity(_sql, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun searchCompleteImgQuantity(type: ImportType): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND fileType == ?  AND isNoShow == 0 ORDER BY completionTimestamp DESC"
    // This runs in a read transaction, so the list comes from one consistent snapshot.
    return performBlocking(__db, true, true) { _connection ->
      searchCompleteImgQuantity(_sql, this@LocalFilesInfoDao_Impl, type, _connection)
    }
  }

  override fun searchCompleteVideoQuantity(type: ImportType): List<LocalFilesInfo> {
    // The SQL is the same as searchCompleteImgQuantity, so which file type is returned depends
    // only on type.
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1 AND fileType == ?  AND isNoShow == 0 ORDER BY completionTimestamp DESC"
    return performBlocking(__db, true, true) { _connection ->
      searchCompleteVideoQuantity(_sql, this@LocalFilesInfoDao_Impl, type, _connection)
    }
  }

  override fun searchCompletedQuantity(): List<LocalFilesInfo> {
    // Unlike searchCompleteAndShowQuantity, this includes isNoShow rows and has no ORDER BY, so
    // row order is unspecified.
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus == 1"
    return performBlocking(__db, true, false) { _connection ->
      searchCompletedQuantity(_sql, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun searchIncompleteImgQuantity(type: ImportType): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 AND fileType == ? ORDER BY createTimestamp DESC"
    return performBlocking(__db, true, true) { _connection ->
      searchIncompleteImgQuantity(_sql, this@LocalFilesInfoDao_Impl, type, _connection)
    }
  }

  override fun searchIncompleteQuantity(): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1"
    return performBlocking(__db, true, true) { _connection ->
      searchIncompleteQuantity(_sql, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun searchIncompleteQuantityInt(): Int {
    // COUNT(*) always yields one row, so no match returns 0 rather than an empty result.
    val _sql: String = "SELECT COUNT(*) FROM local_files WHERE source == 2 AND downloadStatus != 1"
    return performBlocking(__db, true, false) { _connection ->
      searchIncompleteQuantityInt(_sql, _connection)
    }
  }

  override fun searchIncompleteQuantityList(): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 ORDER BY createTimestamp DESC"
    return performBlocking(__db, true, true) { _connection ->
      searchIncompleteQuantityList(_sql, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun searchIncompleteVideoQuantity(type: ImportType): List<LocalFilesInfo> {
    val _sql: String = "SELECT * FROM local_files WHERE source == 2 AND downloadStatus != 1 AND fileType == ? ORDER BY createTimestamp DESC"
    return performBlocking(__db, true, true) { _connection ->
      searchIncompleteVideoQuantity(_sql, this@LocalFilesInfoDao_Impl, type, _connection)
    }
  }

  override fun searchNote(keyword: String, currentDir: String?): List<LocalFilesInfo> {
    // Both "? IS NULL" and "currentDir = ?" take currentDir, so a null currentDir searches notes
    // in every folder. The keyword fills both LIKE patterns, and SQLite LIKE ignores ASCII case. A
    // % or _ in the keyword acts as a wildcard.
    val _sql: String =
        "select * From local_files where fileType = 'NOTE' "+
        " and (? IS NULL or currentDir = ?)" +
        "and (fileName like '%' || ? || '%' or plainText like '%' || ? || '%')" +
        "and isDelete = 0 and deleteTimestamp = 0 order by updateTime desc"
    return performBlocking(__db, true, false) { _connection ->
      searchNote(_sql, currentDir, keyword, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  override fun selectByUrl(downloadLink: String): List<LocalFilesInfo> {
    // downloadLink is not assumed unique, so the result is a list.
    val _sql: String = "SELECT * FROM local_files WHERE downloadLink = ? AND source == 2"
    return performBlocking(__db, true, false) { _connection ->
      selectByUrl(_sql, downloadLink, this@LocalFilesInfoDao_Impl, _connection)
    }
  }

  /**
   * All rows in history are written in one transaction.
   */
  override fun update(vararg history: LocalFilesInfo) {
    performBlocking(__db, false, true) { _connection ->
      update(this@LocalFilesInfoDao_Impl, history, _connection)
    }
  }

  override fun updateCover(
    id: Long,
    size: Long,
    cover: String,
    duration: Long,
  ) {
    // id comes first in the signature but is bound last to match the WHERE clause. Helper
    // arguments always follow placeholder order.
    val _sql: String = "UPDATE local_files SET size = ?, cover = ? ,duration = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateCover(_sql, size, cover, duration, id, _connection)
    }
  }

  override fun updateCoverTwo(
    id: Long,
    suffix: String,
    duration: Long,
    fileName: String,
    originalPath: String,
    cover: String,
    mimeType: String,
  ) {
    val _sql: String = "UPDATE local_files SET suffix = ?, cover = ? ,duration = ? ,fileName = ?,originalPath = ?,mimeType = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateCoverTwo(_sql, suffix, cover, duration, fileName, originalPath, mimeType, id, _connection)
    }
  }

  override fun updateDownloadMove(
    id: Long,
    downloadStatus: Int,
    mSuffix: String,
    mFileName: String,
    mCurrentPath: String,
    mOriginalPath: String,
    updateTime: Long,
    mMimeType: String,
  ) {
    val _sql: String = "UPDATE local_files SET downloadStatus = ?,suffix = ?,fileName = ?,currentPath = ? ,originalPath = ?, updateTime = ?,mimeType =? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateDownloadMove(_sql, downloadStatus, mSuffix, mFileName, mCurrentPath, mOriginalPath, updateTime, mMimeType, id, _connection)
    }
  }

  override fun updateDriveMD5(
    id: Long,
    md5: String,
    driveId: String,
  ) {
    val _sql: String = "UPDATE local_files SET driveMD5 = ?, driveFileId = ?  WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateDriveMD5(_sql, md5, driveId, id, _connection)
    }
  }

  override fun updateFileAttributes(
    linkageTaskId: String,
    downloadRate: Long,
    convertSpeed: String,
    downloadStatus: Int,
    downloadProgress: Long,
    completionTimestamp: Long,
    percent: Int,
    size: Long,
    convertFileSize: String,
    currentSize: String,
    downloadCount: Int,
  ) {
    val _sql: String = "UPDATE local_files SET downloadRate = ?, convertSpeed = ?, downloadStatus = ?, downloadProgress = ?, completionTimestamp = ?, percent = ?, size = ?, convertFileSize = ?, currentSize = ?, downloadCount = ? WHERE linkageTaskId = ?"
      // Rows are keyed by linkageTaskId rather than id, so every row sharing that task id receives
      // the same values.
      performBlocking(__db, false, true, UpdateFileAttributesStatement(_sql, downloadRate, convertSpeed, downloadStatus, downloadProgress, completionTimestamp, percent, size, convertFileSize, currentSize, downloadCount, linkageTaskId))
  }

  override fun updateFileMD5(id: Long, md5: String) {
    val _sql: String = "UPDATE local_files SET fileMD5 = ?  WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateFileMD5(_sql, md5, id, _connection)
    }
  }

  override fun updateFileName(
    id: Long,
    mFileName: String,
    mOriginalPath: String,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET fileName = ? ,originalPath = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateFileName(_sql, mFileName, mOriginalPath, updateTime, id, _connection)
    }
  }

  override fun updateFileTaskId(
    id: Long,
    taskId: Long,
    mLinkageTaskId: String,
  ) {
    val _sql: String = "UPDATE local_files SET taskId = ? , linkageTaskId = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateFileTaskId(_sql, taskId, mLinkageTaskId, id, _connection)
    }
  }

  override fun updateFiles(files: List<LocalFilesInfo>) {
    performBlocking(__db, false, true) { _connection ->
      updateFiles(this@LocalFilesInfoDao_Impl, files, _connection)
    }
  }

  override fun updateImageOneStatus(
    id: Long,
    downloadStatus: Int,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET downloadStatus = ? ,updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateImageOneStatus(_sql, downloadStatus, updateTime, id, _connection)
    }
  }

  override fun updateImageOneStatusAndComplete(
    id: Long,
    downloadStatus: Int,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET downloadStatus = ? ,updateTime = ? ,completionTimestamp = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateImageOneStatusAndComplete(_sql, downloadStatus, updateTime, id, _connection)
    }
  }

  override fun updateImageStatus(
    id: Long,
    isCopy: Boolean,
    cacheUrl: String,
    downloadStatus: Int,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET isCopy = ?, cacheUrl = ?,downloadStatus = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateImageStatus(_sql, isCopy, cacheUrl, downloadStatus, updateTime, id, _connection)
    }
  }

  override fun updateNoShow(
    id: Long,
    isNoShow: Boolean,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET isNoShow = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateNoShow(_sql, isNoShow, updateTime, id, _connection)
    }
  }

  override fun updateOriginalPath(id: Long, originalPath: String) {
    val _sql: String = "UPDATE local_files SET originalPath = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateOriginalPath(_sql, originalPath, id, _connection)
    }
  }

  override fun updateRecycleBinRecovery(
    id: Long,
    deleteTimestamp: Long,
    updateTime: Long,
  ) {
    // The note queries require deleteTimestamp = 0, so writing 0 here makes a note visible to them
    // again, and any other value hides it.
    val _sql: String = "UPDATE local_files SET deleteTimestamp = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateRecycleBinRecovery(_sql, deleteTimestamp, updateTime, id, _connection)
    }
  }

  override fun updateRotate(
    id: Long,
    rotate: Float,
    updateTime: Long,
  ) {
    val _sql: String = "UPDATE local_files SET rotate = ?, updateTime = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateRotate(_sql, rotate, updateTime, id, _connection)
    }
  }

  override fun updateSize(id: Long, size: Long) {
    val _sql: String = "UPDATE local_files SET size = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateSize(_sql, size, id, _connection)
    }
  }

  override fun updateTaskId(id: Long, taskId: Long) {
    val _sql: String = "UPDATE local_files SET taskId = ? WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      updateTaskId(_sql, taskId, id, _connection)
    }
  }

  override fun updateNoteDir(oldDir: String, newDir: String) {
    // currentDir must match exactly, so notes in nested folders whose path only starts with oldDir
    // keep their old value. newDir is bound first because SET comes before WHERE.
    val _sql: String = "update local_files set currentDir = ? where currentDir = ? and fileType = 'NOTE'"
    performBlocking(__db, false, true) { _connection ->
      updateNoteDir(_sql, newDir, oldDir, _connection)
    }
  }

  /**
   * This overload is picked by the Float second argument. It writes rotate, not deleteTimestamp.
   */
  override fun updateRecycleBinRecovery(id: Long, rotate: Float, updateTime: Long) {
    val _sql: String = "UPDATE local_files SET rotate = ? ,updateTime = ? WHERE id = ? "
    performBlocking(__db, false, true) { _connection ->
      updateRecycleBinRecovery(_sql, rotate, updateTime, id, _connection)
    }
  }

  /**
   * Rows are matched by id with no fileType filter, so every listed row moves, not only notes. For
   * 3 ids the SQL ends "where id in (?,?,?)", and an empty list gives "in ()", which updates
   * nothing.
   */
  override fun updateNoteDir(newDir: String, id: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("update local_files set currentDir = ? where id in (")
    val _inputSize: Int = id.size
    // one bind placeholder per id
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true) { _connection ->
      updateNoteDir(_sql, newDir, id, _connection)
    }
  }
}
