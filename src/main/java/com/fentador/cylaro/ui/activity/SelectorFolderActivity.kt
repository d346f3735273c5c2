/*
 * Lets the user browse storage folders, check photo or video files, pick a target folder and
 * import the checked files into it. Checked items live in the shared SelectionCache.selected,
 * which the adapter callbacks, the import button, select-all and onDestroy all read or clear.
 * Browsing runs loadDirectory, then the presenter or a list of storage roots, then showFileList
 * into the FolderAdapter, with back steps handled by navigateUp. Importing runs confirmAction,
 * then HideProgressDialog, then moveFiles. moveFiles checks free space, registers a TaskManager
 * listener and starts FileHandleService, and the listener closes the progress dialog and opens
 * HideConfirmDialog when the task with tag "tag_hide_file" completes.
 */
package com.fentador.cylaro.ui.activity

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.data.ExplorerData
import com.fentador.cylaro.data.FolderCheckData
import com.fentador.cylaro.service.FileHandleService
import com.fentador.cylaro.tool.explore.DocTool
import com.fentador.cylaro.tool.explore.FileElement
import com.fentador.cylaro.tool.explore.FileTool
import com.fentador.cylaro.tool.explore.HibradFileParcel
import com.fentador.cylaro.tool.explore.MimeTypes
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.tool.picture.PictureInfo
import com.fentador.cylaro.tool.picture.VideoTool
import com.fentador.cylaro.tool.picture.beginTargetBefore
import config.AppConfig
import T9.PictureConstant
import contract.ExplorerContract
import dialog.FolderSelectDialog
import dialog.HideConfirmDialog
import dialog.HideProgressDialog
import dialog.SpaceErrorDialog
import explorer.FolderAdapter
import explorer.isPhotoType
import helper.Coroutine
import helper.ThumbnailHelper
import app.hider.SelectionCache
import app.hider.AnalyticsHolder
import mvp.ExplorerPresenter
import task.TaskManager
import com.fentador.cylaro.tool.FileUtil
import util.FolderUtil
import util.ThreadUtil
import com.fentador.cylaro.tool.ToastTool
import util.parseElement
import widget.ViewVisibility
import java.io.File

class SelectorFolderActivity : BaseActivity<ExplorerPresenter>(), ExplorerContract.View {

    /**
     * Read once from the extras, and an empty string when the extra is missing. The value is
     * compared with PictureConstant.ACTION_TYPES[0] to label every analytics event "photo", so any
     * other value, empty included, is labelled "video".
     */
    private val actionType: String by lazy {
        intent.getStringExtra("action_type") ?: ""
    }

    private var progressDialog: HideProgressDialog? = null
    /**
     * Maps storage root paths to display names. Only loadDirectory with no path fills it, and only
     * for the first two roots. Insertion order is kept, so navigateUp lists the roots in the order
     * they were first reported.
     */
    private var home = LinkedHashMap<String, String>()

    /**
     * Absolute path of the import target. initMore fills it only while it is empty, and the folder
     * dialog's onSelect overwrites it.
     */
    var selectDir: String = ""
    private var adapter: FolderAdapter? = null

    // the path label follows the current directory; no path shows the internal storage name
    private var currentPath: String? = null
        set(value) {
            // The setter looks up the label view on every assignment, so currentPath must not be
            // set before the layout is inflated; an empty string counts like null.
            if (!value.isNullOrEmpty()) {
                findViewById<TextView>(com.fentador.cylaro.R.id.Lo).text = File(value).absolutePath
            } else {
                findViewById<TextView>(com.fentador.cylaro.R.id.Lo).text =
                    resources.getString(com.fentador.cylaro.R.string.G8)
            }
            field = value
        }

    override fun getLayoutResId(): Int = com.fentador.cylaro.R.layout.j0

