/*
 * Builds the bold icon as a Compose ImageVector on the first read of MyIconPack.bold and returns
 * that same instance on later reads. The getter checks the file-private _bold. Only when it is
 * null does it build a 21 by 21 dp vector over a 64 by 64 viewport from two paths, store it and
 * return it. Because _bold is a top-level variable, every MyIconPack receiver shares one cached
 * vector.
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

val MyIconPack.bold: ImageVector
    get() {
        // Once _bold is set, calls return here without rebuilding any path data below.
        if (_bold != null) return _bold!!

        // The viewport maps 64 units onto 21 dp, so one path unit draws about 0.33 dp.
        _bold = ImageVector.Builder(
                name = "Bold",
                defaultWidth = 21.0.dp,
                defaultHeight = 21.0.dp,
                viewportWidth = 64.0F,
                viewportHeight = 64.0F
        ).apply {
            // Fully transparent backing path
            addPath(
                    pathData = PathBuilder().apply {
                        // Starting at x -0.0049, the square spans -0.0049 to 63.9951 across and 0
                        // to 64 down; fillAlpha and strokeAlpha are both 0, so it paints nothing.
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
                        // The outer contour climbs the left edge at x 14.0608 from y 55.75 to
                        // 8.25, then crosses the top and descends the curved right side, which
                        // reaches x 49.9294. It returns along the bottom, so it runs clockwise on
                        // screen because y grows downward.
                        moveTo(14.0608F, 55.75F)
                        lineTo(14.0608F, 8.25F)
                        lineTo(31.8815F, 8.25F)
                        curveTo(35.5101F, 8.25F, 38.4158F, 8.7353F, 40.5967F, 9.7081F)
                        curveTo(42.8003F, 10.6581F, 44.5175F, 12.1378F, 45.7495F, 14.1472F)
                        curveTo(47.002F, 16.134F, 47.6288F, 18.2188F, 47.6288F, 20.4007F)
                        curveTo(47.6288F, 22.4308F, 47.0774F, 24.3422F, 45.9766F, 26.1358F)
                        curveTo(44.8738F, 27.9284F, 43.2113F, 29.3751F, 40.986F, 30.4769F)
                        curveTo(43.8588F, 31.3195F, 46.0623F, 32.7559F, 47.5958F, 34.786F)
                        curveTo(49.1509F, 36.8171F, 49.9294F, 39.2148F, 49.9294F, 41.9791F)
                        curveTo(49.9294F, 44.2044F, 49.4545F, 46.2779F, 48.5034F, 48.2006F)
                        curveTo(47.5741F, 50.1006F, 46.4186F, 51.57F, 45.0359F, 52.6067F)
                        curveTo(43.6533F, 53.6435F, 41.9154F, 54.4324F, 39.8192F, 54.9724F)
                        curveTo(37.7457F, 55.4908F, 35.1972F, 55.75F, 32.1727F, 55.75F)
                        lineTo(14.0608F, 55.75F)
                        close()

                        // This upper counter runs right, up and back left, which is the opposite
                        // winding to the outer contour. Under the NonZero rule its inside sums to
                        // zero and stays unfilled.
                        moveTo(20.3462F, 28.2093F)
                        lineTo(30.6177F, 28.2093F)
                        curveTo(33.4047F, 28.2093F, 35.4028F, 28.0255F, 36.6119F, 27.6579F)
                        curveTo(38.2104F, 27.1829F, 39.4093F, 26.395F, 40.2085F, 25.2932F)
                        curveTo(41.0294F, 24.1914F, 41.4394F, 22.8088F, 41.4394F, 21.1452F)
                        curveTo(41.4394F, 19.5684F, 41.0614F, 18.1868F, 40.3056F, 16.9983F)
                        curveTo(39.5497F, 15.7891F, 38.4696F, 14.9682F, 37.0652F, 14.5355F)
                        curveTo(35.6609F, 14.0822F, 33.2529F, 13.855F, 29.8401F, 13.855F)
                        lineTo(20.3462F, 13.855F)
                        lineTo(20.3462F, 28.2083F)
                        lineTo(20.3462F, 28.2093F)
                        close()

                        // The lower counter spans y 33.8143 to 50.145 and uses the same opposite
                        // winding, so it is also cut out of the body.
                        moveTo(20.3462F, 50.145F)
                        lineTo(32.1727F, 50.145F)
                        curveTo(34.2039F, 50.145F, 35.6289F, 50.0686F, 36.4498F, 49.9178F)
                        curveTo(37.8975F, 49.6586F, 39.1067F, 49.226F, 40.0784F, 48.6219F)
                        curveTo(41.0511F, 48.0168F, 41.8503F, 47.1422F, 42.4761F, 45.997F)
                        curveTo(43.1029F, 44.8302F, 43.4157F, 43.4919F, 43.4157F, 41.9802F)
                        curveTo(43.4157F, 40.2082F, 42.9624F, 38.6748F, 42.0558F, 37.3788F)
                        curveTo(41.1471F, 36.0612F, 39.8842F, 35.1433F, 38.2641F, 34.6249F)
                        curveTo(36.6656F, 34.0848F, 34.3546F, 33.8143F, 31.3301F, 33.8143F)
                        lineTo(20.3462F, 33.8143F)
                        lineTo(20.3462F, 50.145F)
                        lineTo(20.3462F, 50.145F)
                        // The stroke set after this path is 3 units wide in the fill gray and
                        // centered on each contour. It adds 1.5 units, about 0.5 dp, outside the
                        // outer edge and takes the same amount from each counter.
                        close()
                    }.nodes,
                    pathFillType = PathFillType.NonZero,
                    fill = SolidColor(Color(0xFF4D4D4D)),
                    fillAlpha = 1.0F,
                    stroke = SolidColor(Color(0xFF4D4D4D)),
                    strokeAlpha = 1.0F,
                    strokeLineWidth = 3.0F,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0F
            )
        }.build()
        return _bold!!
    }


/**
 * A null value means the vector has not been built yet; nothing in this file sets it back to null.
 */
private var _bold: ImageVector? = null
