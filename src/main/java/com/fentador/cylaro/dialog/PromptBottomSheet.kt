package com.fentador.cylaro.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogBinding
import com.fentador.cylaro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet prompt about deleting a folder. Type 1 only tells that the folder cannot be deleted
 * (one button, no callback); type 2 asks to delete the folder with its files and runs onConfirm
 * when the delete button is tapped.
 */
class PromptBottomSheet(
    private val type: Int,
    private val onConfirm: () -> Unit = { supplyValue() },
) : BottomSheetDialogFragment() {

    private var binding: DialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogBinding.inflateWithParent(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bind = binding!!
        if (type == 2) {
            bind.titleText.setText(R.string.prompt_delete_folder_title)
            bind.contentText.setText(R.string.prompt_delete_folder_content)
            bind.leftText.setText(R.string.cancel)
            bind.rightText.setText(R.string.delete_dialog_text)
            bind.leftText.setOnClickListener { dismiss() }
            bind.rightText.setOnClickListener {
                dismiss()
                onConfirm()
            }
        } else {
            bind.titleText.setText(R.string.prompt_delete_folder_title)
            bind.contentText.setText(R.string.prompt_delete_folder_failed)
            bind.leftText.visibility = View.GONE
            bind.rightText.setText(R.string.got_it)
            bind.rightText.setOnClickListener { dismiss() }
        }
    }

    companion object {
        /** The default callback: does nothing and gives Unit (ValueSupplier2 wraps it for Java). */
        @JvmStatic
        fun supplyValue(): Any = Unit
    }
}
