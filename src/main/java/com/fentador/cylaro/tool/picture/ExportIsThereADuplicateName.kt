/*
 * Renames a hidden file before export when its visible name matches a name already in use. It
 * first resolves the stored extension: EXTENSION_MAP is looked up by the suffix, then by the
 * file's MIME subtype, and otherwise the suffix is used with its dots removed. It then finds the
 * first "(n)" name whose on-disk form is free both in moveDirPath and beside the current file. On
 * a successful rename it updates the record's name and paths and saves it through the DAO.
 */
package com.fentador.cylaro.tool.picture

import T9.PictureConstant
import com.fentador.cylaro.dao.FileMaskInfo
import com.fentador.cylaro.tool.AppContextHolder
import java.io.File

fun exportIsThereADuplicateName(existingFileNames: HashSet<String>?, f: FileMaskInfo, moveDirPath: String):FileMaskInfo {
    // With no existing names there is nothing to clash with, so the record is returned unchanged.
    if(existingFileNames == null || existingFileNames.isEmpty()) return f

    val fileName = f.fileName
    val suffix = f.suffix
    // For example, suffix ".JPG" is looked up as "jpg". If that has no entry, a MIME type of
    // "image/png" is looked up as "png".
    val fileExtension = if (PictureConstant.EXTENSION_MAP[suffix.lowercase()].isNullOrEmpty()) {
        val mimeType = PictureHandleTool.getMimeType(AppContextHolder.appContext, File(f.currentPath))?.substringAfter('/')?:""
        if (mimeType.isNotEmpty()) {
            if (PictureConstant.EXTENSION_MAP[mimeType.lowercase()].isNullOrEmpty()) {
                suffix.replace(".","")
            } else {
                PictureConstant.EXTENSION_MAP[mimeType.lowercase()]
            }
        } else {
            suffix.replace(".","")
        }
    } else {
        PictureConstant.EXTENSION_MAP[suffix.lowercase()]
    }
    // The clash test uses the plain name and suffix, for example "IMG_1" + ".jpg", not the encoded
    // on-disk name.
    if (existingFileNames.contains("$fileName$suffix")) {
        val originalPath = File(f.currentPath)
        //新的名称 增加（1） 以此类推
        val originalParentPath = originalPath.parent
        var i = 0
        var newFileName = fileName
        // The counter starts at 1, giving "IMG_1(1)", then "IMG_1(2)", and so on. The loop has no
        // upper bound and stops only when both candidate paths are free.
        while (true) {
            i++
            newFileName = fileName + "(" + i + ")"
            // The on-disk name is the encoded name, a literal '+' character, and then the
            // extension.
            val path1 = File(moveDirPath, "${PictureHandleTool.nameEncryptionCheck(newFileName)}+${fileExtension}")
            val path2 = File(originalParentPath, "${PictureHandleTool.nameEncryptionCheck(newFileName)}+${fileExtension}")
            if(!path1.exists() && !path2.exists()){
                break
            }
        }
        val newPath = File(moveDirPath, "${PictureHandleTool.nameEncryptionCheck(newFileName)}+${fileExtension}").absolutePath;
        val newOriginalPath = File(originalParentPath, "${PictureHandleTool.nameEncryptionCheck(newFileName)}+${fileExtension}")
        try {
            // The record's fields change only when renameTo returns true. A false result or an
            // exception leaves f as it was.
            if(originalPath.renameTo(newOriginalPath)){
                f.currentPath = newOriginalPath.absolutePath
                f.fileName = newFileName
                if(f.originalPath.isNotEmpty()){
                    // For example, "/a/b/IMG_1.jpg" becomes "/a/b/IMG_1(1).jpg". The branch avoids
                    // a double slash when the remaining part ends with '/'.
                    val sub = f.originalPath.substringBeforeLast('/')
                    f.originalPath = if(sub.endsWith("/")){
                        buildString { append(sub); append(newFileName); append(suffix) }
                    }else{
                        buildString { append(sub); append("/"); append(newFileName); append(suffix) }
                    }
                }
                PictureHandleTool.hiddernFileInfoDao.update(f)
            }
        }catch (e:Exception){
            //修改名字失败
        }

    }
    return f
}
