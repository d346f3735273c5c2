/*
 * Keeps one Context in a public static field that setContext assigns; getContext returns it as
 * stored, while getAppContext calls getApplicationContext on it, so setContext must come first.
 */
package com.fentador.cylaro.tool;

import android.content.Context;

/**
 * Хранитель контекста приложения в статическом аоле
 *
 */
public class AppContextHolder {
    static public Context getAppContext() {
        return appContext.getApplicationContext();
    }

    static public Context getContext() {
        return appContext;
    }

    static public void setContext(Context context) {
        appContext = context;
    }

    static public Context appContext;
}
