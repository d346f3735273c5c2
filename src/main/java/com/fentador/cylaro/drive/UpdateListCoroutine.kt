/*
 * Compares each local file category against the Drive files of the same type, then compares the
 * full local and Drive lists; only the result of that final comparison is returned.
 */
package com.fentador.cylaro.drive

import app.config.ConfigMMKV
import T9.PictureConstant
import com.fentador.cylaro.data.room.bean.LocalFilesInfo

suspend fun updateListCoroutine(driveStore: DriveStore): Boolean {

    suspend fun updateList(
        list: List<LocalFilesInfo>,
        fileFormats: String,
    ): Boolean {
        // Each call narrows driveFiles to entries whose fileType equals fileFormats and passes the
        // folder ID from getGdFileId2 plus the store's shared backupCompareList and
        // cloudCompareList, so all categories work on the same two lists.
        val boolean = compareFileLists(
            driveStore,
            ConfigMMKV.getGdFileId2()!!,
            fileFormats,
            list,
            driveStore.driveFiles.filter { it.fileType == fileFormats },
            driveStore.backupCompareList,
            driveStore.cloudCompareList,
        )
        return boolean
    }
    updateList(
        driveStore.localImageFiles,PictureConstant.PHOTO_TYPE
    )
    updateList(
        driveStore.localVideoFiles,PictureConstant.VIDEO_TYPE
    )
    updateList(
        driveStore.localAudioFiles,PictureConstant.AUDIO_TYPE
    )
    updateList(
        driveStore.localDocumentFiles,PictureConstant.DOCS_TYPE
    )
    updateList(
        driveStore.localOtherFiles,PictureConstant.FILE_TYPE
    )
    updateList(
        driveStore.localNoteFiles,PictureConstant.NOTES_TYPE
    )

    val boolean =
        compareLocalWithDrive(driveStore,  driveStore.localFiles, driveStore.driveFiles)
    return boolean
}
