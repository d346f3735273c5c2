/*
 * Prompts the user to allow notifications and limits how often the prompt appears. create()
 * returns null when notifications are already on, resetting the stored count to 0, or when the
 * count has reached 10; otherwise it builds the dialog and runs initView. Each show() adds one to
 * the count, so while notifications stay off the prompt appears at most ten times. The allow
 * button either requests POST_NOTIFICATIONS directly or opens the notification settings, and then
 * dismisses.
 */
package com.fentador.cylaro.dialog

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import app.context.setClickListener
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.receiver.ReceiverState
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setDrawableEnd
import androidx.core.app.NotificationManagerCompat
import prefs.AppPrefs
import com.fentador.cylaro.tool.SpUtils as PrefsStore

@StabilityInferred(parameters = 0)
class NotificationPermissionDialog(protected val activity: Activity, val type: Int = TYPE_NONE) : BaseDialog(activity) {
    private fun onAllowClick(view: View) {
        requestNotificationPermission()
        EventHelp.upload(
            activity, "tips_permission_notif_click", mapOf(
                "type" to "premit"
            )
        )
    }

    private fun onCancelClick(view: View) {
        dismiss()
        EventHelp.upload(
            activity, "tips_permission_notif_click", mapOf(
                "type" to "cancel"
            )
        )
    }

    private fun requestNotificationPermission() {
        // When the system says a rationale should be shown, both ReceiverState flags are set and
        // the runtime request is made with request code 100. Otherwise the user is sent to the
        // settings screen instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            ReceiverState.getInstance().skipLock = true
            ReceiverState.getInstance().permissionRequesting = true
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100)
        } else {
            PermissionHelper.openNotificationSettings(activity)
        }
        dismiss()
    }

    private fun initView() {
        setContentView(R.layout.desc_mask)
        val tvText = findViewById<TextView>(R.id.text_view)
        tvText.text = context.getString(
            when (type) {
                TYPE_NONE -> R.string.notify_permission_text
                TYPE_ALT -> R.string.notify_permission_alt
                else -> R.string.notify_permission_text
            }
        )

        val tip = findViewById<TextView>(R.id.tv_authorize)
        // The hint follows type in the same way as the message. TYPE_NONE gets the default hint
        // with the arrow icon, TYPE_ALT gets the alternate hint with no icon, and any other value
        // gets the default hint with no icon.
        when (type) {
            TYPE_NONE -> {
                tip.setDrawableEnd(R.drawable.ic_authorize_go)
                tip.text = context.getString(R.string.notify_permission_tip)
            }

            TYPE_ALT -> {
                tip.setDrawableEnd(0)
                tip.text = context.getString(R.string.notify_permission_tip_alt)
            }

            else -> {
                tip.setDrawableEnd(0)
                tip.text = context.getString(R.string.notify_permission_tip)
            }

        }

        findViewById<View>(R.id.btn_clear).setClickListener { onAllowClick(it) }
        findViewById<View>(R.id.iv_cancel).setClickListener { onCancelClick(it) }
    }

    override fun show() {
        super.show()
        // The count is raised after the dialog is on screen. For example, a stored 9 becomes 10
        // here, and the next create() then returns null.
        PrefsStore.putInt("NotificationCount", AppPrefs.getNotificationCount() + 1)
        EventHelp.upload(activity, "tips_permission_notif_show")
    }

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_ALT = 1

        fun create(activity: Activity, type: Int = TYPE_NONE): NotificationPermissionDialog? {
            val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
            if (enabled) {
                PrefsStore.putInt("NotificationCount", 0)
                return null
            }
            if (AppPrefs.getNotificationCount() >= 10) return null

            val popupDialog = NotificationPermissionDialog(activity, type)
            // Only create() calls initView, so this is where the layout and text are set.
            popupDialog.initView()
            return popupDialog
        }
    }
}
