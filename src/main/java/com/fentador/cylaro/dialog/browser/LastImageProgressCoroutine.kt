/*
 * Hides the dialog's progress animation once realIndex is the last position in queuedImages.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.tool.setGone

fun lastImageProgressCoroutine(
    dialog: ImageDownDialog,
    realIndex: Int
) {
    if (realIndex + 1 == dialog.queuedImages.size) {
        // 已经是最后，不用显示动画。
        setGone(dialog.lottieView)
    }
}
