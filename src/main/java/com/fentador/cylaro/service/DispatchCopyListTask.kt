/*
 * Routes three lists to the download service, each only when non-empty: copy items are enqueued,
 * task-id items start downloads, and image items go to image copy.
 */
package com.fentador.cylaro.service

import android.os.Bundle
import com.fentador.cylaro.tool.picture.BigBinder as LocalFilesBinder
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

class DispatchCopyListTask(
    private val copyList2: ArrayList<LocalFilesInfo>,
    private val service: DownloadService,
    private val taskIdNullList: ArrayList<LocalFilesInfo>,
    private val downImgList: ArrayList<LocalFilesInfo>
) {
    fun invoke() {
        if(copyList2.isNotEmpty()) {
            // distinct keeps the first of equal entries, so duplicates are queued once.
            service.enqueueCopy(copyList2.distinct().toMutableList())
        }
        if(taskIdNullList.isNotEmpty()){
            taskIdNullList.size
            DownloadService.startDownload(service, taskIdNullList)
        }
        if(downImgList.isNotEmpty()) {
            downImgList.size
            val bundle = Bundle()
            // Same key ImportCopyTask reads its binder from.
            bundle.putBinder("data", LocalFilesBinder(downImgList))
            DownloadService.startImageCopy(service, bundle)
        }
    }
}
