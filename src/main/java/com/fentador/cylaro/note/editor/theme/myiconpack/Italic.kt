/*
 * Builds the italic icon as a cached Compose ImageVector on the first read of MyIconPack.italic.
 * It uses the same 21 dp size and 64-unit viewport as the other icons in this package. The getter
 * fills _italic once from an invisible backing square and one glyph contour. It returns the stored
 * instance on every read after that.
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

val MyIconPack.italic: ImageVector
    get() {
        // After the first build, reads return here and skip all path construction.
        if (_italic != null) return _italic!!

        _italic = ImageVector.Builder(
                name = "Italic",
                defaultWidth = 21.0.dp,
                defaultHeight = 21.0.dp,
                viewportWidth = 64.0F,
                viewportHeight = 64.0F
        ).apply {
            // Fully transparent backing path
            addPath(
                    pathData = PathBuilder().apply {
                        // The square runs from x -0.0033 to 63.9967. Its fill is gray, but
                        // fillAlpha 0 hides both the fill and the stroke.
                        moveTo(-0.0033F, 0.0F)
                        horizontalLineToRelative(64.0F)
                        verticalLineToRelative(64.0F)
                        horizontalLineToRelative(-64.0F)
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
                        // The glyph is a single contour with no counter, so the winding rule does
                        // not change its fill. It spans y 8.25 to 55.75, the same height as the
                        // bold glyph.
                        moveTo(26.9025F, 8.25F)
                        lineTo(26.4092F, 10.6791F)
                        // The slant comes from shifting the bottom edge left of the top edge. The
                        // top runs from x 26.9025 to 46.7914 and the bottom from 17.202 to
                        // 37.0909. That is a 9.7005-unit shift over 47.5 units of height, about
                        // 11.5 degrees.
                        curveTo(31.0394F, 10.4988F, 32.8691F, 11.9361F, 31.8933F, 14.9963F)
                        lineTo(24.9984F, 48.7332F)
                        curveTo(24.6537F, 52.1541F, 22.2246F, 53.6816F, 17.6952F, 53.3209F)
                        lineTo(17.202F, 55.75F)
                        lineTo(37.0909F, 55.75F)
                        lineTo(37.5841F, 53.3209F)
                        // This curve and the one at the top right flare the stem into the serifs.
                        // They mirror the curves on the left side.
                        curveTo(32.7366F, 53.6816F, 30.928F, 52.1541F, 32.1584F, 48.7332F)
                        lineTo(39.0533F, 14.9963F)
                        curveTo(39.1487F, 11.9361F, 41.5619F, 10.4988F, 46.2981F, 10.6791F)
                        lineTo(46.7914F, 8.25F)
                        lineTo(26.9025F, 8.25F)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 1.0F,
                    stroke = SolidColor(Color(0)),
                    strokeAlpha = 1.0F,
                    strokeLineWidth = 1.0F,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0F
            )
        }.build()
        return _italic!!
    }


/**
 * This file-private cache holds the built vector and is shared by every MyIconPack receiver.
 */
private var _italic: ImageVector? = null
