/*
 * Posts a PictureEvent built with 0 on the default EventBus and does nothing else.
 */
package com.fentador.cylaro.tool.picture

import event.PictureEvent
import org.greenrobot.eventbus.EventBus

suspend fun currentPathCompensationDeletion2() {
    // 发送 PictureEvent(0) 事件
    EventBus.getDefault().post(PictureEvent(0))
}
