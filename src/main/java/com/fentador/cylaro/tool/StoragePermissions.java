/*
 * Checks runtime permissions through the package manager of AppContextHolder.appContext.
 * hasStoragePermissions requires both external storage permissions to be granted. hasPermission
 * treats an empty name, and any Android version below M, as granted. A failure such as a missing
 * context counts as not granted.
 */
package com.fentador.cylaro.tool;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class StoragePermissions {

    /**
     * @return true if both storage permissions are granted
     */
    public static boolean hasStoragePermissions(){
        if(!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            return false;
        }
        if(!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)){
            return false;
        }
        return true;
    }
    public static boolean hasPermission(String permission) {
        if (TextUtils.isEmpty(permission)) {
            return true;
        }
        // Below Android M permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        try {
            Context context = AppContextHolder.appContext;
            return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

}
