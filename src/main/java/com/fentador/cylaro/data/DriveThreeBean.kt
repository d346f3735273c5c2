/*
 * A mutable file record of identity, names, size, type and media dimensions, where every field
 * defaults to empty or zero.
 */
package com.fentador.cylaro.data

data class DriveThreeBean(
    var id: String = "",
    var md5: String = "",
    var fileType: String = "",
    var name: String = "",
    var showName:String="",
    var folderName:String="",
    var size: Long = 0,
    var mimeType: String = "",
    var suffix: String = "",
    var duration: Long = 0,
    var width: Int = 0,
    var height: Int = 0,
    var rotate: Float = 0f
)
