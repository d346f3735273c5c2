/*
 * Reports a note's media items whose local file is missing. Paths that are not HTTP URLs are
 * resolved under the view model's mediaPath. If any item fails, Sentry gets the count and paths,
 * and the log gets the count. Throwables are captured, not rethrown.
 */
package com.fentador.cylaro.note.editor.ui.detail

import com.fentador.cylaro.note.editor.model.entities.Note
import com.fentador.cylaro.note.editor.model.entities.NoteItem
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.isHttpUrl
import io.sentry.Sentry
import java.io.File

/**
 * Items with a null media path appear as empty entries in the Sentry file list.
 */
private fun NoteItem.mediaPathOrEmpty(): String {
    return this.media?.path ?: ""
}

internal suspend fun checkMediaValid(note: Note, model: NoteDetailViewModel) {
    try {
        note.items
            .filter { it.isMedia }
            .filter { item ->
                val media = item.media
                // An item without media counts as invalid; URLs are always accepted.
                val valid = if (media == null) {
                    false
                } else {
                    val path = if (media.path.isHttpUrl()) {
                        media.path
                    } else {
                        // A relative path is joined under mediaPath, e.g. "/m" and "a.png" give
                        // "/m/a.png".
                        model.mediaPath + File.separator + media.path
                    }
                    path.isHttpUrl() || File(path).exists()
                }
                return@filter !valid
            }
            .run {
                // An empty list means every media item passed, so nothing is reported.
                if (isNotEmpty()) {
                    Sentry.captureMessage(
                        """
                        Check Note Media Valid:
                        mediaPath: ${model.mediaPath}
                        invalid size: ${size}
                        files: ${joinToString(",\n", "[", "]") { it.mediaPathOrEmpty() }}
                    """.trimIndent()
                    )
                    LogUtils2.logMessage("checkMediaValid: invalid size: ${size}")
                }
            }
    } catch (e: Throwable) {
        Sentry.captureException(e)
        e.printStackTrace()
    }
}
