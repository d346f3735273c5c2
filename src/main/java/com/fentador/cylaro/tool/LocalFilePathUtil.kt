/*
 * Builds the folder path for a local file record under the notes root and creates that folder when
 * it is missing.
 */
package com.fentador.cylaro.tool

import T9.PictureConstant as AppConstants
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import java.io.File

val tag: String = "\u2ff3"

/**
 * 获取本地文件路径，目录不存在时创建。
 *
 * @return 本地文件路径，创建失败时返回空字符串
 */
fun LocalFilesInfo.resolveLocalPath(): String {
    if (currentPath.isBlank()) {
        return ""
    }
    var result: String = ""
    // With a "/" separator, currentPath "docs" gives NOTES_PATH + "/docs".
    val rootDir: String = AppConstants.NOTES_PATH + File.separator + currentPath
    val file: File = File(rootDir)
    if (!file.exists() || !file.isDirectory) {
        // If mkdirs fails, for example because a plain file already has this path, the function
        // returns an empty string instead of the path.
        result = file.mkdirs().toString()
        LogUtils2.logMessage("create folder. result: $result / $rootDir")
        if (result == "false") {
            return ""
        }
    }
    return rootDir
}
