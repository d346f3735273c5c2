package com.fentador.cylaro.tool

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rotates each bitmap by rotationDegrees, clockwise for positive values.
 */
class RotateBitmapTransformation(
    context: Context?,
    @JvmField var rotationDegrees: Float
) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees)
        // The result is the bounding box of the rotated bitmap and ignores outWidth and outHeight.
        // For example, 90° turns 400x300 into 300x400. Passing true filters the rotated pixels.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key combines the class name and the rotation, so it stays the same between calls
        // and differs between rotations.
        messageDigest.update((javaClass.name + rotationDegrees).toByteArray(Charsets.UTF_8))
    }
}
