package com.fentador.cylaro.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout whose tabs can be switched off: while disabled it takes every touch, so no tab
 * can be selected (the download list turns it off in edit mode).
 */
public class MySlidingTabLayout extends SlidingTabLayout {
    private boolean tabEnabled = true;

    public MySlidingTabLayout(Context context) {
        super(context);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabEnabled(boolean enabled) {
        tabEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !tabEnabled || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !tabEnabled || super.onTouchEvent(ev);
    }
}
