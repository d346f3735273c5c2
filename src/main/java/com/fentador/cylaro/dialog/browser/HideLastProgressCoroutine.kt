package com.fentador.cylaro.dialog.browser

import ext.setGone

suspend fun ImageDownDialog.hideLastProgressCoroutine(index: Int){
    // index is zero-based; hides only after the last queued image.
    if (index + 1 == queuedImages.size) lottieView.setGone()
}
