package com.fentador.cylaro.widget.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fentador.cylaro.tool.ThemeUtils;

import app.ui.binding.PatternLockBinding;

/**
 * Holds the pattern pad (layout pattern_lock) and paints it in the current lock theme.
 */
public class ViewPatternLock extends FrameLayout {
    public PatternLockBinding binding;

    public ViewPatternLock(Context context) {
        this(context, null);
    }

    public ViewPatternLock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PatternLockBinding.inflate(LayoutInflater.from(context), this, true);
        updateTheme();
    }

    public PatternLockBinding getBinding() {
        return binding;
    }

    /**
     * Re-reads the line colours and node images of the chosen theme.
     */
    public void updateTheme() {
        PatternLockView view = binding.patternLockView;
        Context context = getContext();
        view.setDefaultColor(ThemeUtils.INSTANCE.getDefaultLineColor());
        view.setRightColor(ThemeUtils.INSTANCE.getRightLineColor());
        view.setErrorColor(ThemeUtils.INSTANCE.getErrorLineColor());
        view.setDefaultDrawable(ThemeUtils.INSTANCE.getDefaultItemDrawable(context));
        view.setRightDrawable(ThemeUtils.INSTANCE.getRightItemDrawable(context));
        view.setErrorDrawable(ThemeUtils.INSTANCE.getErrorItemDrawable(context));
        view.invalidate();
    }
}
