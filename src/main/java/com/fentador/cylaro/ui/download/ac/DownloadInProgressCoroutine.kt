/*
 * Looks up the event's record by linkage task id and stops if none exists; if the record's
 * download status is not 12, the event is passed to the progress display on the main thread.
 */
package com.fentador.cylaro.ui.download.ac

import com.fentador.cylaro.data.room.appDb
import events.LocalFilesInfoEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DownloadManagementActivity.downloadInProgressCoroutine(eventBus: LocalFilesInfoEvent) {
    val appDatabase = appDb
    val selectData =
        appDatabase.localFilesInfoDao.queryDataByLinkageTaskId(eventBus.info.linkageTaskId)
            ?: return
    if (selectData.downloadStatus != 12) {
        withContext(Dispatchers.Main) {
            showProgressCoroutine(eventBus)
        }
    }
}
