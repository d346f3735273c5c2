/*
 * Stand-in for BackgroundLibrary's BLLinearLayout (com.noober.background), which no registry serves.
 * It is a plain LinearLayout: the layouts here give it no bl_* attributes, and none are read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
