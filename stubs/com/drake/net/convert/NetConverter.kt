// Stand-in for drake Net (com.drake:net), which no registry serves: only the converter interface
// that this app implements, and the default converter it passes, written from their callers.
package com.drake.net.convert

import java.lang.reflect.Type
import okhttp3.Response

/** Turns a response into a value of the type the request asks for. */
interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Gives the Response itself, or its body text for String; other types are refused. */
        val DEFAULT: NetConverter = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                Response::class.java -> response as R
                String::class.java -> response.body?.string() as R
                else -> throw IllegalArgumentException("No conversion to $succeed")
            }
        }
    }
}
