/*
 * Polls the filesystem until one path exists, suspending with delay between checks so the
 * coroutine stays cancellable; it sets no limit of its own and can only return true.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.tool.LogUtils2
import kotlinx.coroutines.delay
import java.io.File

/** 每 5 秒检查一次 [audioPath] 是否存在，命中即返回；外层需自带 withTimeoutOrNull。 */
class AudioFileWaiter(
    private val audioPath: String,
) {
    suspend fun await(): Boolean {
        LogUtils2.logMessage("mergeTsFiles,checkAndMergeTsFiles exists," + File(audioPath).exists() + "  " + audioPath)
        while (!File(audioPath).exists()) {
            LogUtils2.logMessage("mergeTsFiles,checkAndMergeTsFiles exists," + File(audioPath).exists())
            delay(5000)
        }
        return true
    }
}
