// Stand-in for drake Net (com.drake:net), which no registry serves: only the cookie jar that this
// app hands to OkHttp, written from its callers. Cookies are kept in SharedPreferences.
package com.drake.net.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** Keeps the cookies of responses across runs and sends the unexpired matching ones with requests. */
class PersistentCookieJar(context: Context) : CookieJar {
    private val prefs = context.getSharedPreferences("net_cookies", Context.MODE_PRIVATE)

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val kept = load(url).filter { old -> cookies.none { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        prefs.edit().putStringSet(url.host, (kept + cookies).map { it.toString() }.toSet()).apply()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return load(url).filter { it.expiresAt > now && it.matches(url) }
    }

    private fun load(url: HttpUrl): List<Cookie> =
        prefs.getStringSet(url.host, emptySet()).orEmpty().mapNotNull { Cookie.parse(url, it) }
}
