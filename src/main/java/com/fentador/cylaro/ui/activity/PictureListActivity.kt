/*
 * Shows a three-column grid of pictures handed over through SelectDataHolder, lets the user select
 * items and choose a target folder, then passes the selection to FileHandleService so it is stored
 * in that folder. The flow is: start stores the list and launches the screen for a result,
 * initView builds the adapter and resolves the folder, and the hide button rewrites duplicate
 * paths on a coroutine before calling startImportAction. The progress dialog's callback runs
 * checkSpaceAndMove, which either starts the service with a FileHandleObserver listener or shows a
 * no-space dialog. currentDirPath, displayName and progressDialog are shared by these steps, and
 * onDestroy clears the shared picture list.
 */
package com.fentador.cylaro.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.PictureListAdapter
import adapter.PictureTypeTool

import com.apm.insight.runtime.v_2
import com.fentador.cylaro.R
import com.fentador.cylaro.adapter.decoration.GridItemDecoration
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.service.FileHandleService
import com.fentador.cylaro.tool.explore.MimeTypes
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.tool.picture.PictureInfo
import com.fentador.cylaro.tool.picture.VideoTool
import com.fentador.cylaro.tool.picture.beginTargetBefore

import T9.PictureConstant

import contract.PictureListContract

import dialog.HideProgressDialog
import dialog.HideResultDialog
import dialog.NoSpaceDialog
import dialog.SelectDirDialog

import com.fentador.cylaro.tool.event.EventHelp

import java.io.File

import app.hider.AnalyticsHolder
import manager.SelectDataHolder
import app.hider.SelectionCache

import mvp.PictureListPresenter

import observer.FileHandleObserver

import com.fentador.cylaro.data.DataState

import task.Coroutine
import task.ThumbnailTool

import util.Analytics
import com.fentador.cylaro.tool.FileUtil
import util.PreferenceTool
import com.fentador.cylaro.tool.ToastTool

class PictureListActivity : BaseActivity<PictureListPresenter>(), PictureListContract.Callback {
    /**
     * Assigned in initView and always reached through safe calls, so before that point every
     * selection count reads as 0.
     */
    var pictureAdapter: PictureListAdapter? = null
    /**
     * Read from the intent once, on first use; an absent extra becomes an empty string, which is
     * still passed to PictureConstant, PreferenceTool and the dialogs.
     */
    private val actionType: String by lazy {
        intent.getStringExtra("action_type") ?: ""
    }
    /**
     * Target folder of the import, set by initDirectoryPath and replaced by the folder picker; the
     * progress callback copies it when it runs, so later picks do not affect a move already
     * started.
     */
    var currentDirPath = ""
    /**
     * Name shown in the N8 label and saved through PreferenceTool after an import starts;
     * initDirectoryPath reads it back as the default folder name.
     */
    var displayName = ""
    /**
     * Created anew on each import; the progress listener updates and dismisses it, and so does the
     * no-space dialog.
     */
    private var progressDialog: HideProgressDialog? = null
    /**
     * The Boolean argument is ignored: every call simply refreshes the button, title, select-all
     * flag and menu.
     */
    private val updateUiCallback: (hasData: Boolean?) -> Unit = { hasData ->
        refreshSelectionState()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setBackground()
        // The adapter is assigned to pictureAdapter before initDirectoryPath runs, because that
        // method sets the button text from titleWithCount, which reads the adapter.
        val rvAlbumList: RecyclerView = findViewById(R.id.xh)
        rvAlbumList.layoutManager = GridLayoutManager(this, 3)
        rvAlbumList.addItemDecoration(GridItemDecoration(this))
        // The adapter's first callback argument is dropped; only the item and its new checked
        // state reach onItemCheckChanged.
        val homeAdapter = PictureListAdapter(
            false,
            actionType,
            { onClick, data, isSelect ->
                onItemCheckChanged(data, isSelect)
            }
        )
        rvAlbumList.adapter = homeAdapter
        pictureAdapter = homeAdapter
        val title = intent.getStringExtra(OPERATION_NAME_CODE_EXTRA) ?: ""
        whiteBar(title)
        initDirectoryPath()
        // The list comes from SelectDataHolder, which start fills before launching and onDestroy
        // clears.
        pictureAdapter?.setData(SelectDataHolder.getPictureList())
    }

    override fun initPresenter(): PictureListPresenter = PictureListPresenter()

    override fun getLayoutResId(): Int = R.layout.d0