    companion object {

        val TAG = "SelectorFolderActivity"
        const val EXTRA_TARGET_DIR_PATH = "targetCurrentDirPath"
        const val EXTRA_CURRENT_SELECT_DIR_NAME = "currentSelectDirName"

        /**
         * A null targetDirPath opens the list of storage roots. currentSelectDirName, when given,
         * picks the starting target folder under the base path for actionType.
         */
        fun start(
            activity: Context,
            targetDirPath: String? = null,
            actionType: String,
            currentSelectDirName: String? = null
        ) {
            val intent = Intent(activity, SelectorFolderActivity::class.java).apply {
                putExtra(EXTRA_TARGET_DIR_PATH, targetDirPath)
                putExtra("action_type", actionType)
                putExtra(EXTRA_CURRENT_SELECT_DIR_NAME, currentSelectDirName)
            }
            activity.startActivity(intent)
        }
    }

    override fun initPresenter(): ExplorerPresenter {
        return ExplorerPresenter()
    }

    /**
     * initMore runs before the adapter exists so the import button and folder label are ready on
     * first draw. After each file check the first adapter callback reruns initMore to refresh the
     * count and colour, and calls invalidateOptionsMenu to refresh the select-all icon.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val targetCurrentDirPath = intent.getStringExtra(EXTRA_TARGET_DIR_PATH)
        setBackground()
        whiteBar(getString(com.fentador.cylaro.R.string.r9))
        initMore()
        adapter = FolderAdapter(
            {
                initMore()
                invalidateOptionsMenu()
                EventHelp.upload(
                    this,
                    "vault_import_explore_click_files",
                    mapOf(
                        "type" to (if ((actionType == PictureConstant.ACTION_TYPES[0])) "photo" else "video"),
                        "click" to (if (SelectionCache.selected.contains(it)) "check_on" else "check_off"),
                        "folder_name" to it.file.title
                    )
                )
            },
            {
                EventHelp.upload(
                    this,
                    "vault_import_explore_click_folder",
                    mapOf(
                        "type" to (if ((actionType == PictureConstant.ACTION_TYPES[0])) "photo" else "video"),
                        "folder_name" to it?.title
                    )
                )
                // A folder click is ignored only when the path is a known storage root, equals the
                // SD card path and DocTool.checkWritableRootPath() returns true. Any other click
                // loads the folder, and a null desc fails containsKey and reloads the root list.
                if (!home.containsKey(it?.desc)
                    || it?.desc != PictureConstant.getSdCardPath()
                    || !DocTool.checkWritableRootPath()) {
                    AnalyticsHolder.showLoading(this)
                    loadDirectory(it?.desc)
                }
            })
        val solveRecyclerList = findViewById<RecyclerView>(com.fentador.cylaro.R.id.yh)
        solveRecyclerList.layoutManager = LinearLayoutManager(this)
        solveRecyclerList.adapter = adapter
        loadDirectory(targetCurrentDirPath)
    }

    /**
     * Called at start, after each check change and after select-all. Each call re-registers both
     * click listeners, so only the latest ones stay active.
     */
    private fun initMore() {
        val currentPath = PictureConstant.getBasePath(actionType)
        val folderName = FolderUtil.getFolderName(actionType, "Default")
        val selectDirName = intent.getStringExtra(EXTRA_CURRENT_SELECT_DIR_NAME)
        val firstRun = selectDir.isEmpty()
        // Example: with base path /base and currentSelectDirName "Trip", selectDir becomes
        // /base/Trip; with no name it becomes /base/<default folder name>.
        if (!firstRun) {
            // a folder is already chosen, so it is kept
        } else if (!selectDirName.isNullOrEmpty()) {
            selectDir = "$currentPath${File.separator}$selectDirName"
        } else {
            selectDir = "$currentPath${File.separator}$folderName"
            // the default folder is missing, so fall back to an existing one
            if (File(currentPath).listFiles()?.size ?: 0 >= 1 && !File(selectDir).exists()) {
                // listFiles gives no ordering guarantee, so which existing entry is taken depends
                // on the file system.
                selectDir = File(currentPath).listFiles()?.firstOrNull()?.absolutePath ?: selectDir
            }
        }
        val txtLeft = findViewById<TextView>(com.fentador.cylaro.R.id.ro)
        txtLeft?.isSelected = SelectionCache.selected.isNotEmpty()
        if (SelectionCache.selected.isNotEmpty()) {
            txtLeft.setTextColor(resources.getColor(com.fentador.cylaro.R.color.M0))
        } else {
            txtLeft.setTextColor(resources.getColor(com.fentador.cylaro.R.color.V0))
        }
        txtLeft?.setOnClickListener {
            if (SelectionCache.selected.isNotEmpty()) {
                // the target folder holds too many files
                if (File(selectDir).listFiles()?.size ?: 0 > 999) {
                    ToastTool.showToastFromAnyThread(getContext().resources.getString(com.fentador.cylaro.R.string.Ve))
                    return@setOnClickListener
                }
                // false selects the progress-dialog branch of confirmAction, and the null list
                // makes it build the items from SelectionCache.
                confirmAction(false, actionType, null, getContext(), false)
            } else {
                ToastTool.showToastFromAnyThread(getString(com.fentador.cylaro.R.string.Ue))
            }

            EventHelp.upload(
                this,
                "vault_import_explore_click_menu",
                mapOf(
                    "type" to (if ((actionType == PictureConstant.ACTION_TYPES[0])) "photo" else "video"),
                    "click" to "import",
                    "folder_name" to (folderName ?: "")
                )
            )
        }
        txtLeft.text = getTitleWithCount()
        // Only the first run writes the label, so a name picked later in FolderSelectDialog is not
        // overwritten when initMore runs again.
        if (firstRun) findViewById<TextView>(com.fentador.cylaro.R.id.O8).text = folderName

        findViewById<RelativeLayout>(com.fentador.cylaro.R.id.L8).setOnClickListener {
            // The extra is reread here so the dialog gets the name the activity was started with,
            // not the current selectDir.
            val selectDirName = intent.getStringExtra(EXTRA_CURRENT_SELECT_DIR_NAME)
            FolderSelectDialog(
                this@SelectorFolderActivity,
                actionType = actionType,
                selectDirName = selectDirName
            ) { path ->
                beginTargetBefore(getContext(), actionType, path)
            }.apply {
                // onSelect passes the chosen path and display name; only selectDir and the label
                // change, and the file list shown stays as it is.
                setOnSelect(object : FolderSelectDialog.OnSelectListener {
                    override fun onSelect(info: String, name: String) {
                        selectDir = info
                        this@SelectorFolderActivity.findViewById<TextView>(com.fentador.cylaro.R.id.O8).text = name
                    }
                })
                show()
            }
            EventHelp.upload(
                this,
                "vault_import_explore_click_menu",
                mapOf(
                    "type" to (if ((actionType == PictureConstant.ACTION_TYPES[0])) "photo" else "video"),
                    "click" to "folder",
                    "folder_name" to (folderName ?: "")
                )
            )
        }
    }

