/*
 * Resolves the ID of a named folder inside the Drive appDataFolder space, reusing the ID saved in
 * ConfigMMKV when a fetch of it succeeds, otherwise searching for the folder by name and creating
 * it when the search finds nothing. Every successful path writes the ID back to
 * ConfigMMKV.gdFileId, and the search and create paths also mark the helper signed in. All
 * failures end in null: JSON API errors are classified and logged, an auth error the user can
 * resolve triggers a one-time permission request on the main thread, and anything else is logged.
 */
package com.fentador.cylaro.drive

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.fentador.cylaro.tool.LogUtils2
import app.config.ConfigMMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getOrCreateAppDataFolderCoroutine(driveStore: GoogleDriveServiceHelper, isOne: Boolean): String? {

    suspend fun handleError(errorCode: Int) {
    }

    // Marks the helper signed out and, only while the permission-requested flag is still false,
    // sets that flag and starts the recoverable flow on the main thread; because the flag is set
    // first, later auth failures only log, and later calls with isOne false skip the lookup and
    // return null.
    suspend fun handleUserRecoverableError(e: UserRecoverableAuthIOException) {
        driveStore.setSignedIn(false)
        val permission = driveStore.isPermissionRequested()
        if (!permission) {
            driveStore.setPermissionRequested(true)
            withContext(Dispatchers.Main) {
                getOrCreateAppDataFolderRecoverable(driveStore, e)
            }
        }
        LogUtils2.logWarningWithTag(
            driveStore.emptyCallback,
            "Google Drive API error: 无权限 ${driveStore.isPermissionRequested()}",
        )
    }
    return try {
        // The lookup runs when isOne is true or no permission request has been made yet; otherwise
        // the block is skipped and the function returns null.
        if (isOne || !driveStore.isPermissionRequested()) {
            // 检查已保存的文件夹ID
            val existingFileId = ConfigMMKV.gdFileId!!
            if (existingFileId.isNotEmpty()) {
                // A failed fetch of the saved ID is not fatal: both catches below swallow the
                // error, and execution falls through to the name search.
                try {
                    // 尝试获取指定ID的文件
                    val file =
                        driveStore.googleDriveService.files().get(ConfigMMKV.gdFileId).setFields("id").execute()

                    if (file != null) {
                        // 如果成功获取到文件，返回该文件ID
                        ConfigMMKV.gdFileId = file.id
                        return file.id
                    }
                } catch (e: GoogleJsonResponseException) {
                    // 捕获特定的Google Drive API错误
                    val errorCode = e.details?.code
                    val errorMessage = e.details?.message ?: e.message

                } catch (e: Exception) {
                    // 捕获其他通用错误
                    LogUtils2.logWarningWithTag(
                        driveStore.emptyCallback,
                        "Google Drive API error: Message = ${e.message}",
                    )
                }
            }

            // 查询Google Drive中是否存在"Cal_Lock_ht"的文件夹
            // 设置查询参数，搜索名为"Cal_Lock_ht"且类型为文件夹的文件
            val query =
                "name='Cal_Lock_ht' and mimeType='application/vnd.google-apps.folder' and 'appDataFolder' in parents"
            val result = driveStore.googleDriveService.files()
                .list()
                .setQ(query)
                .setSpaces("appDataFolder") // 只在appDataFolder空间中查询
                .setFields("files(id, name)") // 只返回文件的 id 和名称
                .execute()

            // 检查查询的结果是否存在
            val files = result.files
            // If several folders match, the first one returned is used.
            if (!files.isNullOrEmpty()) {
                // 如果存在同名文件夹，将其ID保存并返回
                driveStore.setSignedIn(true)
                ConfigMMKV.gdFileId = files[0].id
                return files[0].id
            } else {
                // 如果不存在，则创建新的文件夹
                val folderMetadata = com.google.api.services.drive.model.File().apply {
                    name = "Cal_Lock_ht" // 设置文件夹名称
                    mimeType = "application/vnd.google-apps.folder" // 指定为文件夹类型
                    parents = listOf("appDataFolder") // 设置父文件夹为appDataFolder
                }

                // 创建文件夹并返回新创建的文件夹ID
                val newFolder = driveStore.googleDriveService.files().create(folderMetadata)
                    .setFields("id") // 只返回文件的 id
                    .execute()

                driveStore.setSignedIn(true)
                ConfigMMKV.gdFileId = newFolder.id
                return newFolder.id
            }
        }
        null // 非首次且已请求过权限时返回null
    } catch (e: GoogleJsonResponseException) {
        val errorCode = e.details?.code
        val errorMessage = e.details?.message ?: e.message

        // 根据错误码和原因确定错误类型
        val type = when (errorCode) {
            400, 401 -> 1

            403 -> {
                when (e.details?.errors?.get(0)?.reason) {
                    "storageQuotaExceeded" -> 3

                    "insufficientScopes" -> 6

                    "domainPolicy" -> 4

                    "activeItemCreationLimitExceeded" -> 5

                    else -> 1
                }

            }

            else -> 1
        }

        if (type == 6) {
            driveStore.setSignedIn(false)
            withContext(Dispatchers.Main) {
                handleError(type)
            }
        }
        LogUtils2.logWarningWithTag(
            driveStore.emptyCallback,
            "Google Drive API error: Code = $errorCode, Message = $errorMessage",
        )
        null
    } catch (e: UserRecoverableAuthIOException) {
        handleUserRecoverableError(e)
        null
    } catch (e: Exception) {
        LogUtils2.logWarningWithTag(
            driveStore.emptyCallback,
            "Error getting or creating folder in appDataFolder: ${e.message}",
        )
        null
    }
}
