package com.fentador.cylaro.data

import com.fentador.cylaro.base.IData
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import java.io.File

/**
 * One vault folder in the folder list: its name, path and directory, the action type of the list
 * it belongs to, and the first file shown as its cover (null when empty).
 */
data class FolderData(
    val folderName: String,
    val folderPath: String,
    val file: File,
    val actionType: String,
    val data: LocalFilesInfo?,
) : IData
