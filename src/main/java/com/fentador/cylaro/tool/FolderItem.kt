package com.fentador.cylaro.tool

import com.fentador.cylaro.data.room.bean.LocalFilesInfo

/**
 * A notes folder: its name (a type code for the built-in folders) and the notes in it.
 */
data class FolderItem(val name: String, val files: List<LocalFilesInfo>)
