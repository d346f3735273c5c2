package com.fentador.cylaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Does no work. The broadcast is accepted and dropped.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
