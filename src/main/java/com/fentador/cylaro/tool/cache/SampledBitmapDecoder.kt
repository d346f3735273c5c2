package com.fentador.cylaro.tool.cache

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileDescriptor

object SampledBitmapDecoder {
    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request.
     * For example, a 4000x3000 image requested at 1000x750 gives 4, which decodes to 1000x750.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int {
        var inSampleSize = 1
        // A zero requested width or height means no downsampling, so the result is 1.
        if ((reqWidth != 0) && (reqHeight != 0)) {
            val halfWidth: Int = options.outWidth / 2
            val halfHeight: Int = options.outHeight / 2
            while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
    /**
     * Decode and sample down a bitmap from a file descriptor to the requested width and height.
     *
     * @param `fd`        The file descriptor of the bitmap.
     * @param reqWidth  The requested width of the resulting bitmap.
     * @param reqHeight The requested height of the resulting bitmap.
     * @return A bitmap sampled down from the original with the same aspect ratio and dimensions
     * that are equal to or greater than the requested width and height.
     */
    fun decodeSampledFileDescriptor(
        fd: FileDescriptor,
        reqWidth: Int, reqHeight: Int
    ): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // The bounds-only pass returns no bitmap but fills outWidth and outHeight, which
        // calculateInSampleSize reads.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFileDescriptor(fd,null, options)

        // Calculate inSampleSize
        options.inJustDecodeBounds = false
        // The same options object carries the dimensions from the first pass into this
        // calculation.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFileDescriptor(fd,null, options)
    }

    /**
     * Decode and sample down a bitmap from resources to the requested width and height.
     *
     * @param res       The resources object containing the image data.
     * @param resId     The resource id of the image data.
     * @param reqWidth  The requested width of the resulting bitmap.
     * @param reqHeight The requested height of the resulting bitmap.
     * @return A bitmap sampled down from the original with the same aspect ratio and dimensions
     * that are equal to or greater than the requested width and height.
     */
    fun decodeSampledResource(
        res: Resources, resId: Int,
        reqWidth: Int, reqHeight: Int
    ): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This uses the same two-pass order as decodeSampledFileDescriptor: bounds first, then the
        // sampled decode.
        BitmapFactory.decodeResource(res, resId, options)
        options.inJustDecodeBounds = false
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        return BitmapFactory.decodeResource(res, resId, options)
    }
}
