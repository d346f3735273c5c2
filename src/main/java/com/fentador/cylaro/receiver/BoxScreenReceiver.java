/*
 * On a screen broadcast, queues a ServiceWorker request carrying the action and a monitor status.
 * On Android O and later it also dispatches the action to ProcessProvider.
 */
package com.fentador.cylaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;

import com.fentador.cylaro.boxmess.ProcessProvider;
import com.fentador.cylaro.protectapp.fileexport.ServiceWorker;
import com.fentador.cylaro.tool.apphelp.AppHelp;

public class BoxScreenReceiver extends BroadcastReceiver {
    public static final String TAG = "BoxScreenReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A null or empty action returns here before any work is queued. A switch on a null String
        // would otherwise throw.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // start WorkManager work request
        Data.Builder workDataSource = new Data.Builder();
				// Source code 0 marks requests from this receiver; JobAliveService sends 2.
				workDataSource.putInt("wm_source", 0);
				workDataSource.putString("action", action);
        // Screen on and user present both set status 1, and screen off sets -1. Any other action
        // leaves key_boxmonitor_status unset, so the worker receives no status for it.
        switch (action) {
	        case Intent.ACTION_SCREEN_ON:
	        case Intent.ACTION_USER_PRESENT:
	        	workDataSource.putInt("key_boxmonitor_status", 1);
	        	break;
	        case Intent.ACTION_SCREEN_OFF:
	        	workDataSource.putInt("key_boxmonitor_status", -1);
        	default:
        }
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ServiceWorker.class)
								      .setInputData(workDataSource.build())
								      .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
								      .build();
        AppHelp.instance.enqueueWork(context, workRequest);

        // On older releases only the WorkManager request is sent, with no ProcessProvider
        // dispatch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bundle bundle = new Bundle();
            bundle.putString("key_action", "android.action.screenchanged");
            bundle.putString("key_screen_status", action);
            ProcessProvider.dispatch(context.getApplicationContext(), bundle);
        }
    }
}
