/*
 * Compares two IData lists for DiffUtil position by position: FolderData entries are matched by
 * path, name and file, and any two AddFolderData entries count as the same item.
 */
package com.fentador.cylaro.data

import androidx.recyclerview.widget.DiffUtil
import com.fentador.cylaro.base.IData

class FolderDataDiffCallback(
    private val oldList: List<IData>,
    private val newList: List<IData>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Any other pairing, including a mix of kinds or other IData types, counts as a different
        // item.
        return if (oldItem is FolderData && newItem is FolderData) {
            oldItem.folderPath == newItem.folderPath && oldItem.folderName == newItem.folderName && oldItem.file == newItem.file
        } else {
            oldItem is AddFolderData && newItem is AddFolderData
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem is FolderData && newItem is FolderData) {
            // The contents check adds the attached data's id and currentPath; when both sides have
            // null data, the null-safe reads compare equal.
            return oldItem.folderPath == newItem.folderPath
                    && oldItem.folderName == newItem.folderName
                    && oldItem.file == newItem.file
                    && oldItem.data?.id == newItem.data?.id
                    && oldItem.data?.currentPath == newItem.data?.currentPath
        }

        return oldItem is AddFolderData && newItem is AddFolderData
    }
}
