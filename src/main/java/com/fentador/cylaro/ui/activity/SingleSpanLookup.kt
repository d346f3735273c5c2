/*
 * Gives every grid position a span size of one, whatever its position.
 */
package com.fentador.cylaro.ui.activity

import androidx.recyclerview.widget.GridLayoutManager

class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
