/*
 * Holds a start and end float offset pair as an immutable value compared by content.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid

data class ScrollAreaOffsets(val start: Float, val end: Float)
