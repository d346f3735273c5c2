/*
 * Shows a full-width dialog pinned to the bottom of the screen with a single OK button, using the
 * DialogTheme style set in onCreate. Back presses and outside taps are turned off, so the user can
 * only close it with OK, which runs onDismissed and then dismisses the dialog.
 */
package com.fentador.cylaro.importfile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fentador.cylaro.R
import app.ui.binding.OkDialogBinding

class DismissConfirmDialog(val onDismissed: () -> Unit) : DialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; clearing it there keeps
     * the fragment from keeping the destroyed view alive.
     */
    private var binding: OkDialogBinding? = null
    /**
     * Throws a NullPointerException if used outside that window, for example after onDestroyView.
     */
    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OkDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.okButton.setOnClickListener { onConfirmClick(it) }

        dialog?.window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
            it.setGravity(Gravity.BOTTOM)
        }

        // Both flags must be off, or the dialog could close without onDismissed ever running.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onConfirmClick(view: View) {
        onDismissed()
        dismiss()
    }
}
