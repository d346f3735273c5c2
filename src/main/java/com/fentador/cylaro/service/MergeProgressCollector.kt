/*
 * Receives each progress value from the audio download flow started in CheckAndMergeTask. The
 * record update runs on the main dispatcher, and the log line with speed, percent and sizes is
 * written after control returns to the caller's context.
 */
package com.fentador.cylaro.service

import com.fentador.cylaro.aria.m3u8download.Progress
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.tool.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 处理音频 m3u8 下载的进度 */
class MergeProgressCollector(
    private val info: LocalFilesInfo,
) {
    suspend fun emit(value: Progress) {
        withContext(Dispatchers.Main) {
            ConvertSpeedSync(info, value).sync()
        }
        LogUtils2.logMessage(
            "mergeTsFiles,audioM3u8Download," +
                "${value.convertSpeed} ${value.percent()} ${value.percentStr()}  ${value.downloadSizeStr()}  ${value.totalSizeStr()}"
        )
    }
}
