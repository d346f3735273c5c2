/*
 * Blanks the start label and disables the start button; call it on the main thread.
 */
package com.fentador.cylaro.dialog.browser

/**
 * 清空开始按钮文案并禁用按钮（主线程）
 */
internal suspend fun ImageAndVideoDownDialog.clearInputSuspend() {
    startLabel.text = ""
    startButton.isEnabled = false
}
