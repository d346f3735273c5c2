/*
 * Loads the launcher icon of an installed app by package name through the application
 * PackageManager, returning null when the lookup fails for any reason, such as a package that is
 * not installed.
 */
package app.brirenor;

import android.content.pm.PackageItemInfo;
import android.graphics.drawable.Drawable;

import com.fentador.cylaro.tool.AppContextHolder;

public class AppIcons {
    public static Drawable getAppIcon(String packageName) {
        try {
            PackageItemInfo appInfo = AppContextHolder.appContext.getApplicationContext().getPackageManager().getApplicationInfo(packageName, 0);
            if (appInfo != null) {
                // The same application PackageManager is passed to loadIcon so the icon resolves
                // against the installed app's resources.
                return appInfo.loadIcon(AppContextHolder.appContext.getApplicationContext().getPackageManager());
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
