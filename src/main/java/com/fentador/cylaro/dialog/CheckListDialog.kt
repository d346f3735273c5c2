/*
 * Shows a bottom-anchored list of the folders under the storage root for an action type and hands
 * the picked folder on. initView sets up the window and a TransferAdapter, then loadFolders
 * rebuilds the list from currentPath. The first element of the adapter's items list is read
 * everywhere as the chosen folder. Confirming either checks free space for an import (move mode)
 * or reports the path and name to a ResultListener. checkSpaceAndHide compares file sizes with
 * free space, then either registers a CallbackList listener whose result dialog passes the folder
 * to onPick, or shows a shortage dialog.
 */
package com.fentador.cylaro.dialog

import app.cylaro.adapter.TransferAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MaskRecyclerBinding
import com.fentador.cylaro.R
import com.fentador.cylaro.base.IData
import com.fentador.cylaro.data.AppendData
import com.fentador.cylaro.service.CallbackList
import com.fentador.cylaro.tool.SpUtils
import com.fentador.cylaro.tool.ThreadUtils
import com.fentador.cylaro.tool.ToastTool
import com.fentador.cylaro.tool.Utils
import com.fentador.cylaro.tool.explore.DocTool
import com.fentador.cylaro.tool.explore.MimeTypes
import com.fentador.cylaro.tool.explore.SdTool
import com.fentador.cylaro.tool.picture.PictureInfo
import com.fentador.cylaro.tool.picture.VideoTool
import app.hider.AnalyticsHolder
import app.hider.SelectionCache
import app.download.model.DownloadRecord
import T9.PictureConstant
import java.io.File
import java.util.Collections

/**
 * 文件夹选择弹窗
 */
