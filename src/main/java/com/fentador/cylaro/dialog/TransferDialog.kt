/*
 * Shows a bottom dialog that lists the folders under the root path for actionType, lets the user
 * pick one as the move target or create a new one, and then moves the given files there. The
 * chosen folder is held as the single entry of the adapter's items list. Confirming hides this
 * dialog, shows a CounterDialog for progress and starts FileMoveManager.moveTask, whose state
 * callbacks close both dialogs and report the result through clickItemListener. Any dismiss of
 * this dialog also cancels the move, and the dismissed flag records it.
 */
package com.fentador.cylaro.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import app.cylaro.adapter.TransferAdapter
import app.config.AppPreferences
import app.context.setClickListenerWithInterval
import app.download.model.DownloadRecord
import app.ui.binding.FolderPickerBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.data.AppendData
import com.fentador.cylaro.data.FileOperationScheduleBean
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.protectapp.fileexport.FileMoveManager
import com.fentador.cylaro.tool.InterstitialAdManager
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.event.EventHelp
import T9.PictureConstant
import java.io.File

/**
 * fileMaskInfoList must not be empty, because setup reads its first element. The dialog is built
 * and the list is loaded in the constructor. clickItemListener gets false after a success, and
 * true after a cancel or a failure with failureType 1 or 2.
 */
