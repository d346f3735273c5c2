package com.fentador.cylaro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import kotlin.Unit;

/**
 * Entry from a link into the vault. It has no layout of its own: it hands the link on to the
 * launch screen, which leads through the lock, and finishes at once. ActivityTracker counts it
 * among the vault screens.
 */
public class DeeplinkActivity extends Activity {

    public static Unit unitResult() {
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setData(getIntent().getData());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
