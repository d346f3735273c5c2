package app.config2

import android.content.Context
import com.fentador.cylaro.data.ThemeBean
import com.fentador.cylaro.network.data.AppConfig
import com.fentador.cylaro.network.data.AppConfig2
import com.fentador.cylaro.network.data.BannerRoot
import com.fentador.cylaro.network.data.BrowserHomeBean
import com.fentador.cylaro.network.data.JsBean
import com.fentador.cylaro.network.data.SwitchLog
import com.fentador.cylaro.network.data.pushRule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Client of the app's config server. Each call posts its parameters as a form to [baseUrl] plus
 * the call's path and reads the JSON reply. Nothing is sent until the returned Observable is
 * subscribed; a failed request or a reply other than HTTP 2xx ends in onError.
 */
class ConfigClient private constructor() {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()

    fun fetchHomeBanner(context: Context): Observable<BannerRoot> =
        Observable.fromCallable { post<BannerRoot>("home_banner", emptyMap(), BannerRoot::class.java) }

    /** Asks the server to send a verification code to [account], the security email; code "200" when sent. */
    fun sendCode(context: Context, account: String): Observable<AppConfig<Any>> =
        Observable.fromCallable { post<AppConfig<Any>>("send_code", mapOf("account" to account), appConfigOf<Any>()) }

    fun verifyCode(context: Context, account: String, code: String): Observable<AppConfig<Any>> =
        Observable.fromCallable {
            post<AppConfig<Any>>("verify_code", mapOf("account" to account, "code" to code), appConfigOf<Any>())
        }

    fun submitFeedback(context: Context, type: Int, from: String, email: String, content: String): Observable<AppConfig<Any>> =
        Observable.fromCallable {
            post<AppConfig<Any>>(
                "feedback",
                mapOf("type" to type.toString(), "from" to from, "email" to email, "content" to content),
                appConfigOf<Any>()
            )
        }

    fun fetchThemes(context: Context): io.reactivex.rxjava3.core.Observable<AppConfig<MutableList<ThemeBean>>> =
        io.reactivex.rxjava3.core.Observable.fromCallable {
            post<AppConfig<MutableList<ThemeBean>>>("themes", emptyMap(), appConfigOf<MutableList<ThemeBean>>())
        }

    fun getSearchEngines(context: Context): Observable<AppConfig<List<BrowserHomeBean>>> =
        Observable.fromCallable {
            post<AppConfig<List<BrowserHomeBean>>>("search_engines", emptyMap(), appConfigOf<List<BrowserHomeBean>>())
        }

    fun getBrowserHome(context: Context): Observable<AppConfig<List<BrowserHomeBean>>> =
        Observable.fromCallable {
            post<AppConfig<List<BrowserHomeBean>>>("browser_home", emptyMap(), appConfigOf<List<BrowserHomeBean>>())
        }

    fun fetchJsConfig(context: Context, host: String, jsFlag: String, imgJsFlag: String): Observable<AppConfig<JsBean>> =
        Observable.fromCallable {
            post<AppConfig<JsBean>>(
                "js_config",
                mapOf("host" to host, "js_flag" to jsFlag, "img_js_flag" to imgJsFlag),
                appConfigOf<JsBean>()
            )
        }

    fun fetchSniffBlockList(context: Context): Observable<AppConfig<List<String>>> =
        Observable.fromCallable {
            post<AppConfig<List<String>>>("sniff_block_list", emptyMap(), appConfigOf<List<String>>())
        }

    fun fetchAppConfig(context: Context): Observable<AppConfig<AppConfig2>> =
        Observable.fromCallable { post<AppConfig<AppConfig2>>("app_config", emptyMap(), appConfigOf<AppConfig2>()) }

    fun fetchPushRule(context: Context): Observable<AppConfig<pushRule>> =
        Observable.fromCallable { post<AppConfig<pushRule>>("push_rule", emptyMap(), appConfigOf<pushRule>()) }

    fun fetchUninstallList(context: Context): Observable<AppConfig<List<String>>> =
        Observable.fromCallable { post<AppConfig<List<String>>>("uninstall_list", emptyMap(), appConfigOf<List<String>>()) }

    fun fetchWhiteList(context: Context): Observable<AppConfig<List<String>>> =
        Observable.fromCallable { post<AppConfig<List<String>>>("white_list", emptyMap(), appConfigOf<List<String>>()) }

    fun fetchNoaLogs(context: Context): Observable<AppConfig<List<SwitchLog>>> =
        Observable.fromCallable { post<AppConfig<List<SwitchLog>>>("noa_logs", emptyMap(), appConfigOf<List<SwitchLog>>()) }

    private inline fun <reified T> appConfigOf(): Type = object : TypeToken<AppConfig<T>>() {}.type

    private fun <T> post(path: String, params: Map<String, String>, type: Type): T {
        val form = FormBody.Builder()
        params.forEach { (key, value) -> form.add(key, value) }
        val request = Request.Builder().url(baseUrl + path).post(form.build()).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $path")
            val body = response.body?.string() ?: throw IOException("empty reply from $path")
            return gson.fromJson<T>(body, type) ?: throw IOException("empty reply from $path")
        }
    }

    companion object {
        /** Address of the config server; every call's path is appended to it. */
        @JvmStatic
        var baseUrl: String = "https://api.example/"

        private val client by lazy { ConfigClient() }

        fun getInstance(): ConfigClient = client
    }
}
