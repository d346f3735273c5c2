/*
 * Stand-in for BackgroundLibrary's BLTextView (com.noober.background), which no registry serves.
 * It is a plain AppCompatTextView: the layouts here give it no bl_* attributes, and none are read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
