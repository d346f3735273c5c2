package com.fentador.cylaro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.hider.ActivityTracker;

import com.fentador.cylaro.protectapp.BrireNorCheckService;

/**
 * Invisible trampoline. Every create or new intent starts the lock service and then finishes.
 */
public class TransActivity extends Activity {

    public static final String EXTRA_FROM_KEY = "key_from";

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, TransActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_FROM_KEY, from);
        context.startActivity(intent);
    }

    public final void startLockService() {
        // From API 26 a service started this way must be started as a foreground service, and it
        // must then call startForeground promptly.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
            startForegroundService(new Intent(this, BrireNorCheckService.class));
        } else {
            startService(new Intent(this, BrireNorCheckService.class));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.releaseTracking();
        startLockService();
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startLockService();
        finish();
    }
}
