package com.fentador.cylaro.importfile.manager

/** One album of the media store: its folder, the count, the cover and the media in it. */
data class FolderInfo(
    val path: String,
    val name: String,
    val count: Int,
    val coverPath: String,
    val list: List<MediaInfo>,
)
