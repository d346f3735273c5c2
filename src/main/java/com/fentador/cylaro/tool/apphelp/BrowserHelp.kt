/*
 * Gathers browser helper operations behind one lazily created shared instance: URL checks and
 * scheme handling, search engine and search-history storage in AppPreferences, thumbnail saving
 * for history and bookmarks, and WebView cache, cookie and package queries. Two lists loaded from
 * assets feed URL parsing. getTldList fills tldList, which looksLikeUrl reads, so looksLikeUrl
 * rejects input without a scheme until getTldList has run. loadCcTLDs fills ccTldList in the
 * background, and getRegistrableDomain returns its input unchanged until that load finishes. The
 * sniff exclusion list goes from fetchRemoteConfig into AppPreferences.sniffWhitelist and is read
 * back by getExcludedHosts for isExcludedUrl.
 */
package com.fentador.cylaro.tool.apphelp

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import app.config2.ConfigClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentador.cylaro.BaseApp
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.dao.History
import com.fentador.cylaro.data.SearchEngineData
import com.fentador.cylaro.data.room.appDb
import com.fentador.cylaro.data.room.bean.LocalFilesInfo
import com.fentador.cylaro.network.data.AppConfig
import com.fentador.cylaro.tool.FileUtil
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.ui.view.XWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import app.config.AppPreferences
import io.reactivex.Observer
import T9.ThemeStorage
import androidx.webkit.WebViewCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.util.Collections
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class BrowserHelp {
    /**
     * Synchronized because an IO coroutine writes it while callers on other threads read it; the
     * other two lists are plain and have no locking.
     */
    private val ccTldList: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val tldList = mutableListOf<String>()
    private val localFiles = mutableListOf<LocalFilesInfo>()
    /**
     * Kept so clearWebCache can clear this view instead of building a temporary one.
     */
    private var webView: XWebView? = null
    /**
     * Starts at 0, so the first fetch always goes ahead; it is set only on a "200" reply, so
     * failed fetches are retried on the next call.
     */
    private var lastConfigFetchTime = 0L

    fun setWebView(webView: XWebView?) {
        this.webView = webView
    }

    fun getWebView(): XWebView? {
        return this.webView
    }

    /**
     * Returns a new empty LinkedHashMap for null or empty input and for JSON that parses to an
     * empty map; the !! throws when Gson yields null, such as for the literal "null".
     */
    fun parseStringMap(json: String?): Map<String, String> {
        return if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<Map<String, String>>() {}.type
            Gson().fromJson<Map<String, String>>(json, type)!!
                .takeIf { it.isNotEmpty() } ?: LinkedHashMap()
        } else LinkedHashMap()
    }

    fun isImageUrl(url: String): Boolean {
        val regex = Regex("https?://[^\\s\"]+\\.(png|jpg|jpeg|gif|bmp|tiff|tif|webp)")
        return url.matches(regex)
    }

    fun isVideoUrl(url: String): Boolean {
        val regex = Regex("https?://[^\\s\"]+\\.(mp4|m4v|3gp|webm|mov|ogg|ogv|avi|flv|swf|wmv)")
        return url.matches(regex)
    }

    /**
     * findAll picks URLs out of longer text; each match stops at whitespace or a quote, and a
     * trailing query such as "?x" after ".mp4" is left out of the match.
     */
    fun findVideoUrls(text: String): List<String> {
        val regex = Regex("https?://[^\\s\"]+\\.(mp4|m4v|3gp|webm|mov|ogg|ogv|avi|flv|swf|wmv)")
        return regex.findAll(text).map { it.value }.toList()
    }

    fun addScheme(url: String, isHttps: Boolean = false): String {
        var temp = url
        if (!isHttpUrl(temp)) {
            temp = if (isHttps) {
                "https://$temp"
            } else {
                "http://$temp"
            }
        }
        return temp
    }

    fun isHttpUrl(url: String): Boolean {
        // Matches the scheme only as a prefix of the string.
        return url.startsWith("http://") || url.startsWith("https://")
    }

    /**
     * Reparses the preference JSON on every call, and "youtube" is appended whether or not a
     * stored list exists.
     */
    private fun getExcludedHosts(): List<String> {
        val hosts = mutableListOf<String>()
        val whiteJson = AppPreferences.sniffWhitelist
        if (whiteJson?.isNotEmpty() == true) {
            val webBlackList: List<String>? = Gson().fromJson(whiteJson,
                object : TypeToken<List<String?>?>() {}.type
            )
            if (!webBlackList.isNullOrEmpty()) {
                hosts.addAll(webBlackList)
            }
        }

        hosts.add("youtube")
        return hosts
    }

    fun isExcludedUrl(url: String): Boolean {
        val domain = getRegistrableDomain(url)
        val excludedHosts = getExcludedHosts()
        // This is a substring test, so "youtube" matches "youtube.com"; while ccTldList is still
        // empty, the whole URL is tested instead of the domain.
        return excludedHosts.any { domain.contains(it) }
    }

    /**
     * Falls back to the first engine when no preference is set or no name matches, so
     * ThemeStorage.searchEngines must not be empty.
     */
    fun getSearchEngine(): SearchEngineData {
        val engines = ThemeStorage.searchEngines
        val engine = AppPreferences.searchEngine ?: ""
        for (item in engines) {
            if (engine == item.name) {
                return item
            }
        }
        return engines[0]
    }

    fun setSearchEngine(engine: String) {
        AppPreferences.searchEngine = engine
    }

    /**
     * Copies at most the first ten loaded entries while skipping the query, then prepends the
     * query when isInsert is set. For example, [a,b,c] with query b gives [b,a,c]; with isInsert
     * false, the query is only removed.
     */
    fun saveSearchHistory(query: String?, isInsert: Boolean) {
        if (query.isNullOrEmpty()) return
        var count = 0
        val searchHistory = mutableListOf<String>()
        val search = loadSearchHistory()
        search.forEach {
            if (count <= 9 && it != query) {
                searchHistory.add(it)
            }
            count++
        }
        if (isInsert) searchHistory.add(0, query)
        val listJson = Gson().toJson(searchHistory)
        AppPreferences.searchHistory = listJson
    }

    fun buildSearchUrl(word: String): String {
        // The one-argument encode uses the platform default charset and turns spaces into '+', so
        // "cats dogs" is appended as "cats+dogs".
        return getSearchEngine().baseLink + URLEncoder.encode(word)
    }

    fun loadSearchHistory(): List<String> {
        val list = ArrayList<String>()
        val json = AppPreferences.searchHistory
        if (!json.isNullOrEmpty()) {
            var count = 0
            Gson().fromJson<List<String>>(json,
                object : TypeToken<List<String?>?>() {}.type
            )!!.forEach {
                // Caps the returned list at ten entries, even though saveSearchHistory can store
                // eleven.
                if (count <= 9) list.add(it)
                count++
            }
        }
        return list
    }

    fun getSiteInitial(url: String): String {
        var initial = "w"
        try {
            val host = URI(url).host
            if (host != null) {
                val parts = host.split("\\.".toRegex())
                if (parts.isEmpty()) return initial
                initial = if (parts.size <= 2) parts[0][0].toString()
                else parts[1][0].toString()
            }
        } catch (e: Exception) {
            e.toString()
        }
        return initial.uppercase()
    }

    /**
     * The size is in bytes: 2048 gives k=2, so "2 KB"; 3,145,728 gives k=3072 and m=3, so "3 M".
     * Sizes under 1024 bytes show as a fraction of a KB.
     */
    fun formatSize(size: Long): String {
        val k = size.toDouble() / 1024
        if (k < 1024) {
            return "${AppHelp.formatDecimal(k)} KB"
        }
        val m = k / 1024
        return "${AppHelp.formatDecimal(m)} M"
    }

    fun getCacheSizeText(): String {
        val size = FileUtil.getDirSize(File(FileUtils.web_view_cache))
        // Anything up to 51,200 bytes is shown as "0 KB"; for example, 40,000 bytes reports "0
        // KB".
        if (size <= 50 * 1024) return "0 KB"
        return formatSize(size)
    }

    fun saveBitmapToFile(
        url: String,
        bitmap: Bitmap?,
        bitmapPath: String = "",
        customSuffixName: String = "",
    ): Pair<String, Boolean> {
        // The file name is the SHA-256 hex of the URL plus the suffix, so the same URL always maps
        // to the same file and an existing file is never overwritten.
        val suffixName = if (customSuffixName.isEmpty()) ".png" else customSuffixName
        val bitmapFile = if (bitmapPath.isEmpty()) {
            "${FileUtils.browser_bitmap_path}${AppHelp.sha256Hex(url)}$suffixName"
        } else {
            "$bitmapPath${AppHelp.sha256Hex(url)}$suffixName"
        }
        // The path is returned even when nothing is written; the flag is false here and when the
        // file already exists.
        if (bitmap == null) return Pair(bitmapFile, false)
        val file = File(bitmapFile)
        if (file.exists()) return Pair(bitmapFile, false)
        // Creates the default folder even when a custom path is given; mkdirs on the parent covers
        // the custom case.
        FileUtils.folder(FileUtils.browser_bitmap_path)
        file.parentFile?.mkdirs()
        try {
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)
                fos.flush()
                fos.close()
            }
        } catch (e: IOException) {
        }
        // True once a write was attempted, even if an IOException was swallowed above.
        return Pair(bitmapFile, true)
    }

    fun loadLocalFiles() {
        // When backup is disabled, the cached list is left as it was; a failed load leaves it
        // empty.
        if (!AppPreferences.canBackupDB) return
        localFiles.clear()
        try {
            val list = appDb.localFilesInfoDao.loadAll()
            if (list != null) localFiles.addAll(list)
        } catch (e: Exception) {
            localFiles.clear()
        }
    }

    fun getLocalFiles(): List<LocalFilesInfo> {
        // Returns the live internal list, which the next loadLocalFiles call clears and refills.
        return localFiles
    }

    fun createHistory(title: String, url: String, bitmap: Bitmap?): History {
        // Only the path is kept, so a null bitmap still yields a record pointing to a file that
        // may not exist.
        val imagePath = saveBitmapToFile(url, bitmap).first
        return History(null, title, url, imagePath, System.currentTimeMillis())
    }

    fun createBookmark(title: String, url: String, bitmap: Bitmap?): BookmarkInfo {
        val imagePath = saveBitmapToFile(url, bitmap).first
        return BookmarkInfo(null, title, url, imagePath, System.currentTimeMillis(), 0L, 1)
    }

    fun setUniversalAccessFromFileUrls(webView: WebView, value: Boolean) {
        try {
            val settingsClass = WebSettings::class.java
            // Looked up by reflection; any failure is printed and the setting is left unchanged.
            val method = settingsClass.getMethod("setAllowUniversalAccessFromFileURLs", Boolean::class.javaPrimitiveType)
            method.invoke(webView.settings, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTldList(context: Context): List<String> {
        // Loads only on the first call and has no locking; the !! throws if the asset cannot be
        // read.
        if (tldList.isEmpty()) {
            val lines = FileUtil.readAssetText(context, "TLDs.txt")!!.split("\n")
            for (line in lines) {
                if (line.isNotEmpty()) {
                    tldList.add(line)
                }
            }
        }
        return tldList
    }

    // Input counts as a URL when it has an http(s) scheme or ends in a known TLD.
    fun looksLikeUrl(input: String): Boolean {
        if (isHttpUrl(input)) return true
        if (input.contains(".")) {
            // For example, "news.com" checks ".com" against tldList, so the asset lines must carry
            // the leading dot; "a." has an empty suffix and returns false.
            val suffix = input.split(".").last()
            if (suffix.isEmpty()) return false
            return tldList.contains(".$suffix")
        }
        return false
    }

    fun loadCcTLDs(context: Context): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            // Each call made while the list is empty starts a new read, but the check inside the
            // lock lets only the first finished read fill the list.
            if (ccTldList.isEmpty()) {
                val lines = FileUtil.readAssetText(context, "ccTLD.txt")!!.split("\n")
                val loaded = mutableListOf<String>()
                for (line in lines) {
                    if (line.isNotEmpty()) {
                        loaded.add(line)
                    }
                }
                synchronized(ccTldList) {
                    if (ccTldList.isEmpty()) ccTldList.addAll(loaded)
                }
            }
        }
    }

    // Registrable domain of the URL's host, without a trailing country-code label when it has more than two labels.
    fun getRegistrableDomain(url: String): String {
        // The first call only starts the background load and returns the URL unchanged.
        if (ccTldList.isEmpty()) {
            loadCcTLDs(BaseApp.getAppContext())
            return url
        }
        return try {
            val host = Uri.parse(url).host ?: return url
            val domain = PublicSuffixDatabase.get().getEffectiveTldPlusOne(host)
            if (domain != null) {
                val parts = domain.split(".")
                if (parts.size > 2) {
                    val suffix = parts.last()
                    if (ccTldList.contains(suffix)) {
                        return domain.substring(0, domain.length - suffix.length - 1)
                    }
                }
                domain
            } else {
                url
            }
        } catch (e: Throwable) {
            url
        }
    }

    fun isWebViewOutdated(context: Context): Boolean {
        return try {
            val info = WebViewCompat.getCurrentWebViewPackage(context) ?: return false
            // A missing WebView package or any exception counts as not outdated.
            info.versionCode < 386509205
        } catch (e: Exception) {
            e.message
            false
        }
    }

    fun getAppVersionName(context: Context): String {
        var versionName = ""
        val info: PackageInfo? = try {
            WebViewCompat.getCurrentWebViewPackage(context)
        } catch (e: Exception) {
            e.message
            return ""
        }
        if (info != null) {
            // Reads the version name of the current WebView package; the !! throws when that name
            // is null.
            versionName = info.versionName!!
        }
        return versionName
    }

    fun clearWebCache(context: Context) {
        // Clears web storage first, then the disk cache through a WebView; a temporary view is
        // made when none is held and destroyed afterwards, but the held view is kept.
        WebStorage.getInstance().deleteAllData()
        var view: WebView? = webView
        if (view == null) {
            view = XWebView(context)
        }
        view?.clearCache(true)
        if (view !== webView) view?.destroy()
    }

    fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        // The callbacks are null, so both removals run without reporting completion.
        cookieManager.removeAllCookies(null)
        cookieManager.removeSessionCookies(null)
    }

    fun fetchRemoteConfig(context: Context) {
        val currentTime = System.currentTimeMillis()
        // Throttles requests to one per hour (3,600,000 ms). currentTime is taken before the
        // request, so the stored time marks when the request started.
        if ((currentTime - lastConfigFetchTime) < 1 * 60 * 60 * 1000) return
        ConfigClient.getInstance().fetchSniffBlockList(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AppConfig<List<String>>> {
                override fun onSubscribe(d: Disposable) {

                }

                // Runs on the main thread; only a "200" code replaces the stored list, and other
                // codes or errors leave the old list in place.
                override fun onNext(appConfig: AppConfig<List<String>>) {
                    if (appConfig.code == "200") {
                        lastConfigFetchTime = currentTime
                        val data = appConfig.data
                        val json = Gson().toJson(data)
                        AppPreferences.sniffWhitelist = json
                    } else {
                        appConfig.toString()
                    }
                }

                override fun onError(e: Throwable) {
                    e.message
                }

                override fun onComplete() {

                }
            })
    }

    companion object {
        val TAG = BrowserHelp::class.java.simpleName

        /**
         * Volatile with the second null check inside synchronized, so concurrent first accesses
         * create only one instance.
         */
        @Volatile
        private var singleton: BrowserHelp? = null

        val instance: BrowserHelp
            get() = singleton ?: synchronized(this) {
                singleton ?: BrowserHelp().also { singleton = it }
            }
    }
}
