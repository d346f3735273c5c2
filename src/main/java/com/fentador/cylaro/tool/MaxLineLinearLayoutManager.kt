/*
 * Limits a RecyclerView's linear layout to the size of maxLine items. While the item count fits,
 * it sizes itself through the normal auto-measure pass. Once the count exceeds maxLine, it turns
 * auto-measure off and sizes itself from the first item alone. isAutoMeasureEnabled and onMeasure
 * use the same item-count test, so the custom sizing runs only when auto-measure is off.
 */
package com.fentador.cylaro.tool

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @desc    : 最多展示 maxLine 行的 LinearLayoutManager，其他方法继承父类
 */
class MaxLineLinearLayoutManager : LinearLayoutManager {


    /** 展示行数  */
    @JvmField
    var maxLine = 0

    constructor(context: Context?, maxLine: Int) : super(context) {
        validateMaxLine(maxLine)
        this.maxLine = maxLine
    }

    constructor(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean,
        maxLine: Int
    ) : super(context, orientation, reverseLayout) {
        validateMaxLine(maxLine)
        this.maxLine = maxLine
    }

    /** Item数量超过 maxLine 时关闭自动测量，自己测量宽高  */
    override fun isAutoMeasureEnabled(): Boolean {
        // Returning false makes RecyclerView call onMeasure below instead of its own auto-measure
        // pass.
        return itemCount <= maxLine && super.isAutoMeasureEnabled()
    }

    /** 当布局管理器需要知道自己的大小时，将使用此方法。可自己测量宽高  */
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        if (itemCount > maxLine && itemCount != 0) {
            // Only position 0 is measured, so every item is treated as having its decorated size.
            // The view is added, measured with margins and decorations, and then recycled, so no
            // child stays attached.
            val view = recycler.getViewForPosition(0)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            var decoratedMeasuredWidth = getDecoratedMeasuredWidth(view)
            var decoratedMeasuredHeight = getDecoratedMeasuredHeight(view)
            removeAndRecycleView(view, recycler)
            val widthMode = View.MeasureSpec.getMode(widthSpec)
            val heightMode = View.MeasureSpec.getMode(heightSpec)
            if (this.orientation == HORIZONTAL) { // 水平
                if (heightMode == View.MeasureSpec.EXACTLY) {
                    decoratedMeasuredHeight = View.MeasureSpec.getSize(heightSpec)
                }
                // Along the scroll axis the size is one item times maxLine: 48px rows with maxLine
                // 3 give 144px. The cross axis takes the exact spec size when one is given,
                // otherwise the first item's size.
                decoratedMeasuredWidth *= maxLine
            } else { // 垂直
                if (widthMode == View.MeasureSpec.EXACTLY) {
                    decoratedMeasuredWidth = View.MeasureSpec.getSize(widthSpec)
                }
                decoratedMeasuredHeight *= maxLine
            }
            setMeasuredDimension(decoratedMeasuredWidth, decoratedMeasuredHeight)
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }

    /** 验证 maxLine  */
    fun validateMaxLine(maxLine: Int) {
        // Values of 0 or below throw; 1 is accepted.
        if (maxLine < 1) {
            throw IllegalArgumentException("maxLine = $maxLine must > 1")
        }
    }
}
