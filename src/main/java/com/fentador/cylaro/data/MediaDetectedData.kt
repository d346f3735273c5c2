/*
 * Pairs a page's title, author details, URL and untyped headers with its media entries.
 */
package com.fentador.cylaro.data

data class MediaDetectedData(
    var author: String,
    var author_icon_url: String,
    var headers: Any? = null,
    var media_list: List<Media>,
    var title: String,
    var web_url: String
) {
    /**
     * Each entry's fields other than type and url may be null.
     */
    data class Media(
        var is_m3u8: Boolean?,
        var thumbnail_url: String?,
        var type: Int,
        var url: String,
        var video_duration: String?
    )
}
