package com.fentador.cylaro.aria.m3u8download

import com.fentador.cylaro.aria.m3u8download.utils.decimal
import com.fentador.cylaro.aria.m3u8download.utils.formatSize

/**
 * One reading of a download's progress, taken from Aria's record of the task.
 */
class Progress(
    val downloadSize: Long = 0L,
    val totalSize: Long = 0L,
    val convertSpeed: String = "",
) {
    /** Percent done, 0.0 while the total size is still unknown. */
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0

    fun percentStr(): String = "${percent().decimal(2)}%"

    fun downloadSizeStr(): String = formatSize(downloadSize)

    fun totalSizeStr(): String = formatSize(totalSize)
}
