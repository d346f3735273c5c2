/*
 * Holds one mutable record of string and boolean fields, each defaulting to empty or false, so it
 * can be built without arguments.
 */
package com.fentador.cylaro.data

/**
 * Being a data class, equality, hashing and copy use all fourteen constructor properties.
 */
data class UrlList(
    var select:Boolean = false,
    var box_file_name:String = "",
    var video_url:String = "",
    var size:String = "",
    var format:String = "",
    var quality:String = "",
    var subtitle_id:String = "",
    var audio_id:String = "",
    var m3u8_url:String = "",
    var group_id:String = "",
    var name:String = "",
    var language:String = "",
    var url:String = "",
    var no_watermark:Boolean = false,
) {
}
