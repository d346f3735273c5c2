/*
 * Backs a screen that lists files for one action type, building on TakePicturePresenter, whose
 * context, view, loadedList and handleBottomAction it uses. It picks the toolbar menu icon and
 * handles select-all toggling on an AllFilePreviewAdapter. It opens the sort popup and saves the
 * chosen sort. It animates a bottom bar in (showBottomBar) and out (updateBottomBar or
 * resetSelection), fading a floating button the other way. It also checks storage paths and free
 * space before restore and import flows, and shows a camera hint dialog only while the host
 * Activity is alive.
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
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.base.BaseActivity
import com.fentador.cylaro.base.BaseUi
import com.fentador.cylaro.data.room.bean.ImportType
import com.fentador.cylaro.dialog.HintDialog
import com.fentador.cylaro.dialog.SortPopup
import com.fentador.cylaro.tool.ContextUtils
import com.fentador.cylaro.tool.DensityUtils
import com.fentador.cylaro.tool.MaskImportUtil
import com.fentador.cylaro.tool.PermissionHelper
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.buildSelectedHideSummary
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.apphelp.ExternalCfg
import com.fentador.cylaro.tool.picture.PictureHandleTool
import com.fentador.cylaro.widget.addbutton.AddFloatButton
import app.config.AppPreferences
import T9.PictureConstant
import app.context.setGone
import app.context.setVisible
import java.io.File

class PictureDataPresenter(
    val baseUi: BaseUi? = null,
    var actionType: String,
    val anchorView: View? = null,
    var mainContext: Activity
) : TakePicturePresenter() {

    /**
     * Returns silently when the inherited context is null. The popup callback saves the options
     * under the given actionType before passing them to the view's two listeners, so the saved
     * state already matches when they run. If anchorView is null, the popup is built but never
     * shown.
     */
    fun showActionDialog(actionType: String, currentFilter: SortPopup.SortFileInfo?) {
        val context = context ?: return

        // Create a new SortPopup with the current options
        val sortPopup = SortPopup(
            context,
            currentFilter,
            actionType
        ) { sortOptions ->
            // Save the sort options
            SortPopup.saveSortInfo(actionType, sortOptions)

            // Pass the new sort options to the view
            view?.onFilterChanged(sortOptions)
            view?.onSortInfoSelected(sortOptions)
        }

        // Show the popup menu
        anchorView?.let { sortPopup.togglePopup(it) }
    }

    /**
     * The third argument is used as a target height in pixels, not a time; the run time is fixed
     * at 500 ms. For example, show=true with 120 animates the height from 0 to 120 while alpha
     * goes from 0 to 1. A zero value returns at once.
     */
    private fun animateVisibility(view: View, show: Boolean, animationDuration: Int) {
        // Nothing to animate without a target height
        if (animationDuration == 0) return

        // If the view is already in the desired state, return
        if ((show && view.height > 0) || (!show && view.height == 0)) return

        val layoutParams: ViewGroup.LayoutParams = view.layoutParams

        // Create the animators
        val translationYAnimator: ValueAnimator
        val alphaAnimator: ObjectAnimator
        if (!show) {
            translationYAnimator = ValueAnimator.ofInt(animationDuration, 0)
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        } else {
            translationYAnimator = ValueAnimator.ofInt(0, animationDuration)
            alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        }

        // Apply the animated value as the view height
        translationYAnimator.addUpdateListener { animation: ValueAnimator ->
            layoutParams.height = animation.animatedValue as Int
            view.setLayoutParams(layoutParams)
        }

        // Create an animator set and add the animators
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.playTogether(translationYAnimator, alphaAnimator)

        // Start the animation
        animatorSet.start()
    }

    fun updateMenuIcon(
        menu: Menu?,
        adapter: AllFilePreviewAdapter?,
        actionType: String,
        showAction: Boolean
    ) {
        // Makes the item visible first so that only the empty-list branch below needs to hide it
        // again.
        menu?.findItem(R.id.clickActionMore)?.isVisible = true

        if (showAction) {

            // The sixth entry of ACTION_TYPES gets the delete icon; every other type gets the save
            // icon.
            if (actionType == PictureConstant.ACTION_TYPES[5]) {
                // Show action on menu item
                menu?.findItem(R.id.clickActionMore)?.setIcon(R.drawable.ic_delete)
            } else {
                // Show action on menu item
                menu?.findItem(R.id.clickActionMore)?.setIcon(R.drawable.ic_action_save)
            }

        } else {

            // In select mode, the icon shows the action the next tap will take: unselect-all when
            // everything is selected, select-all otherwise.
            if (adapter?.isSelectMode() == true) {

                if (adapter.isAllSelected()) {
                    // Unselect all items
                    menu?.findItem(R.id.clickActionMore)?.setIcon(R.drawable.ic_super_unselect_all)
                } else {
                    // Select all items
                    menu?.findItem(R.id.clickActionMore)?.setIcon(R.drawable.ic_super_select_all)
                }
            } else {
                // Show actions on menu item
                if (adapter?.displayList?.size == 0) {
                    menu?.findItem(R.id.clickActionMore)?.isVisible = false
                } else {
                    if (actionType == PictureConstant.ACTION_TYPES[5]) {
                        // Show action on menu item
                        menu?.findItem(R.id.clickActionMore)?.setIcon(R.drawable.ic_delete)
                    } else {
                        // Show action on menu item
                        menu?.findItem(R.id.clickActionMore)?.setIcon(R.drawable.ic_action_save)
                    }
                }

            }
        }
    }

    fun onSelectAllClicked(
        item: MenuItem,
        adapter: AllFilePreviewAdapter?,
        currentFilter: SortPopup.SortFileInfo?,
        onItemClick: () -> Unit
    ) {
        // Does nothing when the adapter is null, including not calling onItemClick.
        if (adapter != null) {
            if (adapter.isSelectMode()) {
                if (adapter.isAllSelected()) {
                    adapter.selectedItems?.clear()
                    adapter.notifyItemRangeChanged(0, adapter.itemCount, 0)
                    adapter.isSelectable = false
                    // The loop variable shadows the MenuItem parameter; the setIcon call after the
                    // loop acts on the menu item again.
                    for (item in adapter.items) {
                        item.isSelected = false
                    }
                    item.setIcon(R.drawable.ic_super_select_all)
                } else {
                    adapter.selectedItems.clear()
                    // The selection is refilled from the presenter's loadedList, not from
                    // adapter.items, so it selects whatever loadedList currently holds.
                    adapter.selectedItems.addAll(this.loadedList)
                    adapter.notifyItemRangeChanged(0, adapter.itemCount, 0)
                    adapter.isSelectable = true
                    for (item in adapter.items) {
                        item.isSelected = true
                    }
                    item.setIcon(R.drawable.ic_super_unselect_all)
                }
                // Called only after a select-mode toggle, not when leaving the non-select branch
                // below.
                onItemClick.invoke()
            } else {
                // Outside select mode, the sixth action type enters select mode and asks the view
                // to refresh; other types open the sort popup instead.
                if (actionType == PictureConstant.ACTION_TYPES[5]) {
                    adapter.setSelectMode(true)
                    view?.onRefreshRequested()
                } else {
                    showActionDialog(actionType, currentFilter)
                }
            }
        }
    }

    fun checkImageDataState(onDone: (Int) -> Unit) {
        // Without storage permission, onDone is never called, so callers get no result at all.
        if (!PermissionHelper.hasStoragePermission(ContextUtils.getApplicationContext())) {
            return
        }

        val folderPath = PictureConstant.SD_ROOT_PATH + File.separator + ".imghider"

        val hideDir = File(folderPath)
        // onDone receives 1 only after a restore from cached files has finished; the no-folder and
        // full-check paths report 0.
        if (!hideDir.exists()) {

            onDone.invoke(0)
            AppPreferences.canBackupDB = true
            AppPreferences.restoreDB = true
        } else {
            if (ExternalCfg.obtain().hasCachedFiles()) {
                ExternalCfg.obtain().restoreDB(mainContext) {
                    onDone.invoke(1)
                }
            } else {
                PictureHandleTool.seeDataIsTotaly(mainContext) {
                    onDone.invoke(0)
                }
                // These flags are set as soon as seeDataIsTotaly returns, whatever time its
                // callback runs.
                AppPreferences.canBackupDB = true
                AppPreferences.restoreDB = true
            }
        }
    }

    fun checkVideoDataState(onDone: (Int) -> Unit) {
        if (!PermissionHelper.hasStoragePermission(ContextUtils.getApplicationContext())) {
            return
        }
        // Works like the image check but skips the folder test and uses the _NEW restore and
        // preference flags.
        if (ExternalCfg.obtain().hasBackupFiles()) {
            ExternalCfg.obtain().restoreDB_NEW(mainContext) {
                onDone.invoke(1)
            }
        } else {
            PictureHandleTool.seeDataIsTotal(mainContext) {
                onDone.invoke(0)
            }
            AppPreferences.canBackupDB_NEW = true
            AppPreferences.restoreDB_NEW = true
        }
    }

    // True (with a toast) when the file needs more than 88% of the free space at the target
    fun isInsufficientStorage(path: String, actionType: String): Boolean {
        val fileSize = File(path).length().toFloat()
        // Free space is measured on the parent directory of the action's target path. For example,
        // a 900 MB file against 1000 MB free exceeds the 880 MB limit and returns true.
        val availableSize = SdTool.getAvailableSizeByPath(File(PictureConstant.getActionPath(actionType)).parent)
        if (fileSize > (availableSize * 0.88f)) {
            // The loading indicator is dismissed here, so callers that return on true do not need
            // to close it.
            AnalyticsHolder.dismissLoading()
            ToastTool.showToastFromAnyThread(
                context?.getString(R.string.memory_is_not_enough)
            )
            return true
        }
        return false
    }

    /**
     * Null unless baseUi is a BaseActivity, even when baseUi is set.
     */
    fun getHostContext(): Context? = baseUi as? BaseActivity<*>

    fun resetSelection(
        adapter: AllFilePreviewAdapter?,
        layoutBottom: View,
        intent: Intent,
        toolbar: View,
        i: Int,
        multipleActions: AddFloatButton,
        b: Boolean
    ) {
        // Clear selected items and disable select mode
        adapter?.selectedItems?.clear()
        // The adapter is cleared and leaves select mode before the flags are reset and before the
        // redraw, so rebinding sees no selection.
        adapter?.setSelectMode(false)

        // Unselect all items in the list
        adapter?.displayList
            ?.filter { it.isSelected }
            ?.forEach { it.isSelected = false }

        // Notify the adapter that the data has changed
        adapter?.notifyItemRangeChanged(0, adapter.itemCount, 0)

        // Update the bottom bar visibility and title
        updateBottomBar(
            layoutBottom,
            intent,
            toolbar,
            i,
            adapter?.displayList?.size ?: 0,
            multipleActions,
            b
        )
    }

    /**
     * Here i is the bottom bar's open height in pixels, passed to animateVisibility. When b is
     * true, the floating button is left as it is.
     */
    fun showBottomBar(
        layoutBottom: View,
        adapter: AllFilePreviewAdapter?,
        baseUi: BaseUi,
        i: Int,
        multipleActions: AddFloatButton,
        b: Boolean
    ) {

        // Show the bottom bar with an animation
        animateVisibility(layoutBottom, true, i)

        // If `b` is false, hide the multipleActions button with an animation
        if (!b) {
            // Fades out over 500 ms; HideButtonListener marks the button gone only when the fade
            // ends.
            multipleActions.animate()
                .alpha(0f)
                .setDuration(500)
                .setListener(HideButtonListener(multipleActions))
                .start()
        }

        // Get the list of selected items from the adapter
        val selectedItems = adapter?.selectedItems ?: mutableListOf()

        // A null adapter is sent as a new empty list, so handleBottomAction always receives a
        // non-null selection. The class-level actionType is used here.
        handleBottomAction(layoutBottom, actionType, baseUi, selectedItems)
    }

    /**
     * Undoes showBottomBar: the bar collapses to height 0, and the button fades back in unless b
     * is true.
     */
    fun updateBottomBar(
        layoutBottom: View,
        intent: Intent,
        toolbar: View,
        i: Int,
        size: Int,
        multipleActions: AddFloatButton,
        b: Boolean
    ) {
        // Hide bottom bar with animation
        animateVisibility(layoutBottom, false, i)

        // If `b` is false, show the multipleActions button with an animation
        if (!b) {
            multipleActions.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(ShowButtonListener(multipleActions))
                .start()
        }

        // Update toolbar title
        val toolbarTitle = if (actionType != PictureConstant.ACTION_TYPES[5]) {
            // Falls back to an empty title when the intent has no such extra.
            intent.getStringExtra("operationImageNameHideCode") ?: ""
        } else {
            context?.resources?.getString(R.string.cylaro_secure_folder)
        }
        toolbar.findViewById<TextView>(R.id.clickSumImages).text = toolbarTitle

        // Show the file count when the list is not empty
        val selectedFilesTextView = toolbar.findViewById<TextView>(R.id.selectedFilesTextView)
        // The count shows loadedList's size, not the selection. For example, 3 loaded entries fill
        // the format string with "3"; an empty list hides the view.
        if (loadedList.isNotEmpty()) {
            val countText = String.format(
                context!!.resources.getString(R.string.selected_files_count_not_null),
                loadedList.size.toString()
            )
            selectedFilesTextView.text = countText
            setVisible(selectedFilesTextView)
        } else {
            setGone(selectedFilesTextView)
        }
    }

    /**
     * The storage check uses PictureHandleTool.imageFilePath, not the path passed in; that path is
     * only forwarded to the import dialog.
     */
    fun importImage(selectedItems1: String?) {
        val filePath = File(selectedItems1 ?: "")
        val filePathStr = filePath.name
        val insufficientStorage = isInsufficientStorage(
            PictureHandleTool.imageFilePath,
            actionType
        )

        // When space is short, isInsufficientStorage has already shown the toast, so nothing else
        // is needed here.
        if (insufficientStorage) {
            return
        }
        MaskImportUtil.showImportDialog(
            baseUi as? BaseActivity<*>,
            PictureHandleTool.imageFilePath,
            ImportType.IMAGE,
            selectedItems1
        )
    }

    /**
     * Same flow as importImage, checked against the video path and using ImportType.VIDEO.
     */
    fun importVideo(selectedItems1: String?) {
        val insufficientStorage = isInsufficientStorage(
            PictureHandleTool.videoFilePath,
            actionType
        )

        if (insufficientStorage) {
            return
        }
        MaskImportUtil.showImportDialog(
            baseUi as? BaseActivity<*>,
            PictureHandleTool.videoFilePath,
            ImportType.VIDEO,
            selectedItems1
        )
    }

    /**
     * Shows the dialog only when the inherited context is an Activity that is not finishing;
     * otherwise it is silently skipped.
     */
    fun showDialogIfActive(dialog: Dialog?) {
        val context = context

        if (context is Activity && !context.isFinishing && dialog != null) {
            dialog.show()
        }
    }

    /**
     * Builds a hint dialog with a 55 dp square icon and a message from buildSelectedHideSummary. A
     * null context or null intent shows nothing.
     */
    fun showCameraHintDialog(intent: Intent?, cameraName: String) {
        // Get the app context and check if it's not null
        context?.let { ctx ->
            // Calculate icon size in pixels
            val iconSizePx = DensityUtils.dpToPx(ctx, 55f)

            // Create LinearLayout.LayoutParams for the icon layout
            val iconLayoutParams = LinearLayout.LayoutParams(iconSizePx, iconSizePx).apply {
                topMargin = DensityUtils.dpToPx(ctx, 24f)
                bottomMargin = DensityUtils.dpToPx(ctx, 19f)
            }

            // Declared before the builder so the negative button's lambda can dismiss the dialog
            // that create() assigns later.
            var alertDialog: HintDialog? = null

            val builder = HintDialog.DialogBuilder(ctx)
            if (intent == null) {
                // This return leaves showCameraHintDialog itself, because let is inline.
                return
            }

            // Build the dialog
            alertDialog = builder.apply {
                setStyledMessage(buildSelectedHideSummary(intent, ctx, cameraName))
                setIcon(ContextCompat.getDrawable(ctx, R.drawable.ic_hidid))
                setIconLayoutParams(iconLayoutParams)
                setCancelable(true)
                // With no context, the button gets an empty label.
                setNegativeButton(this@PictureDataPresenter.context?.getString(R.string.turn_left) ?: "") { _, _ ->
                    alertDialog?.dismiss()
                }
            }.create()

            // Show the dialog if it's not null
            showDialogIfActive(alertDialog)
        }
    }

    /**
     * Marks the floating button visible only when the fade-in ends; a cancelled animation leaves
     * visibility unchanged.
     */
    private class ShowButtonListener(
        private val multipleActions: AddFloatButton
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            setVisible(multipleActions)
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Marks the button gone when the fade-out ends, so it stops taking touches. It does nothing on
     * cancel.
     */
    private class HideButtonListener(
        private val multipleActions: AddFloatButton
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            setGone(multipleActions)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
}
