/*
 * Shows a paged list of stored files for one kind, chosen by the "action_type" intent extra, with
 * selection mode, a sort filter, category tabs and an import menu. PictureDataPresenter does the
 * loading: loadLocalFileList and loadLocalFilesPage publish a Triple of total count, page index
 * and page items through pageLiveData, and onLoadStateChanged applies it to the adapter, subtitle,
 * empty mask and analytics. Bottom bar and toolbar changes go to presenter methods, which get
 * webBottomView, its stored height and whether the directory extra contains "recyclebin". EventBus
 * subscribers handle close, refresh, rotation and recycle-bin events between register in initView
 * and unregister in onDestroy. initPresenter reads binding, so getRootView must have inflated it
 * first.
 */
package com.fentador.cylaro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylaro.adapter.AllFilePreviewAdapter
import app.cylaro.adapter.ClickBinder
import T9.PictureConstant
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import events.CloseEvent
import event.FileRotationEvent
import event.FileRefreshEvent
import event.RecycleBinSelectionEvent
import app.ui.binding.FileListBinding
import contract.FileListContract
import com.fentador.cylaro.R
import com.fentador.cylaro.adapter.decoration.GridItemDecoration
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.MenuDialogFragment
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.mvp.persenter.PictureDataPresenter
import com.fentador.cylaro.tool.getLabel
import com.fentador.cylaro.tool.LogUtils2
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.picture.PictureInfo
import com.fentador.cylaro.tool.picture.importFile
import com.fentador.cylaro.tool.picture.startRecording
import com.fentador.cylaro.tool.picture.takePhoto
import com.fentador.cylaro.tool.setGone as setGoneOfTool
import com.fentador.cylaro.tool.setVisible as setVisibleOfTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class MaskPictureListActivity : BaseActivity<PictureDataPresenter>(),
    FileListContract.FileListView, BaseUi, MenuDialogFragment.MenuActionListener {

    /**
     * Read lazily from the intent on first use; a missing extra gives "", which matches none of
     * the ACTION_TYPES comparisons below.
     */
    private val actionType: String by lazy { readActionType(this) }

    /**
     * Looked up on first access, so it must not be touched before the layout holding
     * web_bottom_view is attached.
     */
    private val webBottomView: View by lazy { findWebBottomView(this) }
    /**
     * Sort info loaded from SortPopup in initView and replaced in onFilterChanged; every reload
     * passes the current value to the presenter.
     */
    private var filter: SortPopup.SortFileInfo? = null
    /**
     * Set by updateContent, onFilterChanged and refreshLayout; onDestroy installs the default
     * ClickBinder listener only when it is true.
     */
    private var dataLoaded = false
    private lateinit var binding: FileListBinding
    private var adapter: AllFilePreviewAdapter?=null
    /**
     * Stays 0 until the posted adjustTopHeight runs; the presenter's bottom-bar methods receive
     * this stored value.
     */
    private var webBottomHeight = 0
    /**
     * Gates the one-time list-show analytics; onTabSelected sets it back to true so the event is
     * sent again for the new category.
     */
    private  var firstLoad=true
    /**
     * Created in initView; onAddClick shows it only when it is non-null.
     */
    private var floatDialog : MenuDialogFragment?=null
    /**
     * Passed to updateMenuIcon and cleared after the first onPrepareOptionsMenu, so later menu
     * rebuilds see false unless setMenuReady sets it again.
     */
    private var menuReady = true
    fun isMenuReady() = menuReady
    fun setMenuReady(value: Boolean) { menuReady = value }
    fun getAdapter() = adapter
    fun setAdapter(value: AllFilePreviewAdapter?) { adapter = value }
    fun isDataLoaded() = dataLoaded
    fun setDataLoaded(value: Boolean) { dataLoaded = value }

    companion object {
        /**
         * Returns "" when the "action_type" extra is absent, so the value is never null.
         */
        private fun readActionType(activity: MaskPictureListActivity): String {
            return activity.intent.getStringExtra("action_type") ?: ""
        }

        private fun findWebBottomView(activity: MaskPictureListActivity): View {
            return activity.findViewById(R.id.web_bottom_view)
        }

        private fun findContentView(activity: MaskPictureListActivity): View {
            return activity.findViewById(R.id.web_bottom_view)
        }

        /**
         * Uses presenter!!, so calling it with no presenter throws; the adapter calls it through
         * its getFilter lambda.
         */
        private fun getFileCategory(activity: MaskPictureListActivity): FileCategory {
            return activity.presenter!!.filterType
        }

        /**
         * The item and multiSelect arguments are ignored; a true selected flag also makes
         * updateContent show the bottom bar and redraw the adapter.
         */
        private fun onItemSelected(activity: MaskPictureListActivity, selected: Boolean, itemInfo: LocalFilesInfo?, multiSelect: Boolean) {
            activity.updateContent(selected)
        }

        /**
         * Does nothing when the dialog was never created; showIfNotAdded is given the tag
         * "HomeFloatDialog".
         */
        private fun onAddClick(activity: MaskPictureListActivity, view: View) {
            if (activity.floatDialog != null) {
                activity.floatDialog!!.showIfNotAdded(activity.getSupportFragmentManager(), "HomeFloatDialog")
            }
        }

        /**
         * Wired as the adapter's loadMoreCallback; the next page comes back through pageLiveData
         * with a non-zero page index.
         */
        private fun onRequestMore(activity: MaskPictureListActivity) {
            activity.presenter?.loadLocalFilesPage()
        }

        /**
         * state.first is the total count, state.second the page index and state.third that page's
         * items; page 0 replaces the list, while any other page is appended.
         */
        private fun onLoadStateChanged(activity: MaskPictureListActivity, state: Triple<Int, Int, List<LocalFilesInfo>>) {
            val totalSize = state.first
            val currentPage = state.second
            // Hides the progress, clears isLoadingMore so the adapter can ask for the next page,
            // and rebuilds the menu for the new data.
            activity.binding.maskProgress.setGone()
            activity.adapter?.isLoadingMore = false
            activity.invalidateOptionsMenu()
            if (currentPage == 0) {
                // With a total of 12 the subtitle is sub_title_format filled with "12"; a total of
                // 0 leaves it blank.
                if (totalSize != 0) {
                    activity.initSubTitle(String.format(activity.getContext()!!.resources.getString(R.string.sub_title_format), totalSize.toString()))
                } else {
                    activity.initSubTitle("")
                }
                val typeGroup = activity.binding.typeGroup
                if (typeGroup != null) {
                    // For ACTION_TYPES[7] the tab row stays visible when a non-all category is
                    // active even if its page is empty, so the user can switch back; other types
                    // hide it.
                    val visible = if (activity.actionType == PictureConstant.ACTION_TYPES[7]) {
                        activity.presenter?.filterType !== FileCategory.all || state.third.isNotEmpty()
                    } else {
                        false
                    }
                    typeGroup.visibility = if (visible) View.VISIBLE else View.GONE
                }
                // submitList shows this page's items, then fileList is rebuilt from
                // presenter.loadedList, or left empty when there is no presenter.
                activity.adapter?.submitList(state.third)
                activity.adapter?.fileList?.clear()
                activity.adapter?.fileList?.addAll(activity.presenter?.loadedList ?: ArrayList())
                // Sends at most one show event per load cycle, chosen by action type; the folder
                // name comes from getFolderName, which may list the disk.
                if (activity.firstLoad) {
                    activity.firstLoad = false
                    if (activity.actionType == PictureConstant.ACTION_TYPES[0]) {
                        val params = HashMap<String, Any>()
                        params["num_files"] = state.first
                        params["folder_name"] = activity.getFolderName()
                        EventHelp.upload(activity, "vault_photo_files_list_show", params)
                    }
                    if (PictureConstant.ACTION_TYPES[1].equals(activity.actionType)) {
                        val params = HashMap<String, Any>()
                        params["num_files"] = state.first
                        params["folder_name"] = activity.getFolderName()
                        EventHelp.upload(activity, "vault_video_files_list_show", params)
                    }
                    if (PictureConstant.ACTION_TYPES[5].equals(activity.actionType)) {
                        val params = HashMap<String, Any>()
                        // The count is sent as text with a prefix: 4 files becomes "no_4".
                        params["num_files"] = "no_" + state.first
                        EventHelp.upload(activity, "vault_recycle_list_show1", params)
                    }
                    if (PictureConstant.ACTION_TYPES[7].equals(activity.actionType)) {
                        val params = mapOf(
                            Pair<String, Any?>("num_files", state.first),
                            Pair<String, Any?>("folder_name", activity.getFolderName()),
                            Pair<String, Any?>("type", activity.presenter?.filterType?.name)
                        )
                        EventHelp.upload(activity, "vault_others_files_list_show", params)
                    }
                }
            } else {
                // Pages after the first are appended and the subtitle and tabs stay unchanged.
                activity.adapter?.addAll(state.third)
            }
            // With no adapter the size check compares null with 0, which is false, so the empty
            // mask is hidden.
            if (activity.adapter?.items?.size == 0) {
                activity.binding.emptyMask.root.setVisible()
            } else {
                activity.binding.emptyMask.root.setGone()
            }
        }

        private fun onDocsTabClick(activity: MaskPictureListActivity, view: View) {
            onTabSelected(activity, view.id)
        }

        private fun onOthersTabClick(activity: MaskPictureListActivity, view: View) {
            onTabSelected(activity, view.id)
        }

        private fun onAllTabClick(activity: MaskPictureListActivity, view: View) {
            onTabSelected(activity, view.id)
        }

        private fun onAudioTabClick(activity: MaskPictureListActivity, view: View) {
            onTabSelected(activity, view.id)
        }

        /**
         * Marks only the tapped tab as selected and maps its id to a category; an unknown id falls
         * back to all.
         */
        private fun onTabSelected(activity: MaskPictureListActivity, viewId: Int) {
            activity.binding.allText?.setSelected(viewId == R.id.all_text)
            activity.binding.audiosText?.setSelected(viewId == R.id.audios_text)
            activity.binding.docsText?.setSelected(viewId == R.id.docs_text)
            activity.binding.otherText?.setSelected(viewId == R.id.other_text)
            val fileType = when (viewId) {
                R.id.audios_text -> FileCategory.audios
                R.id.docs_text -> FileCategory.docs
                R.id.other_text -> FileCategory.others
                else -> FileCategory.all
            }
            // Tapping the already active category returns early so no reload happens.
            if (fileType === activity.presenter?.filterType) return
            activity.presenter?.filterType = fileType
            // Re-arms the list-show analytics so the new category reports its own count.
            activity.firstLoad = true
            activity.presenter?.loadLocalFileList(activity.intent, activity.actionType, activity.filter)
        }

        /**
         * Stores the measured height of the bottom view, then collapses it to height 0; the
         * presenter later gets the stored height through webBottomHeight.
         */
        private fun adjustTopHeight(activity: MaskPictureListActivity) {
            activity.webBottomHeight = if (activity.actionType == PictureConstant.ACTION_TYPES[5]) {
                activity.webBottomView.getMeasuredHeight()
            } else {
                activity.webBottomView.getMeasuredHeight()
            }
            val layoutParams = activity.webBottomView.getLayoutParams()
            // Height 0 hides the bar until a presenter call changes its size.
            layoutParams.height = 0
            activity.webBottomView.setLayoutParams(layoutParams)
        }

        private fun onDeleteDone(activity: MaskPictureListActivity) {
            activity.updateContent(false)
        }

        /**
         * Posts CloseEvent before creating the intent, so a running instance finishes, while the
         * new one, not yet registered, is unaffected.
         */
        fun start(context: Context, dirPath: String, displayName: String, actionType: String, requestCode: Int, first: Boolean = false) {
            EventBus.getDefault().post(CloseEvent)
            val intent = Intent(context, MaskPictureListActivity::class.java)
            intent.putExtra(EXTRA_HIDE_CODE, dirPath)
            intent.putExtra(EXTRA_NAME_HIDE_CODE, displayName)
            intent.putExtra("action_type", actionType)
            intent.putExtra(EXTRA_IS_DIR_CLICK, first)
            // A non-Activity context launches nothing, because startActivityForResult is only
            // called on an Activity.
            val ctx = context as? Activity
            if (ctx != null) ctx.startActivityForResult(intent, requestCode)
        }

        const val REQUEST_CODE = 110

        const val LOG_TAG: String = "OpImageHideActivity"
        const val EXTRA_HIDE_CODE: String = "operationImageHideCode"
        const val EXTRA_NAME_HIDE_CODE: String = "operationImageNameHideCode"
        const val EXTRA_IS_DIR_CLICK: String = "operationImageIsDirClick"
    }

    /**
     * Returns true as soon as any result is not granted; an empty array returns false.
     */
    private fun checkPermission(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * Marks data as loaded, recomputes whether everything is selected, and then updates either the
     * selection UI or the normal bottom bar.
     */
    fun updateContent( b: Boolean) {
        dataLoaded = true
        val selectedCount = adapter?.selectedItems?.size ?: 0
        // isSelectable is true when the selected count equals the loaded count, e.g. 5 of 5, and
        // also for 0 of 0.
        adapter?.isSelectable = presenter?.loadedList?.size == selectedCount
        invalidateOptionsMenu()
        val listFileSize = presenter?.loadedList?.size ?: 0
        // In select mode the title shows the selected count and the subtitle is cleared; otherwise
        // the presenter updates the normal bottom bar using the list size.
        if (adapter?.isSelectMode() ?: false) {
            if (b) {
                presenter?.showBottomBar(webBottomView, adapter, this, webBottomHeight,  binding.mainMenuButton,
                    intent.getStringExtra(EXTRA_HIDE_CODE)?.contains("recyclebin") ?: false
                )
            }
            binding.toolbar.titleText.setText(String.format(getString(R.string.select_count),
                adapter?.selectedItems?.size?.toString() ?: "0"))
            initSubTitle("")
        } else {
            presenter?.updateBottomBar(webBottomView, intent, binding.toolbar.root,
                webBottomHeight, listFileSize,  binding.mainMenuButton,
                intent.getStringExtra(EXTRA_HIDE_CODE)?.contains("recyclebin") ?: false
            )
        }
        // The full adapter redraw happens only when the flag is true, so onDeleteDone's false call
        // skips it.
        if (b) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * ACTION_TYPES[0] and [1] use a 3-column grid; all other types use a vertical list.
     */
    private fun reqRecyclerViewLayoutManager() {
        val layoutManager = if (actionType == PictureConstant.ACTION_TYPES[0] || actionType == PictureConstant.ACTION_TYPES[1]) {
             GridLayoutManager(this, 3)
        } else {
            LinearLayoutManager(this)
        }
        binding.maskRecycler.layoutManager= layoutManager
        // addItemDecoration adds another decoration on each call, so this method is meant to run
        // once, from initView.
        binding.maskRecycler.addItemDecoration(GridItemDecoration(this))
        // getFilter reads the presenter's filterType each time the adapter asks, so tab changes
        // reach the adapter without building a new one.
        val fileAdapter = AllFilePreviewAdapter(this,true
            , actionType,
            getFilter = {
                getFileCategory(this)
            }
        ) { selected: Boolean, item: LocalFilesInfo?, multiSelect: Boolean ->
            onItemSelected(this,selected,item,multiSelect)
        }
        binding.maskRecycler.adapter=fileAdapter

        // initView relies on this assignment to attach loadMoreCallback right after the call.
        adapter=fileAdapter
    }

    /**
     * Sets up the menu button, the bottom stub, the empty-state text and the category tabs
     * according to the action type and directory.
     */
    private fun initTabs() {
        if (intent.getStringExtra(EXTRA_HIDE_CODE)?.contains("recyclebin") == true) {
            // maskRecycleBin
            binding.mainMenuButton.setGone()
        }
        // ACTION_TYPES[5] inflates the list-style bottom stub and shows the import tips; other
        // types inflate the simple stub and hide its ad_container.
        if (actionType == PictureConstant.ACTION_TYPES[5]) {
            // 回收站
            binding.mainMenuButton.setGone()
            binding.topContainer.setVisible()
            binding.tipsText.setVisible()
            binding.bottomListStub.inflate()
            binding.emptyMask.importTipsLayout.setVisibleOfTool()
        } else {
            // The stub is inflated before ad_container is looked up through webBottomView on the
            // next line.
            binding.bottomSimpleStub.inflate()
            webBottomView.findViewById<View>(R.id.ad_container).setGone()
            binding.emptyMask.importTipsLayout.setGoneOfTool()
        }
        // Posted so that adjustTopHeight runs after layout, when getMeasuredHeight is no longer 0.
        webBottomView.post { adjustTopHeight(this) }

        binding.emptyMask.emptyDescText.setText(
            if (PictureConstant.ACTION_TYPES[0].equals(actionType)) {
                getString(R.string.no_photos)
            } else if (PictureConstant.ACTION_TYPES[1].equals(actionType)) {
                getString(R.string.no_videos)
            } else {
                getString(R.string.no_files)
            }
        )
        // The tabs start visible only for ACTION_TYPES[7]; onLoadStateChanged may hide them again
        // after a load.
        binding.typeGroup.setVisibility(
            if (PictureConstant.ACTION_TYPES[7].equals(actionType)) View.VISIBLE else View.GONE
        )
        // The all tab starts selected; the click listeners route each tab through onTabSelected.
        binding.allText?.setSelected(true)
        binding.typeGroup?.findViewById<TextView>(R.id.all_text)?.setOnClickListener({view -> onAllTabClick(this, view) })
        binding.typeGroup?.findViewById<TextView>(R.id.audios_text)?.setOnClickListener({view -> onAudioTabClick(this, view) })
        binding.typeGroup?.findViewById<TextView>(R.id.docs_text)?.setOnClickListener({view -> onDocsTabClick(this, view) })
        binding.typeGroup?.findViewById<TextView>(R.id.other_text)?.setOnClickListener({view -> onOthersTabClick(this, view) })
    }

    override fun onFolderResult(success: Boolean, model: FolderData) {
    }

    override fun getFolderList(): List<FolderData> {
        return ArrayList<FolderData>()
    }

    /**
     * For ACTION_TYPES[5] returns the recycle_bin string; otherwise it lists the type's action
     * path: a missing or empty folder gives the name extra, a single entry named "Default" gives
     * getLabel, and anything else gives the name extra.
     */
    private fun getFolderName(): String {
        if (actionType != PictureConstant.ACTION_TYPES[5]) {
            val subDirPath =PictureConstant.getActionPath(actionType)
            val files = File(subDirPath).listFiles()
            if (files == null || files.isEmpty()) {
                return intent.getStringExtra(EXTRA_NAME_HIDE_CODE) ?: ""
            }
            // Example: a folder that holds only "Default" uses the type label instead of the
            // display name passed to start.
            if (files.size == 1 && "Default" == files.first().name) {
                return getLabel(this,actionType)
            }
            return intent.getStringExtra(EXTRA_NAME_HIDE_CODE) ?: ""
        }
        return getResources().getString(R.string.recycle_bin)
    }

    /**
     * Maps menu codes to import or capture actions and records an analytics type; code 5 only
     * records "close", and codes with no branch leave params empty so no event is sent.
     */
    override fun onMenuItemSelected(type: Int) {
        val params = HashMap<String, Any>()
        when (type) {
            1 -> {
                LogUtils2.logMessage("onActionClick,${intent.getStringExtra(EXTRA_HIDE_CODE) ?: ""},,${getFolderName()}")
                importFile(this, PictureConstant.ACTION_TYPES[0],intent.getStringExtra(EXTRA_HIDE_CODE) ?: "")
                params["type"] = "photo"
            }
            2 -> {
                importFile(this, PictureConstant.ACTION_TYPES[1],intent.getStringExtra(EXTRA_HIDE_CODE) ?: "")
                params["type"] = "video"
            }
            3 -> {
                takePhoto(this)
                params["type"] = "take_photo"
            }
            4 -> {
                startRecording(this)
                params["type"] = "take_video"
            }
            5 -> {
                params["type"] = "close"
            }
            7 -> {
                params["type"] = "notes"
                importFile(this,ImportType.NOTE)
            }
            8 -> {
                importFile(this,ImportType.OTHER,intent.getStringExtra(EXTRA_HIDE_CODE) ?: "")
                params["type"] = "files"
            }
            else -> {
            }
        }
        // Only codes with a branch reach this upload, because those are the only ones that put a
        // type into params.
        if (params.isNotEmpty()) {
            EventHelp.uploadWithAppContext("vault_import_click", params)
        }
    }

    /**
     * Reads binding.toolbar, so the binding must already be inflated by getRootView.
     */
    override fun initPresenter(): PictureDataPresenter {
        return PictureDataPresenter(this,actionType,binding.toolbar.root,this)
    }

    /**
     * Finishes on every CloseEvent; start() posts one before it opens a new list, so at most one
     * existing instance is replaced.
     */
    @Subscribe
    fun close(event: CloseEvent) {
        finish()
    }

    /**
     * Clears the shown list before reloading so old items are not mixed with results for the new
     * filter.
     */
    override fun onFilterChanged(b: SortPopup.SortFileInfo?) {
        dataLoaded=true
        filter=b
        // An empty list is shown until the presenter delivers the filtered data.
        adapter?.submitList(ArrayList())
        presenter?.loadLocalFileList(intent, actionType, b)
    }

    /**
     * Finds the first adapter item whose currentPath matches the rotated file and replaces it;
     * items that are not LocalFilesInfo are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fileRotationEvent(event: FileRotationEvent) {
        val fileInfo = event.fileInfo ?: return
        if (adapter == null){
            return
        }
        if(adapter?.items==null){
            return
        }
        var position = -1
        // Example: if the match is at index 3 the loop stops there and set(3, fileInfo) redraws
        // that cell.
        for (index in adapter!!.items!!.indices) {
            val item: LocalFilesInfo? =  adapter!!.items!![index] as? LocalFilesInfo
            if (item != null) {
                if (item.currentPath==fileInfo.currentPath) {
                    position = index
                    break
                }
            }
        }
        // No match leaves the list unchanged.
        if (position != -1) {
            adapter?.set(position, fileInfo)
        }

    }

    /**
     * Inflates without a parent; this binding is the one every later method uses.
     */
    override fun getRootView(): View?{
        binding = FileListBinding.inflate(getLayoutInflater(), null, false)
        return binding.root
    }

    /**
     * Registers for events, prepares the menu dialog, loads the saved sort, builds the adapter,
     * starts the first load, and then wires tabs, the menu button and paging.
     */
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        floatDialog = MenuDialogFragment.newInstance(false)
        floatDialog?.setMenuListener(this)
        setBackground()
        // Loaded before the first loadLocalFileList so the first request already uses the saved
        // sort.
        filter = SortPopup.loadSortInfo(actionType)
        reqRecyclerViewLayoutManager()
        whiteBar(getFolderName())
        // The progress stays visible until onLoadStateChanged hides it.
        binding.maskProgress.setVisible()
        presenter?.loadLocalFileList(intent, actionType, filter)
        initTabs()
        binding.mainMenuButton.setOnClickListener({ view -> onAddClick(this, view) })

        binding.emptyMask.tipsText.setText(R.string.import_file)
        // Attached after reqRecyclerViewLayoutManager, since adapter is null before that call.
        adapter?.loadMoreCallback = {
            onRequestMore(this)
        }
        // Every page, including page 0 after a reload, passes through onLoadStateChanged while
        // this activity is at least started.
        presenter?.pageLiveData?.observe(this) { state: Triple<Int, Int, List<LocalFilesInfo>> ->
            onLoadStateChanged(this, state)
        }
    }

    /**
     * Only RESULT_OK is handled: REQUEST_CODE refreshes, 104 and 105 import an image or a video
     * into the directory extra, and 106 shows the camera hint and refreshes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE -> {
                    refreshLayout(null)
                }
                104 -> {
                    presenter?.importImage(getIntent().getStringExtra(EXTRA_HIDE_CODE))
                }
                105 -> {
                    presenter?.importVideo(getIntent().getStringExtra(EXTRA_HIDE_CODE))
                }
                106 -> {
                    presenter?.showCameraHintDialog(data,getIntent().getStringExtra(EXTRA_NAME_HIDE_CODE)?:"")
                    refreshLayout(null)
                }
                else -> {
                }
            }
        }

    }

    /**
     * In select mode, back clears the selection and restores the bars instead of leaving the
     * screen.
     */
    override fun onBackPressed() {
        if(adapter?.isSelectMode()?:false){
            presenter?.resetSelection(adapter,webBottomView,intent,binding.toolbar.root,
                webBottomHeight, binding.mainMenuButton,
                getIntent().getStringExtra(EXTRA_HIDE_CODE)?.contains("recyclebin") ?: false)
            invalidateOptionsMenu()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The menu is inflated on every rebuild; icon state is set in onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        Log.d(TAG,actionType+"---onCreateOptionsMenu--"+adapter?.isSelectMode()+"----"+adapter?.isAllSelected());
        getMenuInflater().inflate(R.menu.menu_toolbar_detail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unregisters here, matching the register in initView, so no event reaches a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The default ClickBinder listener is installed only if this screen ever loaded or changed
        // data.
        if (dataLoaded) {
            ClickBinder.installDefaultListener(EventBus.getDefault())
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads from the newly delivered intent with the current action type and filter.
     */
    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter?.loadLocalFileList(intent, actionType, filter)
    }

    /**
     * For clickActionMore the presenter handles select-all and receives a callback that runs
     * updateContent(false).
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d(TAG,actionType+"---onOptionsItemSelected--"+adapter?.isSelectMode()+"----"+adapter?.isAllSelected());
        val itemId = item.itemId
        if (itemId == R.id.clickActionMore) {
            // The recycle "del" event is sent only for ACTION_TYPES[5] while not yet in select
            // mode; with no adapter the check is false.
            if (adapter?.isSelectMode() == false) {
                if(PictureConstant.ACTION_TYPES[5].equals(actionType)){
                    //进入了 回收站选中模式
                    val params = hashMapOf<String, Any>("type" to "del")
                    EventHelp.upload(this, "vault_recycle_list_click", params)
                }
            }
            // The callback passed here is what calls onDeleteDone.
            presenter?.onSelectAllClicked(item,adapter,filter,{
                onDeleteDone(this)
            })
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The presenter sets icons from the adapter's state; menuReady is true only for the first
     * preparation.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        Log.d(TAG,actionType+"---onPrepareOptionsMenu--"+adapter?.isSelectMode()+"----"+adapter?.isAllSelected());
        presenter?.updateMenuIcon(menu,adapter,actionType,menuReady)
        // Cleared after use, so later invalidateOptionsMenu calls pass false.
        menuReady=false
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * <p>Callback for the result from requesting permissions. This method
     * is invoked for every call on [.requestPermissions].接收申请权限回调结果
     *
     * @param requestCode  The request code passed in [.requestPermissions].
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [android.content.pm.PackageManager.PERMISSION_GRANTED]
     * or [android.content.pm.PackageManager.PERMISSION_DENIED]. Never null.
     */
    override fun onRequestPermissionsResult(requestCode: Int,  permissions: Array<String>,  grantResults: IntArray) {
        // Codes 102 and 103 start the camera action only when every permission was granted; on any
        // denial, and for 101 only then, a tip dialog is shown.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 101 has no follow-up action on success.
            101 -> {
                if (checkPermission(grantResults)) {
                    PermissionHelper.showPermissionTipDialog(this, permissions,requestCode)
                }
            }
            // An empty grant array counts as granted, so takePhoto runs.
            102 -> {
                if (!checkPermission(grantResults)) {
                    takePhoto(this)
                } else {
                    PermissionHelper.showPermissionTipDialog(this,permissions,requestCode)
                }
            }
            103 -> {
                if (!checkPermission(grantResults)) {
                    startRecording(this)
                } else {
                    PermissionHelper.showPermissionTipDialog(this, permissions,requestCode)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (actionType == PictureConstant.ACTION_TYPES[0] || actionType == PictureConstant.ACTION_TYPES[1]) {
        }
    }



    /**
     * Refreshes the bottom bar and redraws the whole list.
     */
    override fun onRefreshRequested() {
        updateContent(true)
    }

    /**
     * 刷新界面操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(e: FileRefreshEvent) {
        // Reloads page data with the current filter; the result arrives through pageLiveData.
        presenter?.loadLocalFileList(intent, actionType, filter)
    }

    /**
     * "share_tag" only redraws and updates the selected count; any other value, null included,
     * reloads and leaves select mode.
     */
    override fun refreshLayout(e: String?) {
        TAG;
        // Example: after sharing 2 items, the title shows select_count with "2" and no reload
        // happens.
        if ("share_tag" == e) {
            adapter?.notifyDataSetChanged()
            binding.toolbar.titleText.setText(
                String.format(
                    getString(R.string.select_count),
                    adapter?.selectedItems?.size?.toString() ?: "0"
                )
            )
            return
        }
        // dataLoaded is set before the reload so onDestroy installs the default listener.
        dataLoaded = true
        presenter?.loadLocalFileList(intent, actionType, filter)
        // The selection is reset only when select mode is on; the menu is rebuilt in both cases.
        if (adapter?.isSelectMode() ?: false) {
            presenter?.resetSelection(
                adapter,
                webBottomView,
                intent,
                binding.toolbar.root,
                webBottomHeight,
                binding.mainMenuButton,
                getIntent().getStringExtra(EXTRA_HIDE_CODE)?.contains("recyclebin") ?: false
            )
        }
        invalidateOptionsMenu()
    }

    /**
     * Photo and video types ignore this event; for other types the first item with the event's
     * currentPath gets the recovery toggle and a redraw of that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRecycleBinSelectionEvent(event: RecycleBinSelectionEvent) {
        // Each adapter item is cast to LocalFilesInfo; the loop stops at the first path match.
        if (!PictureConstant.isPhotoOrVideo(actionType)) {
            if(adapter?.items !=null) {
                for (index in adapter!!.items!!.indices) {
                    val item: LocalFilesInfo = adapter!!.items!![index] as LocalFilesInfo
                    // notifyItemChanged gets the item as payload, so only that row is redrawn.
                    if (item.currentPath==event.fileInfo.currentPath) {
                        adapter?.onRecoveryClickItem(item)
                        adapter?.notifyItemChanged(index, item)
                        break
                    }
                }
            }
        }
    }

    /**
     * Sets the subtitle from the list size, sends the one-time analytics, and updates the empty
     * mask from the adapter's items.
     */
    override fun onPicturesLoaded(list: List<PictureInfo>?, b: Boolean) {
        if (actionType == PictureConstant.ACTION_TYPES[5] && list !=null) { // 回收站
            // the sorted copy is not used further
            list.sortedByDescending { it.time }
        }
        // A null list leaves the subtitle as is and starts no reload.
        if(list !=null) {
            setSubTitle(list)
            // Types other than ACTION_TYPES[5] reload through onFilterChanged with the current
            // filter.
            if(!PictureConstant.ACTION_TYPES[5].equals(actionType)) {
                onFilterChanged(filter)
            }
        }

        // Counts are taken by kind: 3 images and 2 videos report 3 for the photo event and 2 for
        // the video event.
        if(firstLoad) {
            var image = 0
            var video = 0
            if (list != null) {
                for (model in list) {
                    if (model.isImage) {
                        image++
                    } else if (model.isVideo) {
                        video++
                    }
                }
            }
            firstLoad = false
            // Only the event for the current action type is sent, and firstLoad is cleared first
            // so it is sent once.
            if (PictureConstant.ACTION_TYPES[0].equals(actionType)) {
                val params = HashMap<String, Any>()
                params["num_files"] = image
                params["folder_name"] = getFolderName()
                EventHelp.upload(this, "vault_photo_files_list_show", params)
            }
            if (PictureConstant.ACTION_TYPES[1].equals(actionType)) {
                val params = HashMap<String, Any>()
                params["num_files"] = video
                params["folder_name"] = getFolderName()
                EventHelp.upload(this, "vault_video_files_list_show", params)
            }
            if (PictureConstant.ACTION_TYPES[5].equals(actionType)) {
                val params = HashMap<String, Any>()
                // A null list reports "no_0".
                params["num_files"] = "no_" + (list?.size ?: 0)
                EventHelp.upload(this, "vault_recycle_list_show1", params)
            }
            if (PictureConstant.ACTION_TYPES[7].equals(actionType)) {
                val params = mapOf<String, Any?>(
                    Pair<String, Any?>("num_files", list?.size),
                    Pair<String, Any?>("folder_name", getFolderName()),
                    Pair<String, Any?>("type", presenter?.filterType?.name)
                )
                EventHelp.upload(this, "vault_others_files_list_show", params)
            }
        }
        // Uses the adapter's current items, not the list passed in, to decide whether the empty
        // mask is shown.
        if (adapter?.items?.size==0) {
            binding.emptyMask.root.setVisible()
        } else {
            binding.emptyMask.root.setGone()
        }
    }




    /**
     * An empty list clears the subtitle; otherwise it shows the count formatted with
     * sub_title_format.
     */
    private fun setSubTitle(list:  List<PictureInfo>){
        if (list.isNotEmpty()) {
            val string = String.format(getContext()!!.resources.getString(R.string.sub_title_format), list.size.toString())
            initSubTitle(string)
        } else {
            initSubTitle("")
        }
    }


    override fun onSortInfoSelected(b: SortPopup.SortFileInfo?) {

    }

    override fun getLayoutResId(): Int{
        return -1;
    }
    override fun onClickConform(){

    }
}