    private fun getTitleWithCount(): String {
        // Example: with three checked items this gives string z8 followed by " ( 3 )".
        return getString(com.fentador.cylaro.R.string.z8) + " ( ${SelectionCache.selected.size} )"
    }

    /**
     * Sets currentPath first so the label updates even when no listing follows. With a path, the
     * presenter loads that folder. Without one, the storage roots are enumerated. If there is
     * exactly one root it is loaded directly. If there are several, they are shown as entries
     * without the presenter. A null result from getStorageDirectories leaves the list unchanged.
     */
    private fun loadDirectory(path: String?) {
        currentPath = path
        if (path.isNullOrEmpty()) {
            SdTool.getStorageDirectories(this@SelectorFolderActivity)?.let {
                // Roots after the second get no entry in home, so createFileElement keeps the name
                // parsed from the path.
                for (value in it.withIndex()) {
                    if (value.index == 0) {
                        home[value.value.path] =
                            resources.getString(com.fentador.cylaro.R.string.G8)
                    } else if (value.index == 1) {
                        home[value.value.path] =
                            resources.getString(com.fentador.cylaro.R.string.m7)
                    }
                }

                if (it.size == 1) {
                    currentPath = it[0].path
                    presenter?.loadDirectory(currentPath, actionType)
                } else {
                    ArrayList<FileElement>().apply {
                        addAll(it.map { element ->
                            createFileElement(element.path)
                        })
                        showFileList(this)
                    }
                }
            }
        } else {
            presenter?.loadDirectory(currentPath, actionType)
        }
    }

