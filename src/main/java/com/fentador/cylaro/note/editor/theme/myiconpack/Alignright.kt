/*
 * Builds, once, a vector icon of four stacked horizontal bars sharing a right edge, two long and
 * two short. The getter hands back the instance cached in the private field. It creates and stores
 * a new one through the ImageVector builder only when that field is still null. Each bar is traced
 * starting from its right end, then across to the left.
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

public val MyIconPack.Alignright: ImageVector
  public get() {
    val cached = _alignright
    if (cached != null) {
      return cached
    }
    // A 64 by 64 viewport at a 21 dp default size means one unit draws as 21/64 ≈ 0.33 dp.
    _alignright = ImageVector.Builder(
        name = "Alignright",
        defaultWidth = 21.0.dp,
        defaultHeight = 21.0.dp,
        viewportWidth = 64f,
        viewportHeight = 64f,
      ).apply {
        // Fully transparent rectangle spanning the viewport
        addPath(
          pathData = PathBuilder().apply {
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
            // All bars end at x 56.6458. Long ones reach left to 7.3541, and short ones reach to
            // 22.5208, a width of 34.125. Under NonZero fill the tracing direction does not change
            // the result, since no subpaths overlap.
            moveTo(56.6458f, 9.25f)
            lineTo(7.3541f, 9.25f)
            lineTo(7.3541f, 14.9375f)
            lineTo(56.6458f, 14.9375f)
            lineTo(56.6458f, 9.25f)
            close()
            moveTo(56.6458f, 35.7917f)
            lineTo(7.3541f, 35.7917f)
            lineTo(7.3541f, 41.4792f)
            lineTo(56.6458f, 41.4792f)
            lineTo(56.6458f, 35.7917f)
            close()
            moveTo(56.6458f, 22.5208f)
            lineTo(22.5208f, 22.5208f)
            lineTo(22.5208f, 28.2083f)
            lineTo(56.6458f, 28.2083f)
            lineTo(56.6458f, 22.5208f)
            close()
            moveTo(56.6458f, 49.0625f)
            lineTo(22.5208f, 49.0625f)
            lineTo(22.5208f, 54.75f)
            lineTo(56.6458f, 54.75f)
            lineTo(56.6458f, 49.0625f)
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
    // The field was set on the line above, so the non-null assertion holds.
    return _alignright!!
  }

/**
 * Null until the first read of the property builds the icon.
 */
private var _alignright: ImageVector? = null
