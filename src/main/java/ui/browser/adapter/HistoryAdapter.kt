/*
 * Shows history entries as a grouped list: each group's header is bound through GroupViewHolder
 * and its History children through HistoryViewHolder. Taps on a row or its thumbnail go to an
 * AdapterListener along with the group and child positions. Every bind also posts a check that
 * calls loadMoreCallback when the bound position sits preloadThreshold places before the end, and
 * isLoadingMore blocks repeat calls. addItems then appends further groups and announces the
 * inserted range. Nothing in this class sets isLoadingMore back to false.
 */
package ui.browser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cylaro.adapter.RecyclerAdapter
import app.context.setClickListenerWithInterval
import app.download.model.FatherGroupBean
import app.recycler.GroupViewHolder
import app.recycler.HistoryViewHolder
import com.fentador.cylaro.R
import com.fentador.cylaro.dao.History
import kotlin.math.max

class HistoryAdapter(
    mContext: Context,
    groups: List<FatherGroupBean<History?>>,
    clickEvent: AdapterListener,
) : RecyclerAdapter<FatherGroupBean<History?>, GroupViewHolder, HistoryViewHolder>(groups) {

    val context: Context
    private var scrollState = 0
    val clickListener: AdapterListener

    // 添加加载更多回调
    var loadMoreCallback: (() -> Unit)? = null
    /**
     * Set to true just before loadMoreCallback runs; while it is true no further load starts, so
     * it has to be cleared before the next load can fire.
     */
    var isLoadingMore = false
    /**
     * How many positions before the last position the load is triggered.
     */
    var preloadThreshold = 4

    interface AdapterListener {
        fun onItemViewClick(history: History, groupPosition: Int, childPosition: Int)
        fun onItemImageClick(history: History, groupPosition: Int, childPosition: Int)
    }

    init {
        this.context = mContext
        this.clickListener = clickEvent
    }

    override fun onBindGroupViewHolder(holder: GroupViewHolder?, groupPosition: Int) {
        holder ?: return
        val fatherGroupBean = groups[groupPosition]
        holder.bindFatherGroup(fatherGroupBean)
    }

    override fun onBindChildViewHolder(
        holder: HistoryViewHolder?,
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
    ) {
        val fatherCount: FatherGroupBean<History?> = groups[groupPosition]
        val children = fatherCount.children
        // A group with null or empty children binds nothing for its child rows.
        if (children != null && children.size > 0) {
            val childBean: History? = children[childPosition]
            holder?.bindHistory(childBean!!)
            holder?.itemView?.setClickListenerWithInterval {
                clickListener.onItemViewClick(childBean!!, groupPosition, childPosition)
            }
            holder?.thumbnailView?.setClickListenerWithInterval {
                clickListener.onItemImageClick(childBean!!, groupPosition, childPosition)
            }
        }
    }

    override fun getChildCount(group: FatherGroupBean<History?>?): Int {
        return group?.children?.size ?: 0
    }

    override fun onCreateGroupViewHolder(group: ViewGroup?): GroupViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.history_activity_item_header, group, false)
        return GroupViewHolder(view)
    }

    override fun onCreateChildViewHolder(group: ViewGroup?): HistoryViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.history_activity_item, group, false)
        return HistoryViewHolder(view)
    }

    /** Appends whole groups after the ones shown. */
    fun addItems(items: List<FatherGroupBean<History?>>) {
        // Read before addAll so the notified range starts at the first new position and counts
        // only the positions the new groups add.
        val start = itemCount
        groups.addAll(items)
        notifyItemRangeInserted(start, itemCount - start)
    }

    // 监听RecyclerView滚动
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
            }
        })
    }

    // 在绑定条目时检查是否需要加载更多
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Posting runs the check after this bind returns, so the callback does not run inside
        // RecyclerView's binding pass.
        holder.itemView.post {
            checkLoadMore(position)
        }
    }

    private fun checkLoadMore(position: Int) {
        val loadCallback = loadMoreCallback ?: return
        val lastPosition = itemCount - 1
        // Example: with itemCount 20, lastPosition is 19 and triggerPosition is 15; with itemCount
        // 3 the value is clamped to 0, so binding the first position triggers.
        val triggerPosition = max(lastPosition - preloadThreshold, 0)

        // 绑定到距末尾 preloadThreshold 个位置的条目时加载更多
        if (position == triggerPosition
            && !isLoadingMore) {

            // Set before invoking so that a bind reached from inside the callback cannot start a
            // second load.
            isLoadingMore = true
            loadCallback.invoke()
        }
    }
}
