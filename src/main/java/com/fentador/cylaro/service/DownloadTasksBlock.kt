/*
 * Starts the stored download tasks for a batch of files, then hands leftover work to
 * DispatchCopyListTask on the main thread. Entries whose downloadLink starts with "/9j" are saved
 * as encoded images and never reach Aria. The remaining entries are resumed as Aria tasks, and any
 * entry with taskId -1 is put into taskIdNullList. The caller's copyList2, taskIdNullList and
 * downImgList are shared with DispatchCopyListTask, so entries added here are visible to it.
 */
package com.fentador.cylaro.service

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.downloadTasksBlock(
    videoOrImg: List<LocalFilesInfo>?,
    service: DownloadService,
    taskIdNullList: ArrayList<LocalFilesInfo>,
    copyList2: ArrayList<LocalFilesInfo>,
    downImgList: ArrayList<LocalFilesInfo>,
) {

    // A null batch skips all saving and resuming, but the copy-list dispatch below still runs.
    videoOrImg?.also { list ->
        val p = list.partition {
            it.downloadLink.startsWith("/9j")
        }

        //先保存图片
        p.first.size
        p.first.size
        p.first.forEach {
            service.saveEncodedImage(it,p.first.last().downloadLink)
        }
        // One option object is built per call and shared by every m3u8 task in this batch.
        val option = M3U8VodOption()
            .setUseDefConvert(false)
            .setBandWidthUrlConverter(NestedBandWidthUrlConverter())
            .setVodTsUrlConvert(NestedVodTsUrlConverter())

        p.second.forEach {
            // A taskId of -1 means there is no Aria task to resume, so the entry is only collected
            // for DispatchCopyListTask.
            if (it.taskId == -1L) {
                taskIdNullList.add(it)
                return@forEach
            }
            // Matching is a substring check on suffix, so any suffix containing "m3u8" takes this
            // branch.
            if (it.suffix.contains("m3u8")) {
                service.controlTask(it, 2)
                Aria.download(this@downloadTasksBlock)
                    .load(it.taskId)
                    .m3u8VodOption(option)
                    .ignoreCheckPermissions()
                    .resume() //启动下载

            } else {
                Aria.download(this@downloadTasksBlock)
                    .load(it.taskId)
                    .ignoreCheckPermissions()
                    .resume() //启动下载
            }
        }
    }
    withContext(Dispatchers.Main) {
        DispatchCopyListTask(copyList2, service, taskIdNullList, downImgList).invoke()
    }
}
