package com.fentador.cylaro.importfile.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.MediaPickerBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileWrapper
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.ImagePreviewDialog
import com.fentador.cylaro.importfile.ImportFromFileViewModel
import com.fentador.cylaro.importfile.ImportNewActivity
import com.fentador.cylaro.importfile.ImportStateDialog
import com.fentador.cylaro.importfile.SelectFolderDialog
import com.fentador.cylaro.importfile.VideoPreviewDialog
import com.fentador.cylaro.protectapp.fileexport.FileImportManager
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.ui.activity.FileCategory
import com.fentador.cylaro.ui.activity.MaskPictureListActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Hides files found by walking storage: documents, audio and other files (or photos and videos
 * outside the albums), grouped by folder, filtered by tab, imported into the chosen vault folder.
 */
class ImportFromFileActivity : ImportNewActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, type: ImportType, defaultFolderPath: String? = null) {
            val intent = Intent(context, ImportFromFileActivity::class.java)
            intent.putExtra("fileType", type.name)
            intent.putExtra("defaultFolderPath", defaultFolderPath)
            context.startActivity(intent)
        }

        /** Folders are listed for orientation only; files can be picked. */
        @JvmStatic
        fun isFileSelectable(file: FileWrapper): Boolean = file.isFile

        /** Nothing is shown until the first walk of storage reports. */
        @JvmStatic
        fun getDefaultFiles(): Map<String, List<FileWrapper>> = emptyMap()

        @JvmStatic
        fun handleFileSelection(holder: ImagePreviewDialog<FileWrapper>.PreviewHolder, file: FileWrapper) {
            holder.loadImage(file.absolutePath)
        }
    }

    private val fileType: ImportType by lazy {
        ImportType.valueOf(intent.getStringExtra("fileType") ?: ImportType.OTHER.name)
    }

    val viewModel: ImportFromFileViewModel by ViewModelLazy(
        ImportFromFileViewModel::class,
        ViewModelStoreProvider(this),
        { ImportFromFileViewModel.createFactory(fileType, intent.getStringExtra("defaultFolderPath")) },
        CreationExtrasProvider(null, this)
    )

    var loadedData: Map<String, List<FileWrapper>> = getDefaultFiles()
    private lateinit var binding: MediaPickerBinding
    private val concatAdapter = ConcatAdapter()
    private var importStateDialog: ImportStateDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.titleText.setText(R.string.import_file)
        // Pictures and videos lie three to a row, as in the album grid; folder headers and file
        // rows take the whole row.
        binding.contentList.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val at = concatAdapter.getWrappedAdapterAndPosition(position)
                    return if (at.first is ImageAndVideoAdapter && at.second > 0) 1 else 3
                }
            }
        }
        binding.contentList.adapter = concatAdapter
        // The type tabs only make sense when files of several kinds are listed.
        binding.typeGroup.visibility = if (fileType == ImportType.OTHER) View.VISIBLE else View.GONE
        bindTab(binding.allTab, FileCategory.all)
        bindTab(binding.docsTab, FileCategory.docs)
        bindTab(binding.audiosTab, FileCategory.audios)
        bindTab(binding.otherTab, FileCategory.others)
        binding.selectAllButton.setOnClickListener { selectAll(!it.isSelected) }
        binding.bottomBar.folderName.text = viewModel.currentFolder.name
        binding.bottomBar.importFolder.setOnClickListener { showSelectFolderDialog() }
        binding.bottomBar.importCount.setOnClickListener { onImportClick() }
        observeViewModel()
        loadData()
    }

    private fun bindTab(tab: TextView, category: FileCategory) {
        tab.isSelected = viewModel.filter == category
        tab.setOnClickListener {
            viewModel.filter = category
            listOf(binding.allTab, binding.docsTab, binding.audiosTab, binding.otherTab).forEach { it.isSelected = it == tab }
            updateData(loadedData, false)
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch(block = ObserveProgressLambda(this))
        lifecycleScope.launch(block = ObserveSelectionLambda(this))
    }

    private fun loadData() {
        lifecycleScope.launch {
            viewModel.getFileFlow().catch(LoadDataErrorHandler(this@ImportFromFileActivity))
                .collect(LoadDataCollector(this@ImportFromFileActivity))
        }
    }

    private fun matchesFilter(file: FileWrapper): Boolean = when (viewModel.filter) {
        FileCategory.all -> true
        FileCategory.audios -> file.type == ImportType.AUDIO
        FileCategory.docs -> file.type == ImportType.DOCUMENT
        FileCategory.others -> file.type == ImportType.OTHER
    }

    /** Shows one section per folder; [loaded] is true when the data comes from the storage walk. */
    fun updateData(data: Map<String, List<FileWrapper>>, loaded: Boolean) {
        concatAdapter.adapters.toList().forEach { concatAdapter.removeAdapter(it) }
        data.forEach { (folder, files) ->
            val shown = files.filter { matchesFilter(it) }
            if (shown.isEmpty()) return@forEach
            shown.forEach { it.isSelected = viewModel.isSelected(it) }
            val adapter = if (fileType == ImportType.IMAGE || fileType == ImportType.VIDEO) {
                ImageAndVideoAdapter(this, viewModel, fileType == ImportType.VIDEO, folder,
                    ::onFileSelected, ::onSelectAll, ::openPreview)
            } else {
                OtherFileAdapter(this, viewModel, folder, ::onFileSelected, ::onSelectAll, ::openPreview)
            }
            adapter.submitList(shown)
            concatAdapter.addAdapter(adapter)
        }
        binding.stateLayout.visibility = if (concatAdapter.adapters.isEmpty() && loaded) View.VISIBLE else View.GONE
    }

    private fun onFileSelected(file: FileWrapper) {
        if (file.isSelected) viewModel.selectFile(file) else viewModel.removeSelection(file)
    }

    private fun onSelectAll(adapter: FileSelectableAdapter, selected: Boolean) {
        viewModel.setAllSelected(selected, adapter.currentList.filter { isFileSelectable(it) })
        adapter.setAllSelected(selected)
    }

    private fun selectAll(selected: Boolean) {
        binding.selectAllButton.isSelected = selected
        concatAdapter.adapters.filterIsInstance<FileSelectableAdapter>().forEach { onSelectAll(it, selected) }
    }

    private fun openPreview(adapter: FileSelectableAdapter, file: FileWrapper) {
        val list = adapter.currentList.toMutableList()
        if (fileType == ImportType.VIDEO) {
            VideoPreviewDialog(list.indexOf(file), list, { it }, { viewModel.isSelected(it) }) {
                viewModel.toggleSelection(it)
                adapter.toggleSelection(it)
            }.show(supportFragmentManager, "VideoPreviewDialog")
        } else {
            ImagePreviewDialog(list, list.indexOf(file), { viewModel.isSelected(it) }, {
                viewModel.toggleSelection(it)
                adapter.toggleSelection(it)
            }) { item -> handleFileSelection(this, item) }.show(supportFragmentManager, "ImagePreviewDialog")
        }
    }

    /** The number of picked files, shown on the import button. */
    fun updateProgress(count: Int) {
        binding.bottomBar.importCount.text = if (count > 0) "${getString(R.string.import_s)} ($count)" else getString(R.string.import_s)
        binding.bottomBar.importCount.isEnabled = count > 0
    }

    fun showLoading(loading: Boolean) {
        binding.scanningView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun errorTarget(): View = binding.stateLayout

    fun handleError(e: Throwable, target: View) {
        LogUtils2.logWarning("ImportFromFileActivity load failed: ${e.message}")
        showLoading(false)
        target.visibility = View.VISIBLE
    }

    private fun showSelectFolderDialog() {
        SelectFolderDialog(viewModel.currentFolder, fileType) { folder ->
            viewModel.currentFolder = folder
            binding.bottomBar.folderName.text = folder.name
        }.show(supportFragmentManager, "SelectFolderDialog")
    }

    private fun onImportClick() {
        val files = viewModel.getSelectedFiles().toList()
        if (files.isEmpty()) return
        val fileImportManager = FileImportManager(this)
        importStateDialog = ImportStateDialog(
            dataType = fileType,
            totalCount = files.size,
            onCancel = { fileImportManager.cancelPendingWork() },
            onReset = { importStateDialog = null },
            onFinished = { imported -> onImportFinished(imported) }
        )
        fileImportManager.enqueueImport(
            task = files.map { it.toMediaInfo() },
            targetDirectory = viewModel.currentFolder.absolutePath,
            fileType = fileType,
            callback = { schedule -> importStateDialog?.addFileOperation(schedule) }
        )
        importStateDialog?.show(supportFragmentManager, "ImportStateDialog")
    }

    private fun onImportFinished(imported: Boolean) {
        viewModel.setAllSelected(false, viewModel.getSelectedFiles().toList())
        if (imported) {
            MaskPictureListActivity.start(this, viewModel.currentFolder.absolutePath, viewModel.currentFolder.name,
                fileType.getActionType(), 2, true)
            finish()
        } else {
            loadData()
        }
    }
}
