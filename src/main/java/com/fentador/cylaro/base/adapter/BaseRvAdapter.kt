/*
 * Generic RecyclerView adapter base that keeps items in mDataList and provides helpers that change
 * the list and then send the matching notify calls. Before each notify, most helpers set the item
 * animator's change duration. The RecyclerView reference is taken on attach and dropped on detach,
 * so duration changes only take effect while the adapter is attached. onBindViewHolder wires click
 * and long-click listeners, so subclasses that override it must call super to keep them. View
 * types and inflation are left to subclasses, which use the shared inflater.
 */
package com.fentador.cylaro.base.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.context.setClickListener

abstract class BaseRvAdapter<T>(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mOnItemClickListener: OnItemClickListener<T>? = null
    var mOnItemLongClickListener: OnItemLongClickListener<T>? = null
    var mOnRvLoadingListener: OnRvLoadingListener? = null

    /**
     * Mutable and replaceable. The helpers assume it matches what the RecyclerView has already
     * been notified about, so direct edits need their own notify call.
     */
    var mDataList: MutableList<T> = ArrayList()
    val inflater: LayoutInflater
    val context: Context

    var mRecyclerView: RecyclerView? = null

    init {
        this.context = context
        this.inflater = LayoutInflater.from(context)
    }

    /**
     * Defaults to 255 ms. Does nothing while detached or when the RecyclerView has no item
     * animator.
     */
    private fun setAnimatorDuration(duration: Long = 255) {
        if (mRecyclerView != null && mRecyclerView!!.itemAnimator != null) {
            mRecyclerView!!.itemAnimator!!.setChangeDuration(duration)
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(duration: Long = 255) {
        setAnimatorDuration(duration)
        // A range change keeps per-item change animations. For example, with 5 items positions 0–4
        // are rebound. An empty list falls back to a full refresh.
        if (mDataList.size > 0) {
            notifyItemRangeChanged(0, mDataList.size)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * 刷新payloads数据
     */
    fun refreshDataPayloads(duration: Long = 255) {
        setAnimatorDuration(duration)
        if (mDataList.size > 0) {
            // Passing payload 0 gives onBindViewHolder(holder, position, payloads) a non-empty
            // payload list, so subclasses can do a partial rebind.
            notifyItemRangeChanged(0, mDataList.size, 0)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * 刷新单个数据
     */
    open fun changeOneData(position: Int, t: T? = null, duration: Long = 255) {
        // Negative positions are ignored. A position at or past the size throws from the set call
        // when t is non-null. A null t only rebinds the row.
        if (position < 0) return
        setAnimatorDuration(duration)
        if (t != null) {
            mDataList[position] = t
        }
        notifyItemChanged(position)
    }

    /**
     * 刷新单个payloads数据
     */
    open fun changeOneDataPayloads(position: Int, t: T? = null, duration: Long = 255) {
        if (position < 0) return
        setAnimatorDuration(duration)
        if (t != null) {
            mDataList[position] = t!!
        }
        notifyItemChanged(position, 0)
    }

    /**
     * 在头部添加数据
     */
    open fun addHeadData(newList: List<T>) {
        setAnimatorDuration()
        if (newList.isNotEmpty()) {
            mDataList.addAll(0, newList)
        }
        // Always does a full refresh, even when newList is empty.
        notifyDataSetChanged()
    }

    /**
     * 在中间添加数据
     */
    open fun addMiddleData(position: Int, newList: List<T>) {
        setAnimatorDuration()
        if (newList.isNotEmpty()) {
            mDataList.addAll(position, newList)
            // Items after the insertion point shift, so they are rebound to refresh the positions
            // captured by the click listeners. Example: with 10 items, inserting 3 at position 4
            // reports positions 4–6 as inserted and rebinds 9 items starting at position 4.
            notifyItemRangeInserted(position, newList.size)
            notifyItemRangeChanged(position, mDataList.size - position)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * 在结尾添加数据
     */
    open fun addData(lists: List<T>?) {
        // A null list does nothing. An empty list notifies an insert of zero items.
        if (lists == null) return
        setAnimatorDuration()
        val tempSize = mDataList.size
        mDataList.addAll(lists)
        notifyItemRangeInserted(tempSize, lists.size)
    }

    /**
     * 在结尾添加单组数据
     */
    open fun addOneData(t: T) {
        setAnimatorDuration()
        val tempSize = mDataList.size
        mDataList.add(t)
        // tempSize is the index of the newly added element.
        notifyItemInserted(tempSize)
    }

    /**
     * 在中间添加单组数据
     */
    open fun addOneMiddleData(position: Int, newData: T) {
        setAnimatorDuration()
        mDataList.add(position, newData)
        // Both branches notify the same ranges, because size − 0 equals size.
        if (position != 0) {
            notifyItemInserted(position)
            notifyItemRangeChanged(position, mDataList.size - position)
        } else {
            notifyItemInserted(0)
            notifyItemRangeChanged(0, mDataList.size)
        }
    }

    /**
     * 清理单个数据
     */
    fun clearOneData(position: Int = mDataList.size - 1, refreshCount: Int = -1, duration: Long = 255) {
        setAnimatorDuration(duration)
        mDataList.removeAt(position)
        notifyItemRemoved(position)
        if (refreshCount == -1) {
            notifyItemRangeChanged(position, mDataList.size - position)
        } else {
            notifyItemRangeChanged(0, refreshCount)
        }
    }

    /**
     * 清理所有数据
     */
    open fun clearAll() {
        // An empty list sends no notification at all.
        if (mDataList.size > 0) {
            setAnimatorDuration()
            mDataList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.mRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mOnItemClickListener?.let { listener ->
            holder.itemView.setClickListener { listener.baseRvItemClick(position, mDataList[position]) }
        }
        // Returns true even when no long-click listener is set, so the long press is always
        // consumed.
        holder.itemView.setOnLongClickListener {
            mOnItemLongClickListener?.baseRvItemLongClick(position, mDataList[position])
            true
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.mRecyclerView = null
    }

    /** 设置Item点击事件  */
    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        this.mOnItemClickListener = listener
    }

    interface OnItemClickListener<T> {
        fun baseRvItemClick(position: Int, item: T)
    }

    /** 设置Item长按事件  */
    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>) {
        this.mOnItemLongClickListener = listener
    }

    interface OnItemLongClickListener<T> {
        fun baseRvItemLongClick(position: Int, item: T)
    }

    /** 设置Item页面加载刷新事件  */
    fun setRvLoadingListener(listener: OnRvLoadingListener) {
        this.mOnRvLoadingListener = listener
    }

    interface OnRvLoadingListener {
        fun psShowErrorMsg(msg: String, code: Int, path: String)
        fun psShowLoading(message: String, showStatus: Boolean)
    }
}
