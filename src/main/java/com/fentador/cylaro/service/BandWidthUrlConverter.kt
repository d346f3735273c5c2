/*
 * Lets Aria resolve relative URLs against a base URL, passing either null argument on as an empty
 * string.
 */
package com.fentador.cylaro.service

import com.arialyy.aria.core.processor.IBandWidthUrlConverter
import com.fentador.cylaro.tool.UrlHelper

class BandWidthUrlConverter : IBandWidthUrlConverter {
    override fun convert(baseUrl: String?, relativeUrl: String?): String {
        return UrlHelper.resolveUrl(baseUrl ?: "", relativeUrl ?: "")
    }
}
