/*
 * Holds the state of a note-selection screen: a loading flag, the selected notes and their count
 * as LiveData, and sort info loaded for ImportType.NOTE. toggleSelect adds or removes a note and
 * republishes the count.
 */
package com.fentador.cylaro.note

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.SortPopup

class NoteSelectViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    val selectedNotes = mutableListOf<LocalFilesInfo>()
    val selectedCount = MutableLiveData(0)
    /**
     * The !! throws on construction if loadSortInfo returns null.
     */
    var noteDir = SortPopup.loadSortInfo(ImportType.NOTE.toString())!!

    fun isSelected(note: LocalFilesInfo) = selectedNotes.contains(note)

    /**
     * Membership relies on LocalFilesInfo equality. Assigning selectedCount.value must happen on
     * the main thread.
     */
    fun toggleSelect(note: LocalFilesInfo) {
        if (selectedNotes.contains(note)) {
            selectedNotes.remove(note)
        } else {
            selectedNotes.add(note)
        }
        selectedCount.value = selectedNotes.size
    }
}
