/*
 * Returns context.getString(resId); the text, textName and resName arguments have no effect on the
 * result.
 */
package com.fentador.cylaro.dialog

import android.content.Context

object ResourceTextHelper {
    fun getResourceString(
        text: String,
        textName: String,
        context: Context,
        resId: Int,
        resName: String,
    ): String {
        return context.getString(resId)
    }
}
