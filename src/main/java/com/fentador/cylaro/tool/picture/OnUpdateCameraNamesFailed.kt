/*
 * Dismisses the shared loading indicator, then reports failure to the callback.
 */
package com.fentador.cylaro.tool.picture

import app.hider.AnalyticsHolder

fun onUpdateCameraNamesFailed(e: Throwable, callBack: (Boolean) -> Unit) {
    e.message
    AnalyticsHolder.dismissLoading()
    callBack(false)
}
