package com.fentador.cylaro.tool.picture

import event.PictureEvent
import of.c_2

/**
 * Does no database work; it only posts PictureEvent(0).
 */
suspend fun currentPathCompensationDeletion2() {
    // 发送 PictureEvent(0) 事件
    c_2.f().q(PictureEvent(0))
}
