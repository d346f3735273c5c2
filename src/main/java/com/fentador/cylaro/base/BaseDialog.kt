/*
 * Base dialog that, on every show(), stretches its window to full width, docks it at the bottom
 * and by default disables closing on outside touches before displaying.
 */
package com.fentador.cylaro.base

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.fentador.cylaro.R

abstract class BaseDialog(private val ct: Context, val style: Int = R.style.DialogTheme) : Dialog(ct, style) {
    val TAG: String = this.javaClass.simpleName

    /**
     * 配置 window 参数
     * @param keepCancelOnTouchOutside 默认 false 时点击空白不会关闭弹窗，设置为 true 时保持点击空白关闭
     */
    open fun dialogCfg(keepCancelOnTouchOutside: Boolean = false) {
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
        }
        // Only the false case acts; passing true leaves the dialog's existing outside-touch
        // setting as it is rather than enabling it.
        if (!keepCancelOnTouchOutside) {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun show() {
        dialogCfg()
        super.show()
    }
}
