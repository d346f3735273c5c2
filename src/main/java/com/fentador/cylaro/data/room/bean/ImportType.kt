/*
 * Classifies imported items by kind and maps each kind to an action-type string from
 * PictureConstant.ACTION_TYPES and to an event-name string. fromActionType reverses the
 * action-type mapping and falls back to UNKNOWN.
 */
package com.fentador.cylaro.data.room.bean

import T9.PictureConstant

/**
 * 导入类型枚举
 */
enum class ImportType {
    VIDEO,     // 视频文件
    IMAGE,     //图片文件
    AUDIO,     // 音频文件
    DOCUMENT,  // 文档文件
    NOTE, //笔记
    OTHER,     // 其他文件
    UNKNOWN    // 未知
    ;

    /** 对应的 actionType */
    fun getActionType(): String = when (this) {
        VIDEO -> PictureConstant.ACTION_TYPES[1]
        IMAGE -> PictureConstant.ACTION_TYPES[0]
        AUDIO -> PictureConstant.ACTION_TYPES[3]
        DOCUMENT -> PictureConstant.ACTION_TYPES[2]
        OTHER -> PictureConstant.ACTION_TYPES[7]
        NOTE -> PictureConstant.ACTION_TYPES[6]
        UNKNOWN -> "unknown"
    }

    /** 对应的 eventName */
    fun getEventName(): String = when (this) {
        VIDEO -> "video"
        IMAGE -> "photo"
        AUDIO -> "audios"
        DOCUMENT -> "docs"
        NOTE -> "notes"
        // OTHER and UNKNOWN share "files", so an event name cannot be mapped back to one kind.
        OTHER, UNKNOWN -> "files"
    }

    companion object {
        /** 从 actionType 反向查找导入类型 */
        fun fromActionType(actionType: String): ImportType = when (actionType) {
            PictureConstant.ACTION_TYPES[1] -> VIDEO
            PictureConstant.ACTION_TYPES[0] -> IMAGE
            PictureConstant.ACTION_TYPES[3] -> AUDIO
            PictureConstant.ACTION_TYPES[2] -> DOCUMENT
            PictureConstant.ACTION_TYPES[6] -> NOTE
            PictureConstant.ACTION_TYPES[7] -> OTHER
            else -> UNKNOWN
        }
    }
}
