/*
 * Logging helpers in which only logDebug and logDebugWithTag write anything, through Log.d; every
 * other log method has an empty body. Debug messages get the caller's source location prefixed by
 * withCallerLocation.
 */
package com.fentador.cylaro.tool;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "LogUtils";

    public static final boolean DEBUG = false;              // Отладка

    public static void logVerbose(String msg) {
    }

    public static void logObject(String msg, Object value) {
    }

    public static void logDebug(String msg) {
        Log.d(TAG, withCallerLocation(msg));
    }

    public static void logDebugWithTag(String tag, String msg) {
        Log.d(tag, withCallerLocation(msg));
    }

    public static void logInfo(String msg) {
    }

    public static void logWarning(String msg) {
    }

    public static void logError(String msg) {
    }
    public static void logErrorWithTag(String tag, String msg) {
    }
    public static void logFatal(String msg) {
    }

    public static void logTrace(String tag) {
    }

    public static String withCallerLocation(String msg) {
        if (msg == null) {
            return "";
        }
        // The trace starts with native VM frames and Thread.getStackTrace, followed by LogUtils's
        // own methods. Skipping native, Thread and LogUtils frames leaves the first outside
        // caller, giving "[(Main.java:42)onCreate] ->msg".
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        for (StackTraceElement el : elements) {
            if (!el.isNativeMethod()
                && !el.getClassName().equals(Thread.class.getName())
                && !el.getClassName().equals(LogUtils.class.getName())) {
                    return "[(" + el.getFileName() + ":" + el.getLineNumber() + ")" + el.getMethodName() + "] ->" + msg;
            }
        }
        // Returns the bare message only when every frame was skipped.
        return msg;
    }


    public static void logWtf(String msg) {
    }
}
