package com.fentador.cylaro.note.editor.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A click without the ripple.
 */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

fun Modifier.topBorder(strokeWidth: Dp = 0.5.dp, color: Color): Modifier = drawBehind {
    val width = strokeWidth.toPx()
    drawLine(color, Offset(0f, width / 2), Offset(size.width, width / 2), width)
}

fun Modifier.bottomBorder(strokeWidth: Dp = 0.5.dp, color: Color): Modifier = drawBehind {
    val width = strokeWidth.toPx()
    drawLine(color, Offset(0f, size.height - width / 2), Offset(size.width, size.height - width / 2), width)
}

fun Modifier.startBorder(strokeWidth: Dp = 0.5.dp, color: Color): Modifier = drawBehind {
    val width = strokeWidth.toPx()
    drawLine(color, Offset(width / 2, 0f), Offset(width / 2, size.height), width)
}

fun Modifier.endBorder(strokeWidth: Dp = 0.5.dp, color: Color): Modifier = drawBehind {
    val width = strokeWidth.toPx()
    drawLine(color, Offset(size.width - width / 2, 0f), Offset(size.width - width / 2, size.height), width)
}
