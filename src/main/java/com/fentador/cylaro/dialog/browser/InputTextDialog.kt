/*
 * Builds a dialog with one text field, a title and an info line. showInput fills and opens it.
 * Confirm passes the text and the flag from showInput to the InputValidator and closes only when
 * that returns true. Empty text shows a toast instead, and cancel closes without calling the
 * validator.
 */
package com.fentador.cylaro.dialog.browser

import android.app.Activity
import android.text.InputFilter
import android.text.Selection
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.context.setClickListenerWithInterval
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseDialog
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.apphelp.AppHelp

class InputTextDialog(private val activity: Activity) : BaseDialog(activity, R.style.Dialog) {

    fun interface InputValidator {
        fun validate(input: String, param: String): Boolean
    }

    /**
     * setContentView runs inside this initializer, so this property must stay above the
     * findViewById properties below; initializers run in order, and earlier lookups would find no
     * views.
     */
    private val inputField: EditText = run {
        setContentView(R.layout.custom_dialog_input)
        findViewById(R.id.edit_field)
    }

    private val infoView = findViewById<TextView>(R.id.tv_tips)
    private val titleView = findViewById<TextView>(R.id.title_text)

    private var listener: InputValidator? = null
    /**
     * Replaced by the flag argument on each showInput call.
     */
    private var originalText: String = ""

    private val cancelButton = findViewById<TextView>(R.id.dialog_cancel)
    private val confirmButton = findViewById<TextView>(R.id.dialog_confirm)

    init {
        cancelButton.setClickListenerWithInterval { onCancelClick(it) }
        confirmButton.setClickListenerWithInterval { onConfirmClick(it) }

    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        val inputText = inputField.text
        // Both ASCII and full-width colons are removed from the message before the toast.
        if (inputText.isEmpty()) {
            val info = context.resources.getString(R.string.err_field_no_name)
                .replace(":", "").replace("：", "")
            ToastTool.showToastFromAnyThread(info)
            return
        }
        // With no listener set, confirm does nothing and the dialog stays open.
        listener?.let { l ->
            if (l.validate(inputField.text.toString(), originalText)) {
                dismiss()
            }
        }
    }

    fun setListener(listener: InputValidator) {
        this.listener = listener
    }


    /**
     * flag becomes originalText, the validator's second argument. A non-empty initialText is prefilled and
     * fully selected, so typing replaces it.
     */
    fun showInput(
        flag: String,
        initialText: String,
        byteLength: Int = 50,
        canEdit: Boolean = true,
        title: String = "",
        info: String = ""
    ) {
        super.show()
        // The dialog instance is reused, so an empty initialText must clear text left from the
        // last showing.
        if (initialText.isEmpty()) {
            inputField.setText("")
        } else {
            inputField.setText(initialText)
            inputField.setSelection(initialText.length)
            Selection.selectAll(inputField.getText())
        }

        // An empty title or info leaves the text from an earlier call in place.
        if (title.isNotEmpty()) {
            titleView.text = title
        }
        if (info.isNotEmpty()) {
            infoView.text = info
        }
        // LengthFilter limits characters, 50 by default, and replaces any other filters on the
        // field.
        val lengthFilter = InputFilter.LengthFilter(byteLength)
        inputField.filters = arrayOf(lengthFilter)

        // When canEdit is false, the text can only be read, but confirm still passes it to the
        // validator.
        if (canEdit) {
            inputField.isFocusable = true
            inputField.isFocusableInTouchMode = true
            inputField.isEnabled = true
        } else {
            inputField.isFocusable = false
            inputField.isFocusableInTouchMode = false
            inputField.isEnabled = false
        }
        originalText = flag

        AppHelp.showKeyboard(view = inputField)
    }

}
