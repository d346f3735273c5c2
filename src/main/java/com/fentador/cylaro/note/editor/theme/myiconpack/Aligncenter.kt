/*
 * Builds, once, a vector icon of four stacked horizontal bars, long and short rows alternating,
 * all centred on the same vertical axis. The getter returns the instance cached in the private
 * field when it is set. Otherwise it runs the ImageVector builder, stores the result and returns
 * it. The builder adds an invisible full-viewport square, then one path holding the four bars as
 * separate closed subpaths.
 */
package com.fentador.cylaro.note.editor.theme.myiconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import com.fentador.cylaro.note.editor.theme.MyIconPack

public val MyIconPack.Aligncenter: ImageVector
  public get() {
    val cached = _aligncenter
    if (cached != null) {
      return cached
    }
    // A 64-unit viewport drawn at 21 dp makes one unit about 21/64 ≈ 0.33 dp.
    _aligncenter = ImageVector.Builder(
        name = "Aligncenter",
        defaultWidth = 21.0.dp,
        defaultHeight = 21.0.dp,
        viewportWidth = 64f,
        viewportHeight = 64f,
      ).apply {
        // Fully transparent rectangle spanning the viewport
        addPath(
          pathData = PathBuilder().apply {
            // Its edges run from 0 to 64 on each axis, matching the viewport exactly.
            moveTo(-0f, 0f)
            horizontalLineToRelative(64f)
            verticalLineToRelative(64f)
            horizontalLineToRelative(-64f)
            close()
          }.nodes,
          pathFillType = PathFillType.NonZero,
          name = "",
          fill = SolidColor(Color(4283256141L)),
          fillAlpha = 0f,
          stroke = SolidColor(Color(0)),
          strokeAlpha = 0f,
          strokeLineWidth = 1f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f
        )
        addPath(
          pathData = PathBuilder().apply {
            // Long bars run from x 7.3541 to 56.6458 and short ones from 14.9375 to 49.0625. Both
            // midpoints fall at x ≈ 32, the viewport centre, which is what lines the rows up on
            // one axis. Each bar is 5.6875 units tall.
            moveTo(7.3541f, 9.25f)
            lineTo(56.6458f, 9.25f)
            lineTo(56.6458f, 14.9375f)
            lineTo(7.3541f, 14.9375f)
            lineTo(7.3541f, 9.25f)
            close()
            moveTo(7.3541f, 35.7917f)
            lineTo(56.6458f, 35.7917f)
            lineTo(56.6458f, 41.4792f)
            lineTo(7.3541f, 41.4792f)
            lineTo(7.3541f, 35.7917f)
            close()
            moveTo(14.9375f, 22.5208f)
            lineTo(49.0625f, 22.5208f)
            lineTo(49.0625f, 28.2083f)
            lineTo(14.9375f, 28.2083f)
            lineTo(14.9375f, 22.5208f)
            close()
            moveTo(14.9375f, 49.0625f)
            lineTo(49.0625f, 49.0625f)
            lineTo(49.0625f, 54.75f)
            lineTo(14.9375f, 54.75f)
            lineTo(14.9375f, 49.0625f)
            close()
          }.nodes,
          pathFillType = PathFillType.NonZero,
          name = "",
          fill = SolidColor(Color(4283256141L)),
          fillAlpha = 1f,
          stroke = SolidColor(Color(0)),
          strokeAlpha = 1f,
          strokeLineWidth = 1f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4f
        )
      }.build()
    // The field was set just above, so this non-null assertion cannot throw.
    return _aligncenter!!
  }

/**
 * Null until the first read of the property builds the icon.
 */
private var _aligncenter: ImageVector? = null
