/*
 * Reports the outcome of an import with an icon and a styled title, in a bottom dialog that only
 * its confirm button can close. The constructor calls setupView, which also logs a result event
 * for the first two action types when resultType is 0. On confirm the dialog closes. With at least
 * one success, it either shows FirstImportDialog and calls clickItemListener after that dialog
 * closes, or calls clickItemListener right away. With zero successes the listener never runs.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.buildCountsSpan
import com.fentador.cylaro.tool.buildCountsSpanSafe
import com.fentador.cylaro.tool.formatCountText
import com.fentador.cylaro.tool.event.EventHelp
import app.config.ConfigMMKV
import T9.PictureConstant
import T9.ThemeStorage
import app.ui.binding.MaskConfirmBinding

class VaultImportResultDialog(
    context: Context,
    actionType: String,
    folderName: String?,
    showSize: Boolean = false,
    isError: Boolean = false,
    isCancelled: Boolean = false,
    successCount: Int,
    total: Int = 0,
    resultType: Int = 0,
    private val clickItemListener: () -> Unit,
) : NormalDialog(context) {

    /**
     * Created only the first time a confirm needs the import tip.
     */
    private val firstImportDialog: FirstImportDialog by lazy { newFirstImportDialog(context) }
    private lateinit var binding: MaskConfirmBinding

    companion object {

        object Defaults {
            const val ZERO = 0
            const val ONE = 1
            const val DEFAULT_MODE = 0
        }

        private fun onConfirmClick(
            dialog: VaultImportResultDialog,
            successCount: Int,
            resultType: Int,
            view: View,
        ) {
            dialog.dismiss()
            // A successCount of 0 closes the dialog without calling the listener.
            if (successCount >= 1) {
                // The tip is shown only for the default result type, and only while the stored
                // count is below the limit. With a limit of 3, the tip appears on the first three
                // qualifying confirms.
                if (resultType == Defaults.DEFAULT_MODE && ConfigMMKV.firstImportDTip < ThemeStorage.firstImportTipLimit) {
                    dialog.firstImportDialog.show()
                    // The caller's listener is delayed until the tip dialog closes.
                    dialog.firstImportDialog.setOnDismissListener { di ->
                        onImportDialogDismiss(dialog, di)
                    }
                } else {
                    dialog.clickItemListener.invoke()
                }
            }
        }

        private fun onImportDialogDismiss(dialog: VaultImportResultDialog, di: DialogInterface) {
            dialog.clickItemListener.invoke()
        }

        /**
         * This function and createFirstImportDialog both build a new FirstImportDialog. The lazy
         * field uses this one.
         */
        fun newFirstImportDialog(context: Context): FirstImportDialog {
            return FirstImportDialog(context)
        }

        fun createFirstImportDialog(context: Context): FirstImportDialog {
            return FirstImportDialog(context)
        }
    }

    init {
        setupView(
            context,
            actionType,
            folderName,
            successCount,
            showSize,
            isError,
            total,
            isCancelled,
            resultType
        )
    }

    fun setupView(
        context: Context,
        actionType: String,
        folderName: String?,
        successCount: Int,
        showSize: Boolean,
        isError: Boolean,
        total: Int,
        isCancelled: Boolean,
        resultType: Int,
    ) {
        binding = MaskConfirmBinding.inflate(layoutInflater, null, false)
        setContentView(binding.rootView)
        val attributes = window!!.getAttributes()
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setAttributes(attributes)
        window!!.setGravity(Gravity.BOTTOM)
        // Neither an outside touch nor back closes the dialog, so the confirm button is the only
        // way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        if ((actionType == PictureConstant.ACTION_TYPES.get(0) || actionType == PictureConstant.ACTION_TYPES[1]) && resultType == 0) {
            // Cancellation takes precedence over error, so cancelled with isError also logs
            // "cancel".
            val result = if (isCancelled) "cancel"
                else (if (isError) "err_other" else "suc")
            val type = if (actionType == PictureConstant.ACTION_TYPES[0]) "photo" else "video"
            EventHelp.upload(context, "vault_import_move_result", mapOf("type" to type, "result" to result))
        }
        // Cancelled and error share one icon; only the title differs between them.
        if (isCancelled) {
            binding.ivMaskView.setImageResource(R.mipmap.mask_success_cancel)
        } else if (isError) {
            binding.ivMaskView.setImageResource(R.mipmap.mask_success_cancel)
        } else {
            binding.ivMaskView.setImageResource(R.mipmap.mask_success_complete)
        }
        if (isCancelled) {
            // The second count is total minus successCount, so a total of 10 with 7 successes
            // gives 3.
            binding.maskTitle.text = buildCountsSpan(context, successCount, total - successCount)
        } else if (isError) {
            binding.maskTitle.text = buildCountsSpanSafe(context, successCount, total - successCount)
        } else {
            // With no folder name the title is the plain count text; otherwise the count and
            // folder are inserted into a format string and colored.
            binding.maskTitle.text = if (folderName.isNullOrEmpty()) formatCountText(
                context,
                successCount,
                showSize
            ) else {
                val fullText = context.resources.getString(
                    R.string.import_file_success,
                    successCount.toString(),
                    folderName
                )
                val successCountStr = ResourceTextHelper.getResourceString(
                    fullText,
                    "getString(...)",
                    context,
                    R.string.success_count,
                    "getString(...)"
                )
                // This finds the first occurrence of the count's digits in the formatted text,
                // searching from the start.
                val startIndex = fullText.indexOf(
                    successCount.toString(), startIndex = 0,
                    ignoreCase = false
                )
                // folderName is non-null here because isNullOrEmpty returned false.
                val endIndex = fullText.indexOf(folderName, startIndex = 0)
                val anotherIndex = fullText.indexOf(
                    successCountStr,
                    startIndex = 0,
                    ignoreCase = false
                )
                SpannableString(fullText).apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.blue_469aff
                            )
                        ),
                        startIndex, startIndex + successCount.toString().length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.blue_469aff
                            )
                        ),
                        endIndex, endIndex + folderName.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.blue_469aff
                            )
                        ),
                        if (anotherIndex >= 0) anotherIndex
                        else 0, if (anotherIndex >= 0) anotherIndex + successCountStr.length
                        else 0 + successCountStr.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // The click handler captures successCount and resultType for the checks made on confirm.
        binding.maskConform.setOnClickListener { view ->
            onConfirmClick(
                this,
                successCount,
                resultType,
                view
            )
        }
    }
}
