package com.fentador.cylaro.dialog.browser

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.fentador.cylaro.R

/**
 * A hint about downloaded media: [type] 1 tells that a download stopped for want of space,
 * 2 is shown before a video saved from the browser is shared or saved out of the vault.
 */
class SniffHintDialog(context: Context, type: Int) : AlertDialog(context) {
    init {
        setMessage(context.getString(if (type == 1) R.string.txt_storage_insufficient else R.string.sniff_hint_downloaded_video))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }
}
