package com.fentador.cylaro.tool.picture

import com.fentador.cylaro.receiver.LockReceiverInstance
import kotlinx.coroutines.delay

suspend fun markRecordingStarted() {
    delay(1000)
    LockReceiverInstance.getInstance().isReady = true
}
