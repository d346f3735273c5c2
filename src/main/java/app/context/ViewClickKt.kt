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

fun View.setClickListener(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.click(block: (View) -> Unit) = setClickListener(block)

fun View.visible() = setVisible()

fun View.gone() = setGone()
