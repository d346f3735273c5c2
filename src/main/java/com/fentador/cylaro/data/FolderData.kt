package com.fentador.cylaro.data

import com.fentador.cylaro.base.IData
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import java.io.File

/**
 * One vault folder in the folder list: its name, path and directory, the action type of the list
 * it belongs to, and the first file shown as its cover (null when empty). createTime is the
 * folder's time (its last change unless given), which a rename hands on to the renamed folder.
 */
data class FolderData(
    val folderName: String,
    val folderPath: String,
    val file: File,
    val actionType: String,
    val data: LocalFilesInfo?,
    val createTime: Long = file.lastModified(),
) : IData
