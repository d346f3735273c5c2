package com.fentador.cylaro.tool.picture

/** MIME types of vault records: notes have their own, media are told apart by prefix. */
object MimeType {
    const val NOTE_EN = "note/*"
    const val NOTE_MARK = "note/mark"

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true

    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true
}