    /**
     * Clears the loading indicator a folder click shows. A non-empty list hides the empty mask and
     * maps folders to ExplorerData and files to FolderCheckData. A null list also takes that
     * branch and passes null to setData, while an empty one shows the mask. invalidateOptionsMenu
     * lets onPrepareOptionsMenu rerun its select-all check on the new data.
     */
    override fun showFileList(fileList: ArrayList<FileElement>?) {
        AnalyticsHolder.dismissLoading()
        val emptyMask = findViewById<View>(com.fentador.cylaro.R.id.K6)
        if (fileList != null && fileList.isEmpty()) {
            ViewVisibility.show(emptyMask)
            adapter?.setData(ArrayList())
        } else {
            ViewVisibility.hide(emptyMask)
            adapter?.setData(fileList?.mapTo(ArrayList<IData>()) {
                if (it.isDirectory) {
                    ExplorerData(it, actionType = actionType)
                } else {
                    FolderCheckData(it, actionType)
                }
            })
        }
        invalidateOptionsMenu()
    }

    /**
     * Returns true when it handled the back step itself. At a storage root with several roots it
     * shows the root list and sets currentPath to null. A single root, the path "/" or no path
     * returns false, so the activity closes. Otherwise an existing folder loads its parent. For
     * example /storage/emulated/0/DCIM goes to /storage/emulated/0, and a folder with no parent
     * goes back to the root list.
     */
    private fun navigateUp(): Boolean {
        if (currentPath == "/") return false
        if (home.containsKey(currentPath) && currentPath != null) {
            if (home.size == 1) {
                return false
            } else if (home.size > 1) {
                ArrayList<FileElement>().apply {
                    addAll(home.keys.map {
                        createFileElement(it)
                    })
                    showFileList(this)
                }
                currentPath = null
                return true
            }
        }
        // A null currentPath, such as on the root list, returns false here.
        File(currentPath ?: return false).let {
            if (it.exists()) {
                loadDirectory(it.parent)
                return true
            }
        }
        return false
    }

    /**
     * Builds a directory entry for a root path with its permissions and last-modified time, then
     * parses it with parseElement. Known roots get their name from home in place of the parsed
     * one.
     */
    private fun createFileElement(path: String): FileElement {
        val file = File(path)
        val hibradFileParcel = HibradFileParcel(
            file.path,
            FileTool.parseFilePermission(file),
            file.lastModified(), 0, true
        )
        return hibradFileParcel.parseElement(this@SelectorFolderActivity).apply {
            if (home.containsKey(desc)) {
                setShowName(home[desc])
            }
        }
    }

