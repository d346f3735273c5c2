// Stand-in for drake Net (com.drake:net), which no registry serves: only the global configuration
// that this app sets up, written from its callers.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

/** Global settings of the requests: host, application context, client, converter, error handler. */
object NetConfig {
    var host: String = ""
    var app: Context? = null
    var debug: Boolean = false
    var converter: NetConverter? = null
    var errorHandler: NetErrorHandler? = null
    var okHttpClient: OkHttpClient = OkHttpClient()

    fun initialize(host: String, context: Context, builder: OkHttpClient.Builder) {
        this.host = host
        this.app = context.applicationContext
        this.okHttpClient = builder.build()
    }
}
