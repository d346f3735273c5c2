/*
 * Shows image or video files under the shared path header. It inflates a media item binding for
 * each file row and fills it with a thumbnail, a selection mark and an optional bottom overlay.
 * Each row's selection is read again from the view model at bind time. A tap on a row flips the
 * selection and reports it through onSelected, and a tap on the preview control passes the file to
 * openPreview.
 */
package com.fentador.cylaro.importfile.other

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaItemBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.importfile.ImportFromFileViewModel
import com.fentador.cylaro.tool.loadFileImage

class ImageAndVideoAdapter(
    context: Context,
    viewModel: ImportFromFileViewModel,
    private val showDuration: Boolean,
    rootPath: String?,
    onSelected: (FileWrapper) -> Unit,
    selectAll: (FileSelectableAdapter, isAllSelected: Boolean) -> Unit,
    openPreview: (FileSelectableAdapter, FileWrapper) -> Unit,
) : FileSelectableAdapter(context, viewModel, rootPath, onSelected, selectAll, openPreview) {

    class ItemViewHolder(val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ItemViewHolder) {
            // The header takes position 0, so adapter position 1 maps to list item 0.
            val item = getItem(position - 1)
            // The view model's answer overwrites the wrapper flag on every bind, so the view model
            // decides what a row shows after it is rebound.
            item.isSelected = viewModel.isSelected(item)
            val binder = holder.binding
            // The showDuration setting also picks which fallback drawable the thumbnail loader
            // gets.
            binder.image.loadFileImage(
                item,
                if (showDuration) R.drawable.thumbnail_default
                else R.drawable.thumbnail_placeholder
            )
            binder.bottomOverlay.visibility = if (showDuration) View.VISIBLE else View.GONE
            binder.select.isSelected = item.isSelected
            binder.duration.visibility = if (showDuration) View.VISIBLE else View.GONE
            if (showDuration) {
                // The text is set only when the field is visible, and when it is hidden the view
                // is gone.
                binder.duration.text = item.sizeFormatted
            }
            binder.root.setOnClickListener { onItemClicked(item, binder, this@ImageAndVideoAdapter, it) }
            binder.preview.setOnClickListener {
                onPreviewClicked(this@ImageAndVideoAdapter, item, it)
            }
        }
    }

    private fun onItemClicked(
        item: FileWrapper,
        binder: MediaItemBinding,
        adapter: ImageAndVideoAdapter,
        it: View?,
    ) {
        // The row's mark is updated directly instead of rebinding the row, and only the header is
        // refreshed so the select-all icon is checked again.
        item.isSelected = !item.isSelected
        binder.select.isSelected = item.isSelected
        adapter.notifyItemChanged(0)
        adapter.onSelected(item)
    }

    private fun onPreviewClicked(adapter: ImageAndVideoAdapter, item: FileWrapper, it: View?) {
        adapter.openPreview(adapter, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header is inflated with the adapter's context, while file rows use the parent's
            // context.
            0 -> HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_path_header, parent, false))
            1 -> ItemViewHolder(MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
