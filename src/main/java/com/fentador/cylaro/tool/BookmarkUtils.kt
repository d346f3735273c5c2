/*
 * Orders and diffs bookmark rows for a RecyclerView-backed SortedList. compare decides each row's
 * position, areItemsTheSame matches rows by id, and areContentsTheSame decides whether a matched
 * row must be redrawn.
 */
package com.fentador.cylaro.tool

import android.annotation.SuppressLint

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback

import com.fentador.cylaro.dao.BookmarkInfo

import java.util.Comparator

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class BookmarkUtils(adapter: RecyclerView.Adapter<*>) :
    SortedListAdapterCallback<BookmarkInfo>(adapter) {

    /**
     * Content is judged by hashCode alone, so the fields that BookmarkInfo's hashCode covers
     * decide when a row is rebound.
     */
    override fun areContentsTheSame(oldItem: BookmarkInfo, newItem: BookmarkInfo): Boolean {
        val hashCode1 = oldItem.hashCode()
        val hashCode2 = newItem.hashCode()
        return hashCode1 == hashCode2
    }

    override fun areItemsTheSame(item1: BookmarkInfo, item2: BookmarkInfo): Boolean {
        return item1.id == item2.id
    }

    // Pinned first, then most clicked, then most recently used
    @SuppressLint("NewApi")
    override fun compare(o1: BookmarkInfo, o2: BookmarkInfo): Int {
        // Reversed natural order puts larger values first. A toppingTime of 200 against 100 gives
        // a negative result, so the 200 bookmark sorts above the other.
        val toppingComparator = Comparator.comparing<BookmarkInfo, Long> { toppingKey(it) }.reversed()
        return if (o1.bookmarkToppingTime != o2.bookmarkToppingTime) {
            toppingComparator.compare(o1, o2)
        } else {
            val clicksComparator = Comparator.comparing<BookmarkInfo, Int> { clicksKey(it) }.reversed()
            return if (o1.bookmarkNumberOfClicks != o2.bookmarkNumberOfClicks) {
                clicksComparator.compare(o1, o2)
            } else {
                // Ties on all three keys return 0.
                Comparator.comparing<BookmarkInfo, Long> { lastTimeKey(it) }.reversed().compare(o1, o2)
            }
        }
    }

    /**
     * Key extractors shared by every compare call.
     */
    companion object {
        val toppingKey = { bookmarkInfo: BookmarkInfo -> bookmarkInfo.bookmarkToppingTime }

        val clicksKey = { bookmarkInfo: BookmarkInfo ->  bookmarkInfo.bookmarkNumberOfClicks }

        val lastTimeKey = { bookmarkInfo: BookmarkInfo -> bookmarkInfo.bookmarkLastTime }
    }
}
