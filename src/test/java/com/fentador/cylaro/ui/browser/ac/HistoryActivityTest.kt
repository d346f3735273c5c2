package com.fentador.cylaro.ui.browser.ac

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.storage.HistoryRepository
import com.fentador.cylaro.dao.History
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// A visited page is listed under its day; clear all empties the list and the store.
// A phone-sized screen.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    @Test
    fun visitedPageIsListedAndClearAllEmptiesIt() {
        HistoryRepository.clearAll()
        HistoryRepository.upsert(History(null, "Page", "https://a.example", "icon", System.currentTimeMillis()))
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("History", activity.binding.toolbar.tvItemTitle.text.toString())
        assertEquals(1, activity.adapter.groups.size)
        assertEquals("https://a.example", activity.adapter.groups[0].children[0]!!.historyUrl)
        assertEquals(true, activity.binding.historyList.childCount > 0)
        // The empty state's picture shows only once the list is empty, and draws a shape.
        assertEquals(false, activity.binding.emptyImg.isShown)

        activity.binding.toolbar.commonMoreImgBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The question sits on its own panel.
        assertEquals(true, dialog.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0).background != null)
        dialog.findViewById<View>(com.fentador.cylaro.R.id.clear_text).performClick()

        assertEquals(0L, HistoryRepository.count())
        assertEquals(View.VISIBLE, activity.binding.historyEmptyCl.visibility)
        assertEquals(true, activity.binding.emptyImg.isShown && activity.binding.emptyImg.drawable != null)
    }

    // A tap on a row opens its page in the browser and closes the history.
    @Test
    fun tapOnARowOpensItsPageInTheBrowser() {
        HistoryRepository.clearAll()
        HistoryRepository.upsert(History(null, "Page", "https://b.example", "icon", System.currentTimeMillis()))
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Row 0 is the day's header, row 1 the page.
        activity.binding.historyList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.fentador.cylaro.ui.browser.BrowserAc::class.java.name, started.component?.className)
        assertEquals("https://b.example", started.getStringExtra("p2"))
        assertEquals(true, activity.isFinishing)
        HistoryRepository.clearAll()
    }

    // A list shown near its end while still (as a restored scroll position is) loads the next
    // page; scrolling on from there binds no row it had not bound already.
    @Test
    fun nextPageLoadsWhenTheListIsShownNearItsEnd() {
        HistoryRepository.clearAll()
        val now = System.currentTimeMillis()
        HistoryRepository.saveAll((0 until 205).map { History(null, "Page $it", "https://p$it.example", "icon", now - it) })
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.binding.historyList
        assertEquals(200, activity.adapter.groups.sumOf { it.children.size })

        list.scrollToPosition(activity.adapter.itemCount - 1 - activity.adapter.preloadThreshold)
        shadowOf(Looper.getMainLooper()).idle()
        // A finger drags the list up by a third of its height, slowly.
        val x = list.width / 2f
        val t = SystemClock.uptimeMillis()
        for ((i, y) in listOf(0.6f, 0.5f, 0.4f, 0.3f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100L, action, x, list.height * y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000L, MotionEvent.ACTION_UP, x, list.height * 0.3f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(205, activity.adapter.groups.sumOf { it.children.size })
        HistoryRepository.clearAll()
    }
}
