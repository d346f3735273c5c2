package com.fentador.cylaro.tool

import org.greenrobot.eventbus.EventBus

/**
 * 尚未存在时才添加
 */
fun EventBus.addIfAbsent(any: Any) {
    // The subscriber is registered only when it is not registered yet.
    if (!this.isRegistered(any)) {
        this.register(any)
    }
}
