/*
 * Holds bitmaps by string key and weighs each one in KiB, so maxSize counts KiB.
 */
package com.fentador.cylaro.tool.cache

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        // Integer division means 40,000 bytes counts as 39.
        return value.byteCount / 1024
    }
}
