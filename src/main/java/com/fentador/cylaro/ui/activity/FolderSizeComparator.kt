/*
 * Sorts folders ascending by the summed length of their direct children. A file that cannot be
 * listed counts as zero, and sizes are recomputed on each comparison.
 */
package com.fentador.cylaro.ui.activity

import com.fentador.cylaro.data.FolderData

class FolderSizeComparator(): java.util.Comparator<FolderData> {
    override fun compare(o1: FolderData, o2: FolderData): Int = compareValues(o1.file.listFiles()?.sumOf { it.length() } ?:0L, o2.file.listFiles()?.sumOf { it.length() } ?:0L )
}
