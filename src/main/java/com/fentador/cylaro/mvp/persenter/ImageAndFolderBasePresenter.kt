/*
 * Presenter for a screen that lists hidden or imported local files and folders for one action
 * type, combining data loading, paging, selection-mode UI and folder dialogs. getLocalFileList
 * runs queryLocalFiles in the background, which fills allFiles with the sorted result, and then
 * loadNextPage pushes one page at a time through pageLiveData2. Selection mode is entered with
 * enterSelectionMode and left with exitSelectionMode; both animate the bottom bar and the floating
 * add button in opposite directions. Folder dialogs delete or edit a folder and report back
 * through refreshFolderList to the view. pageIndex2, localFiles and allFiles are shared state
 * reset on every new load.
 */
package com.fentador.cylaro.mvp.persenter

import app.cylaro.adapter.AllFilePreviewAdapter
import app.hider.AnalyticsHolder
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.data.FolderData
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.dialog.BuildDirDialog
import com.fentador.cylaro.dialog.ConformDialog
import com.fentador.cylaro.dialog.HintDialog
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.gen.FileMaskInfoDao
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.getLabel
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.MaskImportUtil
import com.fentador.cylaro.tool.buildSelectedHideSummary
import com.fentador.cylaro.tool.highlightFolderName
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.apphelp.CoroutineLauncher
import com.fentador.cylaro.tool.explore.Icons
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.tool.picture.PictureInfo
import com.fentador.cylaro.ui.activity.FileCategory
import com.fentador.cylaro.widget.addbutton.AddFloatButton
import T9.PictureConstant
import com.fentador.cylaro.tool.setGone
import com.fentador.cylaro.tool.setVisible
import java.io.File

class ImageAndFolderBasePresenter(private val baseUi: BaseUi? = null, private val actionType: String, private val toolbar: View) : TakePicturePresenter() {
    /**
     * Yields baseUi only when it is a BaseActivity; otherwise, including when baseUi is null, the
     * result is null and the import calls below receive null.
     */
    val baseActivity: Context?
      get() = baseUi as? BaseActivity<*>

    private var buildDirDialog: BuildDirDialog? = null
    /**
     * The running file query; kept so that a new getLocalFileList call can cancel the previous one
     * before starting.
     */
    private var fileListJob: CoroutineLauncher<MutableList<LocalFilesInfo>?>? = null
    private var conformDialog: ConformDialog? = null
    /**
     * Forwards only isSub and the folder to the view.
     */
    fun refreshFolderList(currPath: String, isSub: Boolean, it: FolderData) {
        view?.onFolderResult(isSub, it)
    }

    /**
     * Collapses the bottom action bar, restores the toolbar title from the action type and hides
     * the cancel item. exitSelectionMode passes isSub as showErrorAction, so the floating button
     * fades back in only outside sub mode.
     */
    fun resetBottomBar(
        layoutBottom: View, intent: Intent, toolbar: View, realBottomHeight: Int, itemLength: Int,
        multipleActions: AddFloatButton, showErrorAction: Boolean
    ) {
        animateViewHeight(layoutBottom, false, realBottomHeight)
        if (!showErrorAction) {
            multipleActions.animate().alpha(1f).setDuration(500)
              .setListener(object : Animator.AnimatorListener {
                  override fun onAnimationStart(animation: Animator) {}

                  override fun onAnimationEnd(animation: Animator) {
                      // The button is made visible only after the fade ends, matching
                      // enterSelectionMode, which hides it at the end of its fade-out.
                      multipleActions.setVisible()
                  }

                  override fun onAnimationCancel(animation: Animator) {}
                  override fun onAnimationRepeat(animation: Animator) {}
              }).start()
        }
        val tvName = toolbar.findViewById<TextView>(R.id.menu_item_edit)
        tvName.text = getLabel(layoutBottom.context, actionType)
        val tvCancel = toolbar.findViewById<View>(R.id.menu_item_cancel)
        tvCancel.setGone()

    }

