/*
 * Broadcast receiver that does nothing with any broadcast it gets; it only declares a prefix
 * string.
 */
package com.fentador.cylaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LivingReceiver extends BroadcastReceiver {

    public static final String RECEIVER_PREFIX = "receiver_by_";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