    /**
     * Resolves the target folder in order of precedence. An explicit currentSelectDirName extra
     * wins: with root "/r" and extra "Trip", the path is "/r/Trip" and the label is "Trip".
     * Otherwise the name saved for this action type is used, defaulting to "Default". This method
     * also wires the hide button and the folder row.
     */
    private fun initDirectoryPath() {
        val root: String = PictureConstant.getRootPath(actionType)
        val defaultDirName: String = PreferenceTool.getDirName(actionType, "Default")
        val defaultDir: String = intent.getStringExtra("currentSelectDirName") ?: ""
        displayName = defaultDirName
        if (defaultDir.isNotEmpty()) {
            displayName = defaultDir
            currentDirPath = root + File.separator + defaultDir
        } else {
            currentDirPath = root + File.separator + defaultDirName
            // The default folder is missing: fall back to an existing folder under the root
            if ((File(root).listFiles()?.size ?: 0) >= 1 && !File(currentDirPath).exists()) {
                currentDirPath = File(root).listFiles()?.firstOrNull()?.absolutePath ?: currentDirPath
            }
        }
        // The same R.id.ro view is both the hide button and the label that shows the selected
        // count.
        findViewById<TextView?>(R.id.ro)?.setOnClickListener {
            onHideButtonClick(it)
        }
        findViewById<TextView?>(R.id.ro)?.text = titleWithCount
        findViewById<RelativeLayout?>(R.id.L8)?.setOnClickListener {
            onDirectoryPickClick(it)
        }
        findViewById<TextView>(R.id.N8).text = displayName
    }

    /**
     * Does nothing but toast when no item is selected. It also refuses when the target already
     * holds more than 999 entries; a target that does not exist counts as 0.
     */
    private fun onHideButtonClick(view: View) {
        if ((pictureAdapter?.getSelectedItems()?.size ?: 0) > 0) {
            val files = File(currentDirPath).listFiles()
            if ((files?.size ?: 0) > 999) {
                ToastTool.showToastFromAnyThread(context.resources.getString(R.string.Ve))
                return
            }
            AnalyticsHolder.showLoading(this)
            Coroutine.async {
                pictureAdapter?.getSelectedItems()?.forEach {
                    // Each selected PictureInfo is changed in place, so the import that follows
                    // uses the path returned here rather than the original one.
                    it.path = PictureHandleTool.isThereADuplicateName(it, currentDirPath)
                }
            }.onSuccess {
                startImportAction(actionType,
                                  pictureAdapter?.getSelectedItems(),
                                  context,
                                  false)
                // Saved once startImportAction returns, whatever the space check decides later.
                PreferenceTool.saveDirName(actionType, displayName)
            }

        } else {
            ToastTool.showToastFromAnyThread(getString(R.string.Ue))
        }
    }

