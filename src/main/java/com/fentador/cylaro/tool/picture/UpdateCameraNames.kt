/*
 * Passes the whole list to the local files DAO in one updateFiles call, then dismisses loading and
 * reports success.
 */
package com.fentador.cylaro.tool.picture

import app.hider.AnalyticsHolder
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.getAppDb

/**
 * 批量更新本地文件的相机名称信息
 */
fun updateCameraNames(
    updateFileList: MutableList<LocalFilesInfo>,
    callBack: (Boolean) -> Unit
) {
    getAppDb().localFilesInfoDao.updateFiles(updateFileList)
    AnalyticsHolder.dismissLoading()
    callBack(true)
}
