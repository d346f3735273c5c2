/*
 * Hides the dialog's loading view; it does nothing else.
 */
package com.fentador.cylaro.dialog.browser

import com.fentador.cylaro.tool.setGone

suspend fun ImageDownDialog.hideLoadingCoroutine(){
    loadingView.setGone()
}
