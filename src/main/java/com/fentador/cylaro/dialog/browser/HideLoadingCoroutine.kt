package com.fentador.cylaro.dialog.browser

import ext.setGone

suspend fun ImageDownDialog.hideLoadingCoroutine(){
    // Hides only loadingView; lottieView keeps its visibility.
    loadingView.setGone()
}
