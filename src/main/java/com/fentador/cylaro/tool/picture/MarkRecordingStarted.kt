/*
 * Waits one second, then sets the shared receiver state's skipLock flag.
 */
package com.fentador.cylaro.tool.picture

import com.fentador.cylaro.receiver.ReceiverState
import kotlinx.coroutines.delay

suspend fun markRecordingStarted() {
    delay(1000)
    ReceiverState.getInstance().skipLock = true
}
