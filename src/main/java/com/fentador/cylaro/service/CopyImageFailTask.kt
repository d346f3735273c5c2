/*
 * Applies status 0 and a completion time to the record in memory, then writes status 0 with a
 * fresh timestamp to the database, using row id 0 when id is null.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb

/** 图片复制失败：状态置 0，记录完成时间并写回数据库。 */
class CopyImageFailTask(
    private val info: LocalFilesInfo,
) {
    fun run() {
        info.apply {
            downloadStatus = 0
            completionTimestamp = System.currentTimeMillis()
        }
        appDb.localFilesInfoDao.updateImageOneStatus(
            info.id ?: 0,
            0,
            System.currentTimeMillis()
        )
    }
}
