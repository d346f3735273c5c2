/*
 * Binds one transfer record row, showing its file name and an icon for whether the record is in
 * the selection list. Tapping the row toggles that selection. The list is passed in and mutated
 * here, so it is shared with the caller, and multiSelect only picks which selected icon is drawn.
 */
package com.fentador.cylaro.mvp.persenter

import android.widget.ImageView
import android.widget.TextView
import app.download.model.DownloadRecord
import com.fentador.cylaro.R
import com.fentador.cylaro.base.adapter.IPresenter
import com.fentador.cylaro.mvp.ui.TransferUI
import java.io.File

class TransferItemPresenter(
    view: TransferUI,
    private val multiSelect: Boolean = false,
    private val selectModelList: MutableList<DownloadRecord>,
    private val clickItemListener: (File) -> Unit
) : IPresenter<TransferUI, DownloadRecord>(view) {

    val nameView = view.findViewById<TextView>(R.id.tv_local_file_info)

    val selectIcon = view.findViewById<ImageView>(R.id.img_plus)

    override fun currentlyBind(model: DownloadRecord) {

        nameView.text = model.file.name

        // Membership follows DownloadRecord equality through contains.
        if (selectModelList.contains(model)) {
            if (multiSelect) {
                selectIcon.setImageResource(R.mipmap.ic_selected_multiple)
            } else {
                selectIcon.setImageResource(R.mipmap.ic_selected_single)
            }
        } else {
            selectIcon.setImageResource(R.mipmap.ic_unselected)
        }

        view.setOnClickListener {

            if (selectModelList.contains(model)) {
                selectModelList.remove(model)
                selectIcon.setImageResource(R.mipmap.ic_unselected)
            } else {
                // Clearing first leaves at most one record selected after any tap; other rows
                // redraw their icons only on their next bind.
                selectModelList.clear()
                selectModelList.add(model)
                if (multiSelect) {
                    selectIcon.setImageResource(R.mipmap.ic_selected_multiple)
                } else {
                    selectIcon.setImageResource(R.mipmap.ic_selected_single)
                }
            }

            // Fires after the toggle, for both selecting and deselecting.
            clickItemListener.invoke(model.file)
        }
    }
}
