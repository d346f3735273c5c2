/*
 * Menu entry for pinning a note, labelled unpin when already pinned and pin otherwise.
 */
package com.fentador.cylaro.note.editor.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentador.cylaro.R
import com.fentador.cylaro.note.editor.components.MenuItem

// PIN/UNPIN ACTION
@Composable
internal fun PinMenuItem(isPinned: Boolean) {
    // Both states share the push-pin icon; only the text changes.
    MenuItem(
        icon = R.drawable.push_pin,
        text = stringResource(if (isPinned) R.string.unpin else R.string.pin)
    )
}
