/*
 * Resolves a bandwidth variant URL against its m3u8 URL, treating null inputs as empty strings.
 */
package com.fentador.cylaro.service

import com.arialyy.aria.core.processor.IBandWidthUrlConverter
import com.fentador.cylaro.tool.UrlHelper

class NestedBandWidthUrlConverter : IBandWidthUrlConverter {
    override fun convert(m3u8Url: String?, bandWidthUrl: String?): String {
        return UrlHelper.resolveUrl(m3u8Url ?: "", bandWidthUrl ?: "")
    }
}
