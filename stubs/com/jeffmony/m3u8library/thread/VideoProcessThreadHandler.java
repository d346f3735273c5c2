// Stand-in for the jeffmony m3u8library (no registry serves it): runs work on the main thread.
package com.jeffmony.m3u8library.thread;

import android.os.Handler;
import android.os.Looper;

public class VideoProcessThreadHandler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
