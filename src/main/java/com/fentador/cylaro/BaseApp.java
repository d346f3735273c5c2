package com.fentador.cylaro;

import android.app.Application;
import android.content.Context;

import com.fentador.cylaro.tool.AppContextHolder;

import java.util.Locale;

/** The app's Application: the one instance that tools reach for a Context. */
public class BaseApp extends Application {

    public static BaseApp instance;
    /** The locale the app started in. */
    public static Locale locale = Locale.getDefault();

    /** When this process started, to tell a cold start from a return. */
    public long startTime;
    private boolean ready;

    public static BaseApp getApplicationInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.setContext(this);
        startTime = System.currentTimeMillis();
        locale = getResources().getConfiguration().getLocales().get(0);
    }
}
