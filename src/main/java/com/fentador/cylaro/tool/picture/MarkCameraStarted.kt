package com.fentador.cylaro.tool.picture

import com.fentador.cylaro.receiver.LockReceiverInstance
import kotlinx.coroutines.delay

suspend fun markCameraStarted() {
    delay(1000)
    LockReceiverInstance.getInstance().isReady = true
}
