package itemclick

import android.os.SystemClock
import android.view.View
import language.LanguageAdapter

/**
 * Listens for row taps; a tap sooner than [interval] ms after the last one that got through is
 * dropped.
 */
fun LanguageAdapter.onItemClick(interval: Long, block: (LanguageAdapter, View, Int) -> Unit) {
    var lastClick = 0L
    onItemClickListener = { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            block(adapter, view, position)
        }
    }
}
