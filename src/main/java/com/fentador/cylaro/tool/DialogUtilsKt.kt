/*
 * Dismisses a dialog only when it is showing, its host activity is still alive, and its window is
 * still attached; any exception from dismissing is printed and swallowed.
 */
package com.fentador.cylaro.tool

import android.app.Dialog

/* ------------------------------------------
 * 安全隐藏弹窗
 * ------------------------------------------ */
fun dismissSafely(dialog: Dialog?) {
    if (dialog == null) return
    if (!dialog.isShowing) return
    val context = dialog.context
    val activity = context.findActivity()
    if (activity == null || activity.isFinishing || activity.isDestroyed) return
    try {
        val window = dialog.window
        // A null window token means the decor view is detached, so dismiss is skipped.
        if (window?.decorView?.windowToken != null) {
            dialog.dismiss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


}
