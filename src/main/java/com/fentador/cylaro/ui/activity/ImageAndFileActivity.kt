package com.fentador.cylaro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylaro.adapter.AllFilePreviewAdapter
import app.cylaro.adapter.FolderAdapter
import app.hider.AnalyticsHolder
import app.pager.ViewPagerAdapter
import app.ui.binding.AllFolderBinding
import app.ui.binding.MainActivityBinding
import contract.FileListContract
import T9.PictureConstant
import com.fentador.cylaro.R
import com.fentador.cylaro.adapter.decoration.GridItemDecoration
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.data.AddFolderData
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.BuildDirDialog
import com.fentador.cylaro.dialog.MenuDialogFragment
import com.fentador.cylaro.dialog.PromptBottomSheet
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.mvp.persenter.ImageAndFolderBasePresenter
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.getLabel
import com.fentador.cylaro.tool.picture.PictureInfo
import com.fentador.cylaro.tool.picture.importFile
import com.fentador.cylaro.tool.picture.startRecording
import com.fentador.cylaro.tool.picture.takePhoto
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import java.io.File

/**
 * The vault of one category (photos, videos or files), opened from the home grid by
 * ToolTransfer.beginMaskActivity: a page with every file of the category and a page with its
 * folders, under two tabs. The files category adds the all/audio/docs/other filter above the
 * file page. The "+" button opens the import menu; the folder page ends with a "new folder" item.
 */
