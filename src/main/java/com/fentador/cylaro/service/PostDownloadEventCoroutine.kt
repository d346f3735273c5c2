/*
 * Posts a DataInsertedEvent for the item on the default EventBus, on whatever thread calls run.
 */
package com.fentador.cylaro.service

import event.DataInsertedEvent
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import org.greenrobot.eventbus.EventBus

internal class PostDownloadEventCoroutine(private val item: LocalFilesInfo) {

    fun run() {
        EventBus.getDefault().post(DataInsertedEvent(item))
    }
}
