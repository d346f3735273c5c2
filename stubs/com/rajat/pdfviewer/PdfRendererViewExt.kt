// Stand-in for the listener members that the app's build of the Pdf-Viewer library has and the
// served Pdf-Viewer 2.1.1 lacks (page tap, page-number tap, page change, error, scroll, current
// page): written as extensions over 2.1.1's real API (statusListener, recyclerView), only what
// PdfPreviewActivity calls. The app sets them before initWithFile, which is when 2.1.1 adds its
// page list and page-number label, so those listeners wait for that.
package com.rajat.pdfviewer

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/** One status listener per view that hands page changes and errors to the blocks set below. */
private class StatusBlocks : PdfRendererView.StatusCallBack {
    var pageChanged: ((Int, Int) -> Unit)? = null
    var error: ((Throwable) -> Unit)? = null

    override fun onPdfLoadStart() {}
    override fun onPdfLoadProgress(progress: Int, downloadedBytes: Long, totalBytes: Long?) {}
    override fun onPdfLoadSuccess(absolutePath: String) {}
    override fun onError(error: Throwable) {
        this.error?.invoke(error)
    }

    override fun onPageChanged(currentPage: Int, totalPage: Int) {
        pageChanged?.invoke(currentPage, totalPage)
    }
}

private fun PdfRendererView.statusBlocks(): StatusBlocks =
    statusListener as? StatusBlocks ?: StatusBlocks().also { statusListener = it }

/** Blocks waiting for the view's pages: run on the layout that initWithFile adds. */
private val waitingForPages = WeakHashMap<PdfRendererView, MutableList<(ViewGroup) -> Unit>>()

private fun PdfRendererView.onPages(block: (ViewGroup) -> Unit) {
    if (childCount > 0) return block(this)
    waitingForPages.getOrPut(this) {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                waitingForPages.remove(this@onPages)?.forEach { it(this@onPages) }
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        ArrayList()
    }.add(block)
}

private fun findPageList(group: ViewGroup): RecyclerView? {
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        if (child is RecyclerView) return child
        if (child is ViewGroup) findPageList(child)?.let { return it }
    }
    return null
}

fun PdfRendererView.setOnScrollListener(listener: RecyclerView.OnScrollListener) {
    onPages { findPageList(it)?.addOnScrollListener(listener) }
}

fun PdfRendererView.setOnPageChangeListener(block: (current: Int, total: Int) -> Unit) {
    statusBlocks().pageChanged = block
}

fun PdfRendererView.setOnErrorListener(block: (Throwable) -> Unit) {
    statusBlocks().error = block
}

/** A single tap on the pages (not a scroll or a pinch). */
fun PdfRendererView.setOnPageClickListener(block: () -> Unit) {
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            block()
            return true
        }
    })
    onPages { findPageList(it)?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            detector.onTouchEvent(e)
            return false
        }
    }) }
}

/** A tap on the page-number label that the view shows over the pages. */
fun PdfRendererView.setOnPageNoClickListener(block: () -> Unit) {
    fun findLabel(group: ViewGroup): TextView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is TextView) return child
            if (child is ViewGroup && child !is RecyclerView) findLabel(child)?.let { return it }
        }
        return null
    }
    onPages { findLabel(it)?.setOnClickListener { block() } }
}

/** The index of the first page on screen (0 before anything is laid out). */
fun PdfRendererView.getPositionToUseForState(): Int =
    ((recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0)
        .coerceAtLeast(0)
