/*
 * Removes hidden-file records that share a currentPath with other records. If the file at that
 * path exists, only the record with the largest id is kept; if the file is missing, every record
 * for that path is deleted. Records whose path appears only once are left alone. operateDatabaseDB
 * is set only when duplicates were found, and repetitiveCompensationDB is always set.
 */
package com.fentador.cylaro.tool.picture

import app.config.AppPreferences
import java.io.File

suspend fun currentPathCompensationDeletion1() {
    //1.从数据库找出无效的存储,currentPath相同的保留一个

    val hiddernFileInfoList = PictureHandleTool.hiddernFileInfoDao.loadAll()

    // 统计每个currentPath出现的次数
    val pathCountMap = hiddernFileInfoList.groupBy { it.currentPath }

    // 过滤出出现两次及以上的currentPath
    val duplicatePaths = pathCountMap.filter { it.value.size > 1 }

    if (duplicatePaths.isNotEmpty()) {

        //1.逐一判断文件是否真实有效---无效则删除 用id大的最新的来判断存不存在
        duplicatePaths.forEach { (key, value) ->
            val file = File(key)
            //文件存在, 删除其余的数据库数据
            if (file.exists()) {
                // A null id counts as 0. For ids 3, 7 and 9 on one path, 9 is kept and 3 and 7 are
                // deleted.
                val maxEntity = value.maxByOrNull { it.id ?: 0L }

                val maxId = maxEntity?.id ?: 0L

                val filteredList = value.filter { it.id != maxId }

                filteredList.forEach { m ->
                    PictureHandleTool.hiddernFileInfoDao.deleteByKey(m.id)
                }
            } else {
                //文件不存在, 直接删除
                value.forEach { fileMaskEntity ->
                    PictureHandleTool.hiddernFileInfoDao.deleteByKey(fileMaskEntity.id)
                }
            }
        }
        //有修改过数据库
        AppPreferences.operateDatabaseDB = true
    }
    //第一步已经完成
    AppPreferences.repetitiveCompensationDB = true
}