    /**
     * Builds the progress dialog whose callback does the actual work. With a non-empty data list,
     * that list is used as it is. With null or empty data, SelectionCache entries are turned into
     * PictureInfo objects on a background thread first. Either way, checkSpaceAndMove returning 1
     * clears noError.
     */
    private fun startImportAction(type: String,
                                  data: List<PictureInfo>?,
                                  context: Context,
                                  shortStore: Boolean) {
        var noError = true
        progressDialog = HideProgressDialog(context,
                                   false,
                                   type,
                                   if (data != null && data.isNotEmpty()) {
                                       data.size
                                   } else {
                                       SelectionCache.selected.size
                                   },
                                   shortStore,
                                   { isTop ->
                                       val dirPath = currentDirPath
                                       if (!v_2.a(dirPath)) {
                                           // File.mkdir creates only the last path component, so
                                           // it succeeds only when the parent root already exists.
                                           File(dirPath).mkdir()
                                       }
                                       if (data.isNullOrEmpty()) {
                                           Analytics.runInBackground {
                                               val de = SelectionCache.selected
                                               val pr: MutableList<PictureInfo> = mutableListOf()
                                               de.forEach { folderData ->
                                                   val file = folderData.file
                                                   // Fills PictureInfo from the cached file: path from
                                                   // desc, name from title, duration from VideoTool or
                                                   // 0 when it returns null, the current time, and a
                                                   // MIME type from MimeTypes.
                                                   val info = PictureInfo().let {
                                                       it.path = file.desc
                                                       it.fileName = file.title
                                                       it.duration = VideoTool.loadVideoTime(file.desc) ?: 0L
                                                       it.time = System.currentTimeMillis()
                                                       it.mimeType = MimeTypes.getMimeType(file.desc, false)
                                                       it.iconRes = folderData.file.iconData.image
                                                       it
                                                   }
                                                   pr.add(info) }
                                               // The space check and the move are posted back to
                                               // the main thread after the list has been built in
                                               // the background.
                                               Analytics.runOnMain {
                                                   for (it in pr) {
                                                       if (it.mimeType.startsWith("video/")) {
                                                           // Thumbnails are started on separate coroutines and
                                                           // not awaited, so they run alongside the move; their
                                                           // Boolean results are discarded.
                                                           Coroutine.async { saveVideoThumbnail(it) }
                                                       }
                                                   }
                                                   val typeImport =
                                                       checkSpaceAndMove(context,
                                                                         dirPath,
                                                                         type,
                                                                         isTop,
                                                                         pr)
                                                   if (typeImport == 1) {
                                                       noError = false
                                                   }
                                               }
                                           }
                                       } else {
                                           for (it in data) {
                                               if (it.mimeType.startsWith("video/")) {
                                                   Coroutine.async { saveVideoThumbnail(it) }
                                               }
                                           }
                                           val typeImport =
                                               checkSpaceAndMove(context,
                                                                 dirPath,
                                                                 type,
                                                                 isTop,
                                                                 data)
                                           if (typeImport == 1) {
                                               noError = false
                                               // Leaves only the dialog callback, not
                                               // startImportAction.
                                               return@HideProgressDialog
                                           }
                                       }
                                   })

        AnalyticsHolder.dismissLoading()
        // Checked right after the dialog constructor returns, so only a shortage already reported
        // by then skips the dialog and logs the err_space event.
        if (!noError) {
            EventHelp.upload(context, "vault_import_move_result",
                         mapOf("type" to if (PictureTypeTool.isPhoto(PictureConstant, 0, type)) {
                             "photo"
                         } else {
                             "video"
                         }, "result" to "err_space"))
            return
        }
        AnalyticsHolder.showDialog(this, progressDialog)
        // Checks the dialog's canceled state when it closes and shows the li toast if the run was
        // canceled.
        progressDialog?.setOnDismissListener {
            if (progressDialog?.isCanceled() == true) {
                ToastTool.showToastFromAnyThread(context.resources.getString(R.string.li))
            }
        }
    }

    /**
     * Opens the folder picker with the current name and the selected items. A chosen folder
     * replaces currentDirPath and displayName and updates the N8 label, and the picker's update
     * hook forwards its value to beginTargetBefore.
     */
    private fun onDirectoryPickClick(v: View) {
        SelectDirDialog(
            context = this,
            typeTerm = actionType,
            currentSelectDirName = displayName,
            dataList = pictureAdapter?.getSelectedItems(),
            updateImportView = { checkValue ->
                beginTargetBefore(context,
                                     actionType,
                                     checkValue)
            }
        ).run {
            setTargetDir { dirPath, dirName ->
                currentDirPath = dirPath
                displayName = dirName
                this@PictureListActivity.findViewById<TextView>(R.id.N8).text = dirName
            }
            show()
        }
    }

    private fun onItemCheckChanged(data: PictureInfo, isSelect: Boolean) {
        updateUiCallback(isSelect)
        FileUtil.getFileName(data.path)
    }

    /**
     * Enables the hide button only when something is selected, and sets the all-selected flag when
     * the count equals itemCount. Because of that, an empty adapter with nothing selected counts
     * as all selected. invalidateOptionsMenu leads to onPrepareOptionsMenu, which lets the
     * presenter update the menu.
     */
    private fun refreshSelectionState() {
        val selectCount = pictureAdapter?.getSelectedItems()?.size ?: 0
        findViewById<TextView?>(R.id.ro)?.isSelected = selectCount > 0
        findViewById<TextView?>(R.id.ro)?.text = titleWithCount
        pictureAdapter?.setAllSelected(selectCount == pictureAdapter?.itemCount ?: 0)
        invalidateOptionsMenu()
    }

    /**
     * Wraps HideResultDialog; the confirm callback is invoked from the dialog's own callback.
     */
    private fun showTransferDialog(count: Int,
                                   dirName: String,
                                   isSdCard: Boolean,
                                   isRoot: Boolean,
                                   totalCount: Int,
                                   isFreeVersion: Boolean,
                                   confirmCallback: () -> Unit) {
        val dialog = HideResultDialog(context, actionType, dirName, isSdCard, isRoot, isFreeVersion,
                        count, totalCount) {
            confirmCallback()
        }
        AnalyticsHolder.showDialog(this, dialog)
    }

