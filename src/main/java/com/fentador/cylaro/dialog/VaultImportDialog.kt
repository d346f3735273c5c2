/*
 * Shows a bottom sheet with a progress line while files are moved into the vault, and a cancel
 * control; it cannot be dismissed by the user. All setup happens at construction. For photo or
 * video types it logs a start event, then it sets isProcessing and calls confirmListener with the
 * don't-show-again flag right away. The caller then reports progress through setCountText, which
 * clears isProcessing once the count reaches the total. Cancel only raises flags and logs an
 * event; it does not close the dialog.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.ui.binding.MaskLoadingBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.event.EventHelp
import T9.PictureConstant

class VaultImportDialog(
    context: Context,
    showHint: Boolean = false,
    type: String,
    count: Int,
    disableDontShowAgain: Boolean,
    private val confirmListener: (Boolean) -> Unit
) : NormalDialog(context) {

    private lateinit var binding: MaskLoadingBinding
    /**
     * Starts true; only disableDontShowAgain turns it off, and its value is passed to
     * confirmListener.
     */
    private var dontShowAgain = true
    /**
     * Set only by the cancel tap and never reset in this class.
     */
    var cancelRequested = false
    /** True from the start of the hide until the count reaches the total. */
    var isProcessing = false
    /**
     * Compared with ACTION_TYPES[0] (photo) and ACTION_TYPES[1] (video); any other type sends no
     * events.
     */
    var type: String = type
    init {
        setupView(context,count,showHint,disableDontShowAgain)
    }

    fun onPrepare(){

    }

    private fun onCancelClick(context: Context,view: View) {
        cancelRequested=true
        // Sets the shared PictureConstant.ready flag as well as this dialog's own cancelRequested.
        PictureConstant.ready=true
        if(type==PictureConstant.ACTION_TYPES[0]
            || type==PictureConstant.ACTION_TYPES[1]){
            val uploadType=if(type==PictureConstant.ACTION_TYPES[0]) "photo" else "video"
            EventHelp.upload(context,"vault_import_move_cancel",mapOf(Pair("type",uploadType)))
        }
    }

    fun onRelease(){

    }
    /**
     * The listener fires here, during construction, before the dialog is shown.
     */
    private fun setupView(context: Context,count: Int, showHint: Boolean,disableDontShowAgain: Boolean) {
        binding = MaskLoadingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        window!!.let {
            val wlp: WindowManager.LayoutParams = it.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = wlp
            it.setGravity(Gravity.BOTTOM)
        }
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps do nothing; the cancel text is the only control.
        setCancelable(false)
        if(disableDontShowAgain) {
            dontShowAgain = false
        }
        if(type==PictureConstant.ACTION_TYPES[0]
            || type==PictureConstant.ACTION_TYPES[1]){
            val uploadType=if(type==PictureConstant.ACTION_TYPES[0]) "photo" else "video"
            EventHelp.upload(context,"vault_import_move_start",mapOf(Pair("type",uploadType),Pair("num_files",count)))
        }
        isProcessing = true
        confirmListener?.invoke(dontShowAgain)
        binding.cancelText.setOnClickListener {
            onCancelClick(context,it)
        }
    }

    /**
     * The tint starts at the first place the current count's digits appear in the formatted text
     * and runs to its end. For 3 of 10, everything from the first "3" onward is colored
     * colorAccent.
     */
    fun setCountText(currentCount: Int, totalCount: Int) {
        // Using >= means an overshoot also ends processing; the text is still updated afterwards.
        if (currentCount >= totalCount) isProcessing = false
        val countText = context.resources.getString(R.string.vk_moving_to_import_place,currentCount.toString(),totalCount.toString())
        val index = countText.indexOf(currentCount.toString())
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent))
        val spannableString = SpannableString(countText)
        spannableString.setSpan(
            foregroundColorSpan,
            index,
            countText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.messageText.text=spannableString
    }

}
