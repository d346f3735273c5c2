package com.fentador.cylaro.ui.browser.ac

import android.os.Looper
import app.storage.BookmarkRepository
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.ui.browser.BrowserAc
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Job 41: a saved bookmark is listed; a tap on its row opens the browser on its URL.
@RunWith(RobolectricTestRunner::class)
class BookmarkActivityTest {

    @Test
    fun savedBookmarkIsListedAndOpensInTheBrowser() {
        BookmarkRepository.clearAll()
        BookmarkRepository.save(BookmarkInfo(null, "News", "https://news.example", null, 1L, 0L, 0))
        val activity = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.adapter.bookmarks.size())
        activity.binding.bookmarkList.getChildAt(0).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserAc::class.java.name, started.component!!.className)
        assertEquals("https://news.example", started.getStringExtra("p2"))
        assertEquals(1, BookmarkRepository.findByUrl("https://news.example")!!.bookmarkNumberOfClicks)
    }
}