    /**
     * Returns 1 when there is not enough free space, 0 when the move has been started.
     */
    private fun checkSpaceAndMove(context: Context,
                                  dirPath: String,
                                  actionType: String,
                                  isSelect: Boolean,
                                  selectPictureInoList: List<PictureInfo>): Int {
        // Files are split by where they live. Local files are compared with the free space at
        // dirPath, and SD-card files with the free space at the SD card path. File.length() gives
        // 0 for a missing file, so such paths add nothing.
        val sdCardFiles = selectPictureInoList.filter {
            PictureConstant.isOnSdCard(File(it.path))
        }
        val sdCardTotalLength = sdCardFiles.map { File(it.path).length() }.sum()
        PictureConstant.formatFileSize(sdCardTotalLength)
        val localFiles = selectPictureInoList.filter {
            !PictureConstant.isOnSdCard(File(it.path))
        }
        val localTotalLength = localFiles.map { File(it.path).length() }.sum()
        PictureConstant.formatFileSize(localTotalLength)
        // When there is no SD card path, the available size stays 0, so any SD-card bytes count as
        // short. Example: 50 MB of SD files with an empty path means a 50 MB shortfall.
        val availableSizeOnSdCard =
            if (sdCardTotalLength > 0 && PictureConstant.getSdCardPath()
                    .isNotEmpty()) {
                SdTool.getAvailableSizeByPath(PictureConstant.getSdCardPath())
            } else {
                0L
            }
        PictureConstant.formatFileSize(availableSizeOnSdCard)
        val availableSizeOnTarget = SdTool.getAvailableSizeByPath(dirPath)
        PictureConstant.formatFileSize(availableSizeOnTarget)
        val isOutOfRangeOnTarget =
            localTotalLength > 0 && localTotalLength > availableSizeOnTarget
        val isOutOfRangeOnSdCard =
            sdCardTotalLength > 0 && sdCardTotalLength > availableSizeOnSdCard
        // The shortfall is the length minus the free space. Example: 500 MB needed and 200 MB free
        // gives 300 MB missing. extraSpaceInfo reads "target/sd", or "target" when only the
        // target is short.
        val extraSpaceOnTarget =
            if (isOutOfRangeOnTarget) localTotalLength - availableSizeOnTarget else 0L
        val extraSpaceOnSdCard =
            if (isOutOfRangeOnSdCard) sdCardTotalLength - availableSizeOnSdCard else 0L
        val extraSpaceInfo = StringBuilder()
        if (extraSpaceOnTarget > 0) {
            extraSpaceInfo.append(PictureConstant.formatFileSize(extraSpaceOnTarget))
            if (extraSpaceOnSdCard > 0) extraSpaceInfo.append("/")
        }
        if (extraSpaceOnSdCard > 0) {
            extraSpaceInfo.append(PictureConstant.formatFileSize(extraSpaceOnSdCard))
        }
        // The move starts only when both groups fit; one shortfall on either side sends the whole
        // selection to the no-space path.
        if (!isOutOfRangeOnTarget && !isOutOfRangeOnSdCard) {
            // Declared as a nullable var before the object is built so that onFinish can
            // unregister the same listener it belongs to.
            var hideListener: FileHandleObserver.Listener? = null
            hideListener = object : FileHandleObserver.ProgressListener {
                override fun onProgress(tag: String, progress: Int, max: Int) {
                    // Other operations also report through FileHandleObserver; only events tagged
                    // tag_hide_file reach this dialog.
                    if (tag != "tag_hide_file") return
                    progressDialog?.updateProgress(progress, max)
                }

                override fun onFinish(tag: String, count: Int, isSdCard: Boolean) {
                    if (tag != "tag_hide_file") return
                    // In order: marks data changed, unregisters so later finishes are ignored,
                    // closes the progress dialog, clears SelectionCache and shows the result.
                    // isRoot is true when fewer items finished than were sent, for example 4 of 5.
                    DataState.setChanged(true)
                    val listener = hideListener ?: return
                    FileHandleObserver.unregister(listener)
                    AnalyticsHolder.dismissDialog(this@PictureListActivity.context, progressDialog)
                    SelectionCache.selected.clear()
                    showTransferDialog(
                        count = count,
                        dirName = File(dirPath).name,
                        isSdCard = isSdCard,
                        isRoot = count != selectPictureInoList.size,
                        totalCount = selectPictureInoList.size,
                        isFreeVersion = PictureConstant.isFreeVersion()
                    ) {
                        beginTargetBefore(context, actionType, dirPath)
                    }
                }

                override fun onStart(tag: String) {}
            }
            // Registering before the service starts means its first progress events are not
            // missed.
            FileHandleObserver.register(hideListener)
            FileHandleService.start(context, actionType, dirPath, isSelect,
                                  selectPictureInoList)
            return 0
        }
        // The no-space dialog is posted to the main thread, and 1 tells the caller not to
        // continue.
        Analytics.runOnMain {
            onHideFinished(context,
                           extraSpaceInfo,
                           actionType,
                           extraSpaceOnTarget,
                           extraSpaceOnSdCard,
                           this@PictureListActivity)
        }
        return 1
    }

