package com.fentador.cylaro.service

import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.fentador.cylaro.tool.UrlHelper

class VodTsUrlConverter2 : IVodTsUrlConverter {
    override fun convert(m3u8Url: String?, tsList: List<String>?): List<String> {
        val newTsList = mutableListOf<String>()
        if (m3u8Url.isNullOrEmpty() || tsList.isNullOrEmpty()) {
            return newTsList
        }
        // If the URL has no "/", lastIndexOf gives -1, so the base becomes an empty string.
        val domain = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1)
        for (ts in tsList) {
            val newTsUrl = UrlHelper.resolveUrl(domain, ts)
            newTsList.add(newTsUrl)
        }
        return newTsList
    }
}
