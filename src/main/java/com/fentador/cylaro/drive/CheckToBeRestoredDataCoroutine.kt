/*
 * Matches cloud records against local records, including recycle-bin items, by MD5 to find what to
 * restore. A local record with a matching MD5 but no driveMD5 gets linked to that cloud file and
 * saved. Cloud records whose MD5 matches no local driveMD5 are appended to restoreCompareList.
 */
package com.fentador.cylaro.drive

import com.fentador.cylaro.data.DriveThreeBean
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

internal suspend fun checkToBeRestoredDataCoroutine(
    localData: ArrayList<LocalFilesInfo>,
    driveData: List<DriveThreeBean>,
    driveStore: GoogleDriveServiceHelper

): Boolean{
    // This changes the caller's list, so the caller also sees the recycle-bin items.
    localData.addAll(appDb.localFilesInfoDao.getRecycleBinItems())
    //找出与本地md5相同，但是driveMD5为空的数据
    val localDriveList = ArrayList<DriveThreeBean>()
    for (item in driveData) {
        if (localData.isEmpty()) continue
        for (s in localData) {
            if (s.fileMD5 == item.md5) {
                if (s.driveMD5.isNullOrEmpty()) {
                    localDriveList.add(item)
                    break
                }
            }
        }
    }
    for (item in localDriveList) {
        //找出与本地md5相同，但是driveMD5为空的数据  拿出来更新
        localData.firstOrNull { it.fileMD5 == item.md5 && it.driveMD5.isNullOrEmpty() }
            ?.apply {
                driveMD5 = item.md5
                appDb.localFilesInfoDao.updateDriveMD5(id ?: 0L, item.md5, item.id)
            }
    }
    val localDriveMD5List =
        localData.map { it.driveMD5 }.toSet()

    val localDriveBean =
        driveData.filter { !localDriveMD5List.contains(it.md5) }
    // Returns the addAll result, which for a standard collection is false when nothing was added.
    return driveStore.restoreCompareList.addAll(localDriveBean)
}