    /**
     * Refuses the import when checkAvailableSpace reports too little room; otherwise opens the
     * image import dialog for the file path held by PictureHandleTool.
     */
    fun importImageFile() {
        val filePath = PictureHandleTool.imageFilePath
        if (checkAvailableSpace(filePath, actionType)) return
        MaskImportUtil.showImportDialog(
            baseActivity as? BaseActivity<*>, filePath, ImportType.IMAGE
        )
    }

    /**
     * Same flow as importImageFile, but for the video path and ImportType.VIDEO.
     */
    fun importVideoFile() {
        val filePath = PictureHandleTool.videoFilePath
        if (checkAvailableSpace(filePath, actionType)) return
        MaskImportUtil.showImportDialog(
            baseActivity as? BaseActivity<*>, filePath, ImportType.VIDEO
        )
    }

    /**
     * Returns true when there is NOT enough room, so callers stop on true. Free space is measured
     * on the parent directory of the action's storage path.
     */
    private fun checkAvailableSpace(targetPath: String, type: String): Boolean {
        val file = File(targetPath)
        val fileSize = file.length()
        val availableSpace = SdTool.getAvailableSizeByPath(
            File(
                PictureConstant.getActionPath(type)
            ).parent
        )
        // Keeps a 12% margin: with 1000 reported free and a file length of 900, 900 > 880 so the
        // import is refused, the loading indicator is dismissed and a toast is shown.
        if (fileSize > availableSpace * 0.88f) {
            AnalyticsHolder.dismissLoading()
            ToastTool.showToastFromAnyThread(context?.getString(R.string.error_no_available_space))
            return true
        }
        return false
    }

    /**
     * Holds the list returned by the last successful query; its size is reported as the total in
     * every page posted.
     */
    private var localFiles: MutableList<LocalFilesInfo> = ArrayList()
    /**
     * Sorted query result that pages are cut from; queryLocalFiles appends to it, so it is cleared
     * at the start of each load.
     */
    private val allFiles = mutableListOf<LocalFilesInfo>()
    private val pageSize = 100
    /**
     * Index of the next page to post; reset to 0 by getLocalFileList and advanced by loadNextPage.
     */
    private var pageIndex2 = 0
    /**
     * Emits Triple(total count, page index, page items) to observers.
     */
    private val pageLiveData2 = MutableLiveData<Triple<Int, Int, List<LocalFilesInfo>>>()

    // 分页推送 allFiles 的下一页，空页则跳过
    fun loadNextPage() {
        // Each call posts at most one non-empty page and then advances pageIndex2, so the caller
        // asks for more by calling again; once pageIndex2 passes the last page nothing is posted.
        if (localFiles.isNotEmpty()) {
            val partitionedList = partition(allFiles, pageSize)
            if (partitionedList.size > pageIndex2) {
                val toSubList = partitionedList[pageIndex2].toList()
                val array = ArrayList<LocalFilesInfo>()
                array.addAll(toSubList)
                if (array.isEmpty()) {
                    pageIndex2++
                    loadNextPage()
                } else {
                    pageLiveData2.postValue(Triple(localFiles.size, pageIndex2, array))
                    pageIndex2++
                }
            }
        } else {
            // With no files, an empty page is still posted so observers can show an empty state.
            pageLiveData2.postValue(Triple(localFiles.size, pageIndex2, ArrayList()))
        }
    }

