/*
 * Hides the loading animation no matter which images are still pending.
 */
package com.fentador.cylaro.dialog.browser

import app.context.setGone

suspend fun ImageAndVideoDownDialog.HideLoadingSuspend() {
    loadingAnimation.setGone()
}
