/*
 * Sorts folders newest first by last-modified time, made by swapping the compared operands.
 */
package com.fentador.cylaro.ui.activity

import com.fentador.cylaro.data.FolderData

class LastModifiedDescComparator(): java.util.Comparator<FolderData> {
    override fun compare(o1: FolderData, o2: FolderData): Int = compareValues(o2.file.lastModified(),o1.file.lastModified())
}
