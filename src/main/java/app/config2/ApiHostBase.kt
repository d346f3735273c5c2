package app.config2

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The HTTP client that downloads from the app's hosts, made once and shared. */
object ApiHostBase {
    private var client: OkHttpClient? = null

    fun getHttpClient(context: Context): OkHttpClient {
        return client ?: OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
            .also { client = it }
    }
}
