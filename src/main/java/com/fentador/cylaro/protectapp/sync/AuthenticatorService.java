/*
 * Android service that builds an Authenticator in onCreate and returns that object's binder on
 * each bind. onCreate runs before onBind, so the field is already set when onBind reads it.
 */
package com.fentador.cylaro.protectapp.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticatorService extends Service {
    // Instance field that stores the authenticator object
    public Authenticator authenticator;
    @Override
    public void onCreate() {
        authenticator = new Authenticator(this);
    }
    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
