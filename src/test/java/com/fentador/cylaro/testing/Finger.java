package com.fentador.cylaro.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger's tap at the centre of a view, as its window hands it on. */
public final class Finger {
    private Finger() {}

    public static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The same tap on a view that must lie wholly on screen. */
    public static void tapOnScreen(View v) {
        Rect shown = new Rect();
        assertTrue("wholly on screen", v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        tap(v);
    }
}
