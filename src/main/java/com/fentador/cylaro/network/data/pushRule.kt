/*
 * Carries six junk_ settings as a plain data class: two Long values and four Int values.
 */
package com.fentador.cylaro.network.data

data class pushRule(
    val junk_float_app_size: Long,
    val junk_push_size: Long,
    val junk_push_interval: Int,
    val junk_float_interval: Int,
    val junk_float_switch: Int,
    val junk_float_new_user_protection: Int
)
