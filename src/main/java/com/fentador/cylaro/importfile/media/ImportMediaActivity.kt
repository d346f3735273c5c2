/*
 * Runs the photo or video import screen. It stacks a folder-detail fragment over an index fragment
 * and keeps a bottom bar with the target folder and an import button. ImportMediaViewModel holds
 * the shared state, and three LiveData values drive the UI: selectedFolder adds or pops the detail
 * fragment, selectedCount sets the bar's visibility and label, and totalCount sets the bar's
 * bottom margin. Tapping import hands a copy of the selection to FileImportManager, and its
 * progress goes to an ImportStateDialog. When that dialog reports it has finished, the selection
 * is cleared and MaskPictureListActivity may be opened. A CloseImportEvent on the EventBus
 * finishes the activity.
 */
package com.fentador.cylaro.importfile.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import app.config.ConfigMMKV
import T9.ThemeStorage
import T9.PictureConstant
import app.ui.binding.MainContainerBinding
import event.CloseImportEvent
import app.context.setClickListener
import com.fentador.cylaro.R
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.importfile.DismissConfirmDialog
import com.fentador.cylaro.importfile.ImportNewActivity
import com.fentador.cylaro.importfile.ImportStateDialog
import com.fentador.cylaro.importfile.SelectFolderDialog
import com.fentador.cylaro.importfile.manager.FolderInfo
import com.fentador.cylaro.importfile.manager.MediaStoreManager
import com.fentador.cylaro.protectapp.fileexport.FileImportManager
import com.fentador.cylaro.tool.showShortToastMessage
import com.fentador.cylaro.tool.addIfAbsent
import com.fentador.cylaro.tool.setMargins
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.ui.activity.MaskPictureListActivity
import com.noober.background.view.BLTextView
import java.io.File
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImportMediaActivity : ImportNewActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, isVideo: Boolean, defaultFolderPath: String? = null) {
            val intent = Intent(context, ImportMediaActivity::class.java).apply {
                val intent = this
                intent.putExtra("isVideo", isVideo)
                intent.putExtra("defaultFolderPath", defaultFolderPath)
            }
            context.startActivity(intent)
        }
    }
    
    /**
     * Read from the intent on first use and cached; it is false when the extra is missing.
     */
    private val isVideoLazy by lazy { readIsVideoExtra() }
    val isVideo: Boolean get() = isVideoLazy
    
    /**
     * The factory runs only when no view model exists yet, so isVideo and defaultFolderPath from
     * the intent are used just once and the instance is kept across configuration changes.
     */
    private val viewModelLazy: ImportMediaViewModel by viewModels { createViewModelFactory() }
    val viewModel: ImportMediaViewModel get() = viewModelLazy

    
    private val bindingLazy by lazy { inflateBinding() }
    val binding: MainContainerBinding get() = bindingLazy
    
    /**
     * Set in every branch of onCreate; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var importMediaIndexFragment: ImportMediaIndexFragment
    
    lateinit var importMediaFolderDetailFragment: ImportMediaFolderDetailFragment
    
    /**
     * Kept so that schedule callbacks from FileImportManager can reach the open dialog; the
     * dialog's onReset sets it back to null.
     */
    var importStateDialog: ImportStateDialog? = null
    
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registration is needed for onCloseImport to receive events, and it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().addIfAbsent(this)
        
        
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.bottom_bar)) { v, windowInsets ->
            applyWindowInsets(v, windowInsets)
        }
        
        // On a fresh start, only the index fragment is added, synchronously. The detail fragment
        // is created now but added later, when a folder is selected.
        if (savedInstanceState == null) {
            importMediaIndexFragment = ImportMediaIndexFragment()
            importMediaFolderDetailFragment = ImportMediaFolderDetailFragment()
            supportFragmentManager.commitNow(allowStateLoss = false) {
                add(R.id.main_container, importMediaIndexFragment, "importMediaIndexFragment")
            }
        } else {
            Objects.toString(supportFragmentManager.fragments)
            Objects.toString(viewModel.selectedFolder.value)
            // After recreation the FragmentManager has already restored fragments, so they are
            // found by tag; a new instance is added only when the tag is absent.
            importMediaIndexFragment = supportFragmentManager.findFragmentByTag("importMediaIndexFragment") as? ImportMediaIndexFragment
                ?: ImportMediaIndexFragment().also {
                    Objects.toString(viewModel.selectedFolder.value)
                    supportFragmentManager.commitNow(allowStateLoss = false) {
                        add(R.id.main_container, it, "importMediaIndexFragment")
                    }
                }
            
            // A missing detail fragment is re-added only while the view model still holds a
            // selected folder.
            importMediaFolderDetailFragment =
                supportFragmentManager.findFragmentByTag("importMediaFolderDetailFragment") as? ImportMediaFolderDetailFragment
                    ?: ImportMediaFolderDetailFragment().also {
                        Objects.toString(viewModel.selectedFolder.value)
                        if (viewModel.selectedFolder.value != null) {
                            supportFragmentManager.commit(allowStateLoss = false) {
                                add(R.id.main_container, it, "importMediaFolderDetailFragment")
                            }
                        }
                    }
            
            // With no folder selected, any fragment beyond the index one is stale, so the top
            // back-stack entry is popped.
            if (viewModel.selectedFolder.value == null && supportFragmentManager.fragments.size > 1) {
                supportFragmentManager.popBackStack()
            }
        }
        
        
        // LiveData sends its current value when the observer becomes active, so after recreation
        // this runs again with the retained folder.
        viewModel.selectedFolder.observe(this) { folderInfo ->
            updateFolderDetailFragment(folderInfo)
        }
        
        viewModel.selectedCount.observe(this) { count ->
            
            updateSelectedCount(count)
        }
        // The margin from the layout is captured once, before any adjustment, and serves as the
        // base. Each later change adds totalCount to this base, so repeated changes never add up.
        val bottomMargin =
            (binding.bottomBar.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0
        viewModel.totalCount.observe(this) { count->
            adjustBottomMargin(bottomMargin, count)
        }
        
        // A null outputFile leaves the label empty.
        binding.bottomBar.folderName.text = viewModel.outputFile?.name
        binding.bottomBar.importFolder.setClickListener { showSelectFolderDialog(it) }
        binding.bottomBar.importCount.setClickListener { onImportClick(it) }
    }
    
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    
    override fun onStart() {
        super.onStart()
        // Rescans the media store each time the screen becomes visible, which picks up files
        // changed while it was hidden.
        MediaStoreManager.sync()
    }
    
    override fun onResume() {
        super.onResume()
        EventHelp.uploadWithAppContext("vault_import_index_show", mapOf("page" to if (isVideo) "video" else "photo"))
    }
    
    /**
     * The superclass pops the detail fragment if it is on the back stack, or else finishes.
     * Clearing selectedFolder afterwards makes the observer call updateFolderDetailFragment(null).
     */
    override fun onBackPressed() {
        super.onBackPressed()
        
        if (viewModel.selectedFolder.value != null) {
            viewModel.selectedFolder.value=null
        }
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseImport(event: CloseImportEvent) {
        finish()
    }
    
    
    /**
     * For a non-null folder, the detail fragment is added with a back-stack entry (so back can
     * remove it), and totalCount is reset to 0 so no banner space is added. For null, totalCount
     * becomes the index fragment's banner height and the detail fragment is popped if present.
     * Either way, the bar stays visible while a folder is open or anything is selected.
     */
    private fun updateFolderDetailFragment(folderInfo: FolderInfo?) {
        
        if (folderInfo != null) {
            val existingFragment = supportFragmentManager.findFragmentByTag("importMediaFolderDetailFragment")
            if (existingFragment == null) {
                supportFragmentManager.commit(allowStateLoss = false) {
                    add(R.id.main_container, importMediaFolderDetailFragment, "importMediaFolderDetailFragment")
                    addToBackStack(null)
                }
                viewModel.totalCount.value=0
            }
        } else {
            viewModel.totalCount.value=importMediaIndexFragment.bannerHeight
            val fragments = supportFragmentManager.fragments
            if (fragments.contains(importMediaFolderDetailFragment)) {
                supportFragmentManager.popBackStack()
            }
        }
        binding.bottomBar.root.visibility =
            if (folderInfo != null || (viewModel.selectedCount.value ?: 0) > 0) View.VISIBLE else View.GONE
        
        
    }
    
    /**
     * Mirrors the visibility rule in updateFolderDetailFragment. The label appends the count, so 3
     * selected items give the import string followed by "(3)", and isSelected is true only when at
     * least one item is selected.
     */
    private fun updateSelectedCount(count: Int) {
        binding.bottomBar.root.visibility =
            if (count > 0 || viewModel.selectedFolder.value!= null) View.VISIBLE else View.GONE
        binding.bottomBar.importCount.isSelected = count > 0
        binding.bottomBar.importCount.text = getString(R.string.media_vault_import) + "(" + count + ")"
    }
    
    /**
     * With a base of 16 and a count of 120, the margin is 136 while only the index fragment is
     * shown, and 16 once the detail fragment is present.
     */
    private fun adjustBottomMargin(space: Int,count:Int) {
        val fragments = supportFragmentManager.fragments
        val contains = fragments.contains(importMediaFolderDetailFragment)
        
        binding.bottomBar.root.setMargins(
            bottom = if(contains)space else  count+space)
        
    }
    
    
    private fun inflateBinding(): MainContainerBinding {
        return MainContainerBinding.inflate(layoutInflater, null, false)
    }
    
    
    
    private fun readIsVideoExtra(): Boolean {
        return intent.getBooleanExtra("isVideo", false)
    }
    
    
    /**
     * Requires outputFile to be non-null, since !! throws otherwise. The dialog's callback stores
     * the chosen folder through onFolderSelected.
     */
    private fun showSelectFolderDialog(textView: FrameLayout) {
        
        val importType = if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE
        val dialog = SelectFolderDialog(viewModel.outputFile!!,importType) { file ->
            onFolderSelected(importType, file)
        }
        dialog.show(supportFragmentManager, "SelectFolderDialog")
        val type = if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE
        EventHelp.uploadWithAppContext("vault_import_media_click_fuc", mapOf("type" to "folder", "page" to type.getEventName()))
    }
    
    /**
     * The choice is saved per import type through PictureConstant and mirrored in the view model
     * and the bar label.
     */
    private fun onFolderSelected(type: ImportType, file: File) {
        viewModel.outputFile = file
        PictureConstant.saveImportFolder(type, file)
        binding.bottomBar.folderName.text = file.name
    }
    
    /**
     * Shows a toast and stops when nothing is selected. Otherwise the dialog is built before
     * enqueueImport so that schedule callbacks already find it, and it is shown after the work is
     * queued. toList passes a copy, so later changes to the selection do not affect the queued
     * task.
     */
    private fun onImportClick(textView: BLTextView) {
        if (viewModel.selectedMedia.isEmpty()) {
            showShortToastMessage(getString(R.string.publish_toast_pic_selet))
            return
        }
        
        val num_check=viewModel.selectedMedia.size.toString()
        val type = if (viewModel.isVideo) ImportType.VIDEO else ImportType.IMAGE
        EventHelp.uploadWithAppContext("vault_import_media_click_fuc", mapOf("type" to "import","num_check" to num_check,"page" to type.getEventName()))
        
        val fileImportManager = FileImportManager(this)
        importStateDialog = ImportStateDialog(
            dataType = type,
            totalCount = viewModel.selectedMedia.size,
            onCancel = { dismissImportDialog(fileImportManager) },
            onReset = { clearImportStateDialog() },
            onFinished = { isErrorTip -> onImportFinished(isErrorTip) }
        )
        
        fileImportManager.enqueueImport(
            task = viewModel.selectedMedia.toList(),
            targetDirectory = viewModel.outputFile!!.absolutePath,
            fileType = type,
            callback = { schedule -> onFileOperationScheduled(schedule) }
        )

        importStateDialog?.show(supportFragmentManager, "ImportStateDialog")
    }
    
    /**
     * When isErrorTip is true and the stored counter is below ThemeStorage.importTipLimit, a
     * confirm dialog that opens the list is shown and the counter goes up by one; at or above the
     * limit, the list opens directly. For example, with a limit of 3, the counter values 0, 1 and
     * 2 show the dialog, and later imports skip it. In every case the selection and count are
     * reset and the media store is rescanned.
     */
    private fun onImportFinished(isErrorTip: Boolean) {
        if (isErrorTip) {
            if (ConfigMMKV.firstImportDTip<ThemeStorage.importTipLimit) {
                
                DismissConfirmDialog {
                    navigateToMaskList()
                }.show(supportFragmentManager, "FirstImportSuccessDialog")
                ConfigMMKV.firstImportDTip = ConfigMMKV.firstImportDTip+1
            }
            else{
                openMaskListAfterImport()
            }
        }
        viewModel.selectedMedia.clear()
        viewModel.selectedCount.value = 0
        MediaStoreManager.sync()
    }
    
    private fun navigateToMaskList() {
        openMaskPictureList()
    }
    
    private fun openMaskListAfterImport() {
        openMaskPictureList()
    }
    
    /**
     * Bound to the FileImportManager created for this import, so canceling stops only that
     * manager's pending work.
     */
    private fun dismissImportDialog(fileImportManager: FileImportManager) {
        fileImportManager.cancelPendingWork()
    }
    
    private fun clearImportStateDialog() {
        importStateDialog = null
    }
    
    /**
     * Opens the list for the current output folder with the type's action type and finishes this
     * activity; outputFile must be non-null.
     */
    private fun openMaskPictureList() {
        MaskPictureListActivity.start(
            this,
            viewModel.outputFile!!.absolutePath,
            viewModel.outputFile!!.name,
            if (viewModel.isVideo) ImportType.VIDEO.getActionType() else ImportType.IMAGE.getActionType(),
            2,
            true
        )
        finish()
    }
    
    /**
     * Schedules that arrive after the dialog has been cleared are dropped.
     */
    private fun onFileOperationScheduled(schedule: FileOperationScheduleBean) {
        importStateDialog?.addFileOperation(schedule)
    }
    
    /**
     * Gives the status bar view the top system-bar inset and gives the bottom bar the side and
     * bottom insets. The insets are returned without being consumed, so they still reach other
     * listeners.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.statusBar.setPadding(0, insets.top, 0, 0)
        view.setPadding(insets.left, 0, insets.right, insets.bottom)
        return windowInsets
    }

    /**
     * Passes isVideo and the optional default folder path from the launching intent to the view
     * model.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return ImportMediaViewModel.createFactory(
            isVideo,
            intent.getStringExtra("defaultFolderPath")
        )
    }
    
    
}
