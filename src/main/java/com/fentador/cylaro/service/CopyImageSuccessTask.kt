/*
 * Reports a successful image copy: posts an ImageResultEvent flagged when this item's download
 * link equals endUrl, uploads a success result, then refreshes the notification, after the upload
 * unlike the fail task.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.event.EventHelp
import events.ImageResultEvent
import org.greenrobot.eventbus.EventBus

class CopyImageSuccessTask(
    private val info: LocalFilesInfo,
    private val endUrl: String,
    private val service: DownloadService
) {
    fun invoke() {
        EventBus.getDefault().post(
            ImageResultEvent(
                info,
                info.downloadLink == endUrl,
            ))
        EventHelp.upload(service, "downloader_task_img_result", mapOf("result" to "suc"))
        service.refreshNotification()
    }
}
