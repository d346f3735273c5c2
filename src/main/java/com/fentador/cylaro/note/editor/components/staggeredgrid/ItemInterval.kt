/*
 * Holds an item's position along one axis as a start offset plus integer size.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid

internal data class ItemInterval(
    val start: Float = 0f,
    val size: Int = 0
) {
    val end: Float
        get() = start + size
    /**
     * Integer division: start 10, size 5 gives center 12.
     */
    val center: Float
        get() = start + size / 2
}
