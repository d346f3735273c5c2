/*
 * Builds the strikethrough icon as a cached Compose ImageVector on the first read of
 * MyIconPack.linethrough. It follows the same lazy pattern as the other icons here. An invisible
 * square and one rounded bar go into _linethrough once, and later reads return the stored
 * instance.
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

val MyIconPack.linethrough: ImageVector
    get() {
        // Reads after the first build return the cached vector unchanged.
        if (_linethrough != null) return _linethrough!!

        _linethrough = ImageVector.Builder(
                name = "Linethrough",
                defaultWidth = 21.0.dp,
                defaultHeight = 21.0.dp,
                viewportWidth = 64.0F,
                viewportHeight = 64.0F
        ).apply {
            // Fully transparent backing path
            addPath(
                    pathData = PathBuilder().apply {
                        // This square is inset by 0.0003 on every side, so it covers 0.0003 to
                        // 63.9997. Both of its alphas are 0.
                        moveTo(0.0003F, 0.0003F)
                        horizontalLineToRelative(63.9994F)
                        verticalLineToRelative(63.9994F)
                        horizontalLineToRelative(-63.9994F)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 0.0F,
                    stroke = SolidColor(Color(0)),
                    strokeAlpha = 0.0F,
                    strokeLineWidth = 1.0F,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0F
            )
            // Visible glyph
            addPath(
                    pathData = PathBuilder().apply {
                        // The bar runs from x 8.3 to 54.7 and from y 30.5679 to 33.4321. That
                        // makes it 2.8642 units thick, centered on y 32, the vertical middle of
                        // the viewport.
                        moveTo(9.7321F, 30.5679F)
                        lineTo(53.2679F, 30.5679F)
                        // Each end pairs two quarter arcs of radius 1.4321 into a semicircle, so
                        // the cap radius equals half the bar's thickness. The straight line
                        // between the pair has zero length.
                        arcTo(1.4321F, 1.4321F, 0.0F, false, true, 54.7F, 32.0F)
                        lineTo(54.7F, 32.0F)
                        arcTo(1.4321F, 1.4321F, 0.0F, false, true, 53.2679F, 33.4321F)
                        lineTo(9.7321F, 33.4321F)
                        arcTo(1.4321F, 1.4321F, 0.0F, false, true, 8.3F, 32.0F)
                        lineTo(8.3F, 32.0F)
                        arcTo(1.4321F, 1.4321F, 0.0F, false, true, 9.7321F, 30.5679F)
                        // EvenOdd fills this single non-crossing contour the same as NonZero
                        // would. The 1-unit stroke in the same gray adds 0.5 units on every side,
                        // bringing the visible thickness to about 3.86 units.
                        close()
                    }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 1.0F,
                    stroke = SolidColor(Color(0xFF4D4D4D)),
                    strokeAlpha = 1.0F,
                    strokeLineWidth = 1.0F,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0F
            )
        }.build()

        return _linethrough!!
    }


/**
 * This file-private cache is shared across MyIconPack receivers and stays null until the first
 * read.
 */
private var _linethrough: ImageVector? = null
