/*
 * Runs a junk scan through ScanManager, lists what it finds as tickable groups and files, and
 * drives the clean and the permission prompts that follow. Each ScanManager callback arrives on
 * ScanResults and is relaunched on lifecycleScope, where it updates the running found size and the
 * status line, both emitted through EventFlows. The end of the scan hides the progress views, sets
 * cleanDone and refreshes the clean button, whose label and enabled state follow the ticked size.
 * Clicking the button runs CleanJunkLoop, and reportCleanResult then shows the freed size and an
 * AuthDialog whose DismissCallback may open cleanDialog. Closing the activity cancels the running
 * scans.
 */
package com.fentador.cylaro.cleaner.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import app.junk.JunkTypeInfo
import app.ui.binding.CleanHomeBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.fentador.cylaro.R
import com.fentador.cylaro.aria.m3u8download.utils.formatSize
import com.fentador.cylaro.base.TopBaseActivity
import com.fentador.cylaro.cleaner.manage.ScanManager
import com.fentador.cylaro.dialog.EnhancePermissionsDialog
import com.fentador.cylaro.tool.NativeAdManager
import com.fentador.cylaro.tool.PermissionHelper
import app.junk.JunkGroup
import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.launch
import app.context.isIgnoringBatteryOptimizations
import app.junk.JunkInfo
import app.push.EventFlows
import event.SizeInfo
import event.StatusInfo
import com.drake.net.utils.withMain
import com.fentador.cylaro.cleaner.manage.CleanPushManage
import com.fentador.cylaro.dialog.AuthDialog
import com.fentador.cylaro.tool.BackgroundPermissionUtil
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible

class CleanJunkActivity : TopBaseActivity() {

    /**
     * Listener for the permission sheet that reportCleanResult opens; it holds the activity
     * explicitly and reads its state through the companion accessors.
     */
    inner class DismissCallback(private val act: CleanJunkActivity) : AuthDialog.AuthListener {
        /**
         * Confirming asks for the notification permission, which checkNotificationPermission only
         * requests on Android 13 and above.
         */
        override fun onConfirm() {
            act.checkNotificationPermission()
        }

        override fun onDismiss() {
            //未忽略电池优化或没有后台权限时，按扫描模式显示清理窗口
            if (!act.isIgnoringBatteryOptimizations()||!BackgroundPermissionUtil.hasBackgroundPermission(act)) {
                // The dialog's source tag follows the scan mode, the same fast/deep split as
                // pageName, and is set before show and updateVisibility run.
                getCleanDialogOf(act).from = if (act.isLightScan) "fast" else "deep"
                act.cleanDialog.show()
                act.cleanDialog.updateVisibility()
            }
        }
    }


    /**
     * Only ticked items add to the found size, but every item still refreshes the status line on
     * the main thread. Example: scannedSize 1000 and a ticked item of 500 emit SizeInfo(1500).
     */
    private suspend fun addJunkCount(needSum: Boolean, jun: JunkInfo) {
        if (needSum) {
            scannedSize = getScannedSizeOf(this) + jun.size
            EventFlows.mutableEvents.emit(SizeInfo(scannedSize))
        }
        withMain {routeUpdate(jun)}
    }
    /**
     * Publishes the item's path as the status and shows the route text and progress bar again,
     * except once cleanDone is set.
     */
    private suspend fun routeUpdate(jun: JunkInfo) {
        EventFlows.mutableAlerts.emit(StatusInfo(jun.path ?: ""))
        if (!isCleanDoneOf(this)) {
            binding.routeText.setVisible()
            binding.progressBar.setVisible()
        }
    }
    private suspend fun sysCacheScan(info: JunkInfo) {
        withMain {sysCacheRoute(info)}
    }
    private suspend fun sysCacheRoute(info: JunkInfo) {
        // Cache items publish a status only after scanFinished is true; before that the call does
        // nothing.
        if (!isScanFinishedOf(this)) {
            return
        }
        EventFlows.mutableAlerts.emit(StatusInfo(info.title ?: ""))
        if (!isCleanDoneOf(this)) {
            binding.routeText.setVisible()
            binding.progressBar.setVisible()
        }
    }
    private suspend fun scanFinishWrapper() {
        withMain {scanFinish()}
    }

