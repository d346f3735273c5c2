/*
 * Puts the folder's top-level plain files and every entry of its immediate subfolders into the
 * shared list. The shared reference is set to each top-level plain file in turn, so it ends on the
 * last one.
 */
package com.fentador.cylaro.ui.activity

import com.fentador.cylaro.data.FolderData
import java.io.File
import kotlin.jvm.internal.Ref

private class DeleteJudgeFileCollector(
    private val folderData: FolderData,
    private val allFileList: MutableList<File>,
    private val unexpectedFile: Ref.ObjectRef<File?>
) {
    suspend operator fun invoke() {
        for (hideFile in folderData.file.listFiles()!!) {
            if (hideFile.isFile) {
                allFileList.add(hideFile)
                unexpectedFile.element = hideFile
            } else {
                for (fileA in hideFile.listFiles()!!) {
                    allFileList.add(fileA)
                }
            }
        }
    }
}
