/*
 * Shows a collapsible RecyclerView list: a header row at position 0 with a shortened root path, an
 * expand arrow and a select-all icon, followed by one row per file while expanded. Subclasses
 * create the view holders and bind the file rows, and this base binds only the header and shifts
 * every list index by one for it. Each FileWrapper carries its own isSelected flag, but the
 * header's select-all icon asks the view model instead. Expanding or collapsing inserts or removes
 * the file rows after the header.
 */
package com.fentador.cylaro.importfile.other

import T9.PictureConstant
import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.importfile.ImportFromFileViewModel
import java.io.File
import kotlin.properties.Delegates

abstract class FileSelectableAdapter(
    val context: Context,
    val viewModel: ImportFromFileViewModel,
    val rootPath: String?,
    val onSelected: (FileWrapper) -> Unit,
    val selectAll: (FileSelectableAdapter, isAllSelected: Boolean) -> Unit,
    val openPreview: (FileSelectableAdapter, FileWrapper) -> Unit,
) : ListAdapter<FileWrapper, RecyclerView.ViewHolder>(FileWrapper.DIFF_CALLBACK) {

    /**
     * Every assignment notifies, even if the value did not change. With 5 files, collapsing
     * removes positions 1 to 5 and leaves a count of 1, and the header is refreshed so its arrow
     * turns.
     */
    var isExpanded by Delegates.observable(true) { property, oldValue, newValue ->
        if (newValue) {
            notifyItemRangeInserted(1, currentList.size)
            notifyItemChanged(0)
        } else {
            notifyItemRangeRemoved(1, currentList.size)
            notifyItemChanged(0)
        }
    }

    private val headerClickListener = View.OnClickListener {
        toggleExpanded(this@FileSelectableAdapter, it)
    }

    // Position 0 is the header; the items follow only while expanded.
    override fun getItemCount(): Int = if (isExpanded) currentList.size + 1 else 1

    // The differ reports list indices with no header and ignores the collapsed state, so once a
    // list is committed the whole adapter is refreshed instead.
    override fun submitList(list: List<FileWrapper>?) {
        super.submitList(list) { notifyDataSetChanged() }
    }

    override fun submitList(list: List<FileWrapper>?, commitCallback: Runnable?) {
        super.submitList(list) {
            notifyDataSetChanged()
            commitCallback?.run()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Only the header is bound here, so subclasses call super and then bind their own
            // rows.
            holder.bind(position, rootPath, isExpanded, headerClickListener, selectAll, this)
        }
    }

    class HeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val pathText: TextView = view.findViewById(R.id.path_text)!!
        val arrowView: View = view.findViewById(R.id.icon_arrow)!!
        val selectIcon: ImageView = view.findViewById(R.id.select_all)!!
        val footerView: View? = view.findViewById(R.id.footer)

        fun bind(
            position: Int,
            path: String?,
            expanded: Boolean,
            onHeaderClickListener: View.OnClickListener,
            selectAll: (FileSelectableAdapter, Boolean) -> Unit,
            adapter: FileSelectableAdapter,
        ) {
            // The external storage root is stripped first, then the SD card path, then one leading
            // separator. For example, "<storage root>/DCIM/Camera" shows as "DCIM/Camera", and a
            // null path leaves the text empty.
            pathText.text = path
                ?.removePrefix(Environment.getExternalStorageDirectory().absolutePath)
                ?.removePrefix(PictureConstant.getSdCardPath())
                ?.removePrefix(File.separator)
            // The arrow points one way when expanded and is turned half a circle when collapsed.
            arrowView.rotation = if (expanded) 0f else 180f
            itemView.setOnClickListener(onHeaderClickListener)
            selectIcon.setOnClickListener { onSelectAllClicked(adapter, selectAll, it) }
            // The icon state comes from the view model, not from the wrapper flags.
            selectIcon.isSelected = adapter.areAllSelected()
        }

        private fun onSelectAllClicked(adapter: FileSelectableAdapter, selectAll: (FileSelectableAdapter, Boolean) -> Unit, it: View) {
            // The view's state is flipped first and then passed on to the wrapper flags and to the
            // callback, so all three get the same value.
            it.isSelected = !it.isSelected
            adapter.setAllSelected(it.isSelected)
            adapter.notifyDataSetChanged()
            selectAll(adapter, it.isSelected)
        }
    }

    fun areAllSelected(): Boolean {
        // An empty list never counts as all selected, so the icon stays off when there are no
        // files.
        if (currentList.isEmpty()) return false
        return currentList.all { viewModel.isSelected(it) }
    }

    fun toggleSelection(file: FileWrapper) {
        // The file is matched by equality, and its row sits at its list index plus one because of
        // the header. The header is refreshed too, so the select-all icon is checked again.
        currentList.find { it == file }?.let {
            it.isSelected = !it.isSelected
            notifyItemChanged(currentList.indexOf(it) + 1)
            notifyItemChanged(0)
        }
    }

    fun setAllSelected(selected: Boolean) {
        currentList.forEach { it.isSelected = selected }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the header and type 1 is a file row, so a subclass's onCreateViewHolder has to
        // handle both.
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    private fun toggleExpanded(adapter: FileSelectableAdapter, view: View) {
        adapter.isExpanded = !adapter.isExpanded
    }

}
