/*
 * Sorts folders by summed child length, largest first, by swapping the operands. A file that
 * cannot be listed counts as zero.
 */
package com.fentador.cylaro.ui.activity

import com.fentador.cylaro.data.FolderData

class FolderSizeDescComparator(): java.util.Comparator<FolderData> {
    override fun compare(o1: FolderData, o2: FolderData): Int = compareValues(o2.file.listFiles()?.sumOf { it.length() } ?:0L, o1.file.listFiles()?.sumOf { it.length() } ?:0L )
}
