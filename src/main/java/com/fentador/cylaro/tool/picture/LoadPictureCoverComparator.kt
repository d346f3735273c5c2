/*
 * Sorts files newest first by last-modified time by comparing o2 before o1. A null argument
 * throws.
 */
package com.fentador.cylaro.tool.picture

import java.io.File
import java.util.Comparator

class LoadPictureCoverComparator : Comparator<File> {
    override fun compare(o1: File?, o2: File?): Int {
        return compareValues(o2!!.lastModified(), o1!!.lastModified())
    }
}
