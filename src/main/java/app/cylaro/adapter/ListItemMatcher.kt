package app.cylaro.adapter

import T9.PictureConstant

/**
 * True when the list entry at [i] equals [s].
 */
object ListItemMatcher {
    /**
     * Throws IndexOutOfBoundsException when i is outside the list.
     */
    @JvmStatic
    fun matchesAt(
        constant: PictureConstant,
        list: ArrayList<*>,
        i: Int,
        s: String
    ): Boolean {
        val item = list[i]
        return s == item
    }
}
