package com.fentador.cylaro.network.data

/**
 * The upgrade offer in the remote settings: the version code on offer, how to offer it (up_type),
 * its text and link, and the app (package name and link) it points to.
 */
data class AppInfo(
    val up_code: Int = 0,
    val up_type: Int = 0,
    val up_cont: String = "",
    val up_url: String = "",
    val app_name: String = "",
    val app_link: String = "",
)
