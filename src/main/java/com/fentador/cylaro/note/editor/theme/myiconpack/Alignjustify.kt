/*
 * Builds, once, a vector icon of four stacked horizontal bars that share one left edge and reach
 * almost the same right edge. The getter returns the cached instance from the private field if
 * present. Otherwise it runs the ImageVector builder, stores the result and returns it. Two paths
 * are added: a square with zero fill and stroke alpha, then the four bars as closed subpaths of
 * one path.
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

public val MyIconPack.Alignjustify: ImageVector
  public get() {
    val cached = _alignjustify
    if (cached != null) {
      return cached
    }
    // With a 64-unit viewport at 21 dp, a bar 49.29 units wide draws about 16.2 dp wide.
    _alignjustify = ImageVector.Builder(
        name = "Alignjustify",
        defaultWidth = 21.0.dp,
        defaultHeight = 21.0.dp,
        viewportWidth = 64f,
        viewportHeight = 64f,
      ).apply {
        // Fully transparent rectangle spanning the viewport
        addPath(
          pathData = PathBuilder().apply {
            moveTo(0f, 0f)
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
            // Every bar starts at x 7.3542. The rows at y 9.25 and 35.7917 end at 56.6458, and the
            // rows at 22.5208 and 49.0625 end at 56.8542. Rows are 5.6875 units tall with
            // 7.5833-unit gaps, and the subpaths are not listed top to bottom.
            moveTo(7.3542f, 9.25f)
            lineTo(56.6458f, 9.25f)
            lineTo(56.6458f, 14.9375f)
            lineTo(7.3542f, 14.9375f)
            lineTo(7.3542f, 9.25f)
            close()
            moveTo(7.3542f, 35.7917f)
            lineTo(56.6458f, 35.7917f)
            lineTo(56.6458f, 41.4792f)
            lineTo(7.3542f, 41.4792f)
            lineTo(7.3542f, 35.7917f)
            close()
            moveTo(7.3542f, 22.5208f)
            lineTo(56.8542f, 22.5208f)
            lineTo(56.8542f, 28.2083f)
            lineTo(7.3542f, 28.2083f)
            lineTo(7.3542f, 22.5208f)
            close()
            moveTo(7.3542f, 49.0625f)
            lineTo(56.8542f, 49.0625f)
            lineTo(56.8542f, 54.75f)
            lineTo(7.3542f, 54.75f)
            lineTo(7.3542f, 49.0625f)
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
    // The field was assigned just above, so the non-null assertion cannot throw here.
    return _alignjustify!!
  }

/**
 * Null until the first read of the property builds the icon.
 */
private var _alignjustify: ImageVector? = null
