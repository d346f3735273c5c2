/*
 * Shows old-file recovery progress in a bottom sheet that cannot be cancelled, and later a
 * completed state. The caller sets totalCount, reports counts through updateProgress, and finally
 * calls showCompletedState. Closing the sheet sets ConfigMMKV.isShowOldFileRecovery to true.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible
import app.config.ConfigMMKV
import app.ui.binding.RecoveryResultBinding
import app.context.setClickListenerWithInterval

class OldFileRecoveryDialog(context: Context) : NormalDialog(context) {
    /**
     * The binding is inflated lazily on first access, which happens in the setContentView call in
     * init.
     */
    val binding by lazy {
        RecoveryResultBinding.inflate(layoutInflater, null,false)
    }

    /**
     * Denominator of the progress text. Set it before calling updateProgress, otherwise the text
     * reads "n/ 0".
     */
    var totalCount = 0

    init {
        setContentView(binding.root)

        binding.topIv.setImageResource(R.drawable.img_recovery_normal)
        binding.tipsTv.gravity = Gravity.CENTER
        binding.tipsTv.text = context.getString(R.string.string_auto_hide_old_file_content)
        binding.tvMaskCancel.setClickListenerWithInterval(block = ::onCloseClicked)
        val progress = "0/ 0"
        if (progress == "0/ 0") {
            binding.scheduleTv.text = ""
        } else {
            binding.scheduleTv.text = progress
        }

    }

    private fun onCloseClicked(view: View) {
        ConfigMMKV.isShowOldFileRecovery = true
        dismiss()
    }

    fun showCompletedState() {
        binding.scheduleTv.setGone()
        binding.ll.setInvisible()
        binding.recoveryCompletedIv.setVisible()
        binding.tipsTv.text = context.getString(R.string.string_recovery_completed_tips)
    }

    /**
     * Example: progress 3 with totalCount 10 shows "3/ 10".
     */
    fun updateProgress(progress: Int) {
        val progressText = "${progress}/ $totalCount"
        binding.scheduleTv.text = progressText
    }

    /**
     * Window width, gravity and cancel flags are applied after super.show, so they are set again
     * on every show.
     */
    override fun show() {
        super.show()
        window?.run {
            val attr = attributes
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
            setGravity(Gravity.BOTTOM)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }


}
