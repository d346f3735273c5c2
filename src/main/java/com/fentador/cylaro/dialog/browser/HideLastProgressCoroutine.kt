/*
 * Hides lottieView only when index is the last position in queuedImages.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.tool.setGone

suspend fun ImageDownDialog.hideLastProgressCoroutine(index: Int){
    if (index + 1 == queuedImages.size) lottieView.setGone()
}
