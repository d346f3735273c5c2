/*
 * Builds, on first access, a 21 dp underline-style icon drawn on a 64 by 64 viewport, then caches
 * it in a file-level variable so later reads reuse one instance. The icon has two paths. The first
 * is a fully transparent square spanning the viewport. The second draws a U-shaped letter body and
 * a rounded bar beneath it.
 */
package com.fentador.cylaro.note.editor.theme.myiconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.fentador.cylaro.note.editor.theme.MyIconPack

/**
 * Holds the built icon after the first read of the property below; while it is null, the getter
 * builds a new one.
 */
private var _underline: ImageVector? = null

public val MyIconPack.underline: ImageVector
    get() {
        if (_underline != null) {
            return _underline!!
        }
        // Viewport units scale to dp at 21 / 64, so the 64-unit square renders at about 0.33 dp
        // per unit.
        _underline = ImageVector.Builder(
            name = "Underline",
            defaultWidth = 21.0.dp,
            defaultHeight = 21.0.dp,
            viewportWidth = 64.0f,
            viewportHeight = 64.0f,
        ).apply {
            // Fill alpha and stroke alpha are both 0, so this square is invisible; it only traces
            // the full viewport bounds, from x = -0.0016 to 63.9984.
            path(
                fill = SolidColor(Color(0xFF4D4D4D)),
                fillAlpha = 0.0f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 0.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(-0.0016f, 0.0f)
                horizontalLineToRelative(64.0f)
                verticalLineToRelative(64.0f)
                horizontalLineToRelative(-64.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF4D4D4D)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer edge of the U. Each curveTo is a cubic approximation of a quarter circle
                // around (31.9984, 30.8616). Here the radius is 49.4085 - 31.9984 = 17.41, and the
                // legs rise straight to y = 8.
                moveTo(31.9984f, 48.2717f)
                curveTo(41.6137f, 48.2717f, 49.4085f, 40.477f, 49.4085f, 30.8616f)
                lineTo(49.4085f, 8.0f)
                lineTo(43.1587f, 8.0f)
                lineTo(43.1587f, 30.8616f)
                // Inner edge of the U, with radius 43.1587 - 31.9984 = 11.16. This makes each leg
                // 49.4085 - 43.1587 ≈ 6.25 units thick.
                curveTo(43.1587f, 37.0253f, 38.1621f, 42.0219f, 31.9984f, 42.0219f)
                curveTo(25.8347f, 42.0219f, 20.8381f, 37.0253f, 20.8381f, 30.8616f)
                lineTo(20.8381f, 8.0f)
                lineTo(14.5883f, 8.0f)
                lineTo(14.5883f, 30.8616f)
                curveTo(14.5883f, 40.477f, 22.3831f, 48.2717f, 31.9984f, 48.2717f)
                close()
                // Second subpath: a bar from x ≈ 10.57 to 53.43, 3.57 units tall (52.4287 to
                // 56.0). Its end curves have a radius of about 1.79, half the height, which gives
                // fully rounded ends.
                moveTo(51.6405f, 52.4287f)
                lineTo(12.3563f, 52.4287f)
                curveTo(11.3701f, 52.4287f, 10.5706f, 53.2282f, 10.5706f, 54.2144f)
                curveTo(10.5706f, 55.2005f, 11.3701f, 56.0f, 12.3563f, 56.0f)
                lineTo(51.6405f, 56.0f)
                curveTo(52.6267f, 56.0f, 53.4262f, 55.2005f, 53.4262f, 54.2144f)
                curveTo(53.4262f, 53.2282f, 52.6267f, 52.4287f, 51.6405f, 52.4287f)
                close()
            }
        }.build()
        return _underline!!
    }
