/*
 * Reports a failed image copy: posts an ImageResultEvent whose flag is true only when this item's
 * download link equals endUrl, refreshes the service notification, then uploads a fail result
 * tagged copy_fail.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.event.EventHelp
import events.ImageResultEvent
import org.greenrobot.eventbus.EventBus

class CopyImageFailTask2(
    private val info: LocalFilesInfo,
    private val endUrl: String,
    private val service: DownloadService
) {
    fun invoke() {
        EventBus.getDefault().post(ImageResultEvent(info, info.downloadLink == endUrl))
        service.refreshNotification()
        EventHelp.upload(service, "downloader_task_img_result", mapOf(
            "result" to "fail",
            "err_log" to "copy_fail"
        ))
    }
}
