package com.fentador.cylaro.data.room.dao

import androidx.room.util.s_2
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters

/**
 * Reads LocalFilesInfo rows from a SQLiteConnection supplied by the caller. Each helper prepares
 * and closes its own statement, but none of them opens or closes the connection.
 */
class LocalFilesInfoDao_Impl : LocalFilesInfoDao {
    /**
     * Each DAO instance owns one Converters. The companion helpers reach it through this_ because
     * companion functions have no enclosing instance of their own.
     */
    private val __converters: Converters = Converters()

    // Query bodies: each prepares the statement, maps every row to a LocalFilesInfo
    // through its setters and closes the statement afterwards.
    companion object {
        // Runs _sql with fileType bound as its first parameter and maps every resulting row into a
        // LocalFilesInfo. The row order is whatever _sql produces, and an empty list means no row
        // matched.
        private fun searchIncompleteImgQuantity(_sql: String, this_: LocalFilesInfoDao_Impl, fileType: ImportType, _connection: SQLiteConnection): List<LocalFilesInfo> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // fileType is matched as text, so the bound string must come from the same
                // Converters mapping that wrote the column. A different mapping would match no
                // rows.
                val _tmp: String = this_.__converters.fromImportType(fileType)
                // SQLite parameter indices start at 1, so this fills the first placeholder in
                // _sql.
                _stmt.bindText(index = 1, value = _tmp)
                // These lookups run once per query, before the loop, and every row reuses their
                // results. They must stay ahead of the first step call so that each row is read
                // with the same indices.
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
                val _columnIndexOfPinnedTime: Int = s_2.c(_stmt, "pinnedTime")
                val _result: MutableList<LocalFilesInfo> = mutableListOf()
                // step returns false once the rows are exhausted. When nothing matches, the loop
                // body never runs and an empty list is returned, never null.
                while (_stmt.step()) {
                    // A fresh LocalFilesInfo is created for every row, so entries in the returned
                    // list never share state. Fields not set below keep whatever the no-argument
                    // constructor gives them.
                    val _item: LocalFilesInfo = LocalFilesInfo()
                    // id is the only column tested for NULL before reading. Reading a NULL column
                    // as a long in SQLite gives 0, so this check is what keeps a missing id as
                    // null rather than 0.
                    if (_stmt.isNull(index = _columnIndexOfId)) {
                        _item.id = null
                    } else {
                        _item.id = _stmt.getLong(index = _columnIndexOfId)
                    }
                    // Integer columns arrive as Long and are narrowed with toInt, which keeps the
                    // low 32 bits. For example, 4294967297 becomes 1, while values within Int
                    // range pass through unchanged. A NULL here reads as 0, because only id is
                    // null-checked.
                    _item.source = _stmt.getLong(index = _columnIndexOfSource).toInt()
                    _item.fileName = _stmt.D1(index = _columnIndexOfFileName)
                    _item.originalPath = _stmt.D1(index = _columnIndexOfOriginalPath)
                    _item.originalDir = _stmt.D1(index = _columnIndexOfOriginalDir)
                    _item.currentPath = _stmt.D1(index = _columnIndexOfCurrentPath)
                    _item.currentDir = _stmt.D1(index = _columnIndexOfCurrentDir)
                    _item.currentParentDir = _stmt.D1(index = _columnIndexOfCurrentParentDir)
                    _item.cover = _stmt.D1(index = _columnIndexOfCover)
                    // The stored fileType text is turned back into an ImportType through the same
                    // Converters instance. It round-trips only if the text is what fromImportType
                    // produces.
                    val _tmp_1: String = _stmt.D1(index = _columnIndexOfFileType)
                    _item.fileType = this_.__converters.toImportType(_tmp_1)
                    _item.mimeType = _stmt.D1(index = _columnIndexOfMimeType)
                    // size, the timestamps, taskId and the download counters keep the full Long
                    // with no narrowing. Unlike the toInt fields, they cannot wrap.
                    _item.size = _stmt.getLong(index = _columnIndexOfSize)
                    _item.width = _stmt.getLong(index = _columnIndexOfWidth).toInt()
                    _item.height = _stmt.getLong(index = _columnIndexOfHeight).toInt()
                    _item.updateTime = _stmt.getLong(index = _columnIndexOfUpdateTime)
                    _item.suffix = _stmt.D1(index = _columnIndexOfSuffix)
                    // REAL columns arrive as Double and are narrowed to Float. A value like 90.0
                    // stays exact, but one like 0.1 keeps only float precision.
                    _item.rotate = _stmt.getDouble(index = _columnIndexOfRotate).toFloat()
                    _item.duration = _stmt.getLong(index = _columnIndexOfDuration)
                    _item.deleteTimestamp = _stmt.getLong(index = _columnIndexOfDeleteTimestamp)
                    _item.exportTimestamp = _stmt.getLong(index = _columnIndexOfExportTimestamp)
                    _item.taskId = _stmt.getLong(index = _columnIndexOfTaskId)
                    _item.linkageTaskId = _stmt.D1(index = _columnIndexOfLinkageTaskId)
                    // Flags are stored as integers, and any nonzero value reads as true. For
                    // example, 1 or 2 gives true, 0 gives false, and a NULL reads as 0 and so
                    // gives false.
                    _item.isDelete = _stmt.getLong(index = _columnIndexOfDelete).toInt() != 0
                    _item.isNoShow = _stmt.getLong(index = _columnIndexOfNoShow).toInt() != 0
                    _item.downloadLink = _stmt.D1(index = _columnIndexOfDownloadLink)
                    _item.websiteLinks = _stmt.D1(index = _columnIndexOfWebsiteLinks)
                    _item.downloadSize = _stmt.getLong(index = _columnIndexOfDownloadSize)
                    _item.downloadProgress = _stmt.getLong(index = _columnIndexOfDownloadProgress)
                    _item.currentSize = _stmt.D1(index = _columnIndexOfCurrentSize)
                    _item.downloadRate = _stmt.getLong(index = _columnIndexOfDownloadRate)
                    _item.percent = _stmt.getLong(index = _columnIndexOfPercent).toInt()
                    _item.convertSpeed = _stmt.D1(index = _columnIndexOfConvertSpeed)
                    _item.createTimestamp = _stmt.getLong(index = _columnIndexOfCreateTimestamp)
                    _item.completionTimestamp = _stmt.getLong(index = _columnIndexOfCompletionTimestamp)
                    _item.downloadStatus = _stmt.getLong(index = _columnIndexOfDownloadStatus).toInt()
                    _item.downloadCount = _stmt.getLong(index = _columnIndexOfDownloadCount).toInt()
                    _item.definition = _stmt.D1(index = _columnIndexOfDefinition)
                    _item.reqHeaders = _stmt.D1(index = _columnIndexOfReqHeaders)
                    _item.isReDown = _stmt.getLong(index = _columnIndexOfReDown).toInt() != 0
                    _item.conversionProgress = _stmt.getDouble(index = _columnIndexOfConversionProgress).toFloat()
                    _item.cacheUrl = _stmt.D1(index = _columnIndexOfCacheUrl)
                    _item.isCopy = _stmt.getLong(index = _columnIndexOfCopy).toInt() != 0
                    _item.isExists = _stmt.getLong(index = _columnIndexOfExists).toInt() != 0
                    _item.convertFileSize = _stmt.D1(index = _columnIndexOfConvertFileSize)
                    _item.fileMD5 = _stmt.D1(index = _columnIndexOfFileMD5)
                    _item.driveMD5 = _stmt.D1(index = _columnIndexOfDriveMD5)
                    _item.driveFileId = _stmt.D1(index = _columnIndexOfDriveFileId)
                    _item.deleteDriveTime = _stmt.getLong(index = _columnIndexOfDeleteDriveTime)
                    _item.content = _stmt.D1(index = _columnIndexOfContent)
                    _item.plainText = _stmt.D1(index = _columnIndexOfPlainText)
                    _item.pinnedTime = _stmt.getLong(index = _columnIndexOfPinnedTime)
                    // Rows are appended in the order the statement yields them, so the list order
                    // is exactly the ORDER BY in _sql, if any.
                    _result.add(element = _item)
                }
                // The return happens inside try, so finally closes the statement before the caller
                // gets the list. The list is built fully in memory and does not depend on the
                // statement afterwards.
                return _result
            } finally {
                // This runs both on a normal return and when binding, a column lookup or any row
                // read throws. The statement is therefore released either way, while the
                // connection itself stays open for the caller.
                _stmt.close()
            }
        }

        // Runs _sql with fileType bound as its first parameter and maps the rows exactly as
        // searchIncompleteImgQuantity does. The only difference is the SQL text the caller passes
        // in.
        private fun searchCompleteVideoQuantity(_sql: String, this_: LocalFilesInfoDao_Impl, fileType: ImportType, _connection: SQLiteConnection): List<LocalFilesInfo> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // As in searchIncompleteImgQuantity, the text compared against the fileType column
                // must come from this converter for rows to match.
                val _tmp: String = this_.__converters.fromImportType(fileType)
                _stmt.bindText(index = 1, value = _tmp)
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
                val _columnIndexOfPinnedTime: Int = s_2.c(_stmt, "pinnedTime")
                val _result: MutableList<LocalFilesInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LocalFilesInfo = LocalFilesInfo()
                    // The NULL check keeps a missing id as null. A bare getLong would turn it into
                    // 0.
                    if (_stmt.isNull(index = _columnIndexOfId)) {
                        _item.id = null
                    } else {
                        _item.id = _stmt.getLong(index = _columnIndexOfId)
                    }
                    // This narrows to Int by keeping the low 32 bits. A NULL stored value reads as
                    // 0.
                    _item.source = _stmt.getLong(index = _columnIndexOfSource).toInt()
                    _item.fileName = _stmt.D1(index = _columnIndexOfFileName)
                    _item.originalPath = _stmt.D1(index = _columnIndexOfOriginalPath)
                    _item.originalDir = _stmt.D1(index = _columnIndexOfOriginalDir)
                    _item.currentPath = _stmt.D1(index = _columnIndexOfCurrentPath)
                    _item.currentDir = _stmt.D1(index = _columnIndexOfCurrentDir)
                    _item.currentParentDir = _stmt.D1(index = _columnIndexOfCurrentParentDir)
                    _item.cover = _stmt.D1(index = _columnIndexOfCover)
                    val _tmp_1: String = _stmt.D1(index = _columnIndexOfFileType)
                    _item.fileType = this_.__converters.toImportType(_tmp_1)
                    _item.mimeType = _stmt.D1(index = _columnIndexOfMimeType)
                    _item.size = _stmt.getLong(index = _columnIndexOfSize)
                    _item.width = _stmt.getLong(index = _columnIndexOfWidth).toInt()
                    _item.height = _stmt.getLong(index = _columnIndexOfHeight).toInt()
                    _item.updateTime = _stmt.getLong(index = _columnIndexOfUpdateTime)
                    _item.suffix = _stmt.D1(index = _columnIndexOfSuffix)
                    _item.rotate = _stmt.getDouble(index = _columnIndexOfRotate).toFloat()
                    _item.duration = _stmt.getLong(index = _columnIndexOfDuration)
                    _item.deleteTimestamp = _stmt.getLong(index = _columnIndexOfDeleteTimestamp)
                    _item.exportTimestamp = _stmt.getLong(index = _columnIndexOfExportTimestamp)
                    _item.taskId = _stmt.getLong(index = _columnIndexOfTaskId)
                    _item.linkageTaskId = _stmt.D1(index = _columnIndexOfLinkageTaskId)
                    // Any nonzero stored value reads as true, and NULL reads as false.
                    _item.isDelete = _stmt.getLong(index = _columnIndexOfDelete).toInt() != 0
                    _item.isNoShow = _stmt.getLong(index = _columnIndexOfNoShow).toInt() != 0
                    _item.downloadLink = _stmt.D1(index = _columnIndexOfDownloadLink)
                    _item.websiteLinks = _stmt.D1(index = _columnIndexOfWebsiteLinks)
                    _item.downloadSize = _stmt.getLong(index = _columnIndexOfDownloadSize)
                    _item.downloadProgress = _stmt.getLong(index = _columnIndexOfDownloadProgress)
                    _item.currentSize = _stmt.D1(index = _columnIndexOfCurrentSize)
                    _item.downloadRate = _stmt.getLong(index = _columnIndexOfDownloadRate)
                    _item.percent = _stmt.getLong(index = _columnIndexOfPercent).toInt()
                    _item.convertSpeed = _stmt.D1(index = _columnIndexOfConvertSpeed)
                    _item.createTimestamp = _stmt.getLong(index = _columnIndexOfCreateTimestamp)
                    _item.completionTimestamp = _stmt.getLong(index = _columnIndexOfCompletionTimestamp)
                    _item.downloadStatus = _stmt.getLong(index = _columnIndexOfDownloadStatus).toInt()
                    _item.downloadCount = _stmt.getLong(index = _columnIndexOfDownloadCount).toInt()
                    _item.definition = _stmt.D1(index = _columnIndexOfDefinition)
                    _item.reqHeaders = _stmt.D1(index = _columnIndexOfReqHeaders)
                    _item.isReDown = _stmt.getLong(index = _columnIndexOfReDown).toInt() != 0
                    _item.conversionProgress = _stmt.getDouble(index = _columnIndexOfConversionProgress).toFloat()
                    _item.cacheUrl = _stmt.D1(index = _columnIndexOfCacheUrl)
                    _item.isCopy = _stmt.getLong(index = _columnIndexOfCopy).toInt() != 0
                    _item.isExists = _stmt.getLong(index = _columnIndexOfExists).toInt() != 0
                    _item.convertFileSize = _stmt.D1(index = _columnIndexOfConvertFileSize)
                    _item.fileMD5 = _stmt.D1(index = _columnIndexOfFileMD5)
                    _item.driveMD5 = _stmt.D1(index = _columnIndexOfDriveMD5)
                    _item.driveFileId = _stmt.D1(index = _columnIndexOfDriveFileId)
                    _item.deleteDriveTime = _stmt.getLong(index = _columnIndexOfDeleteDriveTime)
                    _item.content = _stmt.D1(index = _columnIndexOfContent)
                    _item.plainText = _stmt.D1(index = _columnIndexOfPlainText)
                    _item.pinnedTime = _stmt.getLong(index = _columnIndexOfPinnedTime)
                    _result.add(element = _item)
                }
                return _result
            } finally {
                // The statement is closed on return and on any exception thrown while binding or
                // reading.
                _stmt.close()
            }
        }

        // Runs _sql with no parameter bound and maps every row the same way as the two helpers
        // above. Any placeholder left in _sql stays unbound, and SQLite treats an unbound
        // parameter as NULL.
        private fun searchCompletedQuantity(_sql: String, this_: LocalFilesInfoDao_Impl, _connection: SQLiteConnection): List<LocalFilesInfo> {
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // No binding precedes these lookups here, so preparation is followed directly by
                // column resolution and then by stepping.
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
                val _columnIndexOfPinnedTime: Int = s_2.c(_stmt, "pinnedTime")
                val _result: MutableList<LocalFilesInfo> = mutableListOf()
                while (_stmt.step()) {
                    val _item: LocalFilesInfo = LocalFilesInfo()
                    // As in the other helpers, only id is tested for NULL. Every other numeric
                    // column turns NULL into 0 or false.
                    if (_stmt.isNull(index = _columnIndexOfId)) {
                        _item.id = null
                    } else {
                        _item.id = _stmt.getLong(index = _columnIndexOfId)
                    }
                    _item.source = _stmt.getLong(index = _columnIndexOfSource).toInt()
                    _item.fileName = _stmt.D1(index = _columnIndexOfFileName)
                    _item.originalPath = _stmt.D1(index = _columnIndexOfOriginalPath)
                    _item.originalDir = _stmt.D1(index = _columnIndexOfOriginalDir)
                    _item.currentPath = _stmt.D1(index = _columnIndexOfCurrentPath)
                    _item.currentDir = _stmt.D1(index = _columnIndexOfCurrentDir)
                    _item.currentParentDir = _stmt.D1(index = _columnIndexOfCurrentParentDir)
                    _item.cover = _stmt.D1(index = _columnIndexOfCover)
                    // fileType is the only column passed through the converter. Its stored text
                    // must be one that toImportType accepts.
                    val _tmp: String = _stmt.D1(index = _columnIndexOfFileType)
                    _item.fileType = this_.__converters.toImportType(_tmp)
                    _item.mimeType = _stmt.D1(index = _columnIndexOfMimeType)
                    _item.size = _stmt.getLong(index = _columnIndexOfSize)
                    _item.width = _stmt.getLong(index = _columnIndexOfWidth).toInt()
                    _item.height = _stmt.getLong(index = _columnIndexOfHeight).toInt()
                    _item.updateTime = _stmt.getLong(index = _columnIndexOfUpdateTime)
                    _item.suffix = _stmt.D1(index = _columnIndexOfSuffix)
                    _item.rotate = _stmt.getDouble(index = _columnIndexOfRotate).toFloat()
                    _item.duration = _stmt.getLong(index = _columnIndexOfDuration)
                    _item.deleteTimestamp = _stmt.getLong(index = _columnIndexOfDeleteTimestamp)
                    _item.exportTimestamp = _stmt.getLong(index = _columnIndexOfExportTimestamp)
                    _item.taskId = _stmt.getLong(index = _columnIndexOfTaskId)
                    _item.linkageTaskId = _stmt.D1(index = _columnIndexOfLinkageTaskId)
                    // A nonzero value reads as true, while 0 or NULL reads as false.
                    _item.isDelete = _stmt.getLong(index = _columnIndexOfDelete).toInt() != 0
                    _item.isNoShow = _stmt.getLong(index = _columnIndexOfNoShow).toInt() != 0
                    _item.downloadLink = _stmt.D1(index = _columnIndexOfDownloadLink)
                    _item.websiteLinks = _stmt.D1(index = _columnIndexOfWebsiteLinks)
                    _item.downloadSize = _stmt.getLong(index = _columnIndexOfDownloadSize)
                    _item.downloadProgress = _stmt.getLong(index = _columnIndexOfDownloadProgress)
                    _item.currentSize = _stmt.D1(index = _columnIndexOfCurrentSize)
                    _item.downloadRate = _stmt.getLong(index = _columnIndexOfDownloadRate)
                    _item.percent = _stmt.getLong(index = _columnIndexOfPercent).toInt()
                    _item.convertSpeed = _stmt.D1(index = _columnIndexOfConvertSpeed)
                    _item.createTimestamp = _stmt.getLong(index = _columnIndexOfCreateTimestamp)
                    _item.completionTimestamp = _stmt.getLong(index = _columnIndexOfCompletionTimestamp)
                    _item.downloadStatus = _stmt.getLong(index = _columnIndexOfDownloadStatus).toInt()
                    _item.downloadCount = _stmt.getLong(index = _columnIndexOfDownloadCount).toInt()
                    _item.definition = _stmt.D1(index = _columnIndexOfDefinition)
                    _item.reqHeaders = _stmt.D1(index = _columnIndexOfReqHeaders)
                    _item.isReDown = _stmt.getLong(index = _columnIndexOfReDown).toInt() != 0
                    _item.conversionProgress = _stmt.getDouble(index = _columnIndexOfConversionProgress).toFloat()
                    _item.cacheUrl = _stmt.D1(index = _columnIndexOfCacheUrl)
                    _item.isCopy = _stmt.getLong(index = _columnIndexOfCopy).toInt() != 0
                    _item.isExists = _stmt.getLong(index = _columnIndexOfExists).toInt() != 0
                    _item.convertFileSize = _stmt.D1(index = _columnIndexOfConvertFileSize)
                    _item.fileMD5 = _stmt.D1(index = _columnIndexOfFileMD5)
                    _item.driveMD5 = _stmt.D1(index = _columnIndexOfDriveMD5)
                    _item.driveFileId = _stmt.D1(index = _columnIndexOfDriveFileId)
                    _item.deleteDriveTime = _stmt.getLong(index = _columnIndexOfDeleteDriveTime)
                    _item.content = _stmt.D1(index = _columnIndexOfContent)
                    _item.plainText = _stmt.D1(index = _columnIndexOfPlainText)
                    _item.pinnedTime = _stmt.getLong(index = _columnIndexOfPinnedTime)
                    _result.add(element = _item)
                }
                return _result
            } finally {
                // This runs on every exit path from the try block, including exceptions raised
                // while mapping a row.
                _stmt.close()
            }
        }
    }
}
