/*
 * Fills in an empty or null original path as originalDir plus separator plus fileName, then saves
 * the whole row.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import java.io.File

internal class SetOriginalPathCoroutine(private val info: LocalFilesInfo) {

    fun run() {
        if (info.originalPath.isNullOrEmpty() == true) {
            info.originalPath = info.originalDir + File.separator + info.fileName
            appDb.localFilesInfoDao.update(info)
        }
    }
}
