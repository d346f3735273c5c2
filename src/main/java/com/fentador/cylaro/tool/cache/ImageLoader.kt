package com.fentador.cylaro.tool.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.fentador.cylaro.data.WebsiteImageInfo
import com.fentador.cylaro.tool.AppContextHolder
import com.fentador.cylaro.tool.apphelp.AppHelp
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Cache of the images the browser sniffs: bitmaps in memory (BitmapLruCache, an eighth of the heap)
 * and on disk as "<fileKey>.0" files in the app's cache folder, which cache_url points at.
 */
object ImageLoader {
    const val CACHE_DIR_NAME = "sniff_image_cache"

    val mContext: Context
        get() = AppContextHolder.getContext()

    private val memoryCache = BitmapLruCache((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt())

    /** Sniffed images by url, so a download sends the headers the page gave (referer, cookie...). */
    private val imageInfos = ConcurrentHashMap<String, WebsiteImageInfo>()

    /** url key -> file written for it. */
    private val urlFiles = ConcurrentHashMap<String, File>()

    private val client by lazy { OkHttpClient() }

    fun cacheSubdir(context: Context, name: String): File =
        File(context.cacheDir, name).apply { if (!exists()) mkdirs() }

    fun cacheDirectory(context: Context): File = cacheSubdir(context, CACHE_DIR_NAME)

    fun fileKey(url: String): String = AppHelp.sha256Hex(url)

    private fun cacheFile(url: String): File =
        urlFiles[fileKey(url)] ?: File(cacheDirectory(mContext), fileKey(url) + ".0")

    fun decodeBase64(data: String): Bitmap? = try {
        val bytes = Base64.decode(data, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        null
    }

    fun saveBitmap(bitmap: Bitmap?, file: File) {
        if (bitmap == null) return
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun writeUrlMapping(key: String, file: File) {
        urlFiles[key] = file
    }

    fun saveImageInfo(image: WebsiteImageInfo) {
        if (image.image_url.isNotEmpty()) imageInfos[image.image_url] = image
    }

    /** From memory, else from the cache file (then kept in memory); null when neither holds it. */
    fun loadCachedBitmap(url: String): Bitmap? {
        if (url.isEmpty()) return null
        memoryCache.get(fileKey(url))?.let { return it }
        val file = cacheFile(url)
        if (!file.exists()) return null
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return null
        memoryCache.put(fileKey(url), bitmap)
        return bitmap
    }

    /** The image type of a file from its header bytes, e.g. "image/png"; null when not an image. */
    fun mimeType(path: String): String? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType
    }

    /**
     * Downloads url into its cache file and decodes it sampled to reqWidth x reqHeight (0 keeps the
     * full size). Runs on the caller's thread; null when the download or decoding fails.
     */
    fun loadBitmapFromUrl(url: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val file = File(cacheDirectory(mContext), fileKey(url) + ".0")
        val builder = Request.Builder().url(url)
        imageInfos[url]?.getHeaders()?.forEach { (name, value) -> builder.header(name, value) }
        try {
            client.newCall(builder.build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return null
                file.outputStream().use { body.byteStream().copyTo(it) }
            }
        } catch (e: IOException) {
            file.delete()
            return null
        }
        val bitmap = FileInputStream(file).use {
            SampledBitmapDecoder.decodeSampledFileDescriptor(it.fd, reqWidth, reqHeight)
        }
        if (bitmap == null) {
            file.delete()
            return null
        }
        writeUrlMapping(fileKey(url), file)
        memoryCache.put(fileKey(url), bitmap)
        return bitmap
    }

    /** Fills image from the cache or the network (see loadBitmapCoroutine) and returns it. */
    suspend fun cacheImage(image: WebsiteImageInfo): WebsiteImageInfo =
        coroutineScope { loadBitmapCoroutine(image) }

    /** Empties the cache folder (in the background) and the memory cache. */
    fun clearCache(context: Context) {
        memoryCache.evictAll()
        urlFiles.clear()
        CoroutineScope(Dispatchers.IO).launch { clearCacheCoroutine(context) }
    }

    /** Drops what is cached for these urls (videos whose download has been started). */
    fun clearCacheForVideos(urls: Collection<String>) {
        urls.forEach { url ->
            memoryCache.remove(fileKey(url))
            cacheFile(url).delete()
            urlFiles.remove(fileKey(url))
            imageInfos.remove(url)
        }
    }
}
