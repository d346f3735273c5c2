/*
 * Hands a non-empty copy list to the service's copy queue; an empty list is ignored.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

class CopyListTask(
    private val copyList: List<LocalFilesInfo>,
    private val service: DownloadService
) {
    fun invoke() {
        if(copyList.isEmpty()) return
        service.enqueueCopy(copyList)
    }
}
