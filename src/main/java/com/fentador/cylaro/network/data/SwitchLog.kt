/*
 * Pairs a mutable on/off switch with a fixed numeric type and API string.
 */
package com.fentador.cylaro.network.data

data class SwitchLog(
    var switch:Boolean,
    val type: Int,
    val api: String,
)
