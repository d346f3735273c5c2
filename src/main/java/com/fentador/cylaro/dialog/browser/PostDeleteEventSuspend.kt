/*
 * Posts a FileDeletedEvent for the record, switching to the main thread first so the post happens
 * there whatever dispatcher the caller uses.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import event.FileDeletedEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun postDeleteEventSuspend(filesInfo: LocalFilesInfo) {
    withContext(Dispatchers.Main){
        EventBus.getDefault().post(FileDeletedEvent(filesInfo))
    }
}
