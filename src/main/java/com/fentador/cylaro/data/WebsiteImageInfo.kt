/*
 * Holds one image or video item found on a web page, carrying its URLs, dimensions, format and
 * download flags. It derives size checks from width and height, turns the loosely typed headers
 * value into a plain string map through Gson, and compares items only by image URL.
 */
package com.fentador.cylaro.data

import android.graphics.Bitmap
import com.google.gson.Gson

data class WebsiteImageInfo(
    var box_sniffing_mode: Int,
    var select: Boolean = false,
    var web_url: String = "",
    var headers: Any? = null,
    var name: String = "",
    var image_url: String = "",
    var cache_url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var sniffing_time: Long = 0,
    var mime_type: String = "",
    var suffix: String = "",
    var bitmap: Bitmap? = null,
    var isBase64: Boolean = false,
    var image_url_list: List<String>? = null,
    var image_base64_list: List<String>? = null,
    var haveYouDownloadedIt: Boolean = false,
    var video_url: String = "",
    var thumbnail_url: String = "",
    var is_m3u8:Boolean = false,
) {
    /**
     * Width times height, so a 1200 by 800 image gives 960000.
     */
    val overallSize: Int
        get() = width * height

    /**
     * Either side over 1000 is enough: 1200 by 300 is true, while exactly 1000 by 1000 is false.
     */
    val size1000: Boolean
        get() = width > 1000 || height > 1000

    val size500: Boolean
        get() = width > 500 || height > 500

    // Picks the supported request headers out of the raw headers object.
    fun getHeaders(): MutableMap<String, String> {
        val allHeaderMap = mutableMapOf<String, String>()
        // With no headers the map comes back empty rather than null.
        if (headers == null) return allHeaderMap
        // Throws if the headers value does not serialize to a JSON object; keys only match in
        // exact lowercase spelling.
        val header = Gson().toJsonTree(headers).asJsonObject
        if (header.has("referer")) allHeaderMap["referer"] = header.get("referer").asString
        if (header.has("accept")) allHeaderMap["accept"] = header.get("accept").asString
        if (header.has("user-agent")) allHeaderMap["user-agent"] =
            header.get("user-agent").asString
        if (header.has("accept-language")) allHeaderMap["accept-language"] =
            header.get("accept-language").asString
        if (header.has("cookie")) allHeaderMap["cookie"] = header.get("cookie").asString
        return allHeaderMap
    }

    /**
     * Items with an empty image URL never match, not even against themselves.
     */
    fun imageSame(image: WebsiteImageInfo): Boolean {
        val imageLegal = !image_url.isNullOrEmpty()
        val valueLegal = !image.image_url.isNullOrEmpty()
        return if (imageLegal && valueLegal) {
            image_url == image.image_url
        } else {
            false
        }
    }
}
