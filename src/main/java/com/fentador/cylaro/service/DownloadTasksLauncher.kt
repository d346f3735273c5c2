/*
 * Moves downloadTasksBlock onto Dispatchers.IO with the same arguments. The caller suspends until
 * the whole block finishes, including its final dispatch on the main thread.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.downloadTasksLauncher(
    videoOrImg: List<LocalFilesInfo>?,
    service: DownloadService,
    taskIdNullList: ArrayList<LocalFilesInfo>,
    copyList2: ArrayList<LocalFilesInfo>,
    downImgList: ArrayList<LocalFilesInfo>,
) {
    withContext(Dispatchers.IO) {
        downloadTasksBlock(
            videoOrImg,
            service,
            taskIdNullList,
            copyList2,
            downImgList
        )
    }
}
