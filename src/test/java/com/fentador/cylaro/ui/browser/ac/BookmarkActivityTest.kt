package com.fentador.cylaro.ui.browser.ac

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.storage.BookmarkRepository
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.R
import com.fentador.cylaro.testing.Art
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import com.fentador.cylaro.ui.browser.BrowserAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

// A saved bookmark is listed; a tap on its row opens the browser on its URL.
// A phone-sized screen.
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class BookmarkActivityTest {

    @Test
    fun savedBookmarkIsListedAndOpensInTheBrowser() {
        BookmarkRepository.clearAll()
        // Saved as the browser menu's "add bookmark" saves the open page.
        BookmarkRepository.saveIfAbsent(BrowserHelp.instance.createBookmark("News", "https://news.example", null))
        val activity = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, activity.adapter.bookmarks.size())
        // With a bookmark listed, the empty state's picture stays hidden.
        assertEquals(false, activity.binding.emptyImage.isShown)
        activity.binding.bookmarkList.getChildAt(0).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserAc::class.java.name, started.component!!.className)
        assertEquals("https://news.example", started.getStringExtra("p2"))
        // A new bookmark starts at one click; the tap adds one.
        assertEquals(2, BookmarkRepository.findByUrl("https://news.example")!!.bookmarkNumberOfClicks)
    }

    // Edit in a bookmark's menu saves the new title, in the store and in the list.
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editFromTheMenuSavesTheNewTitle() {
        BookmarkRepository.clearAll()
        BookmarkRepository.saveIfAbsent(BrowserHelp.instance.createBookmark("News", "https://news.example", null))
        val activity = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.bookmarkList.getChildAt(0).findViewById<android.view.View>(com.fentador.cylaro.R.id.bookmark_more).performClick()
        // The row's menu is an appcompat popup, which the test picks from the screen that holds it.
        val menu = BookmarkActivity::class.java.getDeclaredField("popupMenu").apply { isAccessible = true }
            .get(activity) as androidx.appcompat.widget.PopupMenu
        menu.menu.performIdentifierAction(com.fentador.cylaro.R.id.item_edit_bookmark, 0)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(com.fentador.cylaro.R.id.et_bookmark_title).setText("Daily news")
        dialog.findViewById<android.view.View>(com.fentador.cylaro.R.id.tv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Daily news", BookmarkRepository.findByUrl("https://news.example")!!.bookmarkTitle)
        assertEquals("Daily news", activity.adapter.bookmarks.get(0).bookmarkTitle)
        // The rebound row, whose page has no icon file, shows the site's initial on a ground of its
        // own: an icon that a reused row still holds doesn't show under it.
        val row = activity.binding.bookmarkList.getChildAt(0)
        val initial = row.findViewById<View>(R.id.bookmark_placeholder).parent as View
        val shown = Art.drawn(initial)
        row.findViewById<ImageView>(R.id.bookmark_icon).setImageDrawable(ColorDrawable(Color.BLUE))
        assertTrue(shown.sameAs(Art.drawn(initial)))
        BookmarkRepository.clearAll()
    }

    // A list shown near its end while still (as a restored scroll position is) loads the next page.
    @Test
    fun nextPageLoadsWhenTheListIsShownNearItsEnd() {
        BookmarkRepository.clearAll()
        val now = System.currentTimeMillis()
        BookmarkRepository.saveAll((0 until 205).map { BookmarkInfo(null, "Site $it", "https://s$it.example", "", now - it, 0L, 1) })
        val activity = Robolectric.buildActivity(BookmarkActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(200, activity.adapter.bookmarks.size())

        activity.binding.bookmarkList.scrollToPosition(195)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(205, activity.adapter.bookmarks.size())
        BookmarkRepository.clearAll()
    }
}
