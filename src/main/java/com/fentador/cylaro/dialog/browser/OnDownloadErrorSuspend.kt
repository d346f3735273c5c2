/*
 * Restores the start label text and re-enables the start button so the user can retry; the error
 * itself is not used.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.R

internal suspend fun ImageAndVideoDownDialog.onDownloadErrorSuspend(e: Throwable) {
    startLabel.text = activity.getString(R.string.start)
    startButton.isEnabled = true
}
