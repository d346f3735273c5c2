package transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that turns a picture by the angle saved with it (degrees, clockwise). */
class RotateTransform(context: Context, private val rotate: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (rotate % 360f == 0f) return toTransform
        val matrix = Matrix()
        matrix.postRotate(rotate)
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.RotateTransform$rotate".toByteArray())
    }

    override fun equals(other: Any?) = other is RotateTransform && other.rotate == rotate

    override fun hashCode() = javaClass.name.hashCode() * 31 + rotate.hashCode()
}
