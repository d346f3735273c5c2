package com.fentador.cylaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Area of the file picker where the loading, empty or error state is shown.
 */
public class LoadStateView extends FrameLayout {

    public LoadStateView(Context context) {
        super(context);
    }

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
