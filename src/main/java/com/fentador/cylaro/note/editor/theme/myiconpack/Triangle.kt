/*
 * Builds, on first access, a 14 by 10 vector icon of a triangle outline with its point at the top,
 * then keeps it in a file-level cache so later reads return the same instance.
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

private var _triangle: ImageVector? = null

public val MyIconPack.triangle: ImageVector
    get() {
        // Only the first read pays for building the vector; every later read takes this early
        // return.
        if (_triangle != null) {
            return _triangle!!
        }
        _triangle = ImageVector.Builder(
            name = "Underline",
            defaultWidth = 14.0.dp,
            defaultHeight = 10.0.dp,
            viewportWidth = 14.0f,
            viewportHeight = 10.0f,
        ).apply {
            // The path is left open, so the stroke draws only the two slanted sides, while the
            // fill still covers the closed triangle between them.
            path(
                fill = SolidColor(Color(-1)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFFF2F2F2)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Bottom-left corner, up to the apex at the horizontal centre (x = 7), then down
                // to the bottom-right corner (x = 14).
                moveTo(0.0f, 10.0f)
                lineTo(7.0f, 0.0f)
                lineTo(14.0f, 10.0f)
            }
        }.build()
        return _triangle!!
    }
