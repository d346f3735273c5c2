// Stand-in for com.grzegorzojdana:spacingitemdecoration (not served by any registry): puts the
// given spacing between the items of a vertical or horizontal list. Spacing is left empty (the
// drawing settings are kept but nothing is painted into it).
package com.grzegorzojdana.spacingitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(var spacing: Spacing) : RecyclerView.ItemDecoration() {

    class DrawingConfig(val left: Int, val top: Int, val right: Int, val bottom: Int)

    var isSpacingDrawingEnabled = false
    var drawingConfig: DrawingConfig? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) return
        outRect.top = spacing.vertical
        outRect.left = spacing.horizontal
    }
}
