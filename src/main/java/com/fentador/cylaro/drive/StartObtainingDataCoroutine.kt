/*
 * Logs the store's current state, then hands work off by event: RefreshEvent(0) on the default
 * EventBus when isRefreshOnly is true, otherwise an ObtainDataEvent carrying operationType and
 * isManual, which are ignored in the refresh case.
 */
package com.fentador.cylaro.drive

import event.ObtainDataEvent
import event.RefreshEvent
import com.fentador.cylaro.tool.LogUtils2
import org.greenrobot.eventbus.EventBus

suspend fun startObtainingDataCoroutine(
    driveStore: DriveStore,
    isRefreshOnly: Boolean,
    operationType: Int,
    isManual: Boolean
) {
    LogUtils2.logMessageWithTag(
        driveStore.emptyCallback,
        "checkSync,startObtainingData 获取drive子文件数据成功 当前状态:${driveStore.state}"
    )
    if (isRefreshOnly) {
        val event = RefreshEvent(0)
        EventBus.getDefault().post(event)
    } else {
        val event = ObtainDataEvent(operationType, isManual)
        EventBus.getDefault().post(event)
    }
}
