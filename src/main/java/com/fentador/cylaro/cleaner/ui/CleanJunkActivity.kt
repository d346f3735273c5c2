package com.fentador.cylaro.cleaner.ui

import utils.isIgnoringBatteryOptimizations
import app.junk.JunkInfo
import app.push.EventFlows
import eventinfo.SizeInfo
import eventinfo.StatusInfo
import com.drake.net.utils.withMain
import com.fentador.cylaro.cleaner.manage.CleanPushManage
import com.fentador.cylaro.dialog.AuthDialog
import com.fentador.cylaro.tool.BackgroundPermissionUtil
import com.fentador.cylaro.tool.event.EventHelp
import com.fentador.cylaro.tool.setInvisible
import com.fentador.cylaro.tool.setVisible

class CleanJunkActivity {

    inner class DismissCallback(private val act: CleanJunkActivity) : AuthDialog.AuthListener {
        override fun onConfirm() {
            act.checkNotificationPermission()
        }

        override fun onDismiss() {
            //未忽略电池优化或没有后台权限时，按扫描模式显示清理窗口
            if (!isIgnoringBatteryOptimizations(act)||!BackgroundPermissionUtil.hasBackgroundPermission(act)) {
                // Light scans use "fast", all others "deep".
                getCleanDialogOf(act).l(if (act.isLightScan) "fast" else "deep")
                act.cleanDialog.show()
                act.cleanDialog.m()
            }
        }
    }


    private suspend fun addJunkCount(needSum: Boolean, jun: JunkInfo) {
        if (needSum) {
            scannedSize = getScannedSizeOf(this) + jun.size
            EventFlows.emitEvent(SizeInfo(scannedSize))
        }
        // Views are touched only on the main thread; the size event is sent before the switch.
        withMain {routeUpdate(jun)}
    }
    private suspend fun routeUpdate(jun: JunkInfo) {
        // A null path is sent as an empty status.
        EventFlows.emitAlert(StatusInfo(jun.path ?: ""))
        if (!isCleanDoneOf(this)) {
            binding.routeTv.setVisible()
            binding.progressBar.setVisible()
        }
    }
    private suspend fun sysCacheScan(info: JunkInfo) {
        withMain {sysCacheRoute(info)}
    }
    private suspend fun sysCacheRoute(info: JunkInfo) {
        // Status updates from the system cache scan are dropped until isScanFinishedOf reports
        // true.
        if (!isScanFinishedOf(this)) {
            return
        }
        EventFlows.emitAlert(StatusInfo(info.name ?: ""))
        // Once cleaning is done, the route text and progress bar are not shown again.
        if (!isCleanDoneOf(this)) {
            binding.routeTv.setVisible()
            binding.progressBar.setVisible()
        }
    }
    private suspend fun scanFinishWrapper() {
        withMain {scanFinish()}
    }

    private suspend fun scanFinish() {
        //上报扫描完成事件
        EventHelp.uploadWithAppContext("clean_scan_junk", mapOf("page" to pageName, "from" to dotFrom))

        updateBottomButton()

        //扫描结束，隐藏进度
        binding.progressBar.progress = 100
        binding.routeTv.setInvisible()
        binding.progressBar.setInvisible()
        binding.topLAV.setInvisible()
        cleanDone = true
    }

    //加上 pushJunkPkg 对应的残留缓存大小
    private suspend fun overScanTotal() {
        // Adds the residue cache size for pushJunkPkg to the running total, or 0 when it has no
        // entry; each call adds it again.
        scannedSize = getScannedSizeOf(this) + (CleanPushManage.residueCache.get(pushJunkPkg)?.size ?: 0L)
        EventFlows.emitEvent(SizeInfo(scannedSize))
    }
}
