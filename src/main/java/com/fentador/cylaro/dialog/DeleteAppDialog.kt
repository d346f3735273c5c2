/*
 * Offers to uninstall one app taken from a list of package names, and logs show, close and delete
 * events. show() picks the first installed package and returns without showing when none is
 * installed. The delete button passes that package to ThirdHelp.uninstallApp and dismisses. The
 * dialogCfg override sizes and centres the window and turns off back-press and outside-tap
 * cancelling, so the close and delete buttons are the ways out.
 */
package com.fentador.cylaro.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.cylaro.adapter.Analytics
import app.context.setClickListener
import app.ui.binding.ConfirmDialogBinding2
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.tool.DimenUtil
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.apphelp.ThirdHelp
import com.fentador.cylaro.tool.event.EventHelp

@StabilityInferred(parameters = 0)
class DeleteAppDialog(private val packageNames: List<String>, private val activity: Activity) :
    BaseDialog(activity) {

    private lateinit var binding: ConfirmDialogBinding2
    /**
     * Empty until show() finds an installed package; onDeleteClick uninstalls whatever this holds.
     */
    var selectedPackage = ""

    init {
        initView()
    }

    private fun initView() {

        binding = ConfirmDialogBinding2.inflate(
            layoutInflater, null, false
        )
        setContentView(binding.root)
        binding.closeIcon.setClickListener { onCloseClick(it) }
        binding.okText.setClickListener { onDeleteClick(it) }
    }

    private fun onCloseClick(view: ImageView) {
        dismiss()
        Analytics.trackEvent(
            "act", "close",
            EventHelp, context, "tips_del_app_click"
        )
    }

    private fun onDeleteClick(view: TextView) {
        ThirdHelp.uninstallApp(context, selectedPackage)
        dismiss()
        Analytics.trackEvent(
            "act", "del",
            EventHelp, context, "tips_del_app_click"
        )
    }

    override fun dialogCfg(isFullScreen: Boolean) {
        with(window) {
            this?.apply {
                val param = attributes
                // The width is the screen width less 50 dp in pixels. For example, a 1080 px
                // screen where 50 dp is 150 px gives 930 px. With centre gravity that leaves 75 px
                // on each side.
                val screenWidth = DimenUtil.getScreenWidth(context) - DensityUtils.dpToPx(context, 50f)
                param.width = screenWidth
                attributes = param
                setGravity(Gravity.CENTER)
            }
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        // List order sets priority: if both a and b in [a, b] are installed, a is chosen.
        for (p in packageNames) {
            if (ThirdHelp.isAppInstalled(context, p)) {
                this.selectedPackage = p
                break
            }
        }
        if (selectedPackage.isEmpty()) return
        EventHelp.upload(context, "tips_del_app_show")
        super.show()
    }
}
