/*
 * Works out which local files of one type still need uploading by comparing their MD5s with the
 * cloud records. It first computes and stores missing MD5s for local files that exist. It then
 * clears stored cloud links whose MD5 is no longer in driveData. Next it keeps one local record
 * per MD5 whose driveMD5 matches no cloud MD5. The caller receives the results through its own
 * lists: waitList gets files within the size cap, and sizeLimitList gets oversized files, or every
 * candidate when that type's sync switch is off.
 */
package com.fentador.cylaro.drive

import app.config.ConfigMMKV
import com.arialyy.aria.util.CommonUtil
import com.fentador.cylaro.data.DriveThreeBean
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.LogUtils2
import T9.PictureConstant
import java.io.File

internal suspend fun checkSyncDataCoroutine(
    localData: List<LocalFilesInfo>,//本地数据
    driveStore: GoogleDriveServiceHelper,
    type: String,
    driveData: List<DriveThreeBean>,//云端数据
    sizeLimitList: MutableList<LocalFilesInfo>,
    driveFolderId: String?,
    waitList: MutableList<LocalFilesInfo>
): Boolean {

    //md5为空且文件存在的 重新计算md5并保存
    val localDataList = localData.filter { ((it.fileMD5 == null || it.fileMD5!!.isEmpty()) && it.isExists ) }
    for (localDataInfo in localDataList) {
        // If no MD5 can be computed, the record is skipped and keeps its empty MD5.
        val fileMD5 = CommonUtil.getFileMD5(File(localDataInfo.currentPath)) ?: continue
        localDataInfo.fileMD5 = fileMD5
        // A null id is written as 0L.
        appDb.localFilesInfoDao.updateFileMD5(localDataInfo.id ?: 0L, fileMD5)
    }
    LogUtils2.logMessageWithTag(
        driveStore.emptyCallback,
        "checkSyncData,type,$type"
    )
    val driveMD5List = driveData.map { it.md5 }.toSet()
    LogUtils2.logMessageWithTag(
        driveStore.emptyCallback,
        "checkSyncData,type,云端数据md5去重过滤前，${driveData.size} 云端数据md5去重过滤后，${driveMD5List.size}"
    )
    // Keeps the first record for each fileMD5, and records with a null MD5 also collapse into one;
    // the list holds the same instances as localData.
    val filterList = localData.distinctBy { it.fileMD5 }
    LogUtils2.logMessageWithTag(
        driveStore.emptyCallback,
        "checkSyncData,type,本地数据md5去重过滤前，${localData.size} 本地数据md5去重过滤后，${filterList.size}"
    )
    // Records with an empty driveMD5 were never linked to the cloud, so they are left to the diff
    // step.
    val localDriveList = localData.filter { !it.driveMD5.isNullOrEmpty() && !driveMD5List.contains(it.driveMD5) }//本地有 api没有的
    for (s in localDriveList) {
        LogUtils2.logMessageWithTag(
            driveStore.emptyCallback,
            "checkSyncData,type,本地数据有driveMD5但云端不存在的数据，, ${s.fileMD5} , ${s.driveMD5} , ${s.driveFileId} "
        )
    }
    LogUtils2.logMessageWithTag(
        driveStore.emptyCallback,
        "checkSyncData,type,本地数据有driveMD5但云端不存在的数据，${localDriveList.size} "
    )

    //有备份过的 本地删除掉 准备新的
    localDriveList.forEach { it ->
        it.driveMD5 = ""
        it.driveFileId = ""

        appDb.localFilesInfoDao.updateDriveMD5(it.id ?: 0L, "", "")
    }

    //本地有，  api没有的
    val diffList = filterList.filter {
        !driveMD5List.contains(it.driveMD5)
    }
    //待备份数据设置云端文件夹id
    diffList.forEach { it.driveFolderId = driveFolderId }

    if (diffList.isEmpty()) {
        LogUtils2.logMessageWithTag(
            driveStore.emptyCallback,
            "checkSyncData,type,对比出无待备份数据 直接返回"
        )
        return false
    }
    LogUtils2.logMessageWithTag(
        driveStore.emptyCallback,
        "checkSyncData,type,对比出待备份数据 diffList，${diffList.size}"
    )

    //文件同步开关
    val shouldReturn = if (type == PictureConstant.PHOTO_TYPE) {
        !ConfigMMKV.drivePicSync
    } else if (type == PictureConstant.VIDEO_TYPE) {
        !ConfigMMKV.driveVideoSync
    } else if (type == PictureConstant.AUDIO_TYPE) {
        !ConfigMMKV.driveAudioSync
    } else if (type == PictureConstant.DOCS_TYPE) {
        !ConfigMMKV.driveDocSync
    } else if (type == PictureConstant.FILE_TYPE) {
        !ConfigMMKV.driveFileSync
    } else if (type == PictureConstant.NOTES_TYPE) {
        !ConfigMMKV.driveNoteSync
    } else {
        false
    }
    LogUtils2.logMessageWithTag(
        driveStore.emptyCallback,
        "checkSyncData,shouldReturn,$shouldReturn"
    )
    if (shouldReturn) {
        // With the switch off, the candidates are parked in sizeLimitList instead of waitList and
        // the function reports false.
        sizeLimitList.addAll(diffList)
        return false
    }
    val singleSize = ConfigMMKV.singleFileSize
    // For example, singleSize 2 gives 200*1024*1024 = 209,715,200 bytes; even 1000 MB
    // (1,048,576,000) fits in an Int, and any other value means no practical cap.
    val size = if (singleSize == 1) {
        //上传文件大小 100M
        100 * 1024 * 1024
    } else if (singleSize == 2) {
        //上传文件大小 200M
        200 * 1024 * 1024
    } else if (singleSize == 3) {
        //上传文件大小 300M
        300 * 1024 * 1024
    } else if (singleSize == 4) {
        //上传文件大小 500M
        500 * 1024 * 1024
    } else if (singleSize == 5) {
        //上传文件大小 1000M
        1000 * 1024 * 1024
    } else {
        Integer.MAX_VALUE
    }
    diffList.forEach {
        // Strictly greater, so a file exactly at the cap still goes to waitList.
        if (it.size > size) {
            //上传文件大小设置
            sizeLimitList.add(it)
        } else {
            waitList.add(it)
        }
    }

    return true
}
