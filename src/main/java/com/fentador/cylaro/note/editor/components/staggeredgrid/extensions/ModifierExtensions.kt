/*
 * Two Compose modifiers turn pointer drags into caller callbacks and optional DragInteraction
 * events: the first reacts to any drag, the second only to a drag that follows a long press. Each
 * keeps two pieces of remembered state, the last Start interaction and a flag that is true while a
 * drag is running. Drag start sets both. Drag end and drag cancel emit Stop or Cancel paired with
 * the stored Start, call onDragStopped and clear the flag. A DisposableEffect keyed on key1 runs
 * the same cancel path when the key changes or the modifier leaves composition.
 */
package com.fentador.cylaro.note.editor.components.staggeredgrid.extensions

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput

import kotlinx.coroutines.launch

/** A modifier that makes a staggered grid item draggable. */
fun Modifier.draggable(
    key1: Any?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onDragStarted: (Offset) -> Unit = {},
    onDragStopped: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) = composed {
    // emit is a suspending call but the gesture callbacks are plain lambdas, so each emission is
    // launched in a scope tied to this composition.
    val coroutineScope = rememberCoroutineScope()
    // Holds the Start that a later Stop or Cancel must reference so listeners can pair the two
    // events.
    val pressInteraction = remember { mutableStateOf<DragInteraction.Start?>(null) }
    // Guards onDragStopped so that end, cancel and dispose together call it at most once per
    // started drag.
    val dragInteraction = remember { mutableStateOf(false) }

    // Cancels a running drag when the key changes or the modifier leaves the composition.
    DisposableEffect(key1) {
        // Acts only if a drag is in flight, so disposing while idle calls nothing.
        onDispose {
            if (dragInteraction.value) {
                pressInteraction.value?.also {
                    coroutineScope.launch {
                        interactionSource?.emit(DragInteraction.Cancel(it))
                    }
                }
                // Runs synchronously, while the Cancel emission above is only queued on the scope.
                onDragStopped()
                dragInteraction.value = false
            }
        }
    }

    // Using key1 and enabled as keys restarts the gesture block whenever either changes.
    pointerInput(key1, enabled) {
        // When disabled the block returns at once and no drag is detected.
        if (enabled) {
            detectDragGestures(
                onDragStart = { offset ->
                    onDragStarted(offset)
                    dragInteraction.value = true
                    DragInteraction.Start().also {
                        coroutineScope.launch {
                            interactionSource?.emit(it)
                        }
                        // Recorded here so the matching end or cancel callback can build its Stop
                        // or Cancel from this Start.
                        pressInteraction.value = it
                    }
                },
                onDragEnd = {
                    pressInteraction.value?.also {
                        // If no Start was ever stored, nothing is emitted, but the flag below is
                        // still cleared.
                        coroutineScope.launch {
                            interactionSource?.emit(DragInteraction.Stop(it))
                        }
                    }
                    if (dragInteraction.value) {
                        // Skipped when the flag is already false, for example after dispose has
                        // already reported the stop.
                        onDragStopped()
                    }
                    dragInteraction.value = false
                },
                onDragCancel = {
                    pressInteraction.value?.also {
                        // Cancel rather than Stop tells listeners the drag was abandoned instead
                        // of finished.
                        coroutineScope.launch {
                            interactionSource?.emit(DragInteraction.Cancel(it))
                        }
                    }
                    if (dragInteraction.value) {
                        onDragStopped()
                    }
                    dragInteraction.value = false
                },
                onDrag = onDrag,
            )
        }
    }
}

/** A modifier that makes a staggered grid item draggable after a long press. */
fun Modifier.longPressDraggable(
    key1: Any?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onDragStarted: (Offset) -> Unit = {},
    onDragStopped: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) = composed {
    // Same state as in draggable, held separately for each use of this modifier.
    val coroutineScope = rememberCoroutineScope()
    val pressInteraction = remember { mutableStateOf<DragInteraction.Start?>(null) }
    val dragInteraction = remember { mutableStateOf(false) }

    // Cancels a running drag when the key changes or the modifier leaves the composition.
    DisposableEffect(key1) {
        onDispose {
            if (dragInteraction.value) {
                pressInteraction.value?.also {
                    coroutineScope.launch {
                        interactionSource?.emit(DragInteraction.Cancel(it))
                    }
                }
                onDragStopped()
                dragInteraction.value = false
            }
        }
    }

    pointerInput(key1, enabled) {
        if (enabled) {
            // Differs from draggable only here: the drag and onDragStarted begin after a long
            // press instead of on the first movement.
            detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    onDragStarted(offset)
                    dragInteraction.value = true
                    DragInteraction.Start().also {
                        coroutineScope.launch {
                            interactionSource?.emit(it)
                        }
                        pressInteraction.value = it
                    }
                },
                onDragEnd = {
                    pressInteraction.value?.also {
                        coroutineScope.launch {
                            // Pairs the Stop with the stored Start, as in draggable.
                            interactionSource?.emit(DragInteraction.Stop(it))
                        }
                    }
                    if (dragInteraction.value) {
                        onDragStopped()
                    }
                    dragInteraction.value = false
                },
                onDragCancel = {
                    pressInteraction.value?.also {
                        coroutineScope.launch {
                            interactionSource?.emit(DragInteraction.Cancel(it))
                        }
                    }
                    if (dragInteraction.value) {
                        // Same guard as in draggable against a second onDragStopped.
                        onDragStopped()
                    }
                    dragInteraction.value = false
                },
                onDrag = onDrag,
            )
        }
    }
}
