/*
 * Coil transformation that rotates each decoded bitmap by a fixed angle, returning the input
 * unchanged unless the angle is positive.
 */
package com.fentador.cylaro.note.editor.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import coil.size.Size
import coil.transform.Transformation

/**
 * Coil transformation that rotates images by [rotationDegree]
 */
data class RotateTransformation(
    val rotationDegree:Float
) : Transformation {
    /**
     * Includes the angle, so each rotation gets its own cache entry.
     */
    override val cacheKey: String = "${RotateTransformation::class.java.name}-$rotationDegree"

    override suspend fun transform(
        input: Bitmap,
        size: Size
    ): Bitmap {
        if(rotationDegree>0){
            val matrix = Matrix()
            matrix.postRotate(rotationDegree)
            // Quarter turns are also scaled by width/height; for a 400x200 input the factor is 2.
            if(rotationDegree==90f || rotationDegree==270f){
                matrix.postScale(
                    input.width.toFloat()/input.height,
                    input.width.toFloat()/input.height)
            }
            // Filtering is on, and the output size follows the rotated and scaled bounds.
            return Bitmap.createBitmap(input,0,0,input.width,input.height,matrix,true)
        }
        return input
    }
}
