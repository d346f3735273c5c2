/*
 * Sorts folders oldest first by last-modified time; files that are missing report zero and so sort
 * earliest.
 */
package com.fentador.cylaro.ui.activity

import com.fentador.cylaro.data.FolderData

class LastModifiedComparator(): java.util.Comparator<FolderData> {
    override fun compare(o1: FolderData, o2: FolderData): Int = compareValues(o1.file.lastModified(),o2.file.lastModified())
}