    @Deprecated("数据量大会造成anr")
    override fun loadHiddenFiles(intent: Intent, isSub: Boolean) {
        val filePaths = ArrayList<PictureInfo>()
        val hiddenPath = PictureConstant.getActionPath(actionType)
        val listFiles = File(hiddenPath).listFiles()
        if (listFiles != null) {
            listFiles.forEach { file ->
                if (file.exists()) {
                    val data = file.listFiles()
                    if (data != null) {
                        val sortedBy = data.toList()
                        // Matches are deduplicated by currentPath and ordered newest first by
                        // updateTime; the ordering is per subfolder, so results stay grouped by
                        // folder.
                        val folderName = sortedBy.map { it ->
                            PictureHandleTool.hiddernFileInfoDao.queryBuilder()
                                .where(FileMaskInfoDao.Properties.CurrentPath.eq(it.absolutePath)).list()
                        }.filter { it.isNotEmpty() }.flatten().distinctBy { it.currentPath }
                            .sortedByDescending { fileMaskInfo -> fileMaskInfo.updateTime }
                        folderName.forEach { fileMaskInfo ->
                            val pictureInfo = PictureInfo()
                            pictureInfo.mimeType = fileMaskInfo.mimeType
                            pictureInfo.width = fileMaskInfo.width
                            pictureInfo.height = fileMaskInfo.height
                            pictureInfo.duration = fileMaskInfo.duration
                            pictureInfo.cropPath = fileMaskInfo.cropPath
                            pictureInfo.size = fileMaskInfo.size
                            pictureInfo.path = fileMaskInfo.currentPath
                            pictureInfo.time = fileMaskInfo.updateTime
                            // The display name is rebuilt by joining the stored name and suffix.
                            pictureInfo.fileName = fileMaskInfo.fileName + fileMaskInfo.suffix
                            pictureInfo.rotate = fileMaskInfo.rotate
                            pictureInfo.iconRes = Icons.getLoadIconByType(fileMaskInfo.iconRes)
                            pictureInfo.originalPath = fileMaskInfo.originalPath
                            filePaths.add(pictureInfo)
                        }
                    }
                }
            }
            // The view is notified only when the storage path could be listed; if listFiles
            // returns null, nothing is delivered.
            view?.onPicturesLoaded(filePaths, isSub)
        }

        val stringExtra = intent.getStringExtra("operationImageHideCode")
        if (stringExtra != null) {
            File(stringExtra)
        }

    }

    /**
     * Chooses the single action item's visibility and icon. In sub mode it shows hide (for
     * ACTION_TYPES[5]) or import; otherwise select mode shows select-all or clear-all, and normal
     * mode shows hide or import.
     */
    fun updateMenuIcons(menu: Menu?, albumAdapter: AllFilePreviewAdapter?, actionType: String, isSub: Boolean) {
        menu?.findItem(R.id.item_selected_action)?.isVisible = true
        if (isSub) {
            if (actionType == PictureConstant.ACTION_TYPES[5]) {
                menu?.findItem(R.id.item_selected_action)?.setIcon(R.drawable.ic_action_hide)
            } else {
                menu?.findItem(R.id.item_selected_action)?.setIcon(R.drawable.ic_action_import)
            }
            // A null displayList does not count as empty here, so the item stays visible in that
            // case.
            if (albumAdapter != null && albumAdapter.displayList?.size == 0) {
                menu?.findItem(R.id.item_selected_action)?.let { it.isVisible = false }
                return
            } else {
                menu?.findItem(R.id.item_selected_action)?.isVisible = true
            }
        } else {
            if (albumAdapter != null && albumAdapter.isSelectMode()) {
                if (albumAdapter.isAllSelected()) {
                    menu?.findItem(R.id.item_selected_action)?.setIcon(R.drawable.clear_all)
                } else {
                    menu?.findItem(R.id.item_selected_action)?.setIcon(R.drawable.select_all)
                }
            } else {
                if (albumAdapter != null && albumAdapter.displayList?.size == 0) {
                    menu?.findItem(R.id.item_selected_action)?.isVisible = false
                    return
                }
                if (actionType == PictureConstant.ACTION_TYPES[5]) {
                    menu?.findItem(R.id.item_selected_action)?.setIcon(R.drawable.ic_action_hide)
                } else {
                    menu?.findItem(R.id.item_selected_action)?.setIcon(R.drawable.ic_action_import)
                }
            }
        }
    }

    /**
     * Clears selection, turns select mode off and rebinds every row with payload 0 so rows can
     * update their checkboxes without a full rebind, then collapses the bottom bar.
     */
    fun exitSelectionMode(
        albumAdapter: AllFilePreviewAdapter?, layoutBottom: View, intent: Intent, toolbar: View,
        realBottomHeight: Int, multipleActions: AddFloatButton, isSub: Boolean
    ) {
        albumAdapter?.selectedItems?.clear()
        albumAdapter?.setSelectMode(false)
        albumAdapter?.notifyItemRangeChanged(
            0, albumAdapter.itemCount, 0
        )
        resetBottomBar(
            layoutBottom,
            intent,
            toolbar,
            realBottomHeight,
            albumAdapter?.displayList?.size ?: 0,
            multipleActions,
            isSub
        )
    }

