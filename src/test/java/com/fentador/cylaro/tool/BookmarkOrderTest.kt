package com.fentador.cylaro.tool

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.fentador.cylaro.dao.BookmarkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bookmark list: pinned first, then most clicked, then most recently used. */
@RunWith(RobolectricTestRunner::class)
class BookmarkOrderTest {

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = 0
    }

    @Test
    fun pinnedThenClicksThenLastUsed() {
        val list = SortedList(BookmarkInfo::class.java, BookmarkUtils(adapter))
        list.add(BookmarkInfo(1L, "old", "https://a.example", null, 10L, 0L, 0))
        list.add(BookmarkInfo(2L, "recent", "https://b.example", null, 20L, 0L, 0))
        list.add(BookmarkInfo(3L, "clicked", "https://c.example", null, 5L, 0L, 3))
        list.add(BookmarkInfo(4L, "pinned", "https://d.example", null, 1L, 100L, 0))
        val titles = (0 until list.size()).map { list[it].bookmarkTitle }
        assertEquals(listOf("pinned", "clicked", "recent", "old"), titles)

        // Editing a bookmark (same id) replaces it in place instead of adding a row.
        list.add(BookmarkInfo(1L, "old renamed", "https://a.example", null, 10L, 0L, 0))
        assertEquals(4, list.size())
        assertEquals("old renamed", list[3].bookmarkTitle)
    }
}