    override fun onBackPressed() {
        if (navigateUp()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.fentador.cylaro.R.menu.f, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The selection is shared, so clearing it here keeps a later session from starting with
        // stale checks.
        SelectionCache.selected.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.fentador.cylaro.R.id.I0) {
            switchSelectAll()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // With no adapter yet the menu is shown as inflated, and super is skipped.
        val data = adapter?.getData() ?: return true
        // select-all only makes sense when the list holds at least one file
        val fileItem = data.mapNotNull { it as? FolderCheckData }.firstOrNull { !it.file.isDirectory }
        if (fileItem != null) {
            menu?.findItem(com.fentador.cylaro.R.id.I0)?.isVisible = true
            // The icon reflects the adapter's isSelectAll flag: Jb when it is set, Kb otherwise.
            if (adapter?.isSelectAll == true) {
                menu?.findItem(com.fentador.cylaro.R.id.I0)?.setIcon(com.fentador.cylaro.R.drawable.Jb)
            } else {
                menu?.findItem(com.fentador.cylaro.R.id.I0)?.setIcon(com.fentador.cylaro.R.drawable.Kb)
            }
        } else {
            menu?.findItem(com.fentador.cylaro.R.id.I0)?.isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    private fun switchSelectAll() {
        // After the flag flips, notifyDataSetChanged redraws the rows and initMore rereads
        // SelectionCache to update the count and button colour.
        adapter?.let { it.isSelectAll = !it.isSelectAll }
        invalidateOptionsMenu()
        adapter?.notifyDataSetChanged()
        initMore()
    }

    /**
     * Required by ExplorerContract.View; paging updates are ignored in this activity.
     */
    override fun onPageUpdate(currentPage: Int, totalPages: Int) {

    }

    /**
     * Required by ExplorerContract.View; count changes are ignored here, and the title count comes
     * from initMore.
     */
    override fun onCountChanged(currentCount: Int) {

    }

    private fun showHideConfirm(
        actionCount: Int,
        copyFilePrefix: String,
        hide: Boolean,
        isDifferentDir: Boolean,
        sdCardCount: Int,
        destWriteSd: Boolean,
        confirmCallback: (() -> Unit)
    ) {
        // copyFilePrefix is passed as the folder name the dialog shows and hide as force. The
        // result dialog is shown through AnalyticsHolder.
        val dialog = HideConfirmDialog(
            context = getContext(),
            actionType = actionType,
            secretFolderName = copyFilePrefix,
            force = hide,
            differentDir = isDifferentDir,
            destWriteSdCard = destWriteSd,
            actionCount = actionCount,
            sdCardCount = sdCardCount,
            confirmAction = { confirmCallback() }
        )
        AnalyticsHolder.showDialog(this@SelectorFolderActivity, dialog)
    }

    private fun mp4Thumbnail(data: PictureInfo) {
        // Runs in Coroutine.async so decoding a frame stays off the caller's thread. Any failure
        // is swallowed, and release runs inside runCatching so it cannot throw out of the finally
        // block.
        Coroutine.async {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(data.path)
                val frameAtTime = retriever.frameAtTime
                // The cache folder is created before each save, so a deleted cache directory does
                // not make saveThumbnail fail.
                FileUtil.mkdirs(File(PictureConstant.THUMBNAIL_CACHE_PATH))
                ThumbnailHelper.instance.saveThumbnail(
                    data.path,
                    frameAtTime,
                    PictureConstant.THUMBNAIL_CACHE_PATH,
                    "+" + PictureConstant.EXTENSION_MAP[".png"]
                )
            } catch (e: Exception) {
                // the video then stays without a thumbnail
            } finally {
                runCatching { retriever.release() }
            }
        }
    }

    /**
     * Two modes. With showConfirm true, files are moved at once with hide set to true, and
     * duplicate names in the target are resolved first. With showConfirm false, which is the only
     * call in this file, a HideProgressDialog is shown and its callback supplies hide before the
     * move. In both modes a non-empty selectPictureInoList is used as given, and otherwise items
     * are built from SelectionCache.
     */
    private fun confirmAction(
        showConfirm: Boolean,
        actionType: String,
        selectPictureInoList: List<PictureInfo>?,
        context: Context,
        destWriteSd: Boolean
    ) {
        if (showConfirm) {
            val dirPath = selectDir
            if (!selectPictureInoList.isNullOrEmpty()) {
                moveFiles(context, dirPath, actionType, true, selectPictureInoList)
            } else {
                // Each checked item becomes a PictureInfo. The duration falls back to 0 when
                // VideoTool returns null, and the MIME type comes from the path.
                val list = SelectionCache.selected.map { checkData ->
                    val file = checkData.file
                    PictureInfo().apply {
                        path = file.desc
                        fileName = file.title
                        duration = VideoTool.loadVideoTime(file.desc) ?: 0L
                        time = System.currentTimeMillis()
                        mimeType = MimeTypes.getMimeType(file.desc, false)
                        iconRes = checkData.file.iconData.image
                    }
                }.toMutableList()
                AnalyticsHolder.showLoading(this)
                Coroutine.async {
                    // avoid overwriting files that already exist in the target folder
                    list.forEach {
                        // Each item's path is replaced by the one isThereADuplicateName returns
                        // for the target folder, before onSuccess starts the move.
                        it.path = PictureHandleTool.isThereADuplicateName(it, dirPath)
                    }
                }.onSuccess {
                    AnalyticsHolder.dismissLoading()
                    moveFiles(context, dirPath, actionType, true, list)
                }
            }
        } else {
            val dialog = HideProgressDialog(
                context,
                showConfirm,
                actionType,
                if (selectPictureInoList.isNullOrEmpty()) SelectionCache.selected.size else selectPictureInoList.size,
                destWriteSd
            ) { hide ->
                val currentDirPath = selectDir
                if (!selectPictureInoList.isNullOrEmpty()) {
                    selectPictureInoList.forEach {
                        // Only MIME types starting with "video/" get a thumbnail job. These jobs
                        // run alongside the move and are not awaited.
                        if (it.mimeType.startsWith("video/")) {
                            mp4Thumbnail(it)
                        }
                    }
                    moveFiles(context, currentDirPath, actionType, hide, selectPictureInoList)
                } else {
                    // The PictureInfo list is built on a background thread. Thumbnail jobs and
                    // moveFiles are then started from the UI thread.
                    ThreadUtil.runOnBackground {
                        val list = SelectionCache.selected.map { checkData ->
                            val file = checkData.file
                            PictureInfo().apply {
                                path = file.desc
                                fileName = file.title
                                duration = VideoTool.loadVideoTime(file.desc) ?: 0L
                                time = System.currentTimeMillis()
                                mimeType = MimeTypes.getMimeType(file.desc, false)
                                iconRes = checkData.file.iconData.image
                            }
                        }.toMutableList()

                        ThreadUtil.runOnUi {
                            list.forEach {
                                if (it.mimeType.startsWith("video/")) {
                                    mp4Thumbnail(it)
                                }
                            }
                            moveFiles(context, currentDirPath, actionType, hide, list)
                        }
                    }
                }
            }
            // Kept in a field so the TaskManager listener in moveFiles can update and close it,
            // and showSpaceError can close it.
            progressDialog = dialog
            AnalyticsHolder.showDialog(this, dialog)
            progressDialog?.setOnDismissListener {
                // If the dialog is dismissed while it still reports running, the user gets toast
                // li.
                if (progressDialog?.isRunning() == true) {
                    ToastTool.showToastFromAnyThread(context.resources.getString(com.fentador.cylaro.R.string.li))
                }
            }
        }
    }

    /**
     * Splits the items into SD card and other files, sums their sizes and compares each sum with
     * free space. SD free space is queried only when SD files need space and an SD path exists;
     * otherwise it is 0, so any SD need then counts as a shortage. Free space for the other files
     * is measured at dirPath.
     */
    private fun moveFiles(
        context: Context,
        dirPath: String,
        actionType: String,
        hide: Boolean,
        pictureList: List<PictureInfo>
    ) {
        val sdItems = pictureList.filter { PictureConstant.isSdCardFile(File(it.path)) }
        val sdNeedSize = sdItems.map { File(it.path).length() }.sum()

        val internalItems = pictureList.filter { !PictureConstant.isSdCardFile(File(it.path)) }
        val internalNeedSize = internalItems.map { File(it.path).length() }.sum()

        val sdAvail = if (sdNeedSize > 0 && PictureConstant.getSdCardPath().isNotEmpty()) {
            SdTool.getAvailableSizeByPath(PictureConstant.getSdCardPath())
        } else {
            0L
        }

        val internalAvail = SdTool.getAvailableSizeByPath(dirPath)

        val internalSpaceShortage = internalNeedSize > 0 && internalNeedSize > internalAvail
        val sdSpaceShortage = sdNeedSize > 0 && sdNeedSize > sdAvail

        // Example: need 500 MB with 200 MB free gives 300 MB short. If the SD side is also 100 MB
        // short, the text reads "300 MB/100 MB" in formatFileSize's format.
        val internalNeeded = if (internalSpaceShortage) {
            internalNeedSize - internalAvail
        } else {
            0L
        }
        val sdNeeded = if (sdSpaceShortage) {
            sdNeedSize - sdAvail
        } else {
            0L
        }

        val stringBuilder = StringBuilder()
        if (internalNeeded > 0L) {
            stringBuilder.append(PictureConstant.formatFileSize(internalNeeded))
            if (sdNeeded > 0L) stringBuilder.append("/")
        }
        if (sdNeeded > 0L) {
            stringBuilder.append(PictureConstant.formatFileSize(sdNeeded))
        }
        if (internalSpaceShortage || sdSpaceShortage) {
            // The error dialog is posted with runOnUi, and the return skips registering any
            // listener and starting the service.
            ThreadUtil.runOnUi {
                showSpaceError(
                    context,
                    stringBuilder,
                    actionType,
                    internalNeeded,
                    sdNeeded,
                    this@SelectorFolderActivity
                )
            }
            return
        }

        // Declared before the object so onComplete can unregister its own listener; it is assigned
        // right after creation, and the elvis return guards the null case.
        var listener: TaskManager.Listener? = null
        val hideListener = object : TaskManager.ProgressListener {

            override fun onProgress(tag: String, max: Int, progress: Int) {
                // Events from other TaskManager tasks are ignored, so they cannot move this
                // dialog's progress.
                if (tag != "tag_hide_file") {
                    return
                }
                progressDialog?.updateProgress(max, progress)
            }

            override fun onComplete(tag: String, total: Int, failed: Boolean) {
                if (tag != "tag_hide_file") {
                    return
                }
                // On completion the listener sets AppConfig.hiddenChanged, unregisters itself,
                // closes the progress dialog and clears the selection. It then opens the result
                // dialog. differentDir is true when total differs from the list size, for example
                // 8 of 10.
                AppConfig.hiddenChanged = true
                TaskManager.removeListener(listener ?: return)
                AnalyticsHolder.dismissDialog(getContext(), progressDialog)
                SelectionCache.selected.clear()
                showHideConfirm(
                    total,
                    File(dirPath).name,
                    failed,
                    total != pictureList.size,
                    sdItems.size,
                    PictureConstant.isSdCardSelected()
                ) {
                    beginTargetBefore(context, actionType, dirPath)
                }
            }

            override fun onStart(tag: String) {

            }
        }
        listener = hideListener
        // Registering before the service starts means events sent right after start already reach
        // the listener.
        TaskManager.addListener(hideListener)

        FileHandleService.start(context, actionType, dirPath, hide, pictureList)
    }

    /**
     * Clears the loading indicator, shows toast V4 and opens SpaceErrorDialog with the shortage
     * text and the summed shortage, or an empty string when formatFileSize returns null. The
     * dialog's callback closes the activity's progress dialog, and an "err_space" result is
     * logged.
     */
    private fun showSpaceError(
        context: Context,
        stringBuilder: StringBuilder,
        actionType: String,
        internalSpaceNeeded: Long,
        sdSpaceNeeded: Long,
        activity: SelectorFolderActivity
    ) {
        AnalyticsHolder.dismissLoading()
        ToastTool.showToastFromAnyThread(context.resources.getString(com.fentador.cylaro.R.string.V4))
        SpaceErrorDialog(
            context, stringBuilder.toString(), actionType,
            PictureConstant.formatFileSize(internalSpaceNeeded + sdSpaceNeeded) ?: ""
        ) {
            AnalyticsHolder.dismissDialog(context, activity.progressDialog)
        }.show()
        EventHelp.upload(
            context,
            "vault_import_move_result",
            mapOf(
                "type" to (if ((actionType == PictureConstant.ACTION_TYPES[0])) "photo" else "video"),
                "result" to "err_space"
            )
        )
    }
}
