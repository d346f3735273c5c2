/*
 * Detects the soft keyboard appearing or disappearing by checking the height of the window's
 * visible frame on each global layout pass of the decor view. The first pass only records a
 * baseline. Later passes call the listener when the height shrinks or grows by more than 200
 * pixels, then store the new height as the baseline. The baseline is updated even while no
 * listener is set.
 */
package com.fentador.cylaro.tool;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class KeyboardHeightWatcher {

    public interface KeyboardListener {
        void onKeyboardShown(int y);

        void onKeyboardHidden(int y);
    }

    public int lastVisibleHeight;
    public KeyboardListener listener;
    public View decorView;

    public KeyboardHeightWatcher(Activity acty) {
        decorView = acty.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();

            // init lastVisibleHeight
            if (lastVisibleHeight == 0) {
                lastVisibleHeight = visibleHeight;
                return;
            }

            // no change, skip
            if (lastVisibleHeight == visibleHeight) {
                return;
            }

            // Changes of 200 or less leave the baseline as it is: going from 1800 to 1100 reports
            // shown(700) and stores 1100, while going from 1800 to 1700 reports nothing.
            if (lastVisibleHeight - visibleHeight > 200) {
                // KEYBOARD SHOWN
                if (listener != null) {
                    listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                }
                lastVisibleHeight = visibleHeight;
            } else if (visibleHeight - lastVisibleHeight > 200) {
                // KEYBOARD HIDDEN
                if (listener != null) {
                    listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                }
                lastVisibleHeight = visibleHeight;
            }
        });
    }

    /**
     * The new watcher stays reachable through the tree observer of the decor view, so nothing else
     * needs to hold it.
     */
    public static void attach(Activity acty, KeyboardListener listener) {
        new KeyboardHeightWatcher(acty).setListener(listener);
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
