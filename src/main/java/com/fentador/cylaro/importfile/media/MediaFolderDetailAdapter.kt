/*
 * Lists media items grouped under date headers, for selection or preview. setData sorts the input
 * newest first and inserts placeholder MediaInfo entries with id -1L wherever the formatted date
 * changes. getItemViewType turns those into header rows and all other entries into media rows.
 * Selection is stored in each MediaInfo's isSelect field, which row clicks, toggleItemSelection
 * and setAllSelected change and binding reads back.
 */
package com.fentador.cylaro.importfile.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.tool.TimeFormatter
import com.fentador.cylaro.tool.StringUtils
import com.fentador.cylaro.tool.dpToPx
import com.fentador.cylaro.tool.loadUrlImage
import com.fentador.cylaro.tool.setMargins
import app.ui.binding.MediaItemBinding
import app.ui.binding.SingleTextBinding

class MediaFolderDetailAdapter(
    val context: Context,
    val selectionMode:Boolean,
    val onSelected:(MediaInfo)-> Unit,
    val openPreview:(MediaInfo) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Holds both real media and header placeholders, so positions here match adapter positions
     * directly.
     */
    val data: MutableList<MediaInfo> = mutableListOf()
    override fun getItemCount(): Int = data.size
    
    override fun getItemViewType(position: Int): Int {
        // The id -1L marker set in setData picks type 0, a header; every other id is a media row.
        return if (data[position].id == -1L) 0 else 1
    }
    
    fun toggleItemSelection(info: MediaInfo):Boolean{
        // Looks the item up with MediaInfo equality. Returns false and changes nothing when it is
        // not in the list.
        val index=data.indexOf(info)
        if (index == -1)return false
        data[index].isSelect= !data[index].isSelect
        notifyItemChanged(index)
        return true
    }
    
    /** Selects or deselects all data items and updates the adapter's view. */
    fun setAllSelected(selected:Boolean){
        // Header placeholders are flagged too; header binding never reads isSelect.
        data.forEach { it.isSelect=selected }
        notifyDataSetChanged()
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder){
            holder.binding.rootText.text=TimeFormatter.formatDate(data[position].lastModified, context)
            // The first header gets a 5dp top margin and later headers 17dp, which spaces out each
            // date group after the first.
            val top = if (position == 0) dpToPx(5).toInt() else dpToPx(17).toInt()
            holder.binding.root.setMargins(top = top)
        }else if (holder is MediaViewHolder){
            val item = data[position]
            holder.binding.run {
                // The placeholder drawable depends on selectionMode. The overlay and duration
                // below are shown only in selection mode.
                image.loadUrlImage(item.path, if (selectionMode) R.drawable.btn_checkbox_background else R.drawable.wp_svg_add_button_background)
                bottomOverlay.isVisible = selectionMode
                select.isSelected = item.isSelect
                select.isSelected = item.isSelect
                duration.isVisible = selectionMode
                duration.text=StringUtils.formatDuration(item.duration)
                // Passes this binding so the click can refresh the checkbox directly, without a
                // notifyItemChanged.
                root.setOnClickListener { onClicked(item,this@MediaFolderDetailAdapter,this,it) }
                preview.setOnClickListener { onClicked(this@MediaFolderDetailAdapter,item,it) }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            0->{
                val itemBinding = SingleTextBinding.inflate(LayoutInflater.from(context), parent, false)
                HeaderViewHolder(itemBinding)
            }
            else->{
                val itemBinding = MediaItemBinding.inflate(LayoutInflater.from(context), parent, false)
                MediaViewHolder(itemBinding)
            }
        }
    }
    
    /** Updates internal list with new data, separating groups by date. */
    fun setData(data: List<MediaInfo>) {
        // Clearing first drops the headers built by an earlier call, so the list is rebuilt from
        // scratch.
        this.data.clear()
        val sorted = data.sortedWith(DescendingDateComparator())
        for (cue in sorted) {
            // A header is inserted whenever the formatted day differs from the previous entry's.
            // For example, two items on one day and one on the previous day become header, item,
            // item, header, item.
            if (this.data.isEmpty() || TimeFormatter.formatDate(this.data.last().lastModified, context) != TimeFormatter.formatDate(cue.lastModified, context)) {
                // The header copies the item's lastModified, so the next comparison and the header
                // text use the same date.
                val media=MediaInfo(id = -1L, lastModified = cue.lastModified)
                this.data.add(media)
            }
            this.data.add(cue)
        }
        notifyDataSetChanged()
    }
    
    class HeaderViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
    class MediaViewHolder(val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root)
    
    /** Comparator to sort media items by `lastModified` in descending order. */
    private class DescendingDateComparator : Comparator<MediaInfo> {
        /**
         * Comparing o2 to o1 reverses the natural order, so newer timestamps come first.
         */
        override fun compare(o1: MediaInfo, o2: MediaInfo): Int = o2.lastModified.compareTo(o1.lastModified)
    }
    
    /** Toggles the item's selection, notifies the listener and updates the select view. */
    private fun onClicked(mediaInfo: MediaInfo, adapter: MediaFolderDetailAdapter, binding: MediaItemBinding, undefined: View?){
        // The flag is flipped on the shared MediaInfo object, so the state survives rebinding and
        // the listener sees the new value.
        mediaInfo.isSelect= !mediaInfo.isSelect
        adapter.onSelected.invoke(mediaInfo)
        binding.select.isSelected = mediaInfo.isSelect
    }
    
    /** Opens the preview for the item. */
    private fun onClicked(adapter: MediaFolderDetailAdapter, item: MediaInfo, undefined: View?){
        adapter.openPreview.invoke(item)
    }
}
