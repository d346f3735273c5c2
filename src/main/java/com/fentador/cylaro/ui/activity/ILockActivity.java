/*
 * Base for the lock screens. A task posted during onCreate pushes layout_container down by
 * AppHelp.statusBarHeight once the content view exists. setBackground paints holder_contains with
 * the subclass's drawable or, when that is null, its color. Subclasses supply the lock type and
 * background through the abstract getters and call setBackground after setContentView, as both
 * subclasses here do.
 */
package com.fentador.cylaro.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.apphelp.AppHelp;

import androidx.annotation.ColorInt;

/**
 * 抽象锁屏Activity
 * */
public abstract class ILockActivity extends AppCompatActivity {
    private void setBar() {
        // Posting defers applyTopMargin until onCreate has returned, by which time the subclass
        // has set its content view and layout_container can be found.
        getWindow().getDecorView().post(() -> applyTopMargin());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setBar();
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取锁屏类型
     */
    public abstract int getLockType();

    /**
     * 密码锁背景Drawable
     * */
    @Nullable
    public abstract Drawable getBackgroundDrawable();

    /**
     * 密码锁背景Color
     * */
    @ColorInt
    public abstract int getBackgroundColor();

    public void setBackground() {
        if (getWindow() == null)
            return;
        // Without holder_contains in the current layout nothing is painted, so this must run after
        // setContentView.
        View parentLayout = findViewById(R.id.holder_contains);
        if (parentLayout == null) {
            return;
        }
        Drawable drawable = getBackgroundDrawable();
        if (drawable != null) {
            parentLayout.setBackground(drawable);
        } else {
            parentLayout.setBackgroundColor(getBackgroundColor());
        }
    }



    public final void applyTopMargin() {
        // With a statusBarHeight of 63 the margins become 0, 63, 0, 0. Params of any type other
        // than the four below keep their margins, though setLayoutParams still requests a new
        // layout.
        final int topMargin = AppHelp.statusBarHeight;
        View item = findViewById(R.id.layout_container);
        if (item != null) {
            ViewGroup.LayoutParams params = item.getLayoutParams();
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).setMargins(0, topMargin, 0, 0);
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).setMargins(0, topMargin, 0, 0);
            } else if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).setMargins(0, topMargin, 0, 0);
            } else if (params instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) params).setMargins(0, topMargin, 0, 0);
            }
            item.setLayoutParams(params);
        }
    }

}
