package app.hider

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import com.fentador.cylaro.dialog.ProgressDialog

/**
 * Shows and dismisses dialogs only while the activity behind the context is alive, and holds the
 * one shared loading dialog (showLoading / dismissLoading).
 */
object AnalyticsHolder {
    private var loading: Dialog? = null

    private fun activityOf(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun isAlive(context: Context?): Boolean {
        val activity = activityOf(context) ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    fun showDialog(context: Context?, dialog: Dialog?) {
        if (dialog == null || dialog.isShowing || !isAlive(context)) return
        dialog.show()
    }

    fun dismissDialog(context: Context?, dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing || !isAlive(context)) return
        dialog.dismiss()
    }

    fun showLoading(context: Context?) {
        if (!isAlive(context)) return
        dismissLoading()
        loading = ProgressDialog(context!!, false).also { it.show() }
    }

    /** Drops the loading dialog once the activity it belongs to is going (BaseActivity.onDestroy). */
    fun release() {
        if (loading?.let { isAlive(it.context) } == false) loading = null
    }

    fun dismissLoading() {
        val dialog = loading ?: return
        loading = null
        if (dialog.isShowing && isAlive(dialog.context)) dialog.dismiss()
    }
}
