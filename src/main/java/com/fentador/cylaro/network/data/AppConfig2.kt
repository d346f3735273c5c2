package com.fentador.cylaro.network.data

/**
 * The app's remote settings inside AppConfig.
 */
data class AppConfig2(
    val tt_tips_close: String? = null,
    val gap_insert: Long? = null,
    val gap_insert_not_natural: Long? = null,
    val switch_star: Boolean = false,
    val app_info: AppInfo? = null,
)
