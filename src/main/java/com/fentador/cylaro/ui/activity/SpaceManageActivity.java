package com.fentador.cylaro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.hider.ActivityTracker;

/**
 * No layout of its own. It releases the tracked locks, forwards to SplashActivity and finishes at
 * once.
 */
public class SpaceManageActivity extends Activity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.releaseLocks();
        Intent intentToMyFiles = new Intent(this, SplashActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a splash already in the task and closes the screens
        // above it, instead of stacking another one.
        intentToMyFiles.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentToMyFiles.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intentToMyFiles.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentToMyFiles);
        finish();
    }
}
