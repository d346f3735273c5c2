/*
 * When its broadcast arrives more than three minutes after the time stored by
 * BoxMessPrefs.getScreenTime, it relocks through LockManager2. createPendingIntent builds the
 * broadcast that triggers it.
 */
package com.fentador.cylaro.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.TimeUnit;

import app.applock2.LockManager2;

import app.brirenor.BoxMessPrefs;

public class ScreenWhenOffReceiver extends BroadcastReceiver {
    public static final String TAG = "ScreenWhenOffReceiver";

    public static final int REQUEST_CODE = 1000;

    public static PendingIntent createPendingIntent(Context context) {
        PendingIntent pendingIntent;
        // From Android 12 (S) on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there. The fixed request code 1000 with FLAG_UPDATE_CURRENT means every call
        // returns the same PendingIntent rather than a new one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE,
                    new Intent(context, ScreenWhenOffReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE,
                    new Intent(context, ScreenWhenOffReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long settingTime = BoxMessPrefs.getScreenTime();
        // The limit is 180000 ms. With a stored time T and a current time of T + 181000, the
        // difference is over the limit and the app relocks; at exactly T + 180000 it does not.
        if (System.currentTimeMillis() - settingTime > TimeUnit.MINUTES.toMillis(3)) {
            LockManager2.getInstance().relock();
        }
    }
}
