/*
 * Translucent bottom tip warning about a repeated download, with its message chosen by mode. The
 * when in initView maps each TYPE constant to a string and, for expired, deleted and exported,
 * uploads a show event at construction. TYPE_IMAGES instead marks
 * AppPreferences.isDownloadImageExistence, and it is the only mode that logs show and button-click
 * events. Confirm runs okCallback and cancel runs cancelCallback, each before dismissing.
 */
package app.download.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppPreferences
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.event.EventHelp

class RepeatTipDialog(
    val activity: Context,
    val mode: Int,
    val okCallback: () -> Unit,
    val cancelCallback: () -> Unit
) : Dialog(activity, R.style.Dialog_Translucent) {

    init {
        initView()
    }

    private fun onCancelClicked(v: View) {
        cancelCallback()
        this.dismiss()
        // Click events are logged only for the images mode; the other modes log only their show
        // event from initView.
        if (mode == TYPE_IMAGES) {
            EventHelp.upload(context, "browser_sniff_tips_repeat_click", mapOf("type" to "cancel"))
        }
    }

    private fun onConfirmClicked(v: View) {
        okCallback()
        this.dismiss()
        if (mode == TYPE_IMAGES) {
            EventHelp.upload(context, "browser_sniff_tips_repeat_click", mapOf("type" to "confirm"))
        }
    }

    private fun initView() {
        setContentView(R.layout.layout_dialog_repeat_tip)
        val tvRepeat = findViewById<TextView>(R.id.tv_repeat)
        // Example: mode 3 shows the exported text and uploads a show event tagged exported; an
        // unlisted mode such as 7 falls back to the expired text without uploading anything.
        val textResId = when (mode) {
            TYPE_EXPIRED -> {
                EventHelp.upload(context, "downloader_list_tips_show", mapOf("type" to "expired"))
                R.string.download_repeat_expired
            }
            TYPE_DELETED -> {
                EventHelp.upload(context, "downloader_list_tips_show", mapOf("type" to "deleted"))
                R.string.download_repeat_deleted
            }
            // The unknown mode is the only listed mode that uploads no event at all.
            TYPE_UNKNOWN -> {
                R.string.download_repeat_unknown
            }
            TYPE_EXPORTED -> {
                EventHelp.upload(context, "downloader_list_tips_show", mapOf("type" to "exported"))
                R.string.download_repeat_exported
            }
            TYPE_IMAGES -> {
                // Set at construction, so it is true even if the dialog is never shown or is
                // cancelled.
                AppPreferences.isDownloadImageExistence = true
                R.string.download_repeat_multi
            }

            else -> R.string.download_repeat_expired
        }
        tvRepeat.text = context.getString(textResId)

        setClickListenerWithInterval(findViewById(R.id.iv_cancel)) { v -> onCancelClicked(v) }
        setClickListenerWithInterval(findViewById(R.id.iv_confirm)) { v -> onConfirmClicked(v) }
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }

    override fun show() {
        super.show()
        // The other modes already logged their show event at construction, so only the images mode
        // logs here, once per show.
        if (mode == TYPE_IMAGES) {
            EventHelp.upload(context, "browser_sniff_tips_repeat_show", mapOf("type" to "images"))
        }
    }


    /**
     * Mode values passed to the constructor; any other value is rendered with the expired text.
     */
    companion object {
        // 过期
        const val TYPE_EXPIRED = 0
        // 已删除
        const val TYPE_DELETED = 1
        // 未知情况
        const val TYPE_UNKNOWN = 2
        // 已导出
        const val TYPE_EXPORTED = 3
        /**
         * The only mode whose display and button taps are logged; it also marks the
         * image-existence preference.
         */
        const val TYPE_IMAGES = 4
    }
}
