package com.fentador.cylaro.aria.m3u8download.utils

/**
 * A byte size as one text, number and unit: 1536 gives "1.50 KB", 512 gives "512 B".
 */
fun formatSize(size: Long): String {
    val (number, unit) = formatSizeSeparate(size)
    return "$number $unit"
}
