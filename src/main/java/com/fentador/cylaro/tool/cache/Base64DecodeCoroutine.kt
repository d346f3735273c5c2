/*
 * Strips a data-URI prefix from the image's URL and decodes the base64 payload into a bitmap. It
 * saves the bitmap into the cache directory under its file key plus ".0" and records the
 * key-to-file mapping.
 */
package com.fentador.cylaro.tool.cache

import android.graphics.Bitmap
import com.fentador.cylaro.data.WebsiteImageInfo
import java.io.File

fun decodeBase64Bitmap(image: WebsiteImageInfo):Bitmap? {
    // A value such as "data:image/png;base64,abc" becomes "abc", and the caller's object is
    // changed in place.
    if (image.image_url.isNotEmpty() && image.image_url.contains("base64,",ignoreCase=false) && image.image_url.split("base64,").size>=2)
        image.image_url=image.image_url.split("base64,")[1]

    var bitmap=ImageLoader.decodeBase64(image.image_url)

    val cacheFile = File( ImageLoader.cacheSubdir(ImageLoader.mContext, ImageLoader.CACHE_DIR_NAME).absolutePath,
        ImageLoader.fileKey(image.image_url).let { key -> if (!key.endsWith(".0")) "$key.0" else key }
    )
    ImageLoader.saveBitmap(bitmap,cacheFile)

    ImageLoader.writeUrlMapping(ImageLoader.fileKey(image.image_url), cacheFile)

    return bitmap
}
