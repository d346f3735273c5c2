/*
 * Cancels the downloads of the given links. For each link it scans Aria's unfinished tasks, and
 * for every task whose url or realUrl equals the link it stops the task, removes its record and
 * cancels it. It then deletes the local file and database row stored under that link and posts a
 * deletion event. Failures are logged per link, so one bad link does not stop the rest, but
 * coroutine cancellation is rethrown.
 */
package com.fentador.cylaro.dialog.browser

import android.util.Log
import com.arialyy.aria.core.Aria
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.tool.FileUtilObject
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ImageAndVideoDownDialog.cancelLinkTasksSuspend(linkList: Set<String>) {
    for (link in linkList) {
        try {
            // The unfinished list is fetched again for each link, so each link is matched against
            // Aria's state after earlier links were cancelled; a null list is skipped.
            val downloadEntities = Aria.download(hostContext).getAllNotCompleteTask()
            if (downloadEntities != null) {
                for (entity in downloadEntities) {
                    entity.url
                    entity.id
                    entity.realUrl
                    if (entity.url == link || entity.realUrl == link) {
                        Aria.download(hostContext)
                            .load(entity.id)
                            .ignoreCheckPermissions()
                            .stop()

                        Aria.download(hostContext)
                            .load(entity.id)
                            .ignoreCheckPermissions()
                            .removeRecord()

                        Aria.download(hostContext)
                            .load(entity.id)
                            .ignoreCheckPermissions()
                            .cancel()

                        // The record is looked up by the passed link rather than by the task. The
                        // file is deleted from disk before its row is removed, and the event is
                        // posted after both.
                        val filesInfo = appDb.localFilesInfoDao
                            .queryDownloadLink(link)
                        if (filesInfo != null) {
                            FileUtilObject.deleteFile(filesInfo.currentPath)
                            appDb.localFilesInfoDao
                                .deleteByDownloadLink(link)
                            postDeleteEventSuspend(filesInfo)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the generic catch below does not swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            Log.e("ImageAndVideoDownDialog", "Failed to cancel task for link: $link", e)
        }
    }
}