    /**
     * Runs on the main thread through scanFinishWrapper because it touches views. Setting
     * cleanDone last keeps routeUpdate and sysCacheRoute from showing the progress views again.
     */
    private suspend fun scanFinish() {
        //上报扫描完成事件
        EventHelp.uploadWithAppContext("clean_scan_junk", mapOf("page" to pageName, "from" to dotFrom))

        updateBottomButton()

        //扫描结束，隐藏进度
        binding.progressBar.progress = 100
        binding.routeText.setInvisible()
        binding.progressBar.setInvisible()
        binding.topLAV.setInvisible()
        cleanDone = true
    }

    //加上 pushJunkPkg 对应的残留缓存大小
    private suspend fun overScanTotal() {
        // A package with no residue entry adds 0. Example: 2000 bytes scanned plus a 300-byte
        // residue entry emits 2300.
        scannedSize = getScannedSizeOf(this) + (CleanPushManage.residueCache.get(pushJunkPkg)?.size ?: 0L)
        EventFlows.mutableEvents.emit(SizeInfo(scannedSize))
    }

    companion object {
        /** HomeFragment's entry: a scan without a pushed package. */
        @JvmField
        val launcher = Launcher

        /**
         * Passes an empty pushed package to the full start.
         */
        object Launcher {
            fun start(context: Context, isLightScan: Boolean, from: String, dotFrom: String) =
                CleanJunkActivity.start(context, isLightScan, from, "", dotFrom)
        }

        /** The extras are those the junk notification puts on its intent. */
        fun start(context: Context, isLightScan: Boolean, from: String, pkg: String, dotFrom: String) {
            // These extra keys must match the ones onCreate reads.
            val intent = Intent(context, CleanJunkActivity::class.java)
                .putExtra("isLightScan", isLightScan)
                .putExtra("from", from)
                .putExtra("push_junk_pkg", pkg)
                .putExtra("dotFrom", dotFrom)
            // Starting an activity from a context that is not an Activity, such as a service or
            // receiver, needs the new-task flag.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Java-callable accessors that let code outside this class reach the activity's state.
         */
        @JvmStatic fun getScannedSizeOf(activity: CleanJunkActivity) = activity.scannedSize
        @JvmStatic fun isCleanDoneOf(activity: CleanJunkActivity) = activity.cleanDone
        @JvmStatic fun isScanFinishedOf(activity: CleanJunkActivity) = activity.scanFinished
        @JvmStatic fun getCleanDialogOf(activity: CleanJunkActivity) = activity.cleanDialog
        /**
         * Returns null before onCreate assigns adapter, instead of throwing on an uninitialized
         * lateinit.
         */
        @JvmStatic fun getAdapterOf(activity: CleanJunkActivity): BindingAdapter? =
            if (activity::adapter.isInitialized) activity.adapter else null
        @JvmStatic fun getAdHelper(): NativeAdManager = NativeAdManager.getInstance()
        @JvmStatic fun returnUnit(): Any = Unit

        /** Group rows (a junk kind with its total) and file rows (one entry with a tick). */
        @JvmStatic fun groupLayoutOf(info: JunkTypeInfo, position: Int) = R.layout.clean_item
        @JvmStatic fun subLayoutOf(info: JunkInfo, position: Int) = R.layout.clean_download_item

        /** A payload redraws only the tick of a row. */
        @JvmStatic fun applyPayloadItem(holder: BindingAdapter.BindingViewHolder, payloads: List<Any>) {
            // The payloads are not read, and every call just syncs the tick with the model. A
            // model of neither type fails the JunkInfo cast, and a row without tv_clean is
            // skipped.
            val model = holder.getModel<Any>()
            holder.itemView.findViewById<ImageView>(R.id.tv_clean)?.isSelected =
                if (model is JunkTypeInfo) model.allSelected() else (model as JunkInfo).isCheck
        }
    }

    lateinit var binding: CleanHomeBinding
    lateinit var adapter: BindingAdapter
    lateinit var cleanDialog: EnhancePermissionsDialog
    /**
     * Read from the launch intent; it picks the scan mode and the fast/deep tag.
     */
    var isLightScan = false
    var from = ""
    /**
     * Package whose residue size overScanTotal adds to the found total.
     */
    var pushJunkPkg = ""
    var dotFrom = ""
    var pageName = ""
    /**
     * Running total of found bytes, emitted as SizeInfo after each change.
     */
    var scannedSize = 0L
    /**
     * Gates sysCacheRoute: while it is false, cache items publish no status.
     */
    var scanFinished = false
    /**
     * Set when the scan finishes; after that, routeUpdate and sysCacheRoute leave the progress
     * views hidden.
     */
    var cleanDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to a deep scan and empty strings, so none of these fields is
        // null.
        isLightScan = intent.getBooleanExtra("isLightScan", false)
        from = intent.getStringExtra("from").orEmpty()
        pushJunkPkg = intent.getStringExtra("push_junk_pkg").orEmpty()
        dotFrom = intent.getStringExtra("dotFrom").orEmpty()
        pageName = if (isLightScan) "fast" else "deep"
        binding = CleanHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Created here so that DismissCallback can show it later; it must exist before any clean
        // result is reported.
        cleanDialog = EnhancePermissionsDialog(this, false, ConfirmDialogCallback(this))

        // One row per junk kind; the scan fills them and drops the empty ones.
        adapter = binding.recyclerView.linear().setup {
            // Rows are typed by model class; in each layout lambda the receiver is the model and
            // it is the position.
            addType<JunkTypeInfo> { groupLayoutOf(this as JunkTypeInfo, it) }
            addType<JunkInfo> { subLayoutOf(this as JunkInfo, it) }
            onBind { bindRow(this) }
            onPayload { applyPayloadItem(this, it) }
        }
        // Seven fixed group rows, in display order.
        adapter.models = listOf(
            JunkTypeInfo(2, title = getString(R.string.clean_sys_cache)),
            JunkTypeInfo(3, title = getString(R.string.clean_group_sys_junk)),
            JunkTypeInfo(4, title = getString(R.string.clean_group_residue)),
            JunkTypeInfo(5, title = getString(R.string.clean_group_ad)),
            JunkTypeInfo(6, title = getString(R.string.junk_type_app_data)),
            JunkTypeInfo(7, title = getString(R.string.junk_type_apk)),
            JunkTypeInfo(8, title = getString(R.string.clean_group_big)),
        )
        // Stays disabled until updateBottomButton sees a ticked size above 0.
        binding.cleanBtn.isEnabled = false
        binding.cleanBtn.setOnClickListener {
            // Disabling the button at once stops a second tap from starting another clean while
            // the first one runs.
            it.isEnabled = false
            lifecycleScope.launch { CleanJunkLoop(binding, this@CleanJunkActivity).run() }
        }

        // Both observers run in lifecycleScope, so they are cancelled with the activity.
        lifecycleScope.launch { SizeObserver(this@CleanJunkActivity).run() }
        lifecycleScope.launch { StatusObserver(this@CleanJunkActivity).run() }
        // The listener is set before the scan starts, so the scan's first callbacks have a
        // receiver.
        ScanManager.setScanListener(ScanResults())
        ScanManager.startScanTask(isLightScan)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scanner; coroutines it has already triggered are cancelled along with
        // lifecycleScope.
        ScanManager.cancelRunningScans()
    }

