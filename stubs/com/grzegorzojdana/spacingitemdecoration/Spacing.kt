// Stand-in for com.grzegorzojdana:spacingitemdecoration (not served by any registry): the spacing
// between list items, in pixels.
package com.grzegorzojdana.spacingitemdecoration

data class Spacing(
    var horizontal: Int = 0,
    var vertical: Int = 0,
)
