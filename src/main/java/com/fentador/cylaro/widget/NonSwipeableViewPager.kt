/*
 * Wraps ViewPager so that page swiping by touch can be switched off at runtime through
 * pagingEnabled.
 */
package com.fentador.cylaro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * When false, both touch hooks return false without calling the superclass, so touches neither
     * start nor continue a swipe.
     */
    var pagingEnabled: Boolean = true
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return this.pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.pagingEnabled && super.onTouchEvent(event)
    }
}