    /** Feeds ScanManager's results into the rows, on the activity's scope. */
    private inner class ScanResults : ScanManager.ScanCallback {
        override fun onScanStarted() { lifecycleScope.launch { StartScanCoroutine(this@CleanJunkActivity) } }
        override fun isOverScanFinish(
            sysJunk: List<JunkInfo>, residue: List<JunkInfo>, ad: List<JunkInfo>,
            app: List<JunkInfo>, apk: List<JunkInfo>, big: List<JunkInfo>
        ) {
            // The lists are copied so later changes do not touch the scanner's own lists.
            // overScanTotal runs after the dispatch in the same coroutine, so the residue size is
            // added last.
            lifecycleScope.launch {
                scanResultDispatch(sysJunk.toMutableList(), residue.toMutableList(), ad.toMutableList(),
                    app.toMutableList(), apk.toMutableList(), big.toMutableList())
                overScanTotal()
            }
        }
        override fun onItemFound(junkInfo: JunkInfo) { lifecycleScope.launch { sysCacheScan(junkInfo) } }
        override fun onChildrenFound(children: List<JunkInfo>) {
            lifecycleScope.launch { sysCacheDispatch(children.toMutableList()) }
        }
        override fun onItemChecked(junkInfo: JunkInfo, checked: Boolean) {
            lifecycleScope.launch { addJunkCount(checked, junkInfo) }
        }
        override fun onProgressUpdate(progress: Int) {
            lifecycleScope.launch { ProgressUpdateCoroutine(this@CleanJunkActivity, progress) }
        }
        /**
         * The summary itself is not read; the callback only ends the scan.
         */
        override fun onSummaryReady(summary: JunkGroup) { lifecycleScope.launch { scanFinishWrapper() } }
    }

