/*
 * Shows a centred, non-cancellable prompt that either opens an already installed app or sends the
 * user to upgrade or install it. Each show first runs updateContent, which checks whether
 * appInfo.app_name is installed, sets isInstalled, the button text and whether the close icon
 * appears, and logs a show event. A tap on the button then picks its route from isInstalled and
 * appInfo.up_type and logs a click event. The app named by FRIEND_APP_NAME is always handled as
 * not installed.
 */
package com.fentador.cylaro.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.context.setClickListener
import app.ui.binding.ImageDialogBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.network.data.AppInfo
import com.fentador.cylaro.tool.DimenUtil
import com.fentador.cylaro.tool.apphelp.ThirdHelp as ThirdAppHelp
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.event.EventHelp

class UpgradeTipsDialog(val appInfo: AppInfo, val activity: Activity) : BaseDialog(activity) {
    private lateinit var binding: ImageDialogBinding
    /**
     * Set only by updateContent, so it reflects the most recent show.
     */
    private var isInstalled = false
    /**
     * Only controls the close icon. Values stay from the last show when up_type is outside 0 to 5,
     * and start as false.
     */
    private var showUpgradeButton = false

    init {
        setupViews()
    }

    private fun setupViews() {
        binding = ImageDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The close icon and the button are the only ways out, as the dialog cannot be cancelled.
        binding.closeIcon.setClickListener { onCloseClick(it) }
        binding.okText.setClickListener { onUpgradeClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
        EventHelp.upload(context, "tips_upgrade_close", mapOf("type" to appInfo.up_type))
    }

    private fun onUpgradeClick(view: View) {
        // Skipped only when the app is FRIEND_APP_NAME; because isInstalled is never true for it,
        // that app always goes straight to the up_type route.
        if (appInfo.app_name != FRIEND_APP_NAME || isInstalled)
            ThirdAppHelp.openUrlOrApp(context, appInfo.app_link, appInfo.app_name)

        // For a non-friend app that is not installed, both openUrlOrApp above and this up_type
        // route run on one tap.
        if (!isInstalled) {
            when (appInfo.up_type) {
                // Types 0 and 1 open the store details page for app_name through a link opener
                // that keeps the store app out; 2 and 3 use the store app, while 4 and 5 open
                // up_url.
                0, 1  -> {
                    ThirdAppHelp.openLinkExcludingStore(
                        context,
                        "https://play.google.com/store/apps/details?id=${appInfo.app_name}"
                    )
                }

                2, 3 -> ThirdAppHelp.openAppInStore(context, appInfo.app_name)
                4, 5 -> ThirdAppHelp.openLinkExcludingStore(context, appInfo.up_url)
            }
        }

        EventHelp.upload(
            context,
            "tips_upgrade_click",
            mapOf("type" to appInfo.up_type, "status" to if (isInstalled) "open" else "upgrade")
        )
    }

    /**
     * Width is the screen width less 50 dp in pixels; for example a 1080 px screen at 3 px per dp
     * gives 1080 − 150 = 930 px.
     */
    override fun dialogCfg(cancelable: Boolean) {
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = DimenUtil.getScreenWidth(context) - DensityUtils.dpToPx(context, 50f)
            it.attributes = layoutParams
            it.setGravity(Gravity.CENTER)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun updateContent() {
        appInfo.toString()
        val installApp = ThirdAppHelp.isAppInstalled(context, appInfo.app_name)
        // An installed app switches the button to open it; the friend app always falls to the
        // upgrade branch.
        if (installApp && appInfo.app_name != FRIEND_APP_NAME) {
            isInstalled = true
            showUpgradeButton = false
            binding.okText.text = context.getString(R.string.to_open)
        } else {

            isInstalled = false
            binding.okText.text = context.getString(R.string.to_upgrade_go)
            // Even up_type values show the close icon, while odd values hide it so the user can
            // only tap the button.
            when (appInfo.up_type) {
                0 -> showUpgradeButton = true
                1 -> showUpgradeButton = false
                2 -> showUpgradeButton = true
                3 -> showUpgradeButton = false
                4 -> showUpgradeButton = true
                5 -> showUpgradeButton = false
            }

        }
        binding.contentText.text = appInfo.up_cont

        binding.closeIcon.visibility = if (showUpgradeButton) View.VISIBLE else View.GONE



        EventHelp.upload(
            context,
            "tips_upgrade_show",
            mapOf("type" to appInfo.up_type, "status" to if (isInstalled) "open" else "upgrade")
        )

    }

    /**
     * Refreshing before super.show picks up an install or removal since the previous show.
     */
    override fun show() {
        updateContent()
        super.show()
    }

    companion object {
        private const val FRIEND_APP_NAME = "com.photobox.nbexppll"
    }
}
