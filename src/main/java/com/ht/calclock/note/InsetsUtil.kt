package com.ht.calclock.note

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * Reads the system bars' insets in a window-insets listener (TopBaseActivity.setupPagePadding).
 * The name arguments say which of the caller's values are the view, the insets and the call.
 */
object InsetsUtil {
    @JvmStatic
    fun getInsets(v: View, viewName: String, insets: WindowInsetsCompat, insetsName: String, callName: String): Insets =
        insets.getInsets(WindowInsetsCompat.Type.systemBars())
}
