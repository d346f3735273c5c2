/*
 * Shows the note folders in a RecyclerView, with a fixed "add folder" row at position 0 and one
 * row per FolderItem after it, so adapter positions run one ahead of indices into items. Every row
 * uses the same FolderViewHolder, and onBindViewHolder switches its content by position. Tapping
 * the add row logs an event and opens MakeOrRenameNoteDirDialog. Tapping a folder opens
 * NoteFolderDetailActivity for that name, and its more button opens a NoteFolderContextMenu
 * anchored to the button.
 */
package com.fentador.cylaro.note

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemFileBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.tool.FolderItem
import com.fentador.cylaro.tool.NoteUtils
import com.fentador.cylaro.tool.event.EventHelp
import app.context.setClickListenerWithInterval

class AllNoteFolderAdapter(val context: AppCompatActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each assignment rebinds the whole list through notifyDataSetChanged, with no per-item
     * diffing.
     */
    var items: List<FolderItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One extra row for the add entry: 3 folders give 4 rows, and an empty list still shows the
     * add row.
     */
    override fun getItemCount(): Int = items.size + 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        if (holder is FolderViewHolder) {

            if (position == 0) {
                holder.binding.icon.setImageResource(R.drawable.add)
                holder.binding.nameText.text = context.getString(R.string.addFile)
                holder.binding.countText.text = ""
                holder.binding.moreButton.visibility = View.GONE

                holder.binding.root.setClickListenerWithInterval {
                    EventHelp.uploadWithAppContext("vault_notes_list_click", mapOf("type" to "add_folder"))
                    MakeOrRenameNoteDirDialog(context)
                        .show()
                }
            } else {
                // Shifts by one for the add row, so position 3 shows items[2].
                val item = items[position - 1]
                // Restores the icon and visibility that the add row changes on a recycled holder.
                holder.binding.icon.setImageDrawable(holder.defaultIcon)
                holder.binding.moreButton.visibility = View.VISIBLE
                holder.binding.nameText.text = NoteUtils.getLocalizedName(context, item.name)
                holder.binding.countText.text = item.files.size.toString()
                holder.binding.moreButton.setOnClickListener {
                    val contextMenu = NoteFolderContextMenu(item, context)
                    contextMenu.setAutoMirrorEnable(true)
                    contextMenu.showPopupWindow(holder.binding.moreButton)
                }

                holder.binding.root.setOnClickListener {
                    NoteFolderDetailActivity.start(context, item.name)
                }
            }

            // Hides the divider under the last row only: with 2 folders itemCount is 3, so
            // position 2 has no divider.
            holder.binding.divider.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemFileBinding = ItemFileBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return FolderViewHolder(binding)
    }

    class FolderViewHolder(val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the freshly inflated layout before any bind can swap in the add icon, so
         * folder rows can restore it later.
         */
        val defaultIcon = binding.icon.drawable
    }
}
