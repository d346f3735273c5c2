/*
 * Offers deprecated helpers that open NoteEditorActivity. createIntent builds the launching intent
 * with its extras, while startNoteEditor delegates to NoteEditorActivity.start and then shows an
 * interstitial ad.
 */
package com.fentador.cylaro.note

import android.content.Context
import android.content.Intent
import com.fentador.cylaro.note.editor.ui.NoteEditorActivity
import com.fentador.cylaro.tool.findActivity
import com.fentador.cylaro.tool.InterstitialAdManager
import T9.PictureConstant

/**
 * @deprecated 使用NoteEditorActivity
 */
@Deprecated("使用NoteEditorActivity")
class NoteEditorActivityVer2 {
    companion object {
        fun createIntent(
            context: Context,
            id: Long? = null,
            folderName: String? = null,
            editable: Boolean = true,
            isSelected: Boolean = false
        ): Intent {
            // Falls back to PictureConstant.TYPE_CODE_A only when both id and folderName are null;
            // when an id is given, a null folderName is passed through as is.
            val safeFolderName = if (id == null && folderName == null)
                PictureConstant.TYPE_CODE_A
            else folderName

            return Intent(context, NoteEditorActivity::class.java).apply {
                // Each extra is keyed by the name of its parameter.
                putExtra("id", id)
                putExtra("folderName", safeFolderName)
                putExtra("editable", editable)
                putExtra("isSelected", isSelected)
            }
        }
        fun startNoteEditor(
            context: Context,
            id: Long? = null,
            folderName: String? = null,
            editable: Boolean = true,
            isSelected: Boolean = false
        ) {
            // Arguments are passed on unchanged, so the folder fallback in createIntent does not
            // apply here.
            NoteEditorActivity.start(context, id, folderName, editable, isSelected = isSelected)
            // The ad is skipped when the context does not resolve to an activity.
            val activity = context.findActivity()
            activity?.let {
                InterstitialAdManager.getInstance().showAd(it, "ad_insert_show_prew_note")
            }
        }
    }
}