    /**
     * Clears the loading state, shows the V4 toast, then opens NoSpaceDialog with the per-location
     * shortfall text and the combined total, for example 300 MB + 50 MB shown as 350 MB. Closing
     * that dialog also dismisses the progress dialog.
     */
    private fun onHideFinished(context: Context,
                               extraSpaceInfo: StringBuilder,
                               actionType: String,
                               extraSpaceOnTarget: Long,
                               extraSpaceOnSdCard: Long,
                               activity: PictureListActivity) {
        AnalyticsHolder.dismissLoading()
        ToastTool.showToastFromAnyThread(context.resources.getString(R.string.V4))
        NoSpaceDialog(context, extraSpaceInfo.toString(), actionType,
                                   PictureConstant.formatFileSize(extraSpaceOnTarget + extraSpaceOnSdCard) ?: "") {
            AnalyticsHolder.dismissDialog(context, activity.progressDialog)
        }.show()
    }

    /**
     * Takes the retriever's default frame and saves it through ThumbnailTool into the store
     * folder, with a suffix built from the ".png" entry of the type map. Any exception gives
     * false, and release in finally is wrapped so that a release failure cannot replace the
     * result.
     */
    private fun saveVideoThumbnail(it: PictureInfo): Boolean {
        val media = MediaMetadataRetriever()
        return try {
            media.setDataSource(it.path)
            val bitmap = media.frameAtTime
            val hiderStoreDir = PictureConstant.getHiderStoreDir()
            val folder = File(hiderStoreDir)
            FileUtil.createDir(folder)
            val fileType = PictureConstant.getFileTypeMap()[".png"]
            ThumbnailTool.getInstance()
                .saveBitmap(it.path, bitmap, hiderStoreDir, "+$fileType")
            true
        } catch (e: Exception) {
            false
        } finally {
            runCatching { media.release() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.f, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The shared list is emptied here, so every launch has to pass a new list through start.
     */
    override fun onDestroy() {
        SelectDataHolder.getPictureList().clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the I0 item is handled: the presenter changes the adapter's selection, and the UI
        // is then refreshed.
        if (item.itemId == R.id.I0) {
            presenter?.onOptionsItemClick(item, pictureAdapter)
            updateUiCallback(pictureAdapter?.isAllSelected())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        presenter?.prepareMenu(menu, pictureAdapter)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Example: with three items selected this reads the z8 string followed by "( 3 )".
     */
    val titleWithCount: String
        get() = "${getString(R.string.z8)} ( ${pictureAdapter?.getSelectedItems()?.size ?: 0} )"

    /**
     * Returns the number hidden to the caller as RESULT_OK with the selectHideCount extra, then
     * closes the screen.
     */
    override fun onHideResult(selectHideCount: Int) {
        AnalyticsHolder.dismissLoading()
        val data = Intent()
        data.putExtra("selectHideCount", selectHideCount)
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        const val OPERATION_NAME_CODE_EXTRA = "operationImageNameCode"
        val TAG: String = "OperationImageActivity"

        /**
         * The list is stored before the launch. A context that is not an Activity launches
         * nothing, but the list stays stored. A null currentSelectDirName is read as an empty
         * string, which lets initDirectoryPath fall back to the saved name.
         */
        fun start(context: Context,
                  listPicture: ArrayList<PictureInfo>,
                  displayName: String,
                  actionType: String,
                  requestCode: Int,
                  currentSelectDirName: String? = null) {
            SelectDataHolder.setPictureList(listPicture)
            val intent = Intent(context, PictureListActivity::class.java)
            intent.putExtra(OPERATION_NAME_CODE_EXTRA, displayName)
            intent.putExtra("action_type", actionType)
            intent.putExtra("currentSelectDirName", currentSelectDirName)
            (context as? Activity)?.startActivityForResult(intent, requestCode)
        }
    }
}
