/*
 * Bottom sheet that asks the user to pick one of two options and hands the pick to callback as an
 * int. The two icons act as a radio pair: each option row selects its own icon and clears the
 * other, so exactly one is selected from construction onward. Confirm works out the result from
 * the first icon's selected state and then dismisses. Cancel dismisses without calling back.
 */
package app.download.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.context.setClickListenerWithInterval
import app.ui.binding.SelectDialogBinding
import com.fentador.cylaro.R

class ChoiceDialog(
    context: Context,
    val callback: (Int) -> Unit,
) : Dialog(context, R.style.bottomDialog) {

    /**
     * Lazy, so the layout is first inflated when initView runs during init; the Dialog constructor
     * has already run by then, so layoutInflater is available.
     */
    val binding: SelectDialogBinding by lazy {
        createBinding()
    }

    private fun createBinding(): SelectDialogBinding {
        return SelectDialogBinding.inflate(layoutInflater, null, false)
    }

    init {
        initView()
    }

    private fun onFirstOptionClicked(v: LinearLayoutCompat) {
        binding.unIcon.isSelected = true
        binding.allIcon.isSelected = false
    }

    private fun onSecondOptionClicked(v: LinearLayoutCompat) {
        binding.unIcon.isSelected = false
        binding.allIcon.isSelected = true
    }

    private fun onCancelClicked(v: TextView) {
        dismiss()
    }

    private fun onConfirmClicked(v: TextView) {
        // The result comes only from the first icon: first option selected gives 0, second option
        // selected gives 1.
        callback(if (!binding.unIcon.isSelected) 1 else 0)
        dismiss()
    }

    private fun initView() {
        setContentView(binding.root)
        // The first option is the default, so confirming without touching either row reports 0.
        binding.unIcon.isSelected = true
        binding.allIcon.isSelected = false
        setClickListenerWithInterval(binding.unLayout) { v -> onFirstOptionClicked(v) }
        setClickListenerWithInterval(binding.allLayout) { v -> onSecondOptionClicked(v) }
        setClickListenerWithInterval(binding.cancelButton) { v -> onCancelClicked(v) }
        setClickListenerWithInterval(binding.okButton) { v -> onConfirmClicked(v) }
        // Stretches the sheet to full width and pins it to the bottom; the window may be null, so
        // the attributes are changed only when it exists.
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
