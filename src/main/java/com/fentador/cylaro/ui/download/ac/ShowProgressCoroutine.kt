/*
 * Pushes the event's info into the in-progress adapter, if present.
 */
package com.fentador.cylaro.ui.download.ac

import events.LocalFilesInfoEvent

//显示进度
suspend fun DownloadManagementActivity.showProgressCoroutine(eventBus: LocalFilesInfoEvent) {
    downloadingAdapter?.updateItem(eventBus.info)
}
