/*
 * Shows folders as a single-choice list whose selection lives in each FileWrapper's isSelected
 * flag. Tapping a row clears every flag, sets the tapped one and rebinds all rows, and
 * getSelectedFile then returns the first wrapper marked selected.
 */
package com.fentador.cylaro.importfile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectorItemBinding
import com.fentador.cylaro.data.FileWrapper
import java.io.File

class SelectFolderAdapter(
    val folders: List<FileWrapper> = mutableListOf()
) : RecyclerView.Adapter<SelectFolderAdapter.SelectFolderViewHolder>() {

    override fun getItemCount(): Int {
        return folders.size
    }

    /**
     * Throws NoSuchElementException when no folder is selected, for example before any tap if no
     * wrapper started out selected.
     */
    fun getSelectedFile(): File {
        return folders.first { file -> file.isSelected }
    }

    override fun onBindViewHolder(holder: SelectFolderViewHolder, position: Int) {
        val file = folders[position]
        holder.binding.nameText.text = file.name
        holder.binding.selectorButton.isSelected = file.isSelected
        holder.binding.root.setOnClickListener { view: View -> selectFolder(file, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectFolderViewHolder {
        return SelectFolderViewHolder(
            SelectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private fun selectFolder(file: FileWrapper, view: View) {
        // Clearing every flag first leaves only the tapped folder selected. notifyDataSetChanged
        // redraws all rows because the previously selected row's position is not tracked.
        folders.forEach { it.isSelected = false }
        file.isSelected = true
        notifyDataSetChanged()
    }

    class SelectFolderViewHolder(val binding: SelectorItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
