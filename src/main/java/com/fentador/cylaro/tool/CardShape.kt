/*
 * Builds a Material shape drawable for cards. It first builds a ShapeAppearanceModel with rounded
 * corners and the given edge treatment on every edge, then wraps it in a MaterialShapeDrawable and
 * sets tint, elevation overlay, stroke width, elevation and fill color on it. Int sizes pass
 * through dpToPx before use.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

@JvmOverloads
fun createCardShape(
    context: Context,
    cornerRadius: Int=12,
    topLeftCorner: Int=0,
    topRightCorner: Int=0,
    bottomRightCorner: Int=0,
    bottomLeftCorner: Int=0,
    strokeColor: Int?=Color.parseColor("#80ECECEC"),
    tint: Int=0,
    edgeTreatment: EdgeTreatment=EdgeTreatment(),
    elevation: Float=0f,
    fillColor: Int=0,

    strokeWidth: Int=12,

    ): Drawable {
    val shapeAppearanceModelBuilder = ShapeAppearanceModel.builder().setAllCorners(RoundedCornerTreatment())
        .setAllEdges(edgeTreatment)
    // A non-zero corner radius applies to all corners, otherwise each corner gets its own size
    if(cornerRadius!=0){
        shapeAppearanceModelBuilder.setAllCornerSizes(dpToPx(cornerRadius))
    }else{
        // With the defaults, cornerRadius 12 applies to every corner, so per-corner sizes only
        // take effect when cornerRadius=0 is passed. For example, topLeftCorner=16 with the others
        // at 0 rounds a single corner.
        shapeAppearanceModelBuilder.setTopLeftCornerSize(dpToPx(topLeftCorner))
        shapeAppearanceModelBuilder.setTopRightCornerSize(dpToPx(topRightCorner))
        shapeAppearanceModelBuilder.setBottomLeftCornerSize(dpToPx(bottomRightCorner))
        shapeAppearanceModelBuilder.setBottomRightCornerSize(dpToPx(bottomLeftCorner))
    }
    val shapeAppearanceModel = shapeAppearanceModelBuilder.build()

    val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
    shapeDrawable.setTint(tint)

    if(strokeColor==null)
        shapeDrawable.y0(1)
    else
        shapeDrawable.y0(2)

    shapeDrawable.initializeElevationOverlay(context)
    shapeDrawable.o0(dpToPx(strokeWidth))
    shapeDrawable.J0(elevation)
    shapeDrawable.G0(ColorStateList.valueOf(fillColor))

    // A null strokeColor leaves the stroke color unset.
    if(strokeColor!=null)
        shapeDrawable.w0(strokeColor)

    return shapeDrawable
}
