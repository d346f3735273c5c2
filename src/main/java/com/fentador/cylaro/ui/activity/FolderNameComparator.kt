/*
 * Sorts folders ascending by file name using case-sensitive String ordering, so uppercase ASCII
 * letters come before lowercase.
 */
package com.fentador.cylaro.ui.activity

import com.fentador.cylaro.data.FolderData

class FolderNameComparator(): java.util.Comparator<FolderData> {
    override fun compare(o1: FolderData, o2: FolderData): Int = compareValues(o1.file.name, o2.file.name)
}
