/* Stand-in for GSYVideoPlayer's Debuger (com.shuyu.gsyvideoplayer), which no registry serves: debug logging. */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideoPlayer", log == null ? "" : log);
    }

    public static void printfWarning(String log) {
        Log.w("GSYVideoPlayer", log == null ? "" : log);
    }
}
