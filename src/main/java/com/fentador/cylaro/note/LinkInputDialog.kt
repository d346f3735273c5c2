/*
 * Bottom-anchored dialog that asks for a link and passes the trimmed text to onLinkConfirmed.
 * onCreate attaches the prebuilt binding, makes the window full width at the bottom with a
 * transparent background, and wires both buttons. show() then focuses the input and raises the
 * keyboard after a short delay. Empty input keeps the dialog open and shows a toast instead.
 */
package com.fentador.cylaro.note

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.ui.binding.InputDialogBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.showLongAppToastMessage
import com.fentador.cylaro.tool.showKeyboard

class LinkInputDialog(
    context: Context,
    private val onLinkConfirmed: (String) -> Unit = { _ -> }
) : Dialog(context, R.style.BottomSheetDialog) {

    // Inflated at construction with no parent, so the views exist before onCreate attaches them
    // with setContentView.
    private val binding: InputDialogBinding =
        InputDialogBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureWindow()
        setupViews(context)
    }

    private fun setupViews(context: Context) {

        binding.itemTitleText.text = "Add Link"
        binding.dialogContentText.setText("Please enter the link")

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.isEnabled = true

        binding.confirmButton.setOnClickListener {
            // Trimming makes whitespace-only input count as empty: "  " becomes "" and is rejected
            // below.
            val link = binding.inputField.text.toString().trim()
            if (link.isEmpty()) {
                showLongAppToastMessage("Please enter the link")
                return@setOnClickListener
            }

            // 执行确认回调，并关闭对话框
            onLinkConfirmed(link)
            dismiss()
        }
    }

    private fun configureWindow() {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun show() {
        super.show()
        // Runs 100 ms after the window is shown, so focus and keyboard requests happen once the
        // dialog is on screen.
        binding.inputField.postDelayed({
            binding.inputField.performClick()
            // 设置光标到文本末尾
            try {
                // Moves the cursor to the end of any existing text, using 0 when the text is null;
                // a thrown error is swallowed so focus and keyboard still follow.
                binding.inputField.setSelection(binding.inputField.text?.toString()?.length ?: 0)
            } catch (e: Throwable) {
            }
            binding.inputField.requestFocus()
            binding.inputField.showKeyboard()
        }, 100)
    }
}
