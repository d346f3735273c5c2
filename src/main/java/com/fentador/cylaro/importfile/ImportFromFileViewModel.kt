/*
 * Drives a file-picker screen that scans device storage for files of one import type, groups them
 * by parent folder and tracks which of them the user has selected. getFileFlow walks primary
 * external storage, plus the SD card path when one is reported, and emits a growing map from
 * parent path to file list after each matching file. When both storages are scanned, their maps
 * are folded into one. The selection methods change one mutable set and then copy its size into
 * selectedCount. isLoading turns true when a walk starts and false when the returned flow ends.
 */
package com.fentador.cylaro.importfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.FileTypes
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.activity.FileCategory
import T9.PictureConstant
import android.content.Context
import android.os.Environment
import java.io.File
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion

class ImportFromFileViewModel(
    var fileType: ImportType = ImportType.IMAGE,
    var folderName: String? = null
) : ViewModel() {
    /**
     * Resolved once at construction from the constructor's fileType and folderName; later changes
     * to those properties do not update it.
     */
    var currentFolder = resolveFolder()
    /**
     * Membership and duplicate handling rely on FileWrapper equality, since this is a set.
     */
    private val selectedFiles = mutableSetOf<FileWrapper>()
    var filter = FileCategory.all
    private val isLoading = MutableStateFlow(true)
    /**
     * Every method that changes selectedFiles writes the new size here afterwards, so collectors
     * see the count, not the set.
     */
    private val selectedCount = MutableStateFlow(0)

    /**
     * Returns early for an already selected file, so no analytics event is sent for a no-op.
     */
    fun selectFile(file: FileWrapper) {
        if (selectedFiles.contains(file)) return
        selectedFiles.add(file)
        selectedCount.value = selectedFiles.size
        logClick("check_files")
    }

    fun removeSelection(file: FileWrapper) {
        if (!selectedFiles.contains(file)) return
        selectedFiles.remove(file)
        selectedCount.value = selectedFiles.size
        logClick("check_files")
    }

    /**
     * Bulk change for a visible list; unlike the single-file methods it sends no click event.
     */
    fun setAllSelected(selected: Boolean, data: List<FileWrapper>) {
        if (selected) {
            selectedFiles.addAll(data)
        } else {
            selectedFiles.removeAll(data.toSet())
        }
        selectedCount.value = selectedFiles.size
    }

    /**
     * Flips membership, so two calls with the same file restore the original state but log two
     * events.
     */
    fun toggleSelection(file: FileWrapper) {
        if (selectedFiles.contains(file)) {
            selectedFiles.remove(file)
        } else {
            selectedFiles.add(file)
        }
        selectedCount.value = selectedFiles.size
        logClick("check_files")
    }

    /**
     * Persists the folder only when its absolute path equals folderName exactly; a null folderName
     * never matches, so nothing is saved then.
     */
    fun resolveFolder(): File {
        val importFile = PictureConstant.getImportFolder(fileType, folderName)
        if (importFile.absolutePath == folderName) {
            PictureConstant.saveImportFolder(fileType, importFile)
        }
        return importFile
    }

    /**
     * Walks for IMAGE and VIDEO skip these directories entirely, because onEnter returning false
     * prunes the directory and its whole subtree.
     */
    private val defaultFolders = arrayOf(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    )

    fun getFileFlow(): Flow<Map<String, List<FileWrapper>>> {
        val pair = getSdCardInfo(ContextUtils.getApplicationContext())
        // pair.first is true only when the SD card path string is non-empty.
        val fileFlow = if (pair.first) {
            // Accumulates the results of both storages into one map
            var result = emptyMap<String, List<FileWrapper>>()
            val listExternal = listAllFilesFlow(Environment.getExternalStorageDirectory(), fileType)
            val listSdcard = listAllFilesFlow(File(pair.second), fileType)
            merge(listExternal, listSdcard).map {
                // Each source emits its own cumulative map, so adding it replaces that source's
                // keys with newer lists. For example, {"/a":[x]} then {"/b":[y]} gives
                // {"/a":[x],"/b":[y]}.
                result = result + it
                result
            }
        } else {
            listAllFilesFlow(Environment.getExternalStorageDirectory(), fileType)
        }
        // onCompletion also runs on error or cancellation, so the loading flag is cleared in those
        // cases too.
        return fileFlow.onCompletion { isLoading.value = false }
    }

    private fun isExcludedDirectory(file: File): Boolean {
        // Matching is by substring on the absolute path, so any directory whose path contains an
        // excluded entry anywhere is pruned.
        return file.isDirectory && PictureConstant.EXCLUDED_DIRS_FULL.any { file.absolutePath.contains(it) }
    }

    private fun getSdCardInfo(context: Context): Pair<Boolean, String> {
        Environment.getExternalStorageState()
        return if (PictureConstant.getSdCardPath().isNotEmpty()) {
            LogUtils2.logMessage("External storage (SD card) available and mounted")
            Pair(true, PictureConstant.getSdCardPath())
        } else {
            LogUtils2.logMessage("External storage (SD card) not available or not mounted")
            Pair(false, "")
        }
    }

    /**
     * The flow is cold: every collection starts a fresh walk of the folder and resets the counters
     * and the map.
     */
    private fun listAllFilesFlow(folder: File, type: ImportType): Flow<Map<String, List<FileWrapper>>> {
        return flow {
            isLoading.value = true
            val markNow = TimeSource.Monotonic.markNow()
            var fileCount = 0
            var imageMap = emptyMap<String, List<FileWrapper>>()
            var files = folder.walk()
                .onEnter {
                    !isExcludedDirectory(it) && !((type == ImportType.IMAGE || type == ImportType.VIDEO) && it in defaultFolders)
                }
                .map {
                    // Counts every visited entry, including directories and non-matching files,
                    // before the type filter, so it can exceed the number of files emitted.
                    fileCount++
                    FileWrapper(it)
                }

            // 应用过滤逻辑
            files = filterByTypeSequence(files, type)
            // Emits after each matching file. A folder holding three images produces three
            // emissions, whose list for that folder has 1, 2 and then 3 items. The list is copied
            // and the map rebuilt each time, so maps already emitted are left unchanged.
            files.map { it.parent to it }.forEach { item ->
                val originalList = imageMap[item.first] ?: emptyList()
                imageMap = imageMap + (item.first to originalList.toMutableList().apply { add(item.second) })
                emit(imageMap)
            }
            // Time is whole seconds, so walks shorter than a second report 0.
            LogUtils2.logMessage("listAllFiles cost time: ${markNow.elapsedNow().inWholeSeconds} s, count: $fileCount, folder count: ${imageMap.size}, image count: ${imageMap.values.flatten().size}")
        }
    }

    
    /**
     * 过滤文件序列
     */
    private fun filterByTypeSequence(sequence: Sequence<FileWrapper>, type: ImportType): Sequence<FileWrapper> {
        return sequence.filter { fileWrapper ->
            if (fileWrapper.isDirectory) return@filter false
            // Classification has a side effect: the first predicate that matches sets
            // fileWrapper.type. For OTHER, || stops at the first match, so archives are tagged
            // OTHER, audio AUDIO and documents DOCUMENT.
            when (type) {
                ImportType.IMAGE -> isImage(fileWrapper)
                ImportType.VIDEO -> isVideo(fileWrapper)
                ImportType.AUDIO -> isAudio(fileWrapper)
                ImportType.DOCUMENT -> isDocument(fileWrapper)
                ImportType.OTHER -> isOther(fileWrapper) || isAudio(fileWrapper) || isDocument(fileWrapper)
                else -> false
            }
        }
    }

    fun isSelected(file: FileWrapper): Boolean {
        return selectedFiles.contains(file)
    }

    private fun logClick(type: String) {
        EventHelp.uploadWithAppContext(
            "vault_import_explore_click_files",
            mapOf(
                "click" to type,
                "type" to getFilterLabel()
            )
        )
    }

    /**
     * IMAGE and VIDEO report their own event name. Every other type reports "files_" followed by
     * the current filter's name.
     */
    private fun getFilterLabel(): String {
        return when (fileType) {
            ImportType.VIDEO -> fileType.getEventName()
            ImportType.IMAGE -> fileType.getEventName()
            else -> "files_" + filter.name
        }
    }

    /**
     * Looks up the path in FileTypes and tags the wrapper as IMAGE only when the entry is an image
     * type. A path with no entry is rejected.
     */
    private fun isImage(fileWrapper: FileWrapper): Boolean {
        if (fileWrapper.isDirectory) return false
        val found = FileTypes.findEntryByPath(fileWrapper.absolutePath)
        val is_image = found != null && FileTypes.isImageType(found.fileType)
        if (is_image) {
            fileWrapper.type = ImportType.IMAGE
        }
        return is_image
    }

    private fun isVideo(fileWrapper: FileWrapper): Boolean {
        if (fileWrapper.isDirectory) return false
        val found = FileTypes.findEntryByPath(fileWrapper.absolutePath)
        val is_video = found != null && FileTypes.isVideoType(found.fileType)
        if (is_video) {
            fileWrapper.type = ImportType.VIDEO
        }
        return is_video
    }

    private fun isDocument(fileWrapper: FileWrapper): Boolean {
        if (fileWrapper.isDirectory) return false
        val found = FileTypes.findEntryByPath(fileWrapper.absolutePath)
        val is_document = found != null && FileTypes.isDocumentType(found.fileType)
        if (is_document) {
            fileWrapper.type = ImportType.DOCUMENT
        }
        return is_document
    }

    private fun isAudio(fileWrapper: FileWrapper): Boolean {
        if (fileWrapper.isDirectory) return false
        val found = FileTypes.findEntryByPath(fileWrapper.absolutePath)
        val is_audio = found != null && FileTypes.isAudioType(found.fileType)
        if (is_audio) {
            fileWrapper.type = ImportType.AUDIO
        }
        return is_audio
    }

    /**
     * Accepts only archive types, tagging them OTHER. Audio and documents reach OTHER through the
     * filter's extra checks.
     */
    private fun isOther(fileWrapper: FileWrapper): Boolean {
        if (fileWrapper.isDirectory) return false
        val found = FileTypes.findEntryByPath(fileWrapper.absolutePath)
        val is_archive = found != null && FileTypes.isArchiveType(found.fileType)
        if (is_archive) {
            fileWrapper.type = ImportType.OTHER
        }
        return is_archive
    }

    /**
     * Returns the same instance the view model writes, not a read-only view.
     */
    fun isLoadingFlow(): MutableStateFlow<Boolean> {
        return isLoading
    }

    fun getSelectedCount(): MutableStateFlow<Int> {
        return selectedCount
    }

    /**
     * Returns the backing set itself, so later selection changes show through this reference.
     */
    fun getSelectedFiles(): Set<FileWrapper> {
        return selectedFiles
    }

    companion object {
        /**
         * Each create call builds a new instance from the captured fileType and folderName.
         */
        fun createFactory(fileType: ImportType, folderName: String?): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ImportFromFileViewModel(fileType, folderName) as T
                }
            }
        }
    }
}
