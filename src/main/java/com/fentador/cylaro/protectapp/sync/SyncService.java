package com.fentador.cylaro.protectapp.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import syncadapter.SyncAdapter;

// Define a Service that returns an IBinder for the sync adapter class,
// allowing the sync adapter framework to call onPerformSync().
public class SyncService extends Service {

    // Storage for an instance of the sync adapter
    public static SyncAdapter syncAdapter;
    // Object to use as a thread-safe lock
    public static final Object syncLock = new Object();

    @Override
    public void onCreate() {
        /*
         * Create the sync adapter as a singleton.
         */
        synchronized (syncLock) {
            // The lock and null check keep one adapter per process even if onCreate runs more than
            // once. The application context keeps this service from being held by it.
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    /**
     * Returns the binder of the shared static adapter, which onCreate sets before any bind.
     */
    @Override
    public IBinder onBind(Intent intent) {
        /*
         * Get the object that allows external processes
         * to call onPerformSync().
         */
        return syncAdapter.getSyncAdapterBinder();
    }
}
