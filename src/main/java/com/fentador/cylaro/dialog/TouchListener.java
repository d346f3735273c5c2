/*
 * Passes each touch event to RenameFileDialog.handleTouch and returns its result, which decides
 * whether the event is consumed.
 */
package com.fentador.cylaro.dialog;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public TouchListener() {
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return RenameFileDialog.handleTouch(view, motionEvent);
    }

    public TouchListener(int i) {
    }
}
