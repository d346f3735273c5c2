package com.fentador.cylaro.widget.applock;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * One row of keys of NumberView, centred, as tall as a key.
 */
public class RowNumberView extends LinearLayout {

    public RowNumberView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setItemSize(int itemSize) {
        setMinimumHeight(itemSize);
    }
}
