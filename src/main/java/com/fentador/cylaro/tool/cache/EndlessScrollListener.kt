package com.fentador.cylaro.tool.cache

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for paged lists: asks for the next page when the last visible item comes within
 * [threshold] items of the end, and for the previous page when the first visible item comes
 * within [threshold] items of the start. Nothing is asked while a load runs or after the end.
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int
) : RecyclerView.OnScrollListener() {

    abstract fun isLoading(): Boolean

    abstract fun isEnded(): Boolean

    abstract fun loadPrevious()

    abstract fun loadNext()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (isLoading() || isEnded()) return
        if (dy > 0) {
            val last = layoutManager.findLastVisibleItemPosition()
            if (last + threshold >= layoutManager.itemCount) loadNext()
        } else if (dy < 0) {
            if (layoutManager.findFirstVisibleItemPosition() <= threshold) loadPrevious()
        }
    }
}
