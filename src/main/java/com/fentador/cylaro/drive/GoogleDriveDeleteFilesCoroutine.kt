/*
 * Deletes each listed file from Google Drive one at a time, then updates its Room row. Rows
 * flagged isDelete are removed, and other rows are kept with their Drive fields cleared. A 404
 * from Drive counts as success. Each handled file fires onComplete on the main dispatcher. Other
 * per-file errors are logged, and the loop goes on to the next file.
 */
package com.fentador.cylaro.drive

import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun googleDriveDeleteFiles (fileIds : List<LocalFilesInfo>, driveStore: GoogleDriveServiceHelper)  {
    try {
        for (it in fileIds) {
            LogUtils2.logMessage("deleteFiles,," + it.driveFileId + "," + it.fileMD5 + " " + it.driveMD5)
            try {
                // execute() blocks the calling thread; only the listener callbacks below switch
                // dispatcher.
                driveStore.googleDriveService.files().delete(it.driveFileId).execute()
                if (it.isDelete) {
                    appDb.localFilesInfoDao.deleteById(it.id ?: 0L)
                    appDb.localFilesInfoDao.delete(it)
                } else {
                    // A kept row has both values passed to updateDriveMD5 reset to empty strings,
                    // and a null id is sent as 0L.
                    appDb.localFilesInfoDao.updateDriveMD5(it.id ?: 0L, "", "")
                }
                withContext(Dispatchers.Main) {
                    driveStore.listeners?.forEach { listener ->
                        listener.onComplete()
                    }
                }
            } catch (e: Exception) {
                LogUtils2.logWarningWithTag(driveStore.emptyCallback, "Error deleting file with id ${it.driveFileId}: ${e.message}")
                // A missing remote file is handled the same way as a successful delete
                if (e.message?.contains("404") == true) {
                    if (it.isDelete) {
                        appDb.localFilesInfoDao.deleteById(it.id ?: 0L)
                        appDb.localFilesInfoDao.delete(it)
                    } else {
                        appDb.localFilesInfoDao.updateDriveMD5(it.id ?: 0L, "", "")
                    }
                    withContext(Dispatchers.Main) {
                        driveStore.listeners?.forEach { listener ->
                            listener.onComplete()
                        }
                    }
                }
            }
            // The pause runs after every file, failed or not, so for example 5 files take at least
            // 500 ms.
            delay(100)
        }
        LogUtils2.logMessageWithTag(driveStore.emptyCallback, "Successfully deleted files")
    } catch (e: Exception) {
        // Reached only by exceptions that escape the inner catch, such as those from the DAO calls
        // in the 404 branch or from delay. Any files still left in the list are then skipped.
        LogUtils2.logWarningWithTag(driveStore.emptyCallback, "Error deleting files: ${e.message}")
    }
}
