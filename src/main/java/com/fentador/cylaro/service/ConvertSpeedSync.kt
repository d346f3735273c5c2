/*
 * MergeProgressCollector calls this on the main dispatcher for each progress value, so listeners
 * find the speed field already updated on the record when the event arrives.
 */
package com.fentador.cylaro.service

import events.LocalFilesInfoEvent
import com.fentador.cylaro.aria.m3u8download.Progress
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import org.greenrobot.eventbus.EventBus

/** 把 [progress] 的转码速度写回 [info] 并发送事件。 */
class ConvertSpeedSync(
    private val info: LocalFilesInfo,
    private val progress: Progress,
) {
    fun sync() {
        info.convertSpeed = progress.convertSpeed
        EventBus.getDefault().post(LocalFilesInfoEvent(info))
    }
}
