package converter

import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response

/** Reads a successful response body as text, or as JSON into the requested type. */
class ResponseConverter : NetConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val body = response.body?.string() ?: return null
        if (succeed == String::class.java) return body as R
        return Gson().fromJson<R>(body, succeed)
    }
}
