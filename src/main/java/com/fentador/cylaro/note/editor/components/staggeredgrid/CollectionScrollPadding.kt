/*
 * Reduces a four-sided pixel padding to the two edges along the scroll axis, top and bottom for
 * vertical and start and end for horizontal, and swaps them when the layout is reversed.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid

import androidx.compose.foundation.gestures.Orientation

internal data class CollectionScrollPadding(val start: Float, val end: Float){
    companion object {
        val Zero: CollectionScrollPadding = CollectionScrollPadding(0f, 0f)

        fun fromAbsolutePixelPadding(
            orientation: Orientation,
            padding: AbsolutePixelPadding,
            reverseLayout: Boolean,
        ): CollectionScrollPadding {
            var result = when (orientation) {
                Orientation.Vertical -> CollectionScrollPadding(padding.top, padding.bottom)
                Orientation.Horizontal -> CollectionScrollPadding(padding.start, padding.end)
            }

            if (reverseLayout) {
                // For example, vertical with top 8 and bottom 16 gives start 16 and end 8 when
                // reversed.
                result = CollectionScrollPadding(result.end, result.start)
            }

            return result
        }
    }
}
