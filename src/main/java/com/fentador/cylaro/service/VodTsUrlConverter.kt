package com.fentador.cylaro.service

import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.fentador.cylaro.tool.UrlHelper

class VodTsUrlConverter : IVodTsUrlConverter {
    override fun convert(realIndex: String?, tsList: List<String>?): List<String>{
        val tsUrlList = ArrayList<String>()
        if(realIndex.isNullOrEmpty() || tsList.isNullOrEmpty()) return tsUrlList
        // Head keeps text through the last slash, e.g. "a/b.m3u8" gives "a/"; with no slash it is
        // empty.
        val i = realIndex.lastIndexOf("/") + 1
        val head = realIndex.substring(0, i)
        tsList.forEach {
            tsUrlList.add(UrlHelper.resolveUrl(head, it))
        }
        return tsUrlList
    }
}
