/*
 * Updates LocalFilesInfo records after a camera folder is renamed to targetDirPathName. It
 * collects the files inside each subdirectory of targetFileDir. It then picks the records for the
 * folder in the file ref whose currentPath contains one of those file names, and rewrites their
 * directory fields. Changed records are appended to updateFileList for the caller to save, since
 * nothing is saved here, and the function always returns true.
 */
package com.fentador.cylaro.tool.picture

import app.context.replaceAncestorSegment
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.data.room.appDb
import java.io.File
import kotlin.jvm.internal.Ref

fun modifyCameraName(
    targetFileDir: File,
    file: Ref.ObjectRef<File?>,
    updateFileList: MutableList<LocalFilesInfo>,
    targetDirPathName: String
): Boolean {
    val fileList2 = mutableListOf<File>()
    targetFileDir.listFiles()?.filter { it.isDirectory }?.forEach { file -> file.listFiles()?.let { fileList2.addAll(it.toList()) } }
    val localFilesInfoDao = appDb.localFilesInfoDao

    // When the ref holds null, the lookup uses an empty folder key.
    val fileList = localFilesInfoDao.getItemsByFolder(file.element?.absolutePath ?: "")
    val list = arrayListOf<LocalFilesInfo>()
    fileList.forEach { localFiles ->
        if (fileList2.isNotEmpty()) {
            if (fileList2.any { f -> localFiles.currentPath.contains(f.name) }) {
                list.add(localFiles)
            }
        }
    }
    list.forEach { localFile ->
        if (localFile.currentPath.isNullOrEmpty()) {
            if (localFile.currentParentDir.isNotEmpty()) {
                localFile.currentParentDir = localFile.currentParentDir.substringBeforeLast("/") + "/" + targetDirPathName
            }
            if (localFile.currentDir.isNotEmpty()) {
                localFile.currentDir = localFile.currentDir.substringBeforeLast("/") + "/" + targetDirPathName + "/" + localFile.currentDir.substringAfterLast("/")
            }
            localFile.updateTime = System.currentTimeMillis()
        } else {
            // A null result becomes an empty path. The directory fields are then derived from the
            // new path so that they match it.
            val rst = replaceAncestorSegment(localFile.currentPath, targetDirPathName) ?: ""
            localFile.currentPath = rst
            localFile.currentDir = File(rst).parent
            localFile.currentParentDir = File(rst).parentFile.parent
            localFile.updateTime = System.currentTimeMillis()
        }
        updateFileList.add(localFile)
    }
    updateFileList.toString()
    return true
}
