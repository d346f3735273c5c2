/*
 * Marks an image downloaded: sets status 1 and one completion time on the object and writes the
 * same values by id, using 0 when the id is null.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb

class MarkImageDownloadedTask(
    private val info: LocalFilesInfo
) {
    fun invoke() {
        val time = System.currentTimeMillis()
        info.downloadStatus = 1
        info.completionTimestamp = time
        appDb.localFilesInfoDao
            .updateImageOneStatusAndComplete(
                info.id ?: 0L,
                1,
                time
            )
    }
}
