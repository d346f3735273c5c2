/*
 * Holds the state of a media import screen: the output folder, the folder being browsed and the
 * set of picked media items. On construction it resolves the output folder, then collects either
 * the image or the video folder flow, chosen by the video flag. Each successful folder list
 * refreshes the selected folder and drops picks that no longer exist. The selection methods change
 * selectedMedia and push its size to selectedCount.
 */
package com.fentador.cylaro.importfile.media

import T9.PictureConstant
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.fentador.cylaro.data.DataState
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.manager.FolderInfo
import com.fentador.cylaro.importfile.manager.MediaInfo
import com.fentador.cylaro.importfile.manager.MediaStoreManager
import com.fentador.cylaro.tool.logMessage
import java.io.File
import kotlinx.coroutines.launch

class ImportMediaViewModel(
    private val video: Boolean,
    private val folderPath: String? = null
): ViewModel() {
    /**
     * Runs during construction, before the init block starts collecting.
     */
    var outputFile: File? = ensureOutputFile()

    val selectedMedia = mutableSetOf<MediaInfo>()
    val selectedFolder = MutableLiveData<FolderInfo?>()
    val selectedCount = MutableLiveData(0)
    val totalCount = MutableLiveData(0)

    val isVideo: Boolean get() = video

    init {

        // The collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            if (!video) {
                imageStateFlow().collect { onFoldersChanged(it) }
            } else {
                videoStateFlow().collect { onFoldersChanged(it) }
            }
        }
    }

    private fun ensureOutputFile(): File {
        val type = if (video) {
            ImportType.VIDEO
        } else {
            ImportType.IMAGE
        }
        val folder = PictureConstant.getImportFolder(type, folderPath)
        // The folder is saved only when the resolved path equals the given path. With a null
        // folderPath nothing is saved.
        if (folder.absolutePath == folderPath) {
            PictureConstant.saveImportFolder(type, folder)
        }
        return folder
    }

    fun imageStateFlow() = MediaStoreManager.getImagesFlow()

    fun videoStateFlow() = MediaStoreManager.getVideosFlow()

    /**
     * Matches by id, while toggleSelection and the removals use the set's own equality.
     */
    fun containsMedia(mediaInfo: MediaInfo) = selectedMedia.any { it.id == mediaInfo.id }

    fun onFoldersChanged(result: DataState<List<FolderInfo>>) {
        if (result is DataState.Success) {
            val folders = result.data

            logMessage("folders size: ${folders.size}")
            // Re-points the selection at the refreshed folder with the same path, or at null if no
            // folder has that path any more.
            selectedFolder.value?.let {current ->
                selectedFolder.value = folders.firstOrNull {
                    it.path == current.path
                }
            }
            // Drop the selected media that are not contained in the refreshed folders
            val allMedia = ArrayList<MediaInfo>()
            folders.forEach {
                allMedia.addAll(it.list)
            }
            // If a and b are selected and the refreshed folders hold a and c, then b is removed
            // and selectedCount becomes 1.
            val diff = selectedMedia.subtract(allMedia.toSet())
            selectedMedia.removeAll(diff)
            selectedCount.value = selectedMedia.size
        }
    }

    fun updateSelection(select: Boolean, vararg mediaInfo: MediaInfo) {
        if (select) {
            selectedMedia.addAll(mediaInfo)
        } else {
            selectedMedia.removeAll(mediaInfo.toSet())
        }
        selectedCount.value = selectedMedia.size
    }

    fun selectFolder(folder: FolderInfo?) {
        selectedFolder.value = folder
    }

    /**
     * Returns the new state: true if the item was just added, false if it was removed.
     */
    fun toggleSelection(mediaInfo: MediaInfo): Boolean {
        val select = if (selectedMedia.contains(mediaInfo)) {
            selectedMedia.remove(mediaInfo)
            false
        } else {
            selectedMedia.add(mediaInfo)
            true
        }
        selectedCount.value = selectedMedia.size
        return select
    }

    companion object {

        fun createFactory(video: Boolean, folderPath: String?): ViewModelProvider.Factory {
            return ImportMediaViewModelFactory(video, folderPath)
        }

        /**
         * Ignores modelClass and always builds an ImportMediaViewModel, so it must only be asked
         * for that class.
         */
        private class ImportMediaViewModelFactory(
            private val video: Boolean,
            private val folderPath: String?): ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ImportMediaViewModel(video, folderPath) as T
            }
        }

    }
}