    /**
     * In select mode this toggles between all and none and then runs clickListener so the caller
     * can refresh counts. Outside select mode, ACTION_TYPES[5] enters select mode and asks the
     * view to refresh; other types open sorting.
     */
    fun onSelectAllClicked(
        item: MenuItem, albumAdapter: AllFilePreviewAdapter?,
        sortItemInfo: SortPopup.SortFileInfo?, clickListener: () -> Unit
    ) {
        if (albumAdapter != null) {
            if (albumAdapter.isSelectMode()) {
                if (albumAdapter.isAllSelected()) {
                    albumAdapter.selectedItems.clear()
                    albumAdapter.notifyItemRangeChanged(0, albumAdapter.itemCount, 0)
                    albumAdapter.isSelectable = false
                    albumAdapter.items.forEach { it.isSelected = false }
                    item.setIcon(R.drawable.select_all)
                } else {
                    albumAdapter.selectedItems.clear()
                    // The selection is filled from allFiles, the full sorted query result, not
                    // just the rows currently in the adapter.
                    albumAdapter.selectedItems.addAll(allFiles)
                    albumAdapter.notifyItemRangeChanged(0, albumAdapter.itemCount, 0)
                    albumAdapter.isSelectable = true
                    albumAdapter.items.forEach { it.isSelected = true }
                    item.setIcon(R.drawable.clear_all)
                }
                clickListener.invoke()
            } else {
                if (actionType == PictureConstant.ACTION_TYPES[5]) {
                    albumAdapter.setSelectMode(true)
                    view?.onRefreshRequested()
                } else {
                    // 点击文件排序
                    showSortDialog(actionType, sortItemInfo)
                }
            }
        }
    }

    /**
     * The chosen sort is saved per action type before the view is told, so a reload that reads the
     * saved sort sees the new value.
     */
    fun showSortDialog(actionType: String, sortItemInfo: SortPopup.SortFileInfo?) {
        val context = context ?: return
        val sortDialog = SortPopup(context, sortItemInfo, actionType) {
            SortPopup.saveSortInfo(actionType, it)
            view?.onFilterChanged(it)
            view?.onSortInfoSelected(it)
        }
        sortDialog.togglePopup(toolbar)
    }