class TransferDialog(
    context: Context,
    val actionType: String,
    fileMaskInfoList: List<LocalFilesInfo>,
    private val clickItemListener: (Boolean) -> Unit,
) : NormalDialog(context) {

    companion object {
        private const val TAG = "MoveFileDialog"
    }


    private lateinit var binding: FolderPickerBinding
    /**
     * The create-folder dialog currently open, if any. It is dismissed again when its name is
     * confirmed or it is cancelled.
     */
    private var buildDirDialog: BuildDirDialog? = null

    private var adapter: TransferAdapter? = null

    /**
     * Progress dialog for a running move. Its cancel action goes to cancelMove.
     */
    private lateinit var scheduleDialog: CounterDialog

    private lateinit var fileMoveManager: FileMoveManager
    /**
     * Set by the progress dialog's cancel and cleared when a new move starts. While it is set,
     * RUNNING updates do not reopen the progress dialog.
     */
    private var cancelRequested = false
    /**
     * Name of the folder that holds the files being moved, hidden from the target list.
     */
    private var folderName = ""

    /**
     * Name of a folder created through BuildDirDialog. While it is non-empty, the list reload
     * selects that folder instead of the first one.
     */
    private var selectedFolderName = ""

    init {
        setupDialog(context, fileMaskInfoList)
    }

    /**
     * Called after a new folder is named. It stores the name so the reload selects it, then shows
     * this dialog again.
     */
    private fun onNameConfirmed(folderName: String, name: String) {
        selectedFolderName = name
        buildDirDialog?.dismiss()
        loadDirectories(actionType, adapter, folderName)
        show()
    }

    /**
     * Creating a folder dismisses this dialog first, so cancelling that step has to show it again.
     */
    private fun onBuildDirCancel(dialog: DialogInterface?, which: Int) {
        buildDirDialog?.dismiss()
        show()
    }


    /**
     * If the first file has no currentPath or no grandparent directory, setup stops here. The
     * adapter, the button listeners and the list are then never set up.
     */
    private fun setupDialog(context: Context, fileMaskInfoList: List<LocalFilesInfo>) {
        // 初始化视图
        binding = FolderPickerBinding.inflate(layoutInflater, null, false)
        setContentView(binding.getRoot())

        // 设置布局属性
        val window: Window = window!!
        val params: WindowManager.LayoutParams = window.getAttributes()
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(params)
        window.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // A single manager serves both the move and the cancel calls from dismiss and cancelMove,
        // so it must exist before any dismiss.
        fileMoveManager = FileMoveManager(context)

        scheduleDialog = CounterDialog(context) { cancelMove() }

        if (PictureConstant.isPhotoOrVideo(actionType)) {
            val message = context.resources.getString(R.string.transfer_pictrue_txt)
            binding.textView.setText(message)
        } else {
            val message = context.resources.getString(R.string.transfer_pictrue_txt)
            binding.textView.setText(message)
        }

        // 计算资源类型名称（用于埋点）
        val resName = when {
            actionType == PictureConstant.ACTION_TYPES[0] -> "photo"
            actionType == PictureConstant.ACTION_TYPES[1] -> "video"
            else -> "files"
        }

        // Only the first file's path is used to decide which folder to hide.
        val folderPath = fileMaskInfoList[0].currentPath ?: return
        // The grandparent directory is taken: for "/r/A/b/c" the name is "A".
        val parentFileName =
            File(folderPath).parentFile?.parentFile?.name ?: return
        folderName = parentFileName

        // The adapter is created without a preselection. loadDirectories fills its items list with
        // the chosen folder.
        adapter =
            TransferAdapter(
                false,
                actionType,
                clickItemMoveListener = { file -> onFileItemClick(context, resName, file) },
                clickItemAddListener = { onCreateFolderClick(context, resName) }
            )

        // Both this button and the adapter's add row go through the same create-folder steps.
        setClickListenerWithInterval(binding.addFolderBtn) { onCreateFolderTextClick(context, resName, it) }
        binding.tvMaskCancel.setOnClickListener { view -> onCancelClick(context, resName, view) }
        binding.tvMaskConform.setOnClickListener { view -> onConfirmClick(context, fileMaskInfoList, resName, view) }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        loadDirectories(actionType, adapter, folderName)

    }

    /**
     * Sets the flag before cancelling, so a RUNNING update that arrives later closes the progress
     * dialog instead of reopening it.
     */
    private fun cancelMove() {
        cancelRequested = true
        fileMoveManager.cancelMove()
    }

    private fun onFileItemClick(context: Context, resName: String, file: File) {
        adapter?.notifyDataSetChanged()
        // Confirm stays enabled only while a target folder is selected.
        binding.tvMaskConform.isEnabled = adapter?.items?.isNotEmpty() ?: false
        // 打点逻辑 (File -> 编辑)
        if (actionType == PictureConstant.ACTION_TYPES[0] ||
            actionType == PictureConstant.ACTION_TYPES[1] ||
            actionType == PictureConstant.ACTION_TYPES[7]) {
            EventHelp.upload(context, "vault_menu_move_click", mapOf(
                "type" to resName,
                "action" to "edit_folder"
            ))
        }
    }

    private fun onCreateFolderClick(context: Context, resName: String) {
        // Calling dismiss here sets dismissed and calls fileMoveManager.cancelMove, as the
        // override below does.
        this.dismiss()
        showBuildDirDialog(context, folderName)
        // 打点逻辑 (查看 -> 新建文件夹)
        if (actionType == PictureConstant.ACTION_TYPES[0] ||
            actionType == PictureConstant.ACTION_TYPES[1] ||
            actionType == PictureConstant.ACTION_TYPES[7]) {
            EventHelp.upload(context, "vault_menu_move_click", mapOf(
                "type" to resName,
                "action" to "new_folder"
            ))
        }
    }

    private fun onCreateFolderTextClick(context: Context, resName: String, v: TextView) {
        this.dismiss()
        showBuildDirDialog(context, folderName)
        // 打点逻辑 (查看 -> 新建文件夹)
        if (actionType == PictureConstant.ACTION_TYPES[0] ||
            actionType == PictureConstant.ACTION_TYPES[1] ||
            actionType == PictureConstant.ACTION_TYPES[7]) {
            EventHelp.upload(context, "vault_menu_move_click", mapOf(
                "type" to resName,
                "action" to "new_folder"
            ))
        }
    }

    private fun onCancelClick(context: Context, resName: String, view: View) {
        if (actionType == PictureConstant.ACTION_TYPES[0] ||
            actionType == PictureConstant.ACTION_TYPES[1] ||
            actionType == PictureConstant.ACTION_TYPES[7]) {
            EventHelp.upload(context, "vault_menu_move_click", mapOf(
                "type" to resName,
                "action" to "cancel"
            ))
        }
        // Through the override, this also cancels any move.
        dismiss()
    }

    private fun onConfirmClick(context: Context, fileMaskInfoList: List<LocalFilesInfo>, resName: String, view: View) {
        // If nothing is selected, a toast is shown and no move starts.
        if (adapter?.items?.isNotEmpty() == true) {
            // hide is used instead of dismiss, because the overridden dismiss would cancel the
            // move that is about to start.
            hide()
            cancelRequested = false
            // Cleared so that a later CANCELLED state still reports to clickItemListener, unless
            // the dialog is dismissed first.
            dismissed = false
            val targetPath = adapter?.items?.get(0)?.file?.absolutePath ?: ""
            // Files already in the target folder are left out of the progress total: with 5 files,
            // 2 of them already in the target, the total is 3. The full list is still passed to
            // moveTask.
            val filteredList =
                fileMaskInfoList.filter { it.currentParentDir != targetPath }
            scheduleDialog.resetWithTotal(filteredList.size)
            scheduleDialog.show()

            val fileSize = fileMaskInfoList.filter { it.currentParentDir != targetPath }.size
            fileMoveManager.moveTask(false, actionType, targetPath, fileMaskInfoList.toMutableList()) { fileOperationScheduleBean -> onScheduleStateChanged(context, fileOperationScheduleBean) }
            // 打点逻辑 (查看 -> OK/成功移动)
            if (actionType == PictureConstant.ACTION_TYPES[0] ||
                actionType == PictureConstant.ACTION_TYPES[1] ||
                actionType == PictureConstant.ACTION_TYPES[7]) {
                EventHelp.upload(context, "vault_menu_move_click", mapOf(
                    "type" to resName,
                    "action" to "ok"
                ))
            }
        } else {
            ToastTool.showToastFromAnyThread(context.resources.getString(R.string.move_empty_txt))
        }
    }

    private fun onScheduleStateChanged(context: Context, fileOperationScheduleBean: FileOperationScheduleBean) {
        when (fileOperationScheduleBean.state) {
            // BLOCKED closes the dialog, and through dismiss the move is also cancelled.
            WorkInfo.State.BLOCKED -> {
                dismiss()
            }

            WorkInfo.State.CANCELLED -> {
                // Reports only if no dismiss happened after the move started. The listener is
                // called with true, and the context must be an AppCompatActivity for the ad call.
                if (!dismissed) {
                    if (scheduleDialog.isShowing) {
                        scheduleDialog.dismiss()
                    }
                    AppPreferences.operateDatabaseDB = true
                    clickItemListener.invoke(true)
                    InterstitialAdManager.getInstance().showAd(context as AppCompatActivity, "ad_insert_file_results_show")
                }
                dismiss()
            }

            WorkInfo.State.ENQUEUED -> {
            }

            WorkInfo.State.FAILED -> {
                if (scheduleDialog.isShowing) {
                    scheduleDialog.dismiss()
                }
                // Only failureType 1 or 2 notifies the listener. A missing key reads as -1 and
                // only closes the dialog.
                if (fileOperationScheduleBean.data.getInt("failureType", -1) == 1 || fileOperationScheduleBean.data.getInt(
                        "failureType",
                        -1
                    ) == 2
                ) {
                    AppPreferences.operateDatabaseDB = true
                    clickItemListener.invoke(true)
                }
                dismiss()
            }

            WorkInfo.State.RUNNING -> {
                // Progress is updated even after a cancel request, before that request is checked.
                scheduleDialog.updateProgress(fileOperationScheduleBean.data.getInt("progress", 0))
                if (cancelRequested) {
                    if (scheduleDialog.isShowing) {
                        scheduleDialog.dismiss()
                    }
                    return
                }
                // The progress dialog is reopened only if it was closed without a cancel request
                // and the manager reports it is not stopped.
                if (!scheduleDialog.isShowing) {
                    if (!fileMoveManager.stopped) {
                        scheduleDialog.show()
                    }
                }
            }

            WorkInfo.State.SUCCEEDED -> {
                // The moved count defaults to 0 and is pushed as final progress only while the
                // progress dialog is still showing.
                val res = fileOperationScheduleBean.data.getInt("count", 0)
                val successType = fileOperationScheduleBean.data.getInt("successType", 1)
                if (scheduleDialog.isShowing) {
                    scheduleDialog.updateProgress(res)
                    scheduleDialog.dismiss()
                }
                AppPreferences.operateDatabaseDB = true
                // A successful move reports false, unlike the CANCELLED and FAILED paths.
                clickItemListener.invoke(false)
                val successText = context.getString(R.string.move_success_txt)
                ToastTool.showToastFromAnyThread(successText)
                InterstitialAdManager.getInstance().showAd(context as AppCompatActivity, "ad_insert_file_results_show")
                dismiss()
            }
        }
    }

    /**
     * The adapter's data is replaced only when the root path can be listed. If listFiles returns
     * null, the list and selection stay as they were.
     */
    private fun loadDirectories(
        actionType: String,
        adapter: TransferAdapter?,
        folderName: String,
    ) {
        val rootPath = PictureConstant.getActionPath(
            actionType
        )
        val mainFolder = File(rootPath)
        // Hidden entries are the current folder (by name), plain files and any name in
        // PictureConstant.EXCLUDED_DIRS.
        val folders = mainFolder.listFiles()?.filter { folder ->
            if (folder.name == folderName || !folder.isDirectory) return@filter false
            if (PictureConstant.EXCLUDED_DIRS.contains(folder.name)) return@filter false
            return@filter true
        }

        folders?.let { flist ->
            val dataList = mutableListOf<IData>()
            // A folder whose name equals selectedFolderName replaces the current selection. If no
            // folder matches, the earlier selection is kept.
            dataList.addAll(flist.map { file ->
                DownloadRecord(file).apply {
                    // 如果是当前文件夹 -> 就选中
                    if (file.name == selectedFolderName) {
                        adapter?.items?.clear()
                        adapter?.items?.add(this)
                    }
                }
            })

            // 构建 checked 状态列表
            fun buildCheckedStateList(data: List<IData>): List<Boolean> {
                return data.map { (it as DownloadRecord).checked }
            }

            // 提取初始 checked 状态
            val initialCheckedState = buildCheckedStateList(dataList)

            // 添加列表底部的 AppendData
            if (PictureConstant.isPhotoOrVideo(actionType)) {
                // The append row always goes last, after all folder rows.
                dataList.add(AppendData(context.getString(R.string.add_desc)))
            } else {
                dataList.add(AppendData(context.getString(R.string.add_desc_ni)))
            }

            // 1️⃣ 如果未选中任何 checked 项，则默认选中第一个
            if (selectedFolderName.isEmpty()) {
                // With no created folder pending, the first row is selected. If no folders were
                // listed, the first row is the AppendData, the cast gives null and the selection
                // is left unchanged.
                val firstItem = dataList.firstOrNull() as? DownloadRecord
                // 同步修改 adapter 所持列表
                firstItem?.let {
                    adapter?.items?.let { items ->
                        items.clear()
                        items.add(it)
                    }
                }
            }

            // 推送数据给 adapter
            adapter?.setData(dataList)

        }
    }


    /**
     * Every dismiss, including the one before the create-folder dialog opens, also cancels the
     * move and sets dismissed; starting a move resets it to false.
     */
    override fun dismiss() {
        super.dismiss()
        dismissed = true
        fileMoveManager.cancelMove()
    }

    /**
     * Read only by the CANCELLED branch, to skip reporting after the dialog was closed.
     */
    var dismissed = false

    /**
     * folderName is the hidden current folder and is passed on unchanged, so the reload after
     * naming still hides it.
     */
    private fun showBuildDirDialog(context: Context, folderName: String) {
        val builder = BuildDirDialog.Builder(context)
        builder.setActionType(actionType)

        builder.setTitle(
            if (PictureConstant.isPhotoOrVideo(actionType)) context.getString(
                R.string.create_new_album
            ) else context.getString(R.string.create_new_album)
        )
        builder.setMessage(
            if (PictureConstant.isPhotoOrVideo(actionType)) context.getString(R.string.create_album_hint) else context.getString(
                R.string.create_album_hint
            )
        )

        // The negative button shows this dialog again without changing the selection.
        builder.setNegativeListener { dialog: DialogInterface?, which: Int ->
            onBuildDirCancel(
                dialog,
                which
            )
        }
        builder.setPositiveListener(object : BuildDirDialog.FolderCreatedListener {
            override fun onFolderCreated(name: String) {
                onNameConfirmed(folderName, name)
            }
        })


        // The created dialog is kept in buildDirDialog so onNameConfirmed and onBuildDirCancel can
        // dismiss it.
        buildDirDialog = builder.create()
        attachDialog(buildDirDialog)
    }

}
