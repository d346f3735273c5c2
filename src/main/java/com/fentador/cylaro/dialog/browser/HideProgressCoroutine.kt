/*
 * Hides the dialog's lottieView through setGone.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.tool.setGone

fun hideProgressCoroutine(dialog: ImageDownDialog) {
    setGone(dialog.lottieView)
}
