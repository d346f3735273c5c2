/*
 * Queries the package manager and activity manager for installed apps, launcher intents and the
 * task in front. Most calls use the application context held in AppContextHolder, while
 * getLaunchIntent and isPackageInstalled take a Context from the caller. Lookup failures are
 * caught and turned into null, false or an empty list, so callers test results instead of handling
 * exceptions. getTopActivityClassName feeds isOwnAppOnTop, and getLaunchIntent is used elsewhere
 * to open an app from its package name.
 */
package app.brirenor;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.fentador.cylaro.tool.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class BoxAppTool {
    public static final String CHANNEL_FILE_PATH = "META-INF/CHANNEL";
    public static final String TAG = "BoxAppTool";

    /**
     * Builds an explicit launcher intent for the package's first MAIN/LAUNCHER activity. It
     * returns null when the package is unknown or has no launcher activity.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        Intent intent;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list;
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // A missing package ends up here because NameNotFoundException is caught above and
        // packageInfo stays null.
        if (packageInfo == null) {
            return null;
        }
        Intent queryIntent = new Intent("android.intent.action.MAIN", null);
        queryIntent.addCategory("android.intent.category.LAUNCHER");
        queryIntent.setPackage(packageInfo.packageName);
        try {
            list = packageManager.queryIntentActivities(queryIntent, 0);
        } catch (Exception e3) {
            e3.printStackTrace();
            list = null;
        }
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Only the first match is used, so for an app with several launcher activities the order
        // the package manager returns decides which one opens.
        ResolveInfo resolveInfo = list.get(0);
        if (resolveInfo != null) {
            intent = new Intent("android.intent.action.MAIN");
            // FLAG_ACTIVITY_NEW_TASK is needed when starting from a context that is not
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
        } else {
            intent = null;
        }
        return intent;
    }

    /**
     * A null predicate returns the full installed list unfiltered. Any exception yields an empty
     * list, so callers never receive null.
     */
    public static List<PackageInfo> getInstalledPackagesFiltered(Mapper<PackageInfo, Boolean> predicate) {
        try {
            List<PackageInfo> installedPackages = AppContextHolder.appContext.getApplicationContext().getPackageManager().getInstalledPackages(0);
            if (predicate != null) {
                return CollectionUtils.filter(installedPackages, predicate);
            }
            return installedPackages;
        } catch (Exception exception) {
            return new ArrayList(0);
        }
    }

    public static String getTopActivityClassName() {
        // Asks for at most one running task, the one in front. The string "activity" is the value
        // of Context.ACTIVITY_SERVICE.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = ((ActivityManager) AppContextHolder.appContext.getApplicationContext().getSystemService("activity")).getRunningTasks(1);
        if (CollectionUtils.isEmptyCollection(runningTaskInfoList)) {
            return null;
        }
        return runningTaskInfoList.get(0).topActivity.getClassName();
    }

    /**
     * Scans the whole installed-package list for an exact name match; TextUtils.equals also
     * accepts null on either side. Exceptions fall through to false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
            if (packageInfoList != null) {
                for (int i = 0; i < packageInfoList.size(); i++) {
                    if (TextUtils.equals(packageInfoList.get(i).packageName, packageName)) {
                        return true;
                    }
                }
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        return false;
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package, which the catch
     * turns into false.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            AppContextHolder.appContext.getApplicationContext().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Compares class-name prefixes rather than package names. With package "com.a", a top activity
     * "com.a.ui.Main" gives true. A top activity whose class name starts with the stub-activity
     * prefix also counts as ours.
     */
    public static boolean isOwnAppOnTop() {
        String pkgName = AppContextHolder.appContext.getApplicationContext().getPackageName();
        String topActivityClassName = getTopActivityClassName();
        return pkgName != null && topActivityClassName != null && (topActivityClassName.startsWith(pkgName) || topActivityClassName.startsWith("com.lody.virtual.client.stub.StubActivity"));
    }
}
