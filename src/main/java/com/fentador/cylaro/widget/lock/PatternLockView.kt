package com.fentador.cylaro.widget.lock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.min

/**
 * 3x3 pattern pad. Nodes are numbered 0 to 8, row by row. Lifting the finger hands the drawn
 * nodes to the callback, which answers 1 (accepted) or 2 (rejected); a rejected drawing is shown
 * in the error colour and cleared after a second.
 */
class PatternLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    data class PatternPassword(val nodes: List<Int>)

    interface OnNodeTouchListener {
        fun onNodeTouch(index: Int)
    }

    interface PatternCompleteListener {
        fun onPatternComplete(password: PatternPassword): Int
    }

    var defaultColor = Color.parseColor("#FF2680FF")
    var rightColor = Color.parseColor("#FF2680FF")
    var errorColor = Color.parseColor("#FFF16565")
    var defaultDrawable: Drawable? = null
    var rightDrawable: Drawable? = null
    var errorDrawable: Drawable? = null

    private val selected = mutableListOf<Int>()
    private var touchX = -1f
    private var touchY = -1f
    private var state = STATE_DRAWING
    private var nodeTouchListener: OnNodeTouchListener? = null
    private var callBack: PatternCompleteListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearRunnable = Runnable { clearPattern() }

    fun setOnNodeTouchListener(listener: OnNodeTouchListener?) {
        nodeTouchListener = listener
    }

    fun setCallBack(listener: PatternCompleteListener?) {
        callBack = listener
    }

    fun clearPattern() {
        removeCallbacks(clearRunnable)
        selected.clear()
        state = STATE_DRAWING
        touchX = -1f
        touchY = -1f
        invalidate()
    }

    private fun cellSize() = min(width, height) / 3f

    private fun centerX(index: Int) = (width - cellSize() * 3) / 2 + cellSize() * (index % 3 + 0.5f)

    private fun centerY(index: Int) = (height - cellSize() * 3) / 2 + cellSize() * (index / 3 + 0.5f)

    private fun nodeAt(x: Float, y: Float): Int {
        val radius = cellSize() / 3
        for (i in 0 until 9) {
            val dx = x - centerX(i)
            val dy = y - centerY(i)
            if (dx * dx + dy * dy <= radius * radius) return i
        }
        return -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (state != STATE_DRAWING) clearPattern()
                addNode(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> addNode(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                touchX = -1f
                touchY = -1f
                if (selected.isNotEmpty()) {
                    val result = callBack?.onPatternComplete(PatternPassword(selected.toList())) ?: 1
                    if (selected.isNotEmpty()) {
                        state = if (result == 2) STATE_WRONG else STATE_RIGHT
                        if (result == 2) postDelayed(clearRunnable, 1000)
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> clearPattern()
        }
        return true
    }

    private fun addNode(x: Float, y: Float) {
        touchX = x
        touchY = y
        val node = nodeAt(x, y)
        if (node >= 0 && !selected.contains(node)) {
            selected.add(node)
            nodeTouchListener?.onNodeTouch(node)
        }
        invalidate()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(clearRunnable)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineColor = when (state) {
            STATE_WRONG -> errorColor
            STATE_RIGHT -> rightColor
            else -> defaultColor
        }
        val radius = cellSize() / 6
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = radius / 3
        paint.color = lineColor
        for (i in 1 until selected.size) {
            canvas.drawLine(centerX(selected[i - 1]), centerY(selected[i - 1]), centerX(selected[i]), centerY(selected[i]), paint)
        }
        if (selected.isNotEmpty() && touchX >= 0) {
            canvas.drawLine(centerX(selected.last()), centerY(selected.last()), touchX, touchY, paint)
        }
        for (i in 0 until 9) {
            val isSelected = selected.contains(i)
            val drawable = when {
                !isSelected -> defaultDrawable
                state == STATE_WRONG -> errorDrawable
                else -> rightDrawable
            }
            val cx = centerX(i)
            val cy = centerY(i)
            if (drawable != null) {
                drawable.setBounds((cx - radius * 2).toInt(), (cy - radius * 2).toInt(), (cx + radius * 2).toInt(), (cy + radius * 2).toInt())
                drawable.draw(canvas)
            } else {
                paint.style = if (isSelected) Paint.Style.FILL else Paint.Style.STROKE
                paint.color = if (isSelected) lineColor else defaultColor
                canvas.drawCircle(cx, cy, radius, paint)
            }
        }
    }

    companion object {
        private const val STATE_DRAWING = 0
        private const val STATE_RIGHT = 1
        private const val STATE_WRONG = 2
    }
}
