/*
 * Stand-in for BackgroundLibrary's BLConstraintLayout (com.noober.background), which no registry serves.
 * It is a plain ConstraintLayout: the layouts here give it no bl_* attributes, and none are read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
