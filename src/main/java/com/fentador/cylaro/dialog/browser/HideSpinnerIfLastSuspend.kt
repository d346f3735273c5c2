/*
 * Hides the loading animation only when index is the last pendingImages position, for example 2 of
 * 3.
 */
package com.fentador.cylaro.dialog.browser

import app.context.setGone

suspend fun ImageAndVideoDownDialog.HideSpinnerIfLastSuspend(index: Int) {
    if (index + 1 == pendingImages.size) {
        loadingAnimation.setGone()
    }
}
