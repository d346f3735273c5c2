/*
 * Gives banner page changes a fixed duration. reflectLayoutManager replaces the layout manager of
 * the RecyclerView inside the banner's ViewPager2 with an instance of this class. It then writes
 * that same instance into ViewPager2's field g and into the mLayoutManager fields of the objects
 * held in o and l. After that, each smoothScrollToPosition call builds a scroller whose
 * deceleration time is the banner's scroll time. reflectLayoutManager needs the banner's
 * ViewPager2 to already have its RecyclerView child.
 */
package com.fentador.cylaro.widget.banner.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

import java.lang.reflect.Field;

/**
 * 说明：RecyclerView动画时长管理类
 */
public class ScrollSpeedManger extends LinearLayoutManager {
    /**
     * Read on every smooth scroll, so a later change to the banner's scroll time takes effect
     * without reinstalling this manager.
     */
    private Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager linearLayoutManager) {
        // Keeps the old manager's orientation but always lays out in non-reversed order.
        super(banner.getContext(), linearLayoutManager.getOrientation(), false);
        this.banner = banner;
    }

    /**
     * 通过替换 RecyclerView.LayoutManager 和 ViewPager2 的成员变量重置切换动画的时长。
     */
    public static void reflectLayoutManager(Banner banner) {
        // Scroll times below 100 ms leave the stock layout manager in place; for example, a scroll
        // time of 80 returns here with nothing changed.
        if (banner.getScrollTime() < 100) return;
        try {
            ViewGroup viewPager2 = banner.getViewPager2();
            // Casts the ViewPager2's first child to RecyclerView; any other child type throws and
            // ends in the catch below.
            RecyclerView recyclerView =(RecyclerView) viewPager2.getChildAt(0);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            LinearLayoutManager oldLayoutManager =(LinearLayoutManager) recyclerView.getLayoutManager();
            ScrollSpeedManger newLayoutManager = new ScrollSpeedManger(banner, oldLayoutManager);
            recyclerView.setLayoutManager(newLayoutManager);

            // 4. 反射ViewPager2 的 LayoutManager 对象
            Field layoutManagerField = ViewPager2.class.getDeclaredField("g");
            layoutManagerField.setAccessible(true);
            layoutManagerField.set(viewPager2, newLayoutManager);

            // 5. 反射ViewPager2内部类 o，替换 LayoutManager 对象
            Field mFieldO = ViewPager2.class.getDeclaredField("o");
            mFieldO.setAccessible(true);
            Object value = mFieldO.get(viewPager2);
            if (null != value) {
                Field mFieldO2 = value.getClass().getDeclaredField("mLayoutManager");
                mFieldO2.setAccessible(true);
                mFieldO2.set(value, newLayoutManager);
            }

            // 6. 反射ViewPager2内部类 l，替换 LayoutManager 对象
            Field mFieldL = ViewPager2.class.getDeclaredField("l");
            mFieldL.setAccessible(true);
            value = mFieldL.get(viewPager2);
            if (null != value) {
                Field mFieldL2 = value.getClass().getDeclaredField("mLayoutManager");
                mFieldL2.setAccessible(true);
                mFieldL2.set(value, newLayoutManager);
            }
        } catch (Exception e) {
            // Any failure, such as a missing field, is only printed, and steps completed before it
            // stay applied.
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // 1. 创建滑动工具类对象
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // dx is ignored, so a one-page jump and a multi-page jump both decelerate over the
            // same banner scroll time.
            @Override
            public int calculateTimeForDeceleration(int dx) {
                // 2. 指定滑动时长
                return banner.getScrollTime();
            }
        };
        // 3. 指定要滑动到的位置
        linearSmoothScroller.setTargetPosition(position);
        // 4. 开始滑动
        startSmoothScroll(linearSmoothScroller);
    }
}