    /** A group row shows its kind and total; a file row its icon, name, size and tick. */
    private fun bindRow(holder: BindingAdapter.BindingViewHolder) {
        val view = holder.itemView
        when (val model = holder.getModel<Any>()) {
            is JunkTypeInfo -> {
                view.findViewById<TextView>(R.id.clean_view)?.text = model.title
                view.findViewById<TextView>(R.id.size_view)?.text = formatSize(model.totalSize())
                view.setOnClickListener {
                    // Ticking a group ticks or unticks every entry in it.
                    val check = !model.allSelected()
                    model.flattenItems().forEach { it.isCheck = check }
                    // Payload 0 sends the change to onPayload, which redraws just the tick instead
                    // of rebinding the whole row.
                    adapter.notifyItemChanged(holder.bindingAdapterPosition, 0)
                    updateBottomButton()
                }
            }
            is JunkInfo -> {
                view.findViewById<ImageView>(R.id.iv_app_icon)?.setImageDrawable(model.getIcon())
                view.findViewById<TextView>(R.id.tv_download_content)?.text = model.title
                view.findViewById<TextView>(R.id.tv_download_size)?.text = formatSize(model.size)
                view.setOnClickListener {
                    model.isCheck = !model.isCheck
                    adapter.notifyItemChanged(holder.bindingAdapterPosition, 0)
                    updateBottomButton()
                }
            }
        }
        // A full bind also sets the tick, because onPayload runs only for partial updates.
        applyPayloadItem(holder, emptyList())
    }

    /** The clean button names the ticked size and works only when something is ticked. */
    fun updateBottomButton() {
        // Only group rows are summed, through their selectedSize.
        val selected = adapter.mutable.filterIsInstance<JunkTypeInfo>().sumOf { it.selectedSize() }
        binding.cleanBtn.isEnabled = selected > 0
        binding.cleanBtn.text = getString(R.string.clean_btn_size, formatSize(selected))
    }

    /** Shows what the clean freed, then offers the permissions that let cleaning run in the background. */
    fun reportCleanResult(cleanTotalSize: Long, sysSize: Long) {
        // Example: 4,000,000 bytes cleaned plus 1,000,000 bytes of system cache shows 5,000,000
        // bytes, formatted, as freed.
        binding.foundTv.text = getString(R.string.clean_freed, formatSize(cleanTotalSize + sysSize))
        // The button stays off after a clean.
        binding.cleanBtn.isEnabled = false
        EventHelp.uploadWithAppContext("clean_junk_done", mapOf("page" to pageName, "from" to dotFrom))
        // The permission sheet closes itself at once when nothing is missing, which calls
        // DismissCallback.onDismiss.
        AuthDialog.create(this, 1).setListener(DismissCallback(this)).apply {
            show()
            updatePage(pageName)
        }
    }

    fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            PermissionHelper.getNotificationPermissionState(this) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    fun requestBatteryOptimization() {
        // The package URI asks the system to exempt this app in particular.
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            .setData(Uri.parse("package:$packageName"))
        // runCatching catches a failed start, such as ActivityNotFoundException when no screen
        // handles the intent, and the failure is then ignored.
        runCatching { startActivity(intent) }
    }
}
