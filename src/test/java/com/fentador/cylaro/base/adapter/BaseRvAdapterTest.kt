package com.fentador.cylaro.base.adapter

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rows added to a list are told to the RecyclerView as inserted, and the rows after them show their own items. */
@RunWith(RobolectricTestRunner::class)
class BaseRvAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val adapter = object : BaseRvAdapter<String>(activity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            (holder.itemView as TextView).text = mDataList[position]
        }
    }

    /** The number of rows as the adapter's notifications tell it. */
    private var told = 0

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = adapter.itemCount }
            override fun onItemRangeInserted(start: Int, count: Int) { told += count }
            override fun onItemRangeRemoved(start: Int, count: Int) { told -= count }
            override fun onItemRangeChanged(start: Int, count: Int) {
                assertTrue("rows $start+$count changed of $told", start + count <= told)
            }
        })
    }

    @Test
    fun appendedRowsAreInserted() {
        adapter.addData(listOf("a", "b"))
        adapter.addOneData("c")
        adapter.addData(listOf("d"))
        assertEquals(4, told)
        assertEquals(4, adapter.itemCount)
    }

    @Test
    fun rowsAfterAMiddleInsertShowTheirOwnItems() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.itemAnimator = null
        list.adapter = adapter
        activity.setContentView(list)
        adapter.addHeadData(listOf("a", "b", "c"))
        shadowOf(Looper.getMainLooper()).idle()

        adapter.addMiddleData(1, listOf("x"))
        adapter.addOneMiddleData(3, "y")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5, told)
        val shown = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("a", "x", "b", "y", "c"), shown)
    }
}
