/*
 * Shows short toasts through the application context. displayToast and displayToastMessage share
 * one static Toast and change its text instead of making a new one, so a new message replaces the
 * one on screen. showToastOnMainThread and showToastFromAnyThread move the call onto the main
 * thread first, while showToast and showToastSafely call on whatever thread they are on.
 * showToastOncePerInterval builds a new Toast each time and drops repeats of the same text within
 * 2500 ms.
 */
package com.fentador.cylaro.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentador.cylaro.BaseApp;

public class ToastTool {
    /**
     * Created on first use and reused afterwards, with the application context rather than an
     * Activity.
     */
    public static Toast toast = null;

    public static String lastMessage;
    public static long lastShowTime;

    public static void showToast(String message) {
        displayToastMessage(message);
    }

    public static void showToastSafely(String msg) {
        displayToast(msg);
    }

    public static void showToastOnMainThread(final String msg) {
        if (ThreadUtils.isMainThread()) {
            displayToast(msg);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    displayToast(msg);
                }
            });
        }
    }

    public static void displayToast(String msg) {
        // Nothing is shown while BaseApp.getAppContext returns null.
        if (BaseApp.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApp.instance.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }

            toast.show();
        }
    }

    public static void showToastFromAnyThread(final String message) {
        if (ThreadUtils.isMainThread()) {
            displayToastMessage(message);
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    displayToastMessage(message);
                }
            });
        }
    }

    public static void displayToastMessage(String message) {
        if (BaseApp.getAppContext() != null) {
            if (toast == null) {
                toast = Toast.makeText(BaseApp.instance.getApplicationContext(), message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }

            toast.show();
        }
    }

    public static void showToastOncePerInterval(final String message) {
        if (TextUtils.isEmpty(message)) return;

        long ct = System.currentTimeMillis();

        // Only identical text is suppressed: "Saved" at t=0 shows, again at t=2000 is dropped, and
        // again at t=2600 shows; a different message in between resets the comparison.
        if (message.equals(lastMessage) && (ct - lastShowTime < 2500)) {
            return;
        }

        // The time is recorded before the context check, so a message dropped for lack of a
        // context still starts a 2500 ms window.
        lastMessage = message;
        lastShowTime = ct;

        final Context ctx = BaseApp.getAppContext();
        if (ctx == null) return;
        if (ThreadUtils.isMainThread()) {
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
