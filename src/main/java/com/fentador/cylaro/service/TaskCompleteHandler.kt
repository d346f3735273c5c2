/*
 * Finishes a completed task. It marks the file done in memory and in the database, reloads the
 * full row, deletes the source files and then announces completion.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.FileUtilObject
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.picture.PictureHandleTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import events.TaskCompleteEvent

private  suspend fun CoroutineScope.taskCompleteHandler(info: LocalFilesInfo, service: DownloadService) {
    info.downloadStatus = 1
    // A null id is written as 0, and the same fallback is used for the query below.
    appDb.localFilesInfoDao.updateImageOneStatusAndComplete(
        info.id ?: 0,
        1,
        System.currentTimeMillis()
    )

    // 查询出一条完整数据
    val current = appDb.localFilesInfoDao.queryDataById(info.id ?: 0)
        ?: return
    LogUtils2.logMessageWithTag("完成", "onTaskComplete:视频转移成功 $current")
    //删除原有文件
    FileUtilObject.deleteFilesByPath(current.originalPath)
    // This path is the app download video directory with fileName appended directly, with no
    // separator added.
    FileUtilObject.deleteFilesByPath(PictureHandleTool.getAppDownloadVideoPath(service) + current.fileName)

    // The event is posted from the main thread.
    withContext(Dispatchers.Main) {
        EventBus.getDefault().post(TaskCompleteEvent(current))
    }
}
