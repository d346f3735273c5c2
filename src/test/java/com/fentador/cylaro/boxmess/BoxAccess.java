package com.fentador.cylaro.boxmess;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import java.util.Collections;

/** Test helper: the system grants notification access and runs NotificationListener. */
final class BoxAccess {
    private BoxAccess() {
    }

    static void grant(Context app) {
        ComponentName listener = new ComponentName(app, NotificationListener.class);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = listener;
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
    }
}
