/*
 * Stand-in for BackgroundLibrary's BLButton (com.noober.background), which no registry serves.
 * It is a plain AppCompatButton: the layouts here give it no bl_* attributes, and none are read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class BLButton extends AppCompatButton {
    public BLButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
