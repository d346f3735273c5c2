/*
 * Copies a downloaded file from its cache path into the item's current directory under a generated
 * name, then records the move. It marks the item with status 3 in memory and in the database,
 * refreshes the service notification, normalizes the suffix, builds the name and copies the bytes.
 * On success it fills in the paths, time and MIME type, writes them through updateDownloadMove and
 * hands off to handleDownloadResult. On failure it logs and falls back to saveEncodedImage. Both
 * branches pass the download link of the last entry in list, and last() throws on an empty list,
 * so list must not be empty.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.apphelp.AppHelp
import com.fentador.cylaro.tool.picture.PictureHandleTool
import T9.PictureConstant
import java.io.File

internal class CopyTaskCoroutine(
    private val item: LocalFilesInfo,
    private val service: DownloadService,
    private val additionalIdentification: String,
    private val list: List<LocalFilesInfo>,
) {

    fun run() {
        item.downloadStatus = 3
        // A null id is sent to the database as 0.
        appDb.localFilesInfoDao.updateImageOneStatus(
            item.id ?: 0, 3,
            System.currentTimeMillis()
        )
        service.refreshNotification()
        val mSourceFile = File(item.cacheUrl)
        // The hint depends only on whether the type is IMAGE, so audio, document and other types
        // all get the video hint.
        item.suffix = AppHelp.guessFileExtension(
            item.suffix, if (item.fileType == ImportType.IMAGE) {
                "/photo/"
            } else {
                "/video/"
            }
        )

        var tmpSuffix = item.suffix
        // Ensures a leading dot, e.g. mp4 becomes .mp4 while .jpg stays as it is.
        if (tmpSuffix.startsWith(".") == false) {
            tmpSuffix = "." + tmpSuffix
        }
        // The plain name is the current millis, a type tag (i, v, a, d, or u for anything else),
        // eight random alphanumerics and the suffix, e.g. <millis>_v_ followed by eight characters
        // and .mp4, all passed through encryptString.
        val newFileName = when (item.fileType) {
            ImportType.IMAGE -> PictureConstant.encryptString(
                System.currentTimeMillis().toString() + "_i_" +
                        AppHelp.randomAlphanumeric(8) + tmpSuffix
            )

            ImportType.VIDEO -> PictureConstant.encryptString(
                System.currentTimeMillis().toString() + "_v_" +
                        AppHelp.randomAlphanumeric(8) + tmpSuffix
            )

            ImportType.AUDIO -> PictureConstant.encryptString(
                System.currentTimeMillis().toString() + "_a_" +
                        AppHelp.randomAlphanumeric(8) + tmpSuffix
            )

            ImportType.DOCUMENT -> PictureConstant.encryptString(
                System.currentTimeMillis().toString() + "_d_" +
                        AppHelp.randomAlphanumeric(8) + tmpSuffix
            )

            else -> PictureConstant.encryptString(
                System.currentTimeMillis().toString() + "_u_" +
                        AppHelp.randomAlphanumeric(8) + tmpSuffix
            )
        }
        // additionalIdentification is appended after the encryptString result, so it is not part
        // of the processed name.
        val mTargetFile =
            File(
                item.currentDir + File
                    .separator + newFileName + additionalIdentification
            )
        // Success needs both a true result from the copy and the target file existing afterwards.
        if (FileUtilObject.copyFileContent(
                mSourceFile,
                File(
                    item.currentDir + File
                        .separator + newFileName + additionalIdentification
                )
            )
            && mTargetFile.exists()
        ) {
            item.currentPath = mTargetFile.absolutePath
            item.originalPath = mSourceFile.absolutePath
            item.updateTime = System.currentTimeMillis()
            // The MIME type is taken from the copied file first and, if that gives nothing, from
            // the suffix.
            if (item.mimeType.isNullOrEmpty() == true) {
                item.mimeType = PictureHandleTool.getMimeType(
                    AppContextHolder
                        .getContext(),
                    mTargetFile
                ) ?: ""
            }
            if (item.mimeType.isNullOrEmpty() == true) {
                item.mimeType = PictureHandleTool.getMimeType(item.suffix)
            }
            // Drops only the last extension, e.g. clip.final.mp4 becomes clip.final; a name with
            // no dot is unchanged.
            item.fileName = item.fileName.substringBeforeLast(".")
            // The stored suffix is tmpSuffix with its dot, not item.suffix.
            appDb.localFilesInfoDao.updateDownloadMove(
                item.id ?: 0,
                1, tmpSuffix,
                item.fileName, item.currentPath,
                item.originalPath, item.updateTime, item.mimeType
            )
            service.TAG
                .logD(
                    item
                        .toString() +
                            "," + appDb.localFilesInfoDao.queryDataById(item.id ?: 0)
                                .toString()
                )
            service.handleDownloadResult(
                item, list.last().downloadLink
            )
        } else {
            service.TAG
                .logE(
                    "" + mSourceFile.exists() + mTargetFile.exists() + item.toString()
                )
            service.saveEncodedImage(
                item, list
                    .last().downloadLink
            )
        }
    }
}
