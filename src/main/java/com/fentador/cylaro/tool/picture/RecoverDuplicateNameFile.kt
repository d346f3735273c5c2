/*
 * Renames a hidden file being recovered when its name is in a given set of names, and updates its
 * stored record. It resolves the extension the same way as for a moved file. It then tries
 * numbered names until one is free in the deletePath folder, beside the file, and among the DAO's
 * current paths. After a successful rename, the path, name, original path and delete path are
 * rewritten and saved.
 */
package com.fentador.cylaro.tool.picture

import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.gen.FileMaskInfoDao
import com.fentador.cylaro.tool.AppContextHolder
import T9.PictureConstant
import java.io.File
import java.util.Locale

/**
 * When existingFileNames is null, the duplicate check is skipped and f is returned as passed in.
 */
fun recoverDuplicateNameFile(
    f: FileMaskInfo,
    existingFileNames: HashSet<String>? = null
): FileMaskInfo {
    var currentFileName = f.fileName
    var suffix = ""
    if (!PictureConstant.EXTENSION_MAP[f.suffix.lowercase(Locale.ROOT)].isNullOrEmpty()) {
        suffix = PictureConstant.EXTENSION_MAP[f.suffix.lowercase(Locale.ROOT)]!!
    } else {
        val suffixType = PictureHandleTool.getMimeType(
            AppContextHolder.getContext(),
            File(f.currentPath)
        )?.substringAfterLast('/') ?: ""
        if (suffixType.isNotEmpty()) {
            if (!PictureConstant.EXTENSION_MAP[suffixType.lowercase(Locale.ROOT)].isNullOrEmpty()) {
                suffix = PictureConstant.EXTENSION_MAP[suffixType.lowercase(Locale.ROOT)]!!
            } else {
                suffix = f.suffix.replace(".", "")
            }
        } else {
            suffix = f.suffix.replace(".", "")
        }
    }
    // The folder of deletePath is a second place where a candidate name must not already exist.
    val verifiedFileMaskPath = f.deletePath.substringBeforeLast('/')
    val needCheckFileDuplicate = existingFileNames?.let {
        f.currentPath.substringAfterLast('/') in existingFileNames
    }
    // The value is null when no set was given, so comparing with true treats that case as no
    // conflict.
    if (needCheckFileDuplicate == true) {
        val mayConflictFile = File(f.currentPath)
        var renameTimes = 0
        val fileParent = mayConflictFile.parent
        while (true) {
            renameTimes++
            val newName = "$currentFileName(${renameTimes})"
            val existFile1 = File(verifiedFileMaskPath, "${PictureHandleTool.nameEncryptionCheck(newName)}+${suffix}")
            val existFile2 = File(fileParent, "${PictureHandleTool.nameEncryptionCheck(newName)}+${suffix}")
            if (!existFile1.exists() && !existFile2.exists()) {
                // The database check here uses the candidate beside the file itself, which is the
                // path the file is renamed to.
                val update = PictureHandleTool.hiddernFileInfoDao.queryBuilder()
                    .where(FileMaskInfoDao.Properties.CurrentPath.eq(existFile2.absolutePath))
                    .list()
                if (update.isEmpty()) {
                    val newFileName = existFile2.absolutePath
                    val moveFile = File(fileParent, "${PictureHandleTool.nameEncryptionCheck(newName)}+${suffix}")
                    try {
                        // The loop stops after this one attempt, so if the rename fails or throws,
                        // f is returned unchanged.
                        val renameSuccess = mayConflictFile.renameTo(moveFile)
                        if (renameSuccess) {
                            f.currentPath = moveFile.absolutePath
                            currentFileName = newName
                            f.fileName = currentFileName
                            if (f.originalPath.isNotEmpty()) {
                                val originalPath = f.originalPath.substringBeforeLast('/')
                                f.originalPath = if (originalPath.endsWith("/")) {
                                    originalPath + currentFileName
                                } else {
                                    "$originalPath/${currentFileName}"
                                } + f.suffix
                            }
                            // The delete path keeps its folder and takes the new name:
                            // /t/photo.jpg with new name photo(1) and suffix .jpg becomes
                            // /t/photo(1).jpg.
                            val deletePath = f.deletePath.substringBeforeLast('/')
                            f.deletePath = if (deletePath.endsWith("/")) {
                                deletePath + currentFileName
                            } else {
                                "$deletePath/${currentFileName}"
                            } + f.suffix
                            PictureHandleTool.hiddernFileInfoDao.update(f)
                        }
                        break
                    } catch (renameE: Exception) {
                        break
                    }
                }
            }
        }
    }
    return f
}