class ImageAndFileActivity : BaseActivity<ImageAndFolderBasePresenter>(),
    FileListContract.FileListView, BaseUi, MenuDialogFragment.MenuActionListener {

    private lateinit var binding: MainActivityBinding
    private lateinit var filePage: AllFolderBinding
    private lateinit var folderPage: AllFolderBinding
    private var adapter: AllFilePreviewAdapter? = null
    private var folderAdapter: FolderAdapter? = null
    private var folders: List<FolderData> = mutableListOf()
    private var filter: FileCategory = FileCategory.all
    private var bottomView: View? = null
    private var bottomHeight = 0

    /** The "+" menu opened an importer, which ends without a result: read the files on return. */
    private var filesOnReturn = false

    /** The file sort, loaded from the saved choice; a folder delete reloads it. */
    var sortFileInfo: SortPopup.SortFileInfo? = null

    private val actionType: String by lazy { intent.getStringExtra("action_type") ?: "" }
    private val folderDialog by lazy { createFolderDialog() }
    private val fileDialog by lazy { createFileDialog() }

    /** Tells that a folder cannot be deleted. */
    private val dirDialog by lazy { PromptBottomSheet(1) }

    fun getDirDialogOf(): PromptBottomSheet = dirDialog

    fun getActionTypeOf(): String = actionType

    companion object {
        /**
         * Opens the category; dirPath is the folder the import menu imports into and displayName
         * its name. Nothing is launched unless context is an Activity.
         */
        @JvmStatic
        fun start(context: Context, dirPath: String, displayName: String, actionType: String, requestCode: Int) {
            val intent = Intent(context, ImageAndFileActivity::class.java)
            intent.putExtra(MaskPictureListActivity.EXTRA_HIDE_CODE, dirPath)
            intent.putExtra(MaskPictureListActivity.EXTRA_NAME_HIDE_CODE, displayName)
            intent.putExtra("action_type", actionType)
            (context as? Activity)?.startActivityForResult(intent, requestCode)
        }

        /** The "+" menu of the folder page. */
        @JvmStatic
        fun createFolderDialog(): MenuDialogFragment = MenuDialogFragment.newInstance(true)

        /** The "+" menu of the file page. */
        @JvmStatic
        fun createFileDialog(): MenuDialogFragment = MenuDialogFragment.newInstance(false)

        /**
         * Selects the clicked filter (all, audio, docs, other in that order) and queries the file
         * page again when the filter changed.
         */
        @JvmStatic
        fun onFilterTabClick(
            allText: TextView, audiosText: TextView, docsText: TextView, otherText: TextView,
            activity: ImageAndFileActivity, v: View
        ) {
            allText.isSelected = v === allText
            audiosText.isSelected = v === audiosText
            docsText.isSelected = v === docsText
            otherText.isSelected = v === otherText
            val category = when (v) {
                audiosText -> FileCategory.audios
                docsText -> FileCategory.docs
                otherText -> FileCategory.others
                else -> FileCategory.all
            }
            if (category == activity.filter) return
            activity.filter = category
            activity.loadFiles()
        }
    }

    override fun getRootView(): View? {
        binding = MainActivityBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun getLayoutResId(): Int {
        // The layout comes from getRootView through the binding.
        return -1
    }

    override fun initPresenter(): ImageAndFolderBasePresenter {
        return ImageAndFolderBasePresenter(this, actionType, binding.toolbar.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackground()
        whiteBar(getLabel(this, actionType))
        binding.toolbar.itemTitleText.text = getLabel(this, actionType)
        binding.toolbar.subTitleText.text = ""
        sortFileInfo = SortPopup.loadSortInfo(actionType)
        folderDialog.setMenuListener(this)
        fileDialog.setMenuListener(this)

        filePage = AllFolderBinding.inflate(layoutInflater, binding.folderPager, false)
        folderPage = AllFolderBinding.inflate(layoutInflater, binding.folderPager, false)
        initFilePage()
        initFolderPage()
        binding.folderPager.adapter = ViewPagerAdapter(
            listOf(filePage.root, folderPage.root),
            listOf(getString(R.string.all_title), getString(R.string.folder))
        )
        binding.imageFolderTab.setupWithViewPager(binding.folderPager)

        binding.bottomSimpleStub.inflate()
        bottomView = findViewById(R.id.web_bottom_view)
        bottomView?.findViewById<View>(R.id.ad_container)?.setGone()
        // The bar's height is measured after layout, kept, and the bar collapsed until selection.
        bottomView?.post {
            val view = bottomView ?: return@post
            bottomHeight = view.measuredHeight
            val params = view.layoutParams
            params.height = 0
            view.layoutParams = params
        }

        binding.addButton.setOnClickListener {
            val dialog = if (binding.folderPager.currentItem == 1) folderDialog else fileDialog
            dialog.showIfNotAdded(supportFragmentManager, "ImageAndFileMenu")
        }

        presenter?.getPageLiveData2()?.observe(this) { state ->
            onPageLoaded(state)
        }
        loadFiles()
        loadFolderData(false, null, false)
    }

    private fun initFilePage() {
        val layoutManager = if (PictureConstant.isPhotoOrVideo(actionType)) {
            GridLayoutManager(this, 3)
        } else {
            LinearLayoutManager(this)
        }
        filePage.allFolderRecycler.layoutManager = layoutManager
        filePage.allFolderRecycler.addItemDecoration(GridItemDecoration(this))
        val fileAdapter = AllFilePreviewAdapter(this, true, actionType, getFilter = { filter }) { selected: Boolean, _: LocalFilesInfo?, _: Boolean ->
            updateContent(selected)
        }
        fileAdapter.loadMoreCallback = {
            presenter?.loadNextPage()
        }
        filePage.allFolderRecycler.adapter = fileAdapter
        adapter = fileAdapter
        filePage.emptyMask.emptyDescText.text = getString(
            if (PictureConstant.ACTION_TYPES[0] == actionType) {
                R.string.no_photos
            } else if (PictureConstant.ACTION_TYPES[1] == actionType) {
                R.string.no_videos
            } else {
                R.string.no_files
            }
        )
        filePage.emptyMask.importTipsLayout.setGone()

        // The filter is shown for the files category only.
        if (PictureConstant.ACTION_TYPES[7] == actionType) {
            val tabs = layoutInflater.inflate(R.layout.image_and_file_tabs, filePage.root, false)
            (filePage.allFolderRecycler.parent as ViewGroup).addView(tabs, 0)
            val allText = tabs.findViewById<TextView>(R.id.all_text)
            val audiosText = tabs.findViewById<TextView>(R.id.audios_text)
            val docsText = tabs.findViewById<TextView>(R.id.docs_text)
            val otherText = tabs.findViewById<TextView>(R.id.other_text)
            val listener = ImageAndFileClickListener(allText, audiosText, docsText, otherText, this)
            listOf(allText, audiosText, docsText, otherText).forEach { it.setOnClickListener(listener) }
            allText.isSelected = true
        }
    }

    private fun initFolderPage() {
        folderAdapter = FolderAdapter(actionType, ::showFolderMenu, ::onFolderDeleteClick, ::showCreateFolder)
        folderPage.allFolderRecycler.layoutManager = GridLayoutManager(this, 2)
        folderPage.allFolderRecycler.adapter = folderAdapter
        folderPage.emptyMask.root.setGone()
    }

    private fun showFolderMenu(model: FolderData, menu: PopupMenu) {
        presenter?.showBuildDirDialog(folders, model, actionType, menu)
    }

    private fun onFolderDeleteClick(model: FolderData, menu: PopupMenu) {
        presenter?.showConformDialog(model, actionType, menu)
    }

    /** The "new folder" dialog; the folder list is read again once it is made. */
    private fun showCreateFolder() {
        var dialog: BuildDirDialog? = null
        val builder = BuildDirDialog.Builder(this)
        builder.setActionType(actionType)
        builder.setTitle(getString(R.string.vault_folder_create))
        builder.setMessage(getString(R.string.vault_enter_folder_name))
        builder.setNegativeListener { _, _ ->
            dialog?.dismiss()
        }
        builder.setPositiveListener { _ ->
            dialog?.dismiss()
            loadFolderData(false, null, false)
        }
        dialog = builder.create()
        AnalyticsHolder.showDialog(this, dialog)
    }

    private fun loadFiles() {
        presenter?.getLocalFileList(sortFileInfo, filter)
    }

    /**
     * Page 0 replaces the file list and the count in the subtitle; later pages are appended.
     */
    private fun onPageLoaded(state: Triple<Int, Int, List<LocalFilesInfo>>) {
        adapter?.isLoadingMore = false
        invalidateOptionsMenu()
        if (state.second == 0) {
            binding.toolbar.subTitleText.text = if (state.first != 0) {
                String.format(getString(R.string.sub_title_format), state.first.toString())
            } else {
                ""
            }
            adapter?.submitList(state.third)
            adapter?.fileList?.clear()
            adapter?.fileList?.addAll(presenter?.getAllFiles() ?: ArrayList())
        } else {
            adapter?.addAll(state.third)
        }
        if (adapter?.items?.size == 0) {
            filePage.emptyMask.root.setVisible()
        } else {
            filePage.emptyMask.root.setGone()
        }
    }

    /**
     * Lists the category's folders on primary storage, then the SD card; a name on both is shown
     * once, from primary storage. A "new folder" item ends the list. With refreshFiles the file
     * page is queried again too (a deleted folder takes its files with it).
     */
    fun loadFolderData(isUpdate: Boolean, folder: FolderData?, refreshFiles: Boolean) {
        val dirs = File(PictureConstant.getActionPath(actionType)).listFiles()?.toMutableList() ?: mutableListOf()
        if (PictureConstant.getSdCardPath().length > 0) {
            File(PictureConstant.getActionPath(actionType, true)).listFiles()?.let { dirs.addAll(it) }
        }
        val type = when (actionType) {
            PictureConstant.ACTION_TYPES[0] -> ImportType.IMAGE
            PictureConstant.ACTION_TYPES[1] -> ImportType.VIDEO
            else -> null
        }
        folders = dirs.filter { it.isDirectory }.distinctBy { it.name }.sortedBy { it.name }.map { dir ->
            val cover = if (type != null) {
                appDb.localFilesInfoDao.queryFolder(dir.absolutePath, type, 0)
            } else {
                appDb.localFilesInfoDao.queryFolderByTypes(
                    dir.absolutePath, listOf(ImportType.AUDIO, ImportType.DOCUMENT, ImportType.OTHER), 0
                )
            }
            FolderData(dir.name, dir.absolutePath, dir, actionType, cover.getOrNull(0))
        }
        val list = mutableListOf<IData>()
        list.addAll(folders)
        list.add(AddFolderData())
        folderAdapter?.setData(list)
        if (refreshFiles) {
            loadFiles()
        }
    }

    /**
     * selected = true also shows the bottom bar for the selection; the title shows the count while
     * selecting.
     */
    private fun updateContent(selected: Boolean) {
        invalidateOptionsMenu()
        if (adapter?.isSelectMode() == true) {
            val bottom = bottomView
            if (selected && bottom != null) {
                presenter?.enterSelectionMode(bottom, adapter, this, bottomHeight, binding.addButton, false)
            }
            binding.toolbar.itemTitleText.text =
                String.format(getString(R.string.select_count), adapter?.selectedItems?.size?.toString() ?: "0")
        }
    }

    private fun exitSelection() {
        val bottom = bottomView ?: return
        presenter?.exitSelectionMode(adapter, bottom, intent, binding.toolbar.root, bottomHeight, binding.addButton, false)
        binding.toolbar.itemTitleText.text = getLabel(this, actionType)
        invalidateOptionsMenu()
    }

    override fun onBackPressed() {
        // While selecting, back leaves the selection instead of the screen.
        if (adapter?.isSelectMode() == true) {
            exitSelection()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.image_and_file, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        presenter?.updateMenuIcons(menu, adapter, actionType, false)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_selected_action) {
            presenter?.onSelectAllClicked(item, adapter, sortFileInfo) {
                updateContent(false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMenuItemSelected(type: Int) {
        val dirPath = intent.getStringExtra(MaskPictureListActivity.EXTRA_HIDE_CODE) ?: ""
        when (type) {
            1 -> filesOnReturn = importFile(this, PictureConstant.ACTION_TYPES[0], dirPath)
            2 -> filesOnReturn = importFile(this, PictureConstant.ACTION_TYPES[1], dirPath)
            3 -> takePhoto(this)
            4 -> startRecording(this)
            7 -> importFile(this, ImportType.NOTE)
            8 -> filesOnReturn = importFile(this, ImportType.OTHER, dirPath)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                MaskPictureListActivity.REQUEST_CODE -> refreshLayout(null)
                104 -> presenter?.importImageFile()
                105 -> presenter?.importVideoFile()
                106 -> {
                    presenter?.showIntentHintDialog(data, intent.getStringExtra(MaskPictureListActivity.EXTRA_NAME_HIDE_CODE) ?: "")
                    refreshLayout(null)
                }
            }
        }
    }

    /** True when any result is not granted. */
    private fun checkPermission(grantResults: IntArray): Boolean {
        return grantResults.any { it != PackageManager.PERMISSION_GRANTED }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> if (checkPermission(grantResults)) {
                PermissionHelper.showPermissionTipDialog(this, permissions, requestCode)
            } else {
                importFile(this, actionType)
            }
            102 -> if (checkPermission(grantResults)) {
                PermissionHelper.showPermissionTipDialog(this, permissions, requestCode)
            } else {
                takePhoto(this)
            }
            103 -> if (checkPermission(grantResults)) {
                PermissionHelper.showPermissionTipDialog(this, permissions, requestCode)
            } else {
                startRecording(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Folders changed on other screens show on return, and files hidden from the "+" menu.
        loadFolderData(false, null, filesOnReturn)
        filesOnReturn = false
    }

    override fun onFolderResult(success: Boolean, model: FolderData) {
        loadFolderData(success, model, success)
    }

    override fun getFolderList(): List<FolderData> {
        return folders
    }

    override fun onFilterChanged(sortInfo: SortPopup.SortFileInfo?) {
        sortFileInfo = sortInfo
        adapter?.submitList(ArrayList())
        loadFiles()
    }

    override fun onRefreshRequested() {
        updateContent(true)
    }

    override fun onPicturesLoaded(list: List<PictureInfo>?, refresh: Boolean) {
        if (list != null) {
            onFilterChanged(sortFileInfo)
        }
    }

    override fun onSortInfoSelected(sortInfo: SortPopup.SortFileInfo?) {
    }

    /**
     * "share_tag" only redraws the rows; any other tag reloads both pages and leaves the selection.
     */
    override fun refreshLayout(txt: String?) {
        if ("share_tag" == txt) {
            adapter?.notifyDataSetChanged()
            return
        }
        loadFiles()
        loadFolderData(false, null, false)
        if (adapter?.isSelectMode() == true) {
            exitSelection()
        }
    }

    override fun onClickConform() {
    }
}
