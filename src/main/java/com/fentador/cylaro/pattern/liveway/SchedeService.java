/*
 * Handles intents on the IntentService worker thread, but only reads the action and, when it is
 * non-empty, fetches the extras without using them.
 */
package com.fentador.cylaro.pattern.liveway;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class SchedeService extends IntentService {
    public SchedeService() {
        // The string names the worker thread.
        super("DispatchService");
    }

    @Override // android.app.IntentService
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            intent.getExtras();
        }
    }
}
