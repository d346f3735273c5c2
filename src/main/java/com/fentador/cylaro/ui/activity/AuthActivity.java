/*
 * Runs an authentication step and finishes once it succeeds. The launch extras choose which
 * LockSettings flag enables the lock, and verification starts only when that flag and
 * SecuritySettings are both enabled, with this activity receiving progress through the
 * TrackingListener callbacks. A matching step finishes the activity and hides the lock view.
 * Repeated failure events show messages until the fourth one, which stops verification and resets
 * the lock view.
 */
package com.fentador.cylaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.applock2.LockFloatManager;

import app.lock.TrackingListener;

import app.brirenor.LockSettings;

import security.VerifyCallback;
import security.SecuritySettings;

public class AuthActivity extends AppCompatActivity implements TrackingListener {
    public boolean show;

    public boolean lockEnabled = false;

    public String fromFlag, lockEventFlag;

    public static final String EXTRA_SHOW = "key_show";
    public int failCount;

    /**
     * Uses the same condition as stopAuthLock, so security is cleared only when verification could
     * have been started.
     */
    private void startAuthLock() {
        if (lockEnabled && SecuritySettings.INSTANCE.isEnabled()) {
            SecuritySettings.INSTANCE.requestVerify(new VerifyCallback(this));
        }
    }

    /**
     * Callers set show to false to close an existing or new instance; NEW_TASK allows starting
     * from outside an activity.
     */
    public static void start(Context context, boolean show, String fromFlag, String lockEventFlag) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra(EXTRA_SHOW, show);
        intent.putExtra("fromFlag", fromFlag);
        intent.putExtra("lockEventFlag", lockEventFlag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void stopAuthLock() {
        if (lockEnabled && SecuritySettings.INSTANCE.isEnabled()) {
            SecuritySettings.INSTANCE.clearSecurity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra counts as true.
        show = intent.getBooleanExtra(EXTRA_SHOW, true);
        fromFlag = intent.getStringExtra("fromFlag");
        lockEventFlag = intent.getStringExtra("lockEventFlag");
        // Only the exact value "third" picks the other-app setting; any other value picks the
        // vault setting.
        if (fromFlag.equals("third")) {
            lockEnabled = LockSettings.isFingerprintOtherAppEnabled();
        } else {
            lockEnabled = LockSettings.isFingerprintVaultEnabled();
        }

        // finish only schedules closing, so startAuthLock still runs below; onDestroy then clears
        // it through stopAuthLock.
        if (!show) {
            finish();
        }
        startAuthLock();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAuthLock();
    }

    /**
     * A reused instance re-reads only the show flag; fromFlag and lockEnabled keep their values
     * from the first launch.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            finish();
            return;
        }
        show = intent.getBooleanExtra(EXTRA_SHOW, true);
        if (!show) {
            finish();
        }
    }

    /**
     * Only event 3 with which 3 counts toward failCount. The first three such events show param as
     * a message, and the fourth stops verification and resets the lock view.
     */
    @Override
    public void onEvent(int event, int which, String param) {
        if (event == 3) {
            if (which == 3) {
                // after the fourth failure the lock view is reset
                failCount++;
                if (failCount >= 4) {
                    stopAuthLock();
                    LockFloatManager.InstanceHolder.INSTANCE.resetLockView();
                } else {
                    LockFloatManager.InstanceHolder.INSTANCE.showMessage(param);
                }

            }
        }
    }

    /**
     * Finishes first, then refreshes and hides the lock view using the application context, since
     * the activity is closing.
     */
    @Override
    public void onStep(int step, int which) {
        if (step == 3) {
            if (which == 3) {
                finish();
                LockFloatManager.InstanceHolder.INSTANCE.refreshLockView();
                LockFloatManager.InstanceHolder.INSTANCE.hideLockView(getApplicationContext());
            }
        }
    }
}
