/*
 * Adapts Aria's bandwidth URL conversion to UrlHelper.resolveUrl, passing an empty string for any
 * null argument.
 */
package com.fentador.cylaro.service

import com.arialyy.aria.core.processor.IBandWidthUrlConverter
import com.fentador.cylaro.tool.UrlHelper

class BandWidthUrlConverter2 : IBandWidthUrlConverter {
    override fun convert(rootUrl: String?, bandWidthUrl: String?): String {
        return UrlHelper.resolveUrl(rootUrl?:"",bandWidthUrl?:"")
    }

}
