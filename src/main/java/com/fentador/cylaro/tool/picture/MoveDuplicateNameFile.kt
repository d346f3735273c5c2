/*
 * Renames a hidden file whose name is in a given set of names, and keeps its database record in
 * step. The extension is worked out first. Then numbered names are tried until one is free on disk
 * and in the DAO. The file is renamed inside its own folder, and the record's path, name and
 * original path are saved. The record is returned whether or not it changed.
 */
package com.fentador.cylaro.tool.picture

import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.gen.FileMaskInfoDao
import com.fentador.cylaro.tool.AppContextHolder
import T9.PictureConstant
import java.io.File
import java.util.Locale

fun moveDuplicateNameFile(f: FileMaskInfo, existingFileNames: HashSet<String>, dirPath: String): FileMaskInfo {
    var currentFileName = f.fileName
    var suffix = ""
    // The suffix is chosen in this order: the map entry for the record's lowercased suffix, then
    // the entry for the MIME subtype of the file on disk, and otherwise the record's own suffix
    // with its dots removed.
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
    // The set is compared against the last path segment only, and a name not in it leaves f
    // untouched.
    if (f.currentPath.substringAfterLast('/') in existingFileNames) {
        val mayConflictFile = File(f.currentPath)
        var renameTimes = 0
        val fileParent = mayConflictFile.parent
        while (true) {
            renameTimes++
            val newName = "$currentFileName(${renameTimes})"
            // A candidate is free only if no file with that encoded name, a literal plus sign and
            // the suffix exists in dirPath or beside the file.
            val existFile1 = File(dirPath, "${PictureHandleTool.nameEncryptionCheck(newName)}+${suffix}")
            val existFile2 = File(fileParent, "${PictureHandleTool.nameEncryptionCheck(newName)}+${suffix}")
            if (!existFile1.exists() && !existFile2.exists()) {
                val update = PictureHandleTool.hiddernFileInfoDao.queryBuilder()
                    .where(FileMaskInfoDao.Properties.CurrentPath.eq(existFile1.absolutePath))
                    .list()
                if (update.isEmpty()) {
                    val newFileName = existFile1.absolutePath
                    val moveFile = File(fileParent, "${PictureHandleTool.nameEncryptionCheck(newName)}+${suffix}")
                    try {
                        // The loop ends after this single rename attempt whether it succeeds,
                        // fails or throws.
                        val renameSuccess = mayConflictFile.renameTo(moveFile)
                        if (renameSuccess) {
                            f.currentPath = moveFile.absolutePath
                            currentFileName = newName
                            f.fileName = currentFileName
                            if (f.originalPath.isNotEmpty()) {
                                // Only the last segment is swapped: /a/b/photo.jpg with the new
                                // name photo(1) and suffix .jpg becomes /a/b/photo(1).jpg.
                                val originalPath = f.originalPath.substringBeforeLast('/')
                                f.originalPath = if (originalPath.endsWith("/")) {
                                    "$originalPath${currentFileName}"
                                } else {
                                    "$originalPath/${currentFileName}"
                                } + f.suffix
                            }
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
