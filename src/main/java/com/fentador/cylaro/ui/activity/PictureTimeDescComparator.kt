/*
 * Orders pictures by their time field, largest first, by swapping the operands in the comparison.
 */
package com.fentador.cylaro.ui.activity

import com.fentador.cylaro.tool.picture.PictureInfo

class PictureTimeDescComparator():java.util.Comparator<PictureInfo> {
    override fun compare(o1: PictureInfo, o2: PictureInfo): Int = compareValues(o2.time, o1.time )
}
