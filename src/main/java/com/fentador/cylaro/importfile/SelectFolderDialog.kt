/*
 * Lets the user pick a destination folder in a bottom-anchored dialog, or create a new one first,
 * then passes the chosen File to confirm. The folder list comes from loadFolder, which scans the
 * directory that PictureConstant.getActionPath returns for the import type's action type. It keeps
 * directories not listed in EXCLUDED_DIRS and sorts them by name. loadFolder runs once when the
 * list is set up and again after BuildDirDialog reports a new folder name through
 * onFolderSelected. pendingName carries that name into the next loadFolder call, so the new folder
 * is the one that gets selected.
 */
package com.fentador.cylaro.importfile

import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FolderPickerBinding3
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.fentador.cylaro.R
import T9.PictureConstant
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.dialog.BuildDirDialog
import com.fentador.cylaro.tool.MaxLineLinearLayoutManager
import com.fentador.cylaro.tool.dpToPx
import java.io.File

internal class SelectFolderDialog(
    val lastFolder: File,
    val importType: ImportType,
    val confirm: (File) -> Unit
) : DialogFragment() {

    private var binding: FolderPickerBinding3? = null
    private val requireBinding get() = binding!!

    /**
     * Kept so the dialog can be closed from both its negative listener and onFolderSelected.
     */
    private var buildDirDialog: BuildDirDialog? = null
    /**
     * Holds the name of a newly created folder until the next loadFolder call. Empty means no new
     * folder is waiting to be selected.
     */
    private var pendingName: String = ""

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        binding = FolderPickerBinding3.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
            it.setGravity(Gravity.BOTTOM)
        }

        with(requireBinding) {
            newFolderText.setOnClickListener { onNewFolderButtonClick(it) }
            okButton.setOnClickListener { onConfirmClick(it) }
        }

        // post defers setting up the list to a later main-thread message, so it runs after
        // onViewCreated has returned.
        requireBinding.recyclerView.post { setupRecycler() }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        buildDirDialog?.dismiss()
    }

    private fun onFolderSelected(folder: String) {
        pendingName = folder
        buildDirDialog?.dismiss()
        loadFolder(this.importType.getActionType())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNewFolderButtonClick(view: View) {
        showBuildDirDialog()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onConfirmClick(view: View) {
        val adapter = requireBinding.recyclerView.adapter as SelectFolderAdapter

        // If getSelectedFile throws NoSuchElementException, the method returns early, confirm is
        // not called, and the dialog stays open.
        val file = try {
            adapter.getSelectedFile()
        } catch (e: NoSuchElementException) {
            return
        }
        confirm(file)
        dismiss()
    }

    private fun setupRecycler() {
        val space = 1.dpToPx().toInt()
        val spacingDecoration = SpacingItemDecoration(Spacing(vertical = space)).apply {
            isSpacingDrawingEnabled = true
            drawingConfig = SpacingItemDecoration.DrawingConfig(0, 0, 0, 0)
        }

        requireBinding.recyclerView.run {
            layoutManager = MaxLineLinearLayoutManager(requireContext(), 5)
            addItemDecoration(spacingDecoration)
            // Starts with an empty adapter. loadFolder replaces it, but it stays in place when
            // listFiles returns null.
            adapter = SelectFolderAdapter()
        }

        loadFolder(this.importType.getActionType())
    }

    private fun showBuildDirDialog() {
        buildDirDialog = with(BuildDirDialog.Builder(requireContext())) {
            setActionType(this@SelectFolderDialog.importType.getActionType())
            setTitle(requireContext().getString(R.string.tab_new_folder))
            setMessage(requireContext().getString(R.string.create_hiding_folder))
            setNegativeListener { di: DialogInterface, i: Int -> dismissDialog(di, i) }
            // The positive listener receives the new folder's name, which is stored and selected
            // on the reload.
            setPositiveListener { onFolderSelected(it) }

            create()
        }

        buildDirDialog?.show()
    }

    private fun loadFolder(path: String) {
        val fullPath = PictureConstant.getActionPath(path)
        // listFiles returns null when the path is not a readable directory, and then the list is
        // left unchanged.
        val files = File(fullPath).listFiles() ?: return
        val folders = files.map { 
            FileWrapper(it)
        }.filter {
            it.isDirectory && !PictureConstant.EXCLUDED_DIRS.contains(it.name)
        }.sortedWith(FileNameComparator())

        // A newly created folder takes priority over lastFolder. pendingName is cleared after one
        // use, so later reloads go back to matching lastFolder by name. For example, after the
        // user creates "Trips", the row named "Trips" is selected.
        if (pendingName.isNotBlank()) {
            folders.find { f -> f.name == pendingName }
                ?.apply { isSelected = true }
            pendingName = ""
        } else {
            folders.find { f -> f.name == lastFolder.name }
                ?.apply { isSelected = true }
        }

        requireBinding.recyclerView.adapter = SelectFolderAdapter(folders)

        val position = folders.indexOfFirst { it.isSelected }
        requireBinding.recyclerView.scrollToPosition(position)
    }

    private class FileNameComparator : Comparator<FileWrapper> {

        override fun compare(o1: FileWrapper, o2: FileWrapper): Int {
            // Uses plain String order, which is case-sensitive, so "Zoo" sorts before "apple".
            return compareValues(o1.name, o2.name)
        }
    }
}
