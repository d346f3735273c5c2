package com.fentador.cylaro.widget.lock;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The pattern pad as the lock screens show it.
 */
public class ViewPatternLockWindow extends ViewPatternLock {
    public ViewPatternLockWindow(Context context) {
        super(context);
    }

    public ViewPatternLockWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
