package com.fentador.cylaro.data.room.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.s_2
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.convert.Converters
import sqlite.DbConnection
import sqlite.DbStatement

/**
 * Each mapping function below runs the SQL it is given on the connection it is given and closes
 * the statement before returning. No state is kept between calls. The only dependency is the
 * Converters instance, which turns the stored fileType text back into the value LocalFilesInfo
 * holds.
 */
@Suppress("KotlinRedundantDiagnosticSuppress", "LocalVariableName", "MayBeConstant", "RedundantVisibilityModifier",
    "RemoveEmptyClassBody", "SpellCheckingInspection", "LocalVariableName", "MayBeConstant", "LocalVariableName",
    "FunctionName", "MoveLambdaOutsideParentheses", "PropertyName", "RemoveRedundantQualifierName",
    "RedundantVisibilityModifier", "UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
public class LocalFilesInfoDao_Impl(
    private val __converters: Converters,
) : LocalFilesInfoDao {

    // Maps every row of the query to a LocalFilesInfo.
    private fun allDownloaderQuantityLambda23(sql: String, dao: LocalFilesInfoDao_Impl, connection: DbConnection): List<LocalFilesInfo>
    {
        // The statement is prepared on every call and belongs to this function. The finally block
        // closes it on every path, including when a column read or the converter throws partway
        // through the rows.
        val _stmt: DbStatement = connection.prepare(sql)
        try {
            // Every column position is resolved from the statement once, before the first step, so
            // the work done for each row is only indexed reads.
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
            // A query that matches no rows never enters the loop body, so the result is this list,
            // empty, not null.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            while (_stmt.step()) {
                // A new object is built for each row, so entries in the result never share state.
                // Its fields are then assigned one by one from the current row.
                val _tmpItem: LocalFilesInfo = LocalFilesInfo()
                // id is the only column checked for NULL first, so a NULL id reaches the object as
                // null rather than as a number.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpItem.id = null
                } else {
                    _tmpItem.id = _stmt.getLong(_columnIndexOfId)
                }
                // source, width, height, percent, downloadStatus and downloadCount are read as
                // 64-bit values and narrowed with toInt(), which keeps only the low 32 bits. For
                // example, 4294967297 becomes 1 and 2147483648 becomes -2147483648.
                _tmpItem.source = _stmt.getLong(_columnIndexOfSource).toInt()
                _tmpItem.fileName = _stmt.getText(_columnIndexOfFileName)
                _tmpItem.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _tmpItem.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _tmpItem.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _tmpItem.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _tmpItem.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _tmpItem.cover = _stmt.getText(_columnIndexOfCover)
                val _convertedFileType: String
                _convertedFileType = _stmt.getText(_columnIndexOfFileType)
                // The converter is reached through the dao argument, not this, so the instance
                // passed in decides the decoding. Whatever toImportType returns for the stored
                // text, including for text it does not recognise, is what fileType holds.
                _tmpItem.fileType = dao.__converters.toImportType(_convertedFileType)
                _tmpItem.mimeType = _stmt.getText(_columnIndexOfMimeType)
                _tmpItem.size = _stmt.getLong(_columnIndexOfSize)
                _tmpItem.width = _stmt.getLong(_columnIndexOfWidth).toInt()
                _tmpItem.height = _stmt.getLong(_columnIndexOfHeight).toInt()
                _tmpItem.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _tmpItem.suffix = _stmt.getText(_columnIndexOfSuffix)
                // rotate is read with double precision and narrowed to Float, so it can differ
                // slightly from the stored number. For example, 0.1 becomes the nearest float,
                // about 0.100000001.
                _tmpItem.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _tmpItem.duration = _stmt.getLong(_columnIndexOfDuration)
                _tmpItem.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _tmpItem.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _tmpItem.taskId = _stmt.getLong(_columnIndexOfTaskId)
                _tmpItem.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmp: Int
                // Booleans are stored as integers. 0 gives false, and any other value, such as 1,
                // 2 or -1, gives true. The value is narrowed to Int before the test, so a stored
                // 4294967296, whose low 32 bits are all 0, reads as false. The same rule applies
                // to isNoShow, isReDown, isCopy and isExists below.
                _tmp = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpItem.isDelete = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpItem.isNoShow = _tmp_1 != 0
                _tmpItem.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _tmpItem.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _tmpItem.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _tmpItem.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                // currentSize is held as text, not a number, so no parsing or unit conversion
                // happens here. convertSpeed and convertFileSize below are handled the same way.
                _tmpItem.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _tmpItem.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _tmpItem.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _tmpItem.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _tmpItem.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _tmpItem.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _tmpItem.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _tmpItem.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _tmpItem.definition = _stmt.getText(_columnIndexOfDefinition)
                _tmpItem.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpItem.isReDown = _tmp_2 != 0
                // conversionProgress is narrowed from Double to Float with the same loss of
                // precision as rotate.
                _tmpItem.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _tmpItem.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpItem.isCopy = _tmp_3 != 0
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpItem.isExists = _tmp_4 != 0
                _tmpItem.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _tmpItem.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _tmpItem.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _tmpItem.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _tmpItem.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _tmpItem.content = _stmt.getText(_columnIndexOfContent)
                _tmpItem.plainText = _stmt.getText(_columnIndexOfPlainText)
                _tmpItem.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // Rows are appended in the order the statement steps through them, so any ordering
                // in the SQL carries over to the returned list.
                _result.add(_tmpItem)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Maps every row of the query to a LocalFilesInfo.
    private fun allNormalDataLambda8(sql: String, dao: LocalFilesInfoDao_Impl, connection: DbConnection): List<LocalFilesInfo>
    {
        // As in the other mappers, this function owns the statement, and the finally block closes
        // it whether mapping finishes or throws.
        val _stmt: DbStatement = connection.prepare(sql)
        try {
            // Positions are resolved once before stepping. The per-row reads below follow the same
            // rules as allDownloaderQuantityLambda23: a NULL id gives null, integer fields are
            // narrowed with toInt(), nonzero integers read as true, and fileType is decoded
            // through Converters.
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
            // When no rows match, the loop never runs and an empty list is returned.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            while (_stmt.step()) {
                val _tmpItem: LocalFilesInfo = LocalFilesInfo()
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpItem.id = null
                } else {
                    _tmpItem.id = _stmt.getLong(_columnIndexOfId)
                }
                // Narrowing to Int keeps only the low 32 bits here as well, so 4294967297 becomes
                // 1.
                _tmpItem.source = _stmt.getLong(_columnIndexOfSource).toInt()
                _tmpItem.fileName = _stmt.getText(_columnIndexOfFileName)
                _tmpItem.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _tmpItem.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _tmpItem.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _tmpItem.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _tmpItem.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _tmpItem.cover = _stmt.getText(_columnIndexOfCover)
                val _convertedFileType: String
                _convertedFileType = _stmt.getText(_columnIndexOfFileType)
                _tmpItem.fileType = dao.__converters.toImportType(_convertedFileType)
                _tmpItem.mimeType = _stmt.getText(_columnIndexOfMimeType)
                _tmpItem.size = _stmt.getLong(_columnIndexOfSize)
                _tmpItem.width = _stmt.getLong(_columnIndexOfWidth).toInt()
                _tmpItem.height = _stmt.getLong(_columnIndexOfHeight).toInt()
                _tmpItem.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _tmpItem.suffix = _stmt.getText(_columnIndexOfSuffix)
                _tmpItem.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _tmpItem.duration = _stmt.getLong(_columnIndexOfDuration)
                _tmpItem.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _tmpItem.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _tmpItem.taskId = _stmt.getLong(_columnIndexOfTaskId)
                _tmpItem.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmp: Int
                // A value of 0 gives false and any nonzero value gives true. The test is on the
                // narrowed Int, not the stored 64-bit value.
                _tmp = _stmt.getLong(_columnIndexOfDelete).toInt()
                _tmpItem.isDelete = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpItem.isNoShow = _tmp_1 != 0
                _tmpItem.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _tmpItem.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _tmpItem.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _tmpItem.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _tmpItem.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _tmpItem.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _tmpItem.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _tmpItem.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _tmpItem.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _tmpItem.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _tmpItem.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _tmpItem.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _tmpItem.definition = _stmt.getText(_columnIndexOfDefinition)
                _tmpItem.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpItem.isReDown = _tmp_2 != 0
                _tmpItem.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _tmpItem.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpItem.isCopy = _tmp_3 != 0
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpItem.isExists = _tmp_4 != 0
                _tmpItem.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _tmpItem.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _tmpItem.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _tmpItem.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _tmpItem.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _tmpItem.content = _stmt.getText(_columnIndexOfContent)
                _tmpItem.plainText = _stmt.getText(_columnIndexOfPlainText)
                _tmpItem.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // The list keeps the order in which the statement yields its rows.
                _result.add(_tmpItem)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Returns the first column of the first row as a count, or 0 when there is no row.
    private fun filesWithStatus3or4or5or6Lambda36(sql: String, connection: DbConnection): Int
    {
        // Only the first row is read. Any further rows the SQL yields are ignored, and the
        // statement is closed in finally on both paths.
        val _stmt: DbStatement = connection.prepare(sql)
        try {
            val _result: Int
            // step() returning false means there is no row, and the count is reported as 0 instead
            // of failing.
            if (_stmt.step()) {
                // Column 0 is read by position, not by name, so the count has to be the first
                // column of the SQL. It is narrowed from Long to Int, so 4294967297 would come
                // back as 1.
                _result = _stmt.getLong(0).toInt()
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    // Maps every row of the query to a LocalFilesInfo.
    private fun filesWithStatus3or4or5or6ListLambda37(sql: String, dao: LocalFilesInfoDao_Impl, connection: DbConnection): List<LocalFilesInfo>
    {
        // The statement is prepared on every call and closed in finally, even if a read or the
        // converter throws midway.
        val _stmt: DbStatement = connection.prepare(sql)
        try {
            // Positions are resolved once, before the first step. The per-row mapping is field for
            // field the same as in the other two mappers, so a column added to one needs the
            // matching lookup and assignment in all three.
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
            // No matching rows gives an empty list, not null.
            val _result: MutableList<LocalFilesInfo> = mutableListOf()
            while (_stmt.step()) {
                val _tmpItem: LocalFilesInfo = LocalFilesInfo()
                // Only id is tested for NULL. The rest of the columns are read straight into their
                // fields.
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmpItem.id = null
                } else {
                    _tmpItem.id = _stmt.getLong(_columnIndexOfId)
                }
                _tmpItem.source = _stmt.getLong(_columnIndexOfSource).toInt()
                _tmpItem.fileName = _stmt.getText(_columnIndexOfFileName)
                _tmpItem.originalPath = _stmt.getText(_columnIndexOfOriginalPath)
                _tmpItem.originalDir = _stmt.getText(_columnIndexOfOriginalDir)
                _tmpItem.currentPath = _stmt.getText(_columnIndexOfCurrentPath)
                _tmpItem.currentDir = _stmt.getText(_columnIndexOfCurrentDir)
                _tmpItem.currentParentDir = _stmt.getText(_columnIndexOfCurrentParentDir)
                _tmpItem.cover = _stmt.getText(_columnIndexOfCover)
                val _convertedFileType: String
                _convertedFileType = _stmt.getText(_columnIndexOfFileType)
                // The fileType text goes through the dao's Converters, and the result of
                // toImportType is stored unchanged.
                _tmpItem.fileType = dao.__converters.toImportType(_convertedFileType)
                _tmpItem.mimeType = _stmt.getText(_columnIndexOfMimeType)
                _tmpItem.size = _stmt.getLong(_columnIndexOfSize)
                _tmpItem.width = _stmt.getLong(_columnIndexOfWidth).toInt()
                _tmpItem.height = _stmt.getLong(_columnIndexOfHeight).toInt()
                _tmpItem.updateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _tmpItem.suffix = _stmt.getText(_columnIndexOfSuffix)
                _tmpItem.rotate = _stmt.getDouble(_columnIndexOfRotate).toFloat()
                _tmpItem.duration = _stmt.getLong(_columnIndexOfDuration)
                _tmpItem.deleteTimestamp = _stmt.getLong(_columnIndexOfDeleteTimestamp)
                _tmpItem.exportTimestamp = _stmt.getLong(_columnIndexOfExportTimestamp)
                _tmpItem.taskId = _stmt.getLong(_columnIndexOfTaskId)
                _tmpItem.linkageTaskId = _stmt.getText(_columnIndexOfLinkageTaskId)
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDelete).toInt()
                // 0 gives false and any other value gives true, after narrowing to Int. The same
                // holds for isNoShow, isReDown, isCopy and isExists.
                _tmpItem.isDelete = _tmp != 0
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfNoShow).toInt()
                _tmpItem.isNoShow = _tmp_1 != 0
                _tmpItem.downloadLink = _stmt.getText(_columnIndexOfDownloadLink)
                _tmpItem.websiteLinks = _stmt.getText(_columnIndexOfWebsiteLinks)
                _tmpItem.downloadSize = _stmt.getLong(_columnIndexOfDownloadSize)
                _tmpItem.downloadProgress = _stmt.getLong(_columnIndexOfDownloadProgress)
                _tmpItem.currentSize = _stmt.getText(_columnIndexOfCurrentSize)
                _tmpItem.downloadRate = _stmt.getLong(_columnIndexOfDownloadRate)
                _tmpItem.percent = _stmt.getLong(_columnIndexOfPercent).toInt()
                _tmpItem.convertSpeed = _stmt.getText(_columnIndexOfConvertSpeed)
                _tmpItem.createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp)
                _tmpItem.completionTimestamp = _stmt.getLong(_columnIndexOfCompletionTimestamp)
                _tmpItem.downloadStatus = _stmt.getLong(_columnIndexOfDownloadStatus).toInt()
                _tmpItem.downloadCount = _stmt.getLong(_columnIndexOfDownloadCount).toInt()
                _tmpItem.definition = _stmt.getText(_columnIndexOfDefinition)
                _tmpItem.reqHeaders = _stmt.getText(_columnIndexOfReqHeaders)
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfReDown).toInt()
                _tmpItem.isReDown = _tmp_2 != 0
                _tmpItem.conversionProgress = _stmt.getDouble(_columnIndexOfConversionProgress).toFloat()
                _tmpItem.cacheUrl = _stmt.getText(_columnIndexOfCacheUrl)
                val _tmp_3: Int
                _tmp_3 = _stmt.getLong(_columnIndexOfCopy).toInt()
                _tmpItem.isCopy = _tmp_3 != 0
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfExists).toInt()
                _tmpItem.isExists = _tmp_4 != 0
                _tmpItem.convertFileSize = _stmt.getText(_columnIndexOfConvertFileSize)
                _tmpItem.fileMD5 = _stmt.getText(_columnIndexOfFileMD5)
                _tmpItem.driveMD5 = _stmt.getText(_columnIndexOfDriveMD5)
                _tmpItem.driveFileId = _stmt.getText(_columnIndexOfDriveFileId)
                _tmpItem.deleteDriveTime = _stmt.getLong(_columnIndexOfDeleteDriveTime)
                _tmpItem.content = _stmt.getText(_columnIndexOfContent)
                _tmpItem.plainText = _stmt.getText(_columnIndexOfPlainText)
                _tmpItem.pinnedTime = _stmt.getLong(_columnIndexOfPinnedTime)
                // Rows are appended in step order, so the list keeps whatever ordering the SQL
                // applies.
                _result.add(_tmpItem)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
