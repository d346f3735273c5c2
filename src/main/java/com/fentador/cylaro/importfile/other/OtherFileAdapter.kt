/*
 * Shows a header row followed by file rows, so a file's list index is always one less than its
 * adapter position. Each bind reads the file's selection from the view model, then fills in the
 * icon, name, size and date, selector state, preview button and divider. Tapping a row flips the
 * file's selection, reports it through onSelected and rebinds the header. Tapping the preview
 * button passes this adapter and the file to openPreview.
 */
package com.fentador.cylaro.importfile.other

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.importfile.ImportFromFileViewModel
import com.fentador.cylaro.tool.TimeFormatter
import com.fentador.cylaro.tool.Utils
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.FileTypes.getFileTypeForExtension
import com.fentador.cylaro.tool.FileTypes.isAudioExtension
import com.fentador.cylaro.tool.FileTypes.isOfficeType
import com.fentador.cylaro.tool.logMessage
import com.fentador.cylaro.tool.setMargins
import app.ui.binding.FileItemBinding

class OtherFileAdapter(
    context: Context,
    viewModel: ImportFromFileViewModel,
    rootPath: String?,
    onSelected: ((FileWrapper) -> Unit),
    selectAll: (FileSelectableAdapter,Boolean) -> Unit,
    openPreview: (FileSelectableAdapter,FileWrapper) -> Unit
) : FileSelectableAdapter(context, viewModel, rootPath, onSelected,selectAll,openPreview){

    class ItemViewHolder(
        val binding: FileItemBinding
    ) : ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * View type 0 inflates the header layout and 1 inflates a file row; any other value
         * throws.
         */
        return when (viewType) {
            0 -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.file_item_header, parent, false)
                HeaderViewHolder(itemView)
            }
            1 -> {
                val binding = FileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is HeaderViewHolder) {
            // Nothing to bind for the header here.
        } else if (holder is ItemViewHolder) {
            val binding= holder.binding
            // The header occupies position 0, so position 3 binds list item 2.
            val noHeaderPosition = position-1
            val file = getItem(noHeaderPosition)
            logMessage("onBindViewHolder: $rootPath, $itemCount, $position -- file: $file")
            // Reloaded from the view model on every bind, so a recycled holder never keeps the
            // previous file's flag.
            file.isSelected = viewModel.isSelected(file)

            Utils.bindFileIcon(file, binding.iconImage)
            binding.fileNameText.setEllipsizeEndLength(file.extension.length)
            binding.fileNameText.text = file.name
            binding.infoText.text = "${file.sizeFormatted}, ${TimeFormatter.formatDate(file.lastModified(), context)}"
            binding.selectorButton.setSelected(file.isSelected)

            // Hidden first because holders are recycled; the branches below re-show it only where
            // it applies.
            binding.previewImage.visibility=View.GONE
            val fileType=getFileTypeForExtension(file.extension)
            // Audio files get the music icon. Extensions ending in zip, txt or pdf, in any case
            // (so "PDF" counts), get the show icon. Any other extension shows it only when its
            // file type is an office type, and otherwise stays hidden.
            if (isAudioExtension(file.extension)){
                binding.previewImage.visibility=View.VISIBLE
                binding.previewImage.setImageResource(R.drawable.ic_outline_music_note_24)
            }else if (!file.extension.endsWith("zip", ignoreCase = true) && !file.extension.endsWith("txt", ignoreCase = true)
                && !file.extension.endsWith("pdf", ignoreCase = true)){
                if (isOfficeType(fileType)){
                    binding.previewImage.visibility=View.VISIBLE
                    binding.previewImage.setImageResource(R.drawable.ftl2_show)
                }

            }else{
                binding.previewImage.visibility=View.VISIBLE
                binding.previewImage.setImageResource(R.drawable.ftl2_show)
            }
            binding.previewImage.setOnClickListener { onPreviewClick(file, it) }

            binding.rootView.setOnClickListener { onRowClick(file, binding,it) }
            // The first file row has no divider above it. Margins are set in both branches so a
            // recycled holder never keeps the other row kind's values.
            if (noHeaderPosition==0){
                binding.divider.visibility=View.GONE
                binding.divider.setMargins(left = 0, right = 0)
            }else{
                binding.divider.visibility=View.VISIBLE
                binding.divider.setMargins(left = 12.dpToPx().toInt(), right = 18.dpToPx().toInt())
            }
        }
    }

    private fun onRowClick(file: FileWrapper, binding: FileItemBinding, view: View )
    {
        // Only the local flag changes here; the view model learns of it through onSelected, and
        // notifyItemChanged(0) rebinds the header.
        file.isSelected = !file.isSelected
        binding.selectorButton.setSelected(file.isSelected)
        onSelected.invoke(file)
        notifyItemChanged(0)
    }

    private fun onPreviewClick(file: FileWrapper, view: View )
    {
        openPreview.invoke(this,file)
    }

}
