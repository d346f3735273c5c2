/*
 * Shared Compose building blocks for the note editor: a shadowed label chip, a yes/no alert
 * dialog, a long-press tooltip wrapper, an icon-and-text menu row, and two Boolean state helpers.
 * DisplayText draws a Chip as its tooltip body, so any change to Chip's styling also changes every
 * tooltip. collectIsClickedAsState turns an InteractionSource's event stream into a Boolean.
 * keyboardAsState checks the root window insets before each draw to report whether the soft
 * keyboard is visible. The default dialog and tooltip actions are supplier instances cast to plain
 * function types.
 */
package com.fentador.cylaro.note.editor.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fentador.cylaro.R
import com.fentador.cylaro.note.editor.theme.fontColor1
import kotlinx.coroutines.launch

@Composable
fun Chip(
    text: String = "Chip",
    containerColor: Color = Color.White,
    textColor: Color = Color.Black,
) {
    // The shadow's RoundedCornerShape(12) is in percent of the chip's size. The card colors are
    // copied from the defaults with only the container color replaced, so the other card colors
    // keep their theme values.
    Card(
        modifier = Modifier.shadow(4.dp, RoundedCornerShape(12)),
        colors = CardDefaults.cardColors().copy(
            containerColor = containerColor
        ),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = text,
                fontSize = 10.sp,
                color = textColor
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun Dialog(
    text: String = "Question?",
    yesAction: () -> Unit = AcceptActionSupplier() as () -> Unit,
    noAction: () -> Unit = DismissActionSupplier() as () -> Unit,
) {
    // The dialog stays on screen for as long as this composable is composed. None of the buttons
    // removes it, so closing it depends on the passed actions changing state so that the caller
    // stops calling Dialog.
    AlertDialog(
        onDismissRequest = DialogActionSupplier() as () -> Unit,
        confirmButton = {
            Text(
                text = "Accept",
                modifier = Modifier.clickable { yesAction() }
            )
        },
        dismissButton = {
            Text(
                text = stringResource(R.string.dismiss),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable { noAction() }
            )
        },
        text = {
            Text(text)
        },
    )
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun DisplayText(
    description: Int = R.string.edit,
    content: @Composable () -> Unit = `ComposableSingletons$CommonKt`.INSTANCE.`getLambda_1$app_release`() as @Composable () -> Unit,
) {
    // A non-persistent tooltip hides itself after a short timeout, so it needs no explicit dismiss
    // call.
    val tooltipState = rememberTooltipState(
        isPersistent = false
    )
    // The scope is needed because show() is a suspend function. The scope is tied to this
    // composition and is cancelled when DisplayText leaves it.
    val coroutineScope = rememberCoroutineScope()
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            Chip(
                text = stringResource(description),
                containerColor = MaterialTheme.colorScheme.tertiary,
                textColor = MaterialTheme.colorScheme.onBackground
            )
        },
        state = tooltipState,
        // A long press shows the tooltip; a plain click does nothing.
        modifier = Modifier.combinedClickable(
            onLongClick = {
                coroutineScope.launch {
                    // This suspends until the tooltip is dismissed. Launching it keeps the
                    // long-press handler itself non-blocking.
                    tooltipState.show()
                }
            },
            onClick = TooltipActionSupplier() as () -> Unit
        ),
        focusable = false
    ) { content.invoke() }
}

@Composable
fun MenuItem(
    icon: Int = R.drawable.ic_delete,
    text:String = "Delete",
    iconColor: Color = fontColor1,
    textColor: Color = fontColor1
) {
    // The row fills the parent's width and is padded 12dp vertically, which gives each menu entry
    // its tap height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn at 21dp with its own colors, so the iconColor parameter does not
        // affect it.
        Image(
            painter = painterResource(icon),
            contentDescription = "Menu icon",
            modifier = Modifier.size(21.dp)
        )
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        Text(
            text = text,
            color = textColor,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun InteractionSource.collectIsClickedAsState(): State<Boolean> {
    // The value is set on every interaction, not only on releases. For example, Press sets it to
    // false, Release sets it to true, and the next Press sets it back to false. It stays true
    // until some other interaction arrives.
    val isClicked = remember { mutableStateOf(false) }
    // Keyed on the receiver, so passing a different InteractionSource cancels the old collection
    // and starts a new one.
    LaunchedEffect(this) {
        interactions.collect {
            isClicked.value = it is PressInteraction.Release
        }
    }
    return isClicked
}

@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    var isImeVisible by remember { mutableStateOf(false) }
    val windowInfo = LocalWindowInfo.current
    DisposableEffect(windowInfo) {
        // Re-checks the IME visibility before every draw pass.
        val listener = ViewTreeObserver.OnPreDrawListener {
            // getRootWindowInsets returns null while the view is not attached to a window, and
            // that case is reported as keyboard hidden.
            isImeVisible = ViewCompat.getRootWindowInsets(view)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
            // Returning true lets the draw proceed; returning false would cancel the frame.
            true
        }
        // Registered again whenever windowInfo changes, because the effect is keyed on it.
        view.viewTreeObserver.addOnPreDrawListener(listener)
        onDispose {
            // Removing the listener keeps the view tree from holding onto it, and onto this
            // composition's state, after disposal.
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
    // Because isImeVisible is snapshot state, each change triggers recomposition. The returned
    // State then carries the latest value.
    return rememberUpdatedState(isImeVisible)
}

// Bodies of the empty default actions above (Java suppliers call them).
fun emptyAcceptAction() {}

fun emptyDismissAction() {}

fun emptyDialogAction() {}

fun emptyTooltipAction() {}
