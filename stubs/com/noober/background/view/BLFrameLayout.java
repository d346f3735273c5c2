/*
 * Stand-in for BackgroundLibrary's BLFrameLayout (com.noober.background), which no registry serves.
 * It is a plain FrameLayout: the layouts here give it no bl_* attributes, and none are read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
