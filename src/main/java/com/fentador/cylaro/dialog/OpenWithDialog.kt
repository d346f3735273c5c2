/*
 * Shows a bottom dialog for a stored file that either hands an office-type file to
 * UploadDocumentDialog or steps the user towards cloud storage, reporting progress through an
 * integer callback. The chosen flag isLocal selects the starting view: local shows the file
 * itself, otherwise the cloud-space view is shown at once. The visibility of fileIcon doubles as
 * the stage marker between the two views. Callback value 0 means the cloud-space view is now
 * shown, and 1 means its action was confirmed.
 */
package com.fentador.cylaro.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.context.setClickListener
import app.ui.binding.FileItemBinding3
import com.fentador.cylaro.R
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.Utils
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import com.noober.background.view.BLTextView
import java.io.File

class OpenWithDialog(
    context: Context,
    val data: LocalFilesInfo,
    val isLocal: Boolean,
    val callback: (Int) -> Unit
) : Dialog(context, R.style.CustomDialogStyle) {


    /**
     * Lazy, so the binding is inflated on its first use in init below.
     */
    val binding: FileItemBinding3 by lazy { inflateBinding() }
    /**
     * The file suffix is looked up in FileTypes; an unknown suffix gives -1.
     */
    val fileType: Int = FileTypes.findEntryByPath(data.suffix)?.fileType ?: -1
    /**
     * Decides both the label shown in init and the branch taken by the action button.
     */
    private val canPreview = FileTypes.isOfficeType(fileType)

    init {
        setContentView(binding.root)
        window?.run {
            attributes = attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            setGravity(Gravity.BOTTOM)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The label is shown only for file types that open in UploadDocumentDialog.
        binding.googleDocLabel.visibility = if (canPreview) View.VISIBLE else View.GONE

        // Local stage: the file's icon and name are shown with the tips and both buttons.
        if (isLocal) {
            Utils.bindFileInfoIcon(data, binding.fileIcon)
            binding.fileIcon.setVisible()
            binding.fileName.text = data.fileName + data.suffix
            binding.latView.setGone()
            binding.tips.setVisible()
            binding.leftBtn.setVisible()
            binding.rightBtn.text = context.getString(R.string.mask_conform)
        } else {
            binding.fileIcon.setGone()
            binding.fileName.text = context.getString(R.string.cloud_store_space)
            binding.latView.setVisible()
            binding.tips.setGone()
            binding.leftBtn.setGone()
            binding.rightBtn.text = context.getString(R.string.get_cloud_space)
            // This runs in the constructor, before show, so the caller gets 0 as soon as the
            // dialog is built.
            callback.invoke(0)
        }

        binding.leftBtn.setClickListener { onCancelClick(it) }
        binding.rightBtn.setClickListener { onActionClick(context, binding, it) }

    }

    private fun inflateBinding() = FileItemBinding3.inflate(layoutInflater, null, false)

    /**
     * Closes without any callback; the button is visible only in the local stage.
     */
    private fun onCancelClick(view: TextView) {
        dismiss()
    }

    private fun onActionClick(context: Context, binding: FileItemBinding3, view: BLTextView) {
        // Previewable files skip both cloud stages and no callback is fired.
        if (canPreview) {
            UploadDocumentDialog(
                "vault",
                File(data.currentPath),
                data.fileName.removePrefix(data.suffix),
                data.suffix,
                context,
                data
            ).show()
            dismiss()
        } else {
            // A visible icon means the local stage is still shown, so the first tap switches to
            // the cloud view (same setup as the non-local branch) and reports 0; a second tap
            // reports 1 and closes.
            if (binding.fileIcon.visibility == View.VISIBLE) {
                binding.fileIcon.setGone()
                binding.fileName.text = context.getString(R.string.cloud_store_space)
                binding.latView.setVisible()
                binding.tips.setGone()
                binding.leftBtn.setGone()
                binding.rightBtn.text = context.getString(R.string.get_cloud_space)
                callback.invoke(0)
            } else {
                callback.invoke(1)
                dismiss()
            }
        }
    }
}
