/*
 * Checks whether the two storage permissions are granted and tells the attached view either to
 * proceed or to request the missing ones. checkPermissions needs a view attached and throws
 * without one; getMissingPermissions does the per-permission check.
 */
package com.fentador.cylaro.mvp.persenter;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fentador.cylaro.base.BasePresenter;

import contract.SplashContract;

import java.util.ArrayList;
import java.util.List;

public class SplashPersenter extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenterContract {
  
    public SplashPersenter(Context context) {
    }
    
    @Override
    public void checkPermissions(Context context) {
        // Below Android 6.0 (API 23) permissions are granted at install time, so the view is told
        // to proceed at once.
        if (getView() == null) {
            throw new RuntimeException("getRealUI() is null");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = this.getMissingPermissions(context);
            if (permissions.size() == 0) {
                this.getView().onPermissionsGranted();
            } else {
                this.getView().requestPermissions(permissions);
            }
        } else {
            this.getView().onPermissionsGranted();
        }
    }
    
    @NonNull
    public List<String> getMissingPermissions(Context context) {
        ArrayList<String> permissions = new ArrayList<>();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any other value
        // marks the permission missing; an empty result means both are granted.
        if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        return permissions;
    }
}
