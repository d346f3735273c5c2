/*
 * Stand-in for NiftySlider (com.litao.slider), which no registry serves. Only what the app calls
 * is here: a value between valueFrom and valueTo, set by code or by dragging along the view, a
 * change listener and a listener for the end of a drag. It draws nothing of its own.
 */
package com.litao.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class NiftySlider extends View {

    public interface OnValueChangeListener {
        void onValueChange(NiftySlider slider, int value, boolean fromUser);
    }

    public interface OnSliderTouchStopListener {
        void onStopTouch(NiftySlider slider);
    }

    private float value;
    private float valueFrom = 0f;
    private float valueTo = 1f;
    private OnValueChangeListener changeListener;
    private OnSliderTouchStopListener stopListener;

    public NiftySlider(Context context) {
        super(context);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiftySlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float newValue) {
        update(newValue, false);
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float from) {
        valueFrom = from;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float to) {
        valueTo = to;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        changeListener = listener;
    }

    public void setOnSliderTouchStopListener(OnSliderTouchStopListener listener) {
        stopListener = listener;
    }

    private void update(float newValue, boolean fromUser) {
        value = Math.max(valueFrom, Math.min(valueTo, newValue));
        if (changeListener != null) changeListener.onValueChange(this, Math.round(value), fromUser);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width <= 0 ? 0f
                : Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft()) / width));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                update(valueFrom + fraction * (valueTo - valueFrom), true);
                return true;
            case MotionEvent.ACTION_UP:
                update(valueFrom + fraction * (valueTo - valueFrom), true);
                if (stopListener != null) stopListener.onStopTouch(this);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (stopListener != null) stopListener.onStopTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
