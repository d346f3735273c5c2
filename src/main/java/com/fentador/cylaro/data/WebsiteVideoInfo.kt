package com.fentador.cylaro.data

import com.google.gson.Gson

data class WebsiteVideoInfo(
    var box_sniffing_mode: Int, // 0 url(直接播放) 1 筛选列表 2网页
    var box_type : Int, //0 = 双音视  1 = 单音视
    var select: Boolean = false,
    var expandUi: Boolean = false, // 用于列表是否展示播放的状态
    var web_url: String = "", // websit_card URL 链接网页
    var headers:Any? = null,
    var group_id: String? = "", // 排队的标识 这个视频是否属于队列中其中一个(优先级最高)
    var name: String = "",
    var thumbnail_url: String = "",
    var video_duration: String = "", // 视频消息
    var video_duration_l: Long = 0, // 视频时长
    var height: Int = 0,
    var width: Int = 0,
    var group_m3u8_url: String = "",
    var subtitle_url_list: List<UrlList>? = null,
    var audio_url_list: List<UrlList>? = null,
    var video_url_list: List<UrlList>? = null,
    var origin: String = "",
    var cookie: String = "",
    var isJs: Boolean = false
) {

    //group id = 1 . 1. mp4 m3u8
    //group id = 1 . 1. url2 url3
    //group id = 1 . 1. url3 url4
    //group id = 2 . 2. mp4 m3u8
    // 肯定是一组 group 不一样的
    fun videoSame(other: WebsiteVideoInfo): Boolean {
        // A matching non-empty group_id marks both as the same video before any URL is compared.
        if (!other.group_id.isNullOrEmpty()  && !group_id.isNullOrEmpty()  && other.group_id == group_id){
            return true
        }
        // Both lists must be non-empty and the same size, or the videos count as different.
        if (video_url_list.isNullOrEmpty() || other.video_url_list.isNullOrEmpty()
            || other.video_url_list?.size != video_url_list?.size) return false
        // The mode follows other.box_type, not this one's; any other value counts as different.
        if (other.box_type == 0) {
            val urls = ArrayList<String>()
            val otherUrls = ArrayList<String>()
            video_url_list?.forEach {
                urls.add(it.video_url)
            }
            other.video_url_list?.forEach {
                otherUrls.add(it.video_url)
            }
            // distinct keeps first-seen order, so order matters: [a,a,b] equals [a,b,b], but [a,b]
            // does not equal [b,a].
            return urls.distinct() == otherUrls.distinct()
        } else if (other.box_type == 1) {
            val urls = ArrayList<String>()
            val otherUrls = ArrayList<String>()
            video_url_list?.forEach {
                // This return skips only the current entry, so any entry with both URLs empty is
                // left out of the comparison.
                if (it.video_url.isEmpty() && it.m3u8_url.isEmpty()) return@forEach // m3u8_url 是地址 有点 v_u_l 第一条数据是分割的 视频和音频
                if (it.m3u8_url.isEmpty()) {
                    urls.add(it.video_url)
                } else {
                    urls.add(it.m3u8_url)
                }
            }
            other.video_url_list?.forEach {
                if (it.video_url.isEmpty() && it.m3u8_url.isEmpty()) return@forEach
                if (it.m3u8_url.isEmpty()) {
                    otherUrls.add(it.video_url)
                } else {
                    otherUrls.add(it.m3u8_url)
                }
            }
            return urls.distinct() == otherUrls.distinct()
        }
        return false
    }

    // Picks the known request headers out of headers, falling back to cookie, and adds origin
    fun getRequestHeaders(): MutableMap<String, String> {
        val map: MutableMap<String, String> = mutableMapOf()
        if (headers == null) return map
        // asJsonObject throws if headers does not serialize to a JSON object.
        val jsonObject = Gson().toJsonTree(headers).asJsonObject
        // Key lookups are case-sensitive, so only these lowercase names are copied.
        if (jsonObject.has("referer")) {
            map["referer"] = jsonObject.get("referer").asString
        }
        if (jsonObject.has("accept")) {
            map["accept"] = jsonObject.get("accept").asString
        }
        if (jsonObject.has("user-agent")) {
            map["user-agent"] = jsonObject.get("user-agent").asString
        }
        if (jsonObject.has("accept-language")) {
            map["accept-language"] = jsonObject.get("accept-language").asString
        }
        // A cookie inside headers wins over the cookie field.
        if (jsonObject.has("cookie")) {
            map["cookie"] = jsonObject.get("cookie").asString
        } else if (cookie.isNotEmpty()) {
            map["cookie"] = cookie
        }
        if(origin.isNotEmpty()){
            map["origin"] = origin
        }
        return map
    }

}
