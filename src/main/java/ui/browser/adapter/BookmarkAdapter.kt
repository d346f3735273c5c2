/*
 * Shows bookmarks as list rows and asks for more data when a row near the end is bound.
 * setBookmarks adds entries to a SortedList, whose callback is built around this adapter. That
 * list supplies both getItemCount and the rows read in onBindViewHolder. Each bind posts a
 * load-more check, which loadingMore limits to one request at a time. Row and icon taps report the
 * holder's current adapter position to the OnBookmarkClickListener.
 */
package ui.browser.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import com.bumptech.glide.Glide
import com.fentador.cylaro.R
import com.fentador.cylaro.dao.BookmarkInfo
import com.fentador.cylaro.tool.BookmarkUtils as BookmarkItemCallback
import com.fentador.cylaro.tool.explore.FileUtils
import com.fentador.cylaro.tool.apphelp.BrowserHelp
import app.context.setClickListener
import java.io.File
import kotlin.math.max
import app.recycler.HistoryDetailViewHolder

class BookmarkAdapter(
    val mContext: Context,
    val clickEvent: OnBookmarkClickListener
) :
    RecyclerView.Adapter<HistoryDetailViewHolder>() {
    var loadMoreCallback: (() -> Unit)? = null
    /**
     * Number of rows before the last one at which loading more is triggered.
     */
    private var preloadCount = 4
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    var loadingMore = false
    private val callback = BookmarkItemCallback(this)
    val bookmarks = SortedList(BookmarkInfo::class.java, callback)

    // Requests more data once an item near the end is bound, while scrolling or still.
    private fun checkLoadMore(position: Int) {
        if (loadMoreCallback == null) return
        // With 20 bookmarks the trigger position is 20-1-4 = 15. With 3 bookmarks, 3-1-4 is -2,
        // which max clamps to 0, so binding the first row triggers. Only that exact position
        // counts.
        if (position == max(bookmarks.size() - 1 - preloadCount, 0)) {
            // This class only ever sets the flag to true. Because it is a public var, clearing it
            // after a load is left to whoever holds the adapter, and until then no further request
            // is made.
            if (!loadingMore) {
                loadingMore = true
                loadMoreCallback?.invoke()
            }
        }
    }

    override fun getItemCount(): Int {
        return bookmarks.size()
    }

    fun setBookmarks(list: List<BookmarkInfo>) {
        this.bookmarks.beginBatchedUpdates()
        // addAll adds to the entries already held and does not clear them. The batch lets the
        // SortedList callback get combined change notifications instead of one per item.
        this.bookmarks.addAll(list)
        this.bookmarks.endBatchedUpdates()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
            }
        })
    }

    override fun onBindViewHolder(holder: HistoryDetailViewHolder, position: Int) {
        // Posting runs the check after the current bind pass instead of during it. The position
        // used is the one captured at bind time.
        holder.itemView.post {
            checkLoadMore(position)
        }
        val bookmarkInfo = this.bookmarks.get(position)
        // A null or zero topping time hides the logo, and any other value shows it.
        holder.logoView.visibility =
            if ((bookmarkInfo.bookmarkToppingTime ?: 0L) != 0L) VISIBLE else GONE
        // Reset on every bind because holders are reused. Only the missing-file case below shows
        // the placeholder again.
        holder.placeholderLayout.visibility = GONE
        // Icons under the browser bitmap path are local files. If such a file no longer exists,
        // the placeholder with the site initial is shown instead of loading it.
        if (bookmarkInfo.bookmarkIcon.startsWith(FileUtils.browser_bitmap_path)) {
            if (File(bookmarkInfo.bookmarkIcon).exists())
                Glide.with(mContext).load(bookmarkInfo.bookmarkIcon)
                    .into(holder.checkView)
            else{
                holder.placeholderLayout.visibility = VISIBLE
                holder.urlView.text = BrowserHelp.instance.getSiteInitial(bookmarkInfo.bookmarkUrl)
            }
        } else
        Glide.with(mContext).load(bookmarkInfo.bookmarkIcon)
            .into(holder.checkView)
        holder.titleView.text = bookmarkInfo.bookmarkTitle
        // The URL is shown percent-decoded, so "%20" appears as a space.
        holder.subtitleView.text = Uri.decode(bookmarkInfo.bookmarkUrl)
        holder.itemView.setClickListener {
            // The position is read when the click happens, so it reflects any moves made since the
            // row was bound.
            clickEvent.onItemClick(holder.absoluteAdapterPosition)
        }
        holder.badgeView.setClickListener {
            clickEvent.onIconClick(holder.absoluteAdapterPosition,holder.badgeView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryDetailViewHolder {
        return HistoryDetailViewHolder(
            LayoutInflater.from(mContext).let {
                it.inflate(
                    R.layout.item_download_detail_item2,
                    parent,
                    false
                )
            })
    }

    interface OnBookmarkClickListener {
        fun onItemClick(position:Int)
        fun onIconClick(position:Int,view: View)
    }

}
