package com.fentador.cylaro.service

import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.fentador.cylaro.tool.UrlHelper

/**
 * m3u8 ts 分片URL变换器
 */
class TsUrlConverter : IVodTsUrlConverter {

    /**
     * 将 相对地址  变换成 绝对地址
     * m3UrlLink  m3u8 链接地址
     * srcTsUrls m3u8 未改变之前的 分片地址
     * return 将分片地址改造成绝对地址
     */
    override fun convert(m3UrlLink: String?, srcTsUrls: List<String>?): List<String> {
        // An empty list is returned, never null, when either the link or the segment list is null
        // or empty.
        val dstTsList: MutableList<String> = ArrayList()
        if (!srcTsUrls.isNullOrEmpty() && !m3UrlLink.isNullOrEmpty()) {
            val end = m3UrlLink.lastIndexOf("/") + 1
            val protHost = m3UrlLink.substring(0, end)
            for (srcUrl in srcTsUrls) {
                // Output keeps the input order, one entry per source segment.
                dstTsList.add(UrlHelper.resolveUrl(protHost, srcUrl))
            }
        }
        return dstTsList
    }

}
