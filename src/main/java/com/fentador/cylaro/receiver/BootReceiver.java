package com.fentador.cylaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.protectapp.BrireNorCheckService;

public class BootReceiver extends BroadcastReceiver {

    /**
     * With app lock on, a reboot brings the lock's monitor service back, as the other keep-alive
     * receivers do.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BrireNorProvider.readLockStatus() == 1) {
            BrireNorCheckService.enqueueLiveWorker(context, "boot_start_service");
        }
    }
}
