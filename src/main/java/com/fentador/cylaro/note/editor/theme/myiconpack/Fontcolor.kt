/*
 * Builds the font color icon as a cached Compose ImageVector on the first read of
 * MyIconPack.fontcolor. The getter assembles a transparent 64-unit square and a filled glyph path
 * into _fontcolor and returns the stored instance from then on. The glyph occupies y 4 to 48 only,
 * so the band from y 48 to 64 of the viewport stays empty.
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

val MyIconPack.fontcolor: ImageVector
    get() {
        // Later reads return the stored vector without building the paths again.
        if (_fontcolor != null) return _fontcolor!!

        _fontcolor = ImageVector.Builder(
                name = "Fontcolor",
                defaultWidth = 21.0.dp,
                defaultHeight = 21.0.dp,
                viewportWidth = 64.0F,
                viewportHeight = 64.0F
        ).apply {
            // Fully transparent backing path
            addPath(
                    pathData = PathBuilder().apply {
                        // This square runs from x -0.0049 to 63.9951. Both of its alphas are 0, so
                        // it draws nothing.
                        moveTo(-0.0049F, 0.0F)
                        horizontalLineToRelative(64.0F)
                        verticalLineToRelative(64.0F)
                        horizontalLineToRelative(-64.0F)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF000000)),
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
                        // The outer contour starts at the bottom right and runs left along y 48
                        // through the notch at y 35.9562. It then rises to the flat top at y 4 and
                        // comes back down the right leg. That makes it clockwise on screen.
                        moveTo(52.4326F, 48.0F)
                        lineTo(45.9513F, 48.0F)
                        lineTo(41.3201F, 35.9562F)
                        lineTo(22.4076F, 35.9562F)
                        lineTo(18.0388F, 48.0F)
                        lineTo(11.5576F, 48.0F)
                        lineTo(28.8576F, 4.0F)
                        lineTo(35.1326F, 4.0F)
                        lineTo(52.4326F, 48.0F)
                        close()

                        // The crossbar hole runs up, left across y 9.625 and back along y 30.9875,
                        // which is counterclockwise. With the NonZero rule this opposite winding
                        // leaves it unfilled.
                        moveTo(39.5013F, 30.9875F)
                        lineTo(32.6388F, 12.6938F)
                        curveTo(32.4263F, 12.1062F, 32.1888F, 11.0875F, 31.9326F, 9.625F)
                        lineTo(31.7888F, 9.625F)
                        curveTo(31.5763F, 10.95F, 31.3263F, 11.975F, 31.0576F, 12.6938F)
                        lineTo(24.2513F, 30.9875F)
                        lineTo(39.5013F, 30.9875F)
                        // The stroke that follows uses Color(0), whose ARGB value has zero alpha.
                        // Even with strokeAlpha 1, only the fill shows.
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
        return _fontcolor!!
    }


/**
 * This file-private cache is shared by every MyIconPack receiver.
 */
private var _fontcolor: ImageVector? = null
