/*
 * Holds one media attachment's id, storage path, kind and display size, and isImage separates
 * image entries from other media types.
 */
package com.fentador.cylaro.note.editor.model.entities

import com.fentador.cylaro.note.editor.model.enums.MediaType

/**
 * 媒体数据类，用于存储媒体信息和渲染所需的信息
 */
data class Media(
    val id: String,
    val path: String,
    val type: MediaType = MediaType.IMAGE,
    val width: Int = 0,
    val height: Int = 0,
    val rotation: Int = 0 // 旋转角度（可选）
) {

    fun isImage(): Boolean {
        return type == MediaType.IMAGE
    }
}
