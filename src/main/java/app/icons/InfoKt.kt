/*
 * Exposes a filled information icon as Icons.Filled.Info; the vector is built on the first read
 * and reused after that.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Null until the property is first read; after that, the same ImageVector is returned on every
 * read.
 */
private var cachedInfoIcon: ImageVector? = null

val Icons.Filled.Info: ImageVector
    get() = getInfoIcon(Icons.Filled)

private fun getInfoIcon(filled: Icons.Filled): ImageVector {
    if (cachedInfoIcon != null) {
        return cachedInfoIcon!!
    }
    // materialIcon uses a 24x24 viewport; this first subpath is a circle from 2 to 22 on each
    // axis, drawn as four curves around (12,12).
    cachedInfoIcon = materialIcon(name = "Filled.Info", autoMirror = false) {
        materialPath {
            moveTo(12.0f, 2.0f)
            curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
            reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
            reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
            close()
            // Rectangle from x 11 to 13 and y 11 to 17: the stem of the "i".
            moveTo(13.0f, 17.0f)
            horizontalLineToRelative(-2.0f)
            verticalLineToRelative(-6.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(6.0f)
            close()
            // Rectangle from x 11 to 13 and y 7 to 9: the dot above the stem.
            moveTo(13.0f, 9.0f)
            horizontalLineToRelative(-2.0f)
            lineTo(11.0f, 7.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(2.0f)
            close()
        }
    }
    return cachedInfoIcon!!
}
