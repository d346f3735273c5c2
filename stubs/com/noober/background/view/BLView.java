/*
 * Stand-in for BackgroundLibrary's BLView (com.noober.background), which no registry serves.
 * It is a plain View: the layouts here give it no bl_* attributes, and none are read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

public class BLView extends View {
    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
