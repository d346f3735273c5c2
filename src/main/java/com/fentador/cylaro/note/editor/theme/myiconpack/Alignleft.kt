/*
 * Builds, once, a vector icon of four stacked horizontal bars with a shared left edge, two long
 * and two short. Reading the property returns the instance cached in the private field, building
 * and storing it on the first read. Unlike the other icons in this pack, its viewport is 65 units
 * wide, and every shape is placed to sit centred in that width.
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

public val MyIconPack.Alignleft: ImageVector
  public get() {
    val cached = _alignleft
    if (cached != null) {
      return cached
    }
    // A 65 by 64 viewport still renders at 21 by 21 dp, so an x unit (21/65 ≈ 0.323 dp) comes out
    // slightly narrower than a y unit (21/64 ≈ 0.328 dp).
    _alignleft = ImageVector.Builder(
        name = "Alignleft",
        defaultWidth = 21.0.dp,
        defaultHeight = 21.0.dp,
        viewportWidth = 65f,
        viewportHeight = 64f,
      ).apply {
        // Fully transparent rectangle spanning the viewport
        addPath(
          pathData = PathBuilder().apply {
            // Starting at x 0.5, the invisible 64-unit square spans 0.5 to 64.5, which centres it
            // in the 65-unit viewport.
            moveTo(0.5f, 0f)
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
            // Long bars span x 7.9874 to 57.0126, centred at 32.5. Short bars stop at 41.9279, so
            // only the left edge stays aligned. Subpaths are listed long, long, short, short
            // rather than top to bottom.
            moveTo(7.9874f, 9.25f)
            lineTo(57.0126f, 9.25f)
            lineTo(57.0126f, 14.9375f)
            lineTo(7.9874f, 14.9375f)
            lineTo(7.9874f, 9.25f)
            close()
            moveTo(7.9874f, 35.7917f)
            lineTo(57.0126f, 35.7917f)
            lineTo(57.0126f, 41.4792f)
            lineTo(7.9874f, 41.4792f)
            lineTo(7.9874f, 35.7917f)
            close()
            moveTo(7.9874f, 22.5208f)
            lineTo(41.9279f, 22.5208f)
            lineTo(41.9279f, 28.2083f)
            lineTo(7.9874f, 28.2083f)
            lineTo(7.9874f, 22.5208f)
            close()
            moveTo(7.9874f, 49.0625f)
            lineTo(41.9279f, 49.0625f)
            lineTo(41.9279f, 54.75f)
            lineTo(7.9874f, 54.75f)
            lineTo(7.9874f, 49.0625f)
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
    return _alignleft!!
  }

private var _alignleft: ImageVector? = null
