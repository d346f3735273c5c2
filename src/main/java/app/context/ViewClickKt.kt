package app.context

import android.os.SystemClock
import android.view.View

/** Clicks closer together than this on one view are dropped. */
const val CLICK_INTERVAL = 500L

fun <T : View> T.setClickListenerWithInterval(block: (T) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = now
            block(this)
        }
    }
}

@JvmName("setClickListenerWithIntervalOn")
fun <T : View> setClickListenerWithInterval(view: T, block: (T) -> Unit) = view.setClickListenerWithInterval(block)

fun View.setDebouncedClickListener(block: (View) -> Unit) = setClickListenerWithInterval(block)

fun <T : View> T.setClickListener(block: (T) -> Unit) {
    setOnClickListener { block(this) }
}

fun <T : View> T.click(block: (T) -> Unit) = setClickListener(block)

fun View.visible() = setVisible()

fun View.gone() = setGone()

fun View.invisible() = setInvisible()
