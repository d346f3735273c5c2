/*
 * Forwards package broadcasts to ProcessProvider.dispatch as a bundle holding
 * "android.action.packagechanged", the broadcast action and the package name, but ignores
 * broadcasts that are part of a reinstall.
 */
package com.fentador.cylaro.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fentador.cylaro.boxmess.ProcessProvider;

public class AppPackageChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
        if (!replacing) {
            String action = intent.getAction();
            Bundle bundle = new Bundle();
            bundle.putString("key_action", "android.action.packagechanged");
            bundle.putString("key_package_action", action);
            // A package broadcast carries a package: URI, so its scheme-specific part is the bare
            // package name.
            bundle.putString("key_package_name", intent.getData().getSchemeSpecificPart());
            ProcessProvider.dispatch(context.getApplicationContext(), bundle);
        }
    }
}
