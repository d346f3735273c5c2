/*
 * Fetches a bitmap for the image's URL through ImageLoader, passing zero for both size arguments.
 */
package com.fentador.cylaro.tool.cache

import android.graphics.Bitmap
import com.fentador.cylaro.data.WebsiteImageInfo

fun urlDecodeBitmap( image: WebsiteImageInfo): Bitmap? {
    return ImageLoader.loadBitmapFromUrl(image.image_url,0,0)
}
