package com.fentador.cylaro.data

/**
 * Values kept in the app's external config file (Base64 of this object's JSON). -1, -99 and empty
 * strings mark fields not filled in yet.
 */
data class LocalFile(
    var firstAppCode: Int = -1,
    var firstTime: String = "",
    var spInstallTime: String = "",
    var tz: Int = -99,
    var repairPic: Boolean = false,
)
