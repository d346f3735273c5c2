/*
 * Handles the outcome of a TS merge for one stored file. On success it records the merged path,
 * marks the file done and fills in a missing MIME type. It then hands the file to
 * processVideoFile, which may ask for the download to be restarted. On failure the file is passed
 * to markDownloadComplete with status 0.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.picture.PictureHandleTool
import java.io.File

class MergeResultCallback(private val info: LocalFilesInfo, private val service: DownloadService) :
    (Boolean, String) -> Unit {


    companion object {
        /**
         * Only forwards to retryDownloadTask, and the Boolean is ignored there.
         */
        fun retryDownload(service: DownloadService, info: LocalFilesInfo, it: Boolean) {
            retryDownloadTask(service, info, it)
        }

        /**
         * Restarts the download as a one-item list in the file's currentDir, after the service's
         * space check.
         */
        fun retryDownloadTask(service: DownloadService, info: LocalFilesInfo, it: Boolean) {
            service.checkSpaceAndStart(info.currentDir, arrayListOf(info))
        }
    }

    override fun invoke(isSuccess: Boolean, url: String) {
        onMergeResult(isSuccess,url)
    }

    fun onMergeResult(isSuccess: Boolean,url :String){
        LogUtils2.logMessage("mergeTsFiles,isSuccess,$isSuccess url,$url")
        if (isSuccess) {
            info.originalPath = url
            info.downloadStatus = 1
            // The MIME type is first read from the merged file itself.
            if (info.mimeType.isNullOrEmpty()) {
                info.mimeType = PictureHandleTool.getMimeType(
                    AppContextHolder.getContext(),
                    File(url)
                ) ?: ""
            }
            // If reading the file gave nothing, the type is guessed from a path. That path is
            // originalPath if it is non-empty, otherwise one built from currentDir, fileName and
            // suffix.
            if (info.mimeType.isNullOrEmpty()){
                //采用后缀解析
                val p=info.originalPath?.takeIf { it.isNotEmpty() }?:(info.currentDir + File.separator + info.fileName+File.separator+info.suffix)
                info.mimeType = FileTypes.getMimeTypeForPath(p)
            }
            service.processVideoFile(
                info,
                info.originalPath,
            ) {
                // Lets processVideoFile trigger a fresh download of the same file.
                retryDownloadTask(service, info, it)
            }
        } else {
            service.markDownloadComplete(info, 0)
        }
    }

}
