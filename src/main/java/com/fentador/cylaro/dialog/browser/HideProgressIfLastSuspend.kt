/*
 * Hides the loading animation only for the last pendingImages index, for example index 4 of 5.
 */
package com.fentador.cylaro.dialog.browser

import app.context.setGone

suspend fun ImageAndVideoDownDialog.HideProgressIfLastSuspend(index: Int) {
    if (index + 1 == pendingImages.size) {
        loadingAnimation.setGone()
    }
}