    /**
     * Expands the bottom bar, fades out the floating button outside sub mode, then configures the
     * bottom actions with the current selection or an empty list when there is no adapter.
     */
    fun enterSelectionMode(
        layoutBottom: View, albumAdapter: AllFilePreviewAdapter?, baseUi: BaseUi, realBottomHeight: Int,
        multipleActions: AddFloatButton, isSub: Boolean
    ) {
        animateViewHeight(layoutBottom, true, realBottomHeight)
        if (!isSub) {
            multipleActions.animate().alpha(0f).setDuration(500)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        multipleActions.setGone()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }).start()
        }
        handleBottomAction(
            layoutBottom, actionType, baseUi, albumAdapter?.selectedItems ?: ArrayList()
        )
    }

    /**
     * Animates height and alpha together for 500 ms, from 0 to realBottomHeight when showing and
     * the reverse when hiding.
     */
    fun animateViewHeight(view: View, isVisible: Boolean, realBottomHeight: Int) {
        // With a zero target height both directions would animate 0 to 0, so the call returns
        // early and the view is left untouched.
        if (realBottomHeight == 0) return
        val layoutParams = view.layoutParams
        val heightAnimator =
            if (!isVisible) ValueAnimator.ofInt(realBottomHeight, 0) else ValueAnimator.ofInt(
                0, realBottomHeight
            )
        heightAnimator.addUpdateListener { valueAnimator ->
            layoutParams.height = valueAnimator.animatedValue as Int
            // The same params object is mutated each frame, and reassigning it is what makes the
            // view lay out again with the new height.
            view.layoutParams = layoutParams
        }
        val alphaAnimator =
            if (!isVisible) ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f) else ObjectAnimator.ofFloat(
                view, "alpha", 0.0f, 1.0f
            )

        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.playTogether(heightAnimator, alphaAnimator)
        animatorSet.start()
    }

    /**
     * Asks whether to move a folder to the recycle area. Confirming moves it, dismisses the popup
     * menu, empties and deletes the folder directory, refreshes the list in sub mode and shows a
     * toast.
     */
    fun showConformDialog(
        model: FolderData, actionType: String, customPopMenu: PopupMenu
    ) {
        // Prevents a second dialog from stacking over one already shown.
        if (conformDialog != null && conformDialog!!.isShowing) {
            return
        }
        val builder = ConformDialog.DialogBuilder(context)
        builder.setTitle(context!!.getString(R.string.text_tips))
        builder.setMessageSpan(
            highlightFolderName(
            context!!, model.folderName
        )
        )
        builder.setNegativeText(context!!.getString(R.string.text_remove))
        builder.setPositiveText(context!!.getString(R.string.text_yes))
        builder.setNegativeListener(DialogInterface.OnClickListener { dialog, index ->
            conformDialog!!.dismiss()
        })
        builder.setPositiveListener(
            DialogInterface.OnClickListener { dialog, index ->
                val context = view?.context ?: return@OnClickListener
                PictureHandleTool.transferToRecycle(context, model.folderPath) {
                    customPopMenu.dismiss()
                    // The directory is emptied before the delete attempt, since it is removed only
                    // after its contents are cleared.
                    FileUtil.clearDirectory(File(model.folderPath))
                    FileUtil.deleteFileIfPossible(File(model.folderPath))
                    refreshFolderList(
                        actionType, true, model
                    )
                    ToastTool.showToastFromAnyThread(
                        context.resources.getString(
                        R.string.text_trash_success
                    )
                    )
                }
            }
        )
        conformDialog = builder.create()
        conformDialog!!.show()
    }

    /**
     * Opens the folder edit dialog pre-filled with the folder's path, name and creation time plus
     * the names of all folders. On success it dismisses the popup and dialog, refreshes the folder
     * list outside sub mode and toasts.
     */
    fun showBuildDirDialog(
        allModel: List<FolderData>, model: FolderData, actionType: String, customPopMenu: PopupMenu
    ) {
        if (buildDirDialog != null && buildDirDialog!!.isShowing) {
            return
        }
        val builder = BuildDirDialog.Builder(context)
        builder.setTitle(
            if (PictureConstant.isPhotoOrVideo(actionType)) context?.getString(R.string.build_folder_title) else context?.getString(
            R.string.build_folder_title
        )
        )
        builder.setFolderList(allModel.map { it.folderName })
        builder.setFolder(model.folderPath)
        builder.setFolderName(model.folderName)
        builder.setMessage(
            if (PictureConstant.isPhotoOrVideo(actionType)) context?.resources?.getString(
            R.string.set_folder_typeA
            ) else context?.resources?.getString(R.string.set_folder_typeA)
        )
        builder.setCreateTime(model.createTime)
        // Passes 1 as the dialog type.
        builder.setType(1)
        builder.setResultCallback { success: Boolean ->
            if (success) {
                customPopMenu.dismiss()
                refreshFolderList(actionType, false, model)
                buildDirDialog?.dismiss()
                val appContext = AppContextHolder.appContext
                // The application context is used for toasts so they can still be shown after the
                // activity changes.
                Toast.makeText(
                    appContext,
                    appContext.resources.getString(R.string.save_folder_success),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // On failure only a toast is shown; the dialog stays open so the user can retry.
                val appContext = AppContextHolder.appContext
                Toast.makeText(
                    appContext,
                    appContext.resources.getString(R.string.save_folder_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        builder.setNegativeListener(DialogInterface.OnClickListener { _, _ ->
            buildDirDialog?.dismiss()
        })
        builder.setNeutralListener(object : BuildDirDialog.FolderCreatedListener {
            override fun onFolderCreated(fileName: String?) {}
        })
        buildDirDialog = builder.create()
        buildDirDialog?.show()
    }

    /**
     * Starts a fresh load, cancelling any previous job so only one query writes into the shared
     * lists at a time.
     */
    fun getLocalFileList(
        sortFileFileInfo: SortPopup.SortFileInfo?, filter: FileCategory
    ) {
        fileListJob?.cancel()
        fileListJob = CoroutineLauncher.async {
            // State is reset inside the background block, right before the query that refills
            // allFiles.
            pageIndex2 = 0
            localFiles.clear()
            allFiles.clear()
            queryLocalFiles(sortFileFileInfo, filter)
        }.onSuccess {
            // A null result becomes an empty list, and the first page is then posted through
            // loadNextPage.
            localFiles = it ?: ArrayList()
            loadNextPage()
        }.onError {
            // On failure an empty page is posted so observers are not left waiting.
            pageLiveData2.postValue(Triple(localFiles.size, pageIndex2, ArrayList()))
        }
    }

    /**
     * Queries the database for the action's file kind, sorts in memory by sortType and appends the
     * sorted list to allFiles. ACTION_TYPES[0] maps to images and ACTION_TYPES[1] to videos; any
     * other action uses the filter to pick audio, documents, other, or all three.
     */
    fun queryLocalFiles(
        sortItemInfo: SortPopup.SortFileInfo?,
        filter: FileCategory
    ): MutableList<LocalFilesInfo>? {
        val filePaths = ArrayList<LocalFilesInfo>()
        val type =
            if (actionType == PictureConstant.ACTION_TYPES[0]) ImportType.IMAGE else if (actionType == PictureConstant.ACTION_TYPES[1]) ImportType.VIDEO else ImportType.OTHER
        val localFilesInfoDao = appDb.localFilesInfoDao
        // This local value shadows the localFiles field; the field itself is assigned only by
        // getLocalFileList.
        val localFiles = if (type == ImportType.IMAGE || type == ImportType.VIDEO) localFilesInfoDao.getMediaTypeItems(
            type, sortItemInfo?.sortType ?: 0
        ) else {
            when (filter) {
                FileCategory.all -> {
                    localFilesInfoDao.getMediaTypesItems(
                        listOf(ImportType.AUDIO, ImportType.DOCUMENT, ImportType.OTHER),
                        sortItemInfo?.sortType ?: 0
                    )
                }

                FileCategory.others -> {
                    localFilesInfoDao.getMediaTypeItems(
                        ImportType.OTHER, sortItemInfo?.sortType ?: 0
                    )
                }


                FileCategory.audios -> {
                    localFilesInfoDao.getMediaTypeItems(
                        ImportType.AUDIO, sortItemInfo?.sortType ?: 0
                    )
                }

                FileCategory.docs -> {
                    localFilesInfoDao.getMediaTypeItems(
                        ImportType.DOCUMENT, sortItemInfo?.sortType ?: 0
                    )
                }
            }
        }
        filePaths.addAll(localFiles)
        // The in-memory sort sets the final order whatever order the DAO returned. A null sortInfo
        // reaches the DAO as 0 but falls to the name sort here; sortType 3 with sizes 5, 20, 10
        // gives 20, 10, 5.
        val sortFilePaths = when (sortItemInfo?.sortType) {
            0 -> {
                // 按时间从旧到新
                filePaths.sortedBy { it.updateTime }.toMutableList()
            }

            1 -> {
                // 按时间从新到旧
                filePaths.sortedByDescending { it.updateTime }.toMutableList()
            }

            2 -> {
                // 按大小从小到大
                filePaths.sortedBy { it.size }.toMutableList()
            }

            3 -> {
                // 按大小从大到小
                filePaths.sortedByDescending { it.size }.toMutableList()
            }

            else -> {
                // 按名称
                filePaths.sortedBy { it.fileName }.toMutableList()
            }
        }
        sortFilePaths.forEach {
            allFiles.add(it)
        }
        return sortFilePaths
    }

    /**
     * Shows a hint with the camera name and a 55 dp square icon with 24 dp top and 19 dp bottom
     * margins.
     */
    fun showCameraHintDialog(cameraName: String) {
        val context = context ?: return
        val size = DensityUtils.dpToPx(context, 55f)
        val params = LinearLayout.LayoutParams(size, size).apply {
            topMargin = DensityUtils.dpToPx(context, 24f)
            bottomMargin = DensityUtils.dpToPx(context, 19f)
        }
        // Declared before the builder so the button lambda can capture it; it is assigned after
        // create, so the button dismisses the built dialog.
        var dialog: HintDialog? = null

        val builder = HintDialog.DialogBuilder(context)
        builder.setMessage(cameraName)
        builder.setIcon(ContextCompat.getDrawable(context, R.drawable.photo_default))
        builder.setIconLayoutParams(params)
        builder.setCancelable(true)
        builder.setPositiveButton(this.context?.getString(R.string.text_got_it) ?: "") { _, _ ->
            dialog?.dismiss()
        }
        dialog = builder.create()
        showDialogSafely(dialog)
    }

    /**
     * Like showCameraHintDialog, but the message is a styled summary built from the intent and the
     * icon differs.
     */
    fun showIntentHintDialog(intent: Intent?, cameraName: String) {
        val context = context ?: return
        val size = DensityUtils.dpToPx(context, 55f)
        val params = LinearLayout.LayoutParams(size, size).apply {
            topMargin = DensityUtils.dpToPx(context, 24f)
            bottomMargin = DensityUtils.dpToPx(context, 19f)
        }
        var dialog: HintDialog? = null

        val builder = HintDialog.DialogBuilder(context)
        // A null intent stops here, before any dialog is created.
        if (intent == null) return
        builder.setStyledMessage(buildSelectedHideSummary(intent, context, cameraName))
        builder.setIcon(ContextCompat.getDrawable(context, R.drawable.tan_dog_lan))
        builder.setIconLayoutParams(params)
        builder.setCancelable(true)
        builder.setPositiveButton(this.context?.getString(R.string.text_ok) ?: "") { _, _ ->
            dialog?.dismiss()
        }
        dialog = builder.create()
        showDialogSafely(dialog)
    }

    /**
     * Shows the dialog only when the context is an Activity that is not finishing; any other
     * context drops the dialog without showing it.
     */
    fun showDialogSafely(dialog: Dialog?) {
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && dialog != null) {
            dialog.show()
        }
    }

    fun getActionType(): String {
        return actionType
    }

    fun getToolbar(): View {
        return toolbar
    }

    /**
     * Returns the live list instance, so later loads change what callers hold.
     */
    fun getAllFiles(): MutableList<LocalFilesInfo> {
        return allFiles
    }

    fun getBuildDirDialog(): BuildDirDialog? {
        return buildDirDialog
    }

    fun getFileListJob(): CoroutineLauncher<MutableList<LocalFilesInfo>?>? {
        return fileListJob
    }

    fun getConformDialog(): ConformDialog? {
        return conformDialog
    }

    fun getLocalFiles(): MutableList<LocalFilesInfo> {
        return localFiles
    }

    fun getPageIndex2(): Int {
        return pageIndex2
    }

    fun getPageLiveData2(): MutableLiveData<Triple<Int, Int, List<LocalFilesInfo>>> {
        return pageLiveData2
    }

    fun setBuildDirDialog(dialog: BuildDirDialog?) {
        this.buildDirDialog = dialog
    }

    fun setFileListJob(job: CoroutineLauncher<MutableList<LocalFilesInfo>?>?) {
        this.fileListJob = job
    }

    fun setConformDialog(dialog: ConformDialog?) {
        this.conformDialog = dialog
    }

    fun setLocalFiles(localFiles: MutableList<LocalFilesInfo>) {
        this.localFiles = localFiles
    }

    /**
     * Lets callers move the paging cursor, for example back to 0 to post pages from the start
     * again.
     */
    fun setPageIndex2(pageIndex: Int) {
        this.pageIndex2 = pageIndex
    }
}