@Deprecated("废弃")
class CheckListDialog(
    context: Context,
    isMoveMode: Boolean = false,
    val actionType: String,
    folderName: String? = null,
    val pictures: List<PictureInfo>? = null,
    private val onPick: ((String) -> Unit)?,

) : NormalDialog(
    context
) {
    /**
     * Receives the chosen folder's absolute path and its name. It is used only when confirm is
     * pressed outside move mode and a listener was set through setListener.
     */
    interface ResultListener {

        /**
         * 弹窗结果（路径,文件名称）
         */
        fun onAction(path: String, fileName: String)
    }

    /**
     * 绑定根视图
     */
    private lateinit var binding: MaskRecyclerBinding

    /**
     * 当前读取的路径
     */
    private var currentPath = ""

    /**
     * Kept so that the new-folder dialog's cancel and create callbacks dismiss the same instance
     * that was shown.
     */
    private var buildDirDialog: BuildDirDialog? = null

    /**
     * 文件夹列表适配器
     */
    private var adapter: TransferAdapter? = null

    /**
     * Kept so that progress, result and dismiss callbacks can update or close the import dialog.
     * checkSpaceAndImport replaces it each time it builds a new one.
     */
    private var vaultImportDialog: VaultImportDialog? = null

    /**
     * 结果回调监听器
     */
    private var resultListener: ResultListener? = null

    /**
     * This block sits after the property initializers, so currentPath and adapter are already set
     * to their defaults. If it ran earlier, those initializers would overwrite what initView
     * assigns.
     */
    init {
        initView(context, actionType, isMoveMode, folderName)
    }


    /**
     * 读取方法
     *
     * @param context    上下文
     * @param actionType 行为类型
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initView(context: Context, actionType: String, isMoveMode: Boolean, targetBind: String?) {
        // The binding must exist before setContentView and before any listener below touches
        // maskConfirmText.
        binding = MaskRecyclerBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        //底部全宽显示
        val attributes = window!!.attributes
        // Full width, content height and bottom gravity make the dialog sit like a sheet along the
        // bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
        window!!.setGravity(Gravity.BOTTOM)
        //取消触外关闭
        setCanceledOnTouchOutside(false)
        //返回键可关闭
        setCancelable(true)
        // currentPath starts as the base folder plus the separator plus folderName, for example
        // base /x/Photos with folderName Trip gives /x/Photos/Trip. If that path is missing and
        // the base has at least one entry, the first entry listFiles returns is used instead.
        // listFiles gives no guaranteed order.
        var befolder = PictureConstant.getActionPath(actionType)
        //初始化第一层当前路径
        currentPath = befolder + File.separator + targetBind.orEmpty()

        //校验是否有第一个文件夹
        if (File(befolder).listFiles()?.size ?: 0 >= 1 && !File(currentPath).exists()) {
            //取第一个文件夹
            currentPath = File(befolder).listFiles()?.firstOrNull()?.absolutePath ?: currentPath
        }

        // The first lambda runs after a row tap. When a selection is held, it stores that folder's
        // name under the actionType key and enables confirm. When no selection is held, it greys
        // confirm out and disables it. The trailing lambda handles the add-folder row.
        adapter = TransferAdapter(
            true, actionType, { file ->
                adapter?.notifyDataSetChanged()
                if (!adapter?.items.isNullOrEmpty()) {//记录上次选中
                    adapter?.items?.get(0)?.file?.name?.let { SpUtils.putString(actionType,it) }
                    binding.maskConfirmText.setTextColor(ContextCompat.getColor(context, R.color.sp3))
                    binding.maskConfirmText.isEnabled = true
                } else {
                    binding.maskConfirmText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    binding.maskConfirmText.isEnabled = false
                }
            }
        ) {
            // This dialog is dismissed first so only the new-folder dialog is visible. Both of
            // that dialog's buttons show this one again.
            AnalyticsHolder.dismissDialog(hostContext, this)
            //跳转添加文件夹
            showNotEnoughSpaceOrCreate(actionType, context)
        }
        //设置默认是可点击的，因为默认都是文件夹的Default
        binding.maskConfirmText.setTextColor(ContextCompat.getColor(context, R.color.sp3))
        // Confirm starts enabled. loadFolders enables it again when a listed folder matches
        // currentPath.
        binding.maskConfirmText.isEnabled = true
        // 设置确认按钮点击事件
        binding.maskConfirmText.setOnClickListener {
            // 处理确认选择
            onConfirmClick(context, actionType, isMoveMode)
        }
        //recycleview
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        //加载目录列表
        loadFolders(context, actionType, adapter)

    }

    /**
     * 新建文件夹弹窗
     *
     * @param actionType 行为类型
     * @param context    上下文
     */
    private fun showNotEnoughSpaceOrCreate(actionType: String, context: Context) {
        // Builds the new-folder dialog and stores it in buildDirDialog so that its own callbacks
        // can dismiss it.
        val builder = BuildDirDialog.Builder(context)
        builder.params.actionType = actionType
        PictureConstant.isPhotoOrVideo(actionType)
        builder.params.title = context.getString(R.string.new_folder_title)
        PictureConstant.isPhotoOrVideo(actionType)
        builder.params.message = context.getString(R.string.new_folder_hint)
        builder.params.negativeListener = DialogInterface.OnClickListener { _, _ ->
            AnalyticsHolder.dismissDialog(hostContext, buildDirDialog)
            AnalyticsHolder.showDialog(hostContext, this)
        }
        // On creation, the selection is cleared so the reload adds only the new folder as
        // selected. currentPath then points at the new folder, and loadFolders creates it on disk
        // if needed.
        builder.params.positiveListener = BuildDirDialog.FolderCreatedListener { folderName ->
            adapter?.items?.clear()
            //新建的文件夹作为当前路径
            currentPath = PictureConstant.getActionPath(actionType) + File.separator + folderName
            AnalyticsHolder.dismissDialog(hostContext, buildDirDialog)
            // The list is rebuilt before this dialog is shown again, so it reappears with the new
            // folder already selected.
            loadFolders(context, actionType, adapter)
            AnalyticsHolder.showDialog(hostContext, this@CheckListDialog)
        }
        val dialog = builder.create()
        buildDirDialog = dialog
        AnalyticsHolder.showDialog(hostContext, dialog)
    }

    /**
     * 确认按钮点击处理
     */
    private fun onConfirmClick(context: Context, actionType: String, isMoveMode: Boolean) {
        // No selection means nothing to confirm, so a toast asks the user to create or pick a
        // folder.
        if (adapter?.items.isNullOrEmpty()) {
            ToastTool.showToastFromAnyThread(context.resources.getString(R.string.txt_please_create_or_select))
            return
        }
        val checkPath = adapter?.items?.get(0)?.file?.absolutePath ?: return

        //文件数量
        val filelength = File(checkPath).listFiles()?.size ?: 0
        // A folder with more than 999 entries is refused. 999 passes and 1000 is rejected. A
        // folder that cannot be listed counts as 0.
        if (filelength > 999) {
            ToastTool.showToastFromAnyThread(context.resources.getString(R.string.txt_folder_limit_exceeded))
            return
        }
        val folder = adapter?.items?.get(0)?.file?.name ?: ""
        // The chosen name is saved under the actionType key. The adapter's tap lambda uses the
        // same key.
        SpUtils.putString(actionType,folder)

        //获取之前检测过的提示数据
        SpUtils.getString(actionType, null, null)
        // This dialog closes before either the import flow or the listener runs.
        AnalyticsHolder.dismissDialog(hostContext, this)

        pictures?.forEach {
            it.path
            it.path.contains(PictureConstant.SD_ROOT_PATH)
        }
        pictures?.firstOrNull { PictureConstant.isInternalPath(File(it.path)) }.toString()

        // The move branch always calls checkSpaceAndImport with isMoveMode true. Outside move mode
        // the path goes to the listener. If neither applies, the dialog just closes.
        if (isMoveMode) {
            checkSpaceAndImport(isMoveMode, actionType, pictures, context, false)
        } else if (resultListener != null) {
            val targetPath = adapter?.items?.get(0)?.file?.absolutePath ?: return
            resultListener?.onAction(targetPath, adapter?.items?.get(0)?.file?.name ?: "")
        }
    }


    /**
     * 加载目录列表
     *
     * @param context    上下文
     * @param actionType 行为类型
     * @param adapterFolders  传入的适配器
     */
    private fun loadFolders(context: Context, actionType: String, adapterFolders: TransferAdapter?) {
        // currentPath is created if missing, so a freshly named or fallback folder appears in the
        // listing below.
        val dir = File(currentPath)
        if (!dir.exists()) dir.mkdirs()
        var path = PictureConstant.getActionPath(actionType)
        // If the base folder cannot be listed, the method returns and the adapter keeps its old
        // data.
        var mutableList = File(path).listFiles()?.toMutableList() ?: return
        // When a secondary storage path exists and DocTool.checkWritableRootPath returns false,
        // entries from the matching folder there are appended after the primary ones.
        if (PictureConstant.getSdCardPath().isNotEmpty() && !DocTool.checkWritableRootPath(context, PictureConstant.getSdCardPath())) {
            //--------------------------------------SD卡文件读取-------------------------------------
            //次级分区文件
            var secdepath = PictureConstant.toSdCardPath(context, PictureConstant.getActionPath(actionType))
            //获取路径下内容文件
            var chlidFile = File(secdepath).listFiles()

            if (chlidFile != null) {
                mutableList.addAll(chlidFile)
            }
        }

        val DIRS = mutableListOf<File>()
        for (file in mutableList) {
            if (file.isDirectory) {
                // Only directories whose names are not in EXCLUDED_DIRS are kept.
                if (PictureConstant.EXCLUDED_DIRS.contains(file.name)) continue
                DIRS += file
            }
        }
        // 1. 基于 file.name 去重（保留第一个出现的元素）
        val uniqueFiles = DIRS.distinctBy { it.name }
        // distinctBy keeps the first folder of each name, so primary storage wins over secondary
        // storage. The survivors are then ordered newest first, for example modification times 200
        // and 100 give 200 before 100.
        val fileLista = mutableListOf<IData>()
        //  按修改时间降序排序（最新的在前）
        val sortedFiles = uniqueFiles.sortedByDescending { it.lastModified() }

        var folders = sortedFiles.map {
            // A folder is marked selected only when its absolute path equals currentPath exactly.
            val isSelected = currentPath == it.absolutePath
            var downloadRecord = DownloadRecord(it, isSelected)
            //判断是否选中
            if (isSelected) {
                // The match is appended without clearing items first, so callers that reload clear
                // the list beforehand, as the create listener does.
                adapterFolders?.items?.add(downloadRecord)
                binding.maskConfirmText.isEnabled = true
                binding.maskConfirmText.setTextColor(ContextCompat.getColor(context, R.color.sp3))
            }
            //结果
            downloadRecord
        }

        fileLista += folders
        // 找到 name = "Default" 的对象
        val defaultFile = folders.find { it.file.name == "Default" }
        // Default swaps places with the first folder. For example, [B, C, Default] becomes
        // [Default, C, B], so B no longer sits in date order.
        if (defaultFile != null) {
            // 在列表中找到该元素的位置，与第一个位置交换
            Collections.swap(fileLista, fileLista.indexOf(defaultFile), 0)
        }
        // The add-folder row always comes last. Only its label depends on whether the action is
        // photo or video.
        if (PictureConstant.isPhotoOrVideo(actionType)) {
            //添加功能按钮
            fileLista += AppendData(context.getString(R.string.txt_create_fold_a))
        } else {
            //添加功能按钮
            fileLista += AppendData(context.getString(R.string.txt_create_fold_b))
        }
        adapterFolders?.setData(fileLista)
    }

    /**
     * 显示导入结果弹窗
     */
    private fun showVaultImportResult(fileCount: Int, destinationPath: String, success: Boolean, is图选模式: Boolean, selectedCount: Int, isLoadType: Boolean, callback: () -> Unit) {
        // The result dialog receives the destination folder's name, the counts and the flags. Its
        // lambda forwards to callback.
        AnalyticsHolder.showDialog(hostContext, VaultImportResultDialog(
            context, actionType, destinationPath, success, is图选模式, isLoadType, fileCount, selectedCount
        ) { callback() })
    }

    /**
     * 设置弹窗结果监听器
     */
    fun setListener(listener: ResultListener) {
        resultListener = listener
    }

    /**
     * 检查空间并导入
     */
    private fun checkSpaceAndImport(isMoveMode: Boolean, actionType: String, pictures: List<PictureInfo>?, context: Context, progress: Boolean) {
        // In move mode the target is the current selection. Given pictures are used as they are.
        // Otherwise the selection cache is converted on the calling thread, and no
        // VaultImportDialog is shown.
        if (isMoveMode) {
            adapter?.items?.get(0)?.file?.absolutePath
            pictures.toString()
            val path = adapter?.items?.get(0)?.file?.absolutePath ?: return
            if (!pictures.isNullOrEmpty()) {
                checkSpaceAndHide(context, path, actionType, true, pictures)
                return
            }
            //使用多选缓存中的文件
            val selectedPictures = SelectionCache.selected.map { data ->
                val file = data.file
                // Each cached entry becomes a PictureInfo: desc is the path and title the name.
                // Duration comes from VideoTool, or 0 when it returns null. Time is now, and MIME
                // type and icon are taken from the path.
                val info = PictureInfo()
                info.path = file.desc
                info.fileName = file.title
                info.duration = VideoTool.loadVideoTime(file.desc) ?: 0L
                info.time = System.currentTimeMillis()
                info.mimeType = MimeTypes.getMimeType(file.desc, false)
                info.iconRes = Utils.getIconResByName(file.desc)
                info
            }
            checkSpaceAndHide(context, path, actionType, true, selectedPictures.toList())
            return
        }
        //计算选中的图片数量
        val selectedCount = if (!pictures.isNullOrEmpty()) pictures.size else SelectionCache.selected.size

        // Outside move mode, the count shown is the pictures size, or the cache size when pictures
        // is empty. The dialog's checkbox value is passed on as checkSpaceAndHide's isMoveMode.
        vaultImportDialog = VaultImportDialog(context, isMoveMode, actionType, selectedCount, progress) { isChecked ->
            adapter?.items?.get(0)?.file?.absolutePath
            adapter?.items?.get(0)?.file?.absolutePath?.let { checkPath ->
                if (!pictures.isNullOrEmpty()) {
                    checkSpaceAndHide(context, checkPath, actionType, isChecked, pictures)
                } else {
                    //后台读取多选缓存，再回到主线程处理
                    ThreadUtils.execute {
                        // Cache conversion runs off the main thread because VideoTool is called
                        // for each file. The space check then returns to the main thread.
                        val selectedPictures = SelectionCache.selected.map { data ->
                            val file = data.file
                            val info = PictureInfo()
                            info.path = file.desc
                            info.fileName = file.title
                            info.duration = VideoTool.loadVideoTime(file.desc) ?: 0L
                            info.time = System.currentTimeMillis()
                            info.mimeType = MimeTypes.getMimeType(file.desc, false)
                            info.iconRes = Utils.getIconResByName(file.desc)
                            info
                        }.toList()
                        ThreadUtils.runOnMainThread {
                            checkSpaceAndHide(context, checkPath, actionType, isChecked, selectedPictures)
                        }
                    }
                }
            }
        }
        AnalyticsHolder.showDialog(hostContext, vaultImportDialog)
        // Closing the import dialog while it is still processing only shows a toast that hiding
        // goes on.
        vaultImportDialog?.setOnDismissListener {
            if (vaultImportDialog?.isProcessing == true) {
                ToastTool.showToastFromAnyThread(context.resources.getString(R.string.hiding_continues))
            }
        }
    }

    /**
     * 检查目标路径和加密卷的可用空间，足够时开始隐藏，否则提示空间不足
     */
    private fun checkSpaceAndHide(context: Context, targetPath: String, actionType: String, isMoveMode: Boolean, pictures: List<PictureInfo>) {
        //加密卷文件大小
        val encryptBlockSize = pictures.filter { PictureConstant.isInternalPath(File(it.path)) }.map {
            // This is the total of the internal-path items. For example, files of 3 MB and 5 MB
            // give 8 MB.
            File(it.path).length()
        }.sum()
        PictureConstant.formatFileSize(encryptBlockSize)

        //目标路径文件大小
        val fileBlockSize = pictures.filter { !PictureConstant.isInternalPath(File(it.path)) }.map {
            File(it.path).length()
        }.sum()
        PictureConstant.formatFileSize(fileBlockSize)

        //加密卷可用空间
        val secVolumeAvailable = if (encryptBlockSize > 0L && PictureConstant.getSdCardPath().isNotEmpty()) {
            // Secondary storage space is only queried when there is an internal-path file and a
            // secondary path exists. Otherwise it stays 0, and no shortage is counted for it.
            SdTool.getAvailableSizeByPath(PictureConstant.getSdCardPath())
        } else {
            0L
        }
        PictureConstant.formatFileSize(secVolumeAvailable)
        //目标路径可用空间
        val fileSpaceCheck = SdTool.getAvailableSizeByPath(targetPath)
        PictureConstant.formatFileSize(fileSpaceCheck)

        //是否超出空间(目标路径)
        val okPathOut = fileBlockSize > 0L && fileBlockSize > fileSpaceCheck
        //是否超出空间(加密路径)
        val okPathOut2 = encryptBlockSize > 0L && PictureConstant.getSdCardPath().isNotEmpty() && encryptBlockSize > secVolumeAvailable
        // The shortfall is the total minus the free space. For example, 5 MB of files with 2 MB
        // free needs 3 MB.
        val needSize1 = if (okPathOut) {
            // needSize1 covers the target volume and needSize2 covers the secondary volume. Each
            // is 0 when that side has no shortage.
            fileBlockSize - fileSpaceCheck
        } else {
            0L
        }
        val needSize2 = if (okPathOut2) {
            encryptBlockSize - secVolumeAvailable
        } else {
            0L
        }

        //短缺的空间
        val msg = StringBuilder()

        //目标路径
        if (needSize1 > 0L) {
            // The shortage text puts the target shortage first and the secondary one second,
            // separated by a slash.
            msg.append(PictureConstant.formatFileSize(needSize1))
            msg.append("/")
        }
        //加密卷
        if (needSize2 > 0L) {
            msg.append(PictureConstant.formatFileSize(needSize2))
        }
        // With no shortage, a listener is registered for events named tag_hide_file. callback is
        // declared before it is assigned so that onResult can remove this exact listener.
        if (!okPathOut && !okPathOut2) {
            var callback: CallbackList.CallbackListener? = null
            callback = object : CallbackList.ResultListener {
                override fun onStart(name: String) {
                    //准备中
                }

                override fun onProgress(name: String, index: Int, total: Int) {
                    if ("tag_hide_file" != name) {
                        return
                    }
                    // Progress is forwarded as index over total to the import dialog, if one
                    // exists.
                    vaultImportDialog?.setCountText(index, total)
                }

                override fun onResult(name: String, count: Int, success: Boolean) {
                    if ("tag_hide_file" != name) {
                        return
                    }
                    //回调后移除监听
                    CallbackList.removeListener(callback ?: return)
                    AnalyticsHolder.dismissDialog(hostContext, vaultImportDialog)
                    // After a result, the listener is removed, the import dialog is closed and the
                    // selection cache is emptied before the summary is shown.
                    SelectionCache.selected.clear()

                    // 是否有文件未处理
                    val equalResult = count != pictures.size
                    // The fourth argument is true when fewer or more files finished than were
                    // requested, for example 8 out of 10. The closing callback gives onPick the
                    // selected path, or an empty string when there is no selection.
                    val showLoadPromit = PictureConstant.ready
                    //展示结果提示
                    showVaultImportResult(count, File(targetPath).name, success, equalResult, pictures.size, showLoadPromit) {
                        //结果回调
                        onPick?.invoke(adapter?.items?.get(0)?.file?.absolutePath ?: "")
                    }
                }
            }
            CallbackList.addListener(callback)
            return
        }
        // On a shortage, loading is dismissed and a toast appears. A ConfirmDialog then shows the
        // shortage text and the combined need, for example 3 MB plus 1 MB gives 4 MB. Its callback
        // closes the import dialog.
        ThreadUtils.runOnMainThread {
            AnalyticsHolder.dismissLoading()
            ToastTool.showToastFromAnyThread(context.resources.getString(R.string.txt_storage_insufficient))
            // 需要空间
            val hideSize = PictureConstant.formatFileSize(needSize1 + needSize2) ?: ""
            //提示弹窗
            ConfirmDialog(context, msg.toString(), actionType, hideSize) {
                AnalyticsHolder.dismissDialog(context, vaultImportDialog)
            }.show()
        }
    }

    companion object {
        /**
         * Constant name of this dialog class.
         */
        const val TAG = "CheckListDialog"
    }


}
