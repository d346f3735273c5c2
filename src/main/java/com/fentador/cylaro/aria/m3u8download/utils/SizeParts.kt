package com.fentador.cylaro.aria.m3u8download.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds half up to the given number of decimal places: 1.236.decimal(2) is "1.24".
 */
fun Double.decimal(digits: Int): String =
    BigDecimal(this).setScale(digits, RoundingMode.HALF_UP).toPlainString()

/**
 * A byte size split into its number and its unit for two separate views, stepping by 1024:
 * 1536 gives ("1.50", "KB"), 512 gives ("512", "B").
 */
fun formatSizeSeparate(size: Long): Pair<String, String> {
    if (size < 1024) return Pair(size.coerceAtLeast(0).toString(), "B")
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = size / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    return Pair(value.decimal(2), units[unit])
}
