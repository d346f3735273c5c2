/*
 * Fills a WebsiteImageInfo with its bitmap, size, cache path and MIME type, and returns the same
 * mutated object. A cached bitmap found under image_url is used at once. On a miss, the image info
 * is saved and the bitmap is decoded on Dispatchers.IO through decodeBase64Bitmap or
 * urlDecodeBitmap, chosen by isBase64.
 */
package com.fentador.cylaro.tool.cache

import com.fentador.cylaro.data.WebsiteImageInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CancellationException

suspend fun CoroutineScope.loadBitmapCoroutine(
    image: WebsiteImageInfo
): WebsiteImageInfo {

    // Stripping happens only when isBase64 is set, so the cache lookup and file key then use the
    // bare payload.
    if (image.isBase64 &&image.image_url.isNotEmpty() && image.image_url.contains("base64,",ignoreCase=false) && image.image_url.split("base64,").size>=2)
        image.image_url=image.image_url.split("base64,")[1]

    val bitmap = ImageLoader.loadCachedBitmap(image.image_url)
    if (bitmap != null) {
        image.bitmap=bitmap
        image.width=bitmap.width
        image.height=bitmap.height

        val cacheDir = ImageLoader.cacheSubdir(ImageLoader.mContext, ImageLoader.CACHE_DIR_NAME).absolutePath
        // This matches the file name decodeBase64Bitmap saves to: a key "k" becomes "k.0".
        val fileName = ImageLoader.fileKey(image.image_url).let { key -> if (!key.endsWith(".0")) "$key.0" else key }
        image.cache_url=cacheDir + File.separator + fileName

        // Bild-Typ
        val mimeType=ImageLoader.mimeType(image.cache_url)
        if (mimeType!=null){
            // For example, "image/png" gives the suffix "png". A null MIME type leaves both fields
            // unchanged.
            image.suffix=mimeType.substringAfterLast('/')
            image.mime_type=mimeType
        }
        return image
    }

    try {
        ImageLoader.saveImageInfo(image)

        // Calling async and then await straight away runs the decode on the IO pool while this
        // coroutine suspends.
        val decodedBitmap = if(image.isBase64)this.async(Dispatchers.IO) { decodeBase64Bitmap(image) }.await()
        else this.async(Dispatchers.IO) { urlDecodeBitmap(image) }.await()
        if (decodedBitmap != null) {
            image.bitmap = decodedBitmap
            image.width = decodedBitmap.width
            image.height = decodedBitmap.height

            val cacheDir = ImageLoader.cacheSubdir(ImageLoader.mContext, ImageLoader.CACHE_DIR_NAME).absolutePath
            val fileName = ImageLoader.fileKey(image.image_url).let { key -> if (!key.endsWith(".0")) "$key.0" else key }
            image.cache_url=cacheDir + File.separator + fileName

            // Bild-Typ
            val mimeType=ImageLoader.mimeType(image.cache_url)
            if (mimeType!=null){
                image.suffix=mimeType.substringAfterLast('/')
                image.mime_type=mimeType
            }
        }
    }catch (e:Exception){
        // Cancellation is rethrown so it still reaches the caller.
        if (e is CancellationException) throw e
        // Other exceptions are discarded, and the image is returned with whatever fields were set before
        // the failure.
        e.message
    }

    return image
}
