package com.fentador.cylaro.data

/**
 * One entry of the bundled sniffing-rule list: the site host, its flag, whether it is a video or
 * image rule, and the rule text.
 */
data class ILBean(
    val host: String = "",
    val flag: String = "",
    val type: String = "",
    val value: String = "",
)
