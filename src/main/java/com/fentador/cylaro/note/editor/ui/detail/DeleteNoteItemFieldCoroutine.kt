/*
 * Deletes the local file behind a note item's media, skipping null, empty and HTTP URL paths; any
 * failure is only printed.
 */
package com.fentador.cylaro.note.editor.ui.detail

import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.isHttpUrl
import java.io.File

internal suspend fun NoteDetailViewModel.deleteNoteItemField(item: NoteItem) {
    try {
        val media = item.media
        if (media != null) {
            val path = media.path
            if (path != null && path.isNotEmpty() && path.isHttpUrl().not()) {
                // Absolute paths are used as they are; relative ones are joined under mediaPath,
                // e.g. "a.png" becomes mediaPath/a.png.
                val safePath = if (path.startsWith(File.separator)) {
                    path
                } else {
                    "${mediaPath}${File.separator}${path}"
                }
                LogUtils2.logMessage("delete image ${path} ${File(safePath).delete()}")
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
