/*
 * Base dialog with the BaseDialog theme. It keeps the context it was created with and forwards
 * dialog showing and loading dismissal to AnalyticsHolder.
 */
package com.fentador.cylaro.dialog

import android.app.Dialog
import android.content.Context
import com.fentador.cylaro.R
import app.hider.AnalyticsHolder

open class NormalDialog(windowContext: Context) : Dialog(windowContext, R.style.BaseDialog) {
    val hostContext: Context = windowContext

    fun clearState() {
        AnalyticsHolder.dismissLoading()
    }

    fun attachDialog(dialog: Dialog?) {
        AnalyticsHolder.showDialog(hostContext, dialog)
    }

    fun detachDialog() {
        AnalyticsHolder.dismissLoading()
    }
}
