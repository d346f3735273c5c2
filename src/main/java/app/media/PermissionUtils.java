/*
 * Reports whether this app holds both external-storage permissions by checking each one through
 * PackageManager for its own package. Both permissions must be granted.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.fentador.cylaro.tool.AppContextHolder;

public class PermissionUtils {
    public static boolean hasStoragePermissions(){
        if(!hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            return false;
        }
        if(!hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)){
            return false;
        }
        return true;
    }

    /**
     * 权限是否获取允许,只在安卓6及以上进行检查
     * @param permission_string 为""或null认为允许
     * @return 是否允许
     */
    public static boolean hasPermission(String permission_string) {
        // A null or empty permission counts as granted.
        if (TextUtils.isEmpty(permission_string)) {
            return true;
        }
        //6以下不检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below Android 6, permissions are granted at install, so they are not checked at
            // runtime.
            return true;
        }
        boolean allowed = true;
        try {
            Context ctx = AppContextHolder.appContext;
            PackageManager pm = ctx.getPackageManager();
            int rr = pm.checkPermission(permission_string, ctx.getPackageName());
            allowed = (rr == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return allowed;
    }
}
