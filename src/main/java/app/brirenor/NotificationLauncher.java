/*
 * Opens an app in response to a notification tap. Listed packages go straight to their launcher
 * activity. Otherwise the notification's PendingIntent is sent, and if it has been cancelled, the
 * code tries its wrapped intent and then the app's launcher activity. Every start goes through
 * startActivitySafely, which adds FLAG_ACTIVITY_NEW_TASK and turns start failures into false.
 */
package app.brirenor;

import app.notification.ReflectUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentador.cylaro.tool.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class NotificationLauncher {
    /**
     * Filled once in the static block below; launchIfWhitelisted matches package names against it
     * exactly with contains.
     */
    public static final List<String> whitelistedPackages = new ArrayList();

    static {
        whitelistedPackages.add("com.google.android.gm");
        whitelistedPackages.add("com.twitter.android");
    }

    /**
     * Returns true only when the package is listed and a launch intent was found and started. A
     * listed package with no launcher activity still returns false.
     */
    public static boolean launchIfWhitelisted(Context context, String pkgName) {
        if (!whitelistedPackages.contains(pkgName)) {
            return false;
        }
        Intent intent = BoxAppTool.getLaunchIntent(AppContextHolder.appContext, pkgName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivitySafely(context, intent);
            return true;
        }
        return false;
    }

    /**
     * Handles the cases in this order: listed package, then pendingIntent.send(), then the
     * fallbacks. With a null pendingIntent and an unlisted package, nothing is started.
     */
    public static void sendOrLaunch(Context context, PendingIntent pendingIntent, String pkgName) {
        Intent intent;
        if (launchIfWhitelisted(context, pkgName)) {
            return;
        }
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e1) {
                e1.printStackTrace();
                // Calls getIntent on the PendingIntent by reflection. Any result that is not an
                // Intent, null included, is treated as missing.
                Object calledMethodResult = ReflectUtils.invokeMethod(pendingIntent, "getIntent", null, null);
                if (calledMethodResult instanceof Intent) {
                    intent = (Intent) calledMethodResult;
                } else {
                    intent = null;
                }
                // Fall back to the app's launcher activity when the wrapped intent cannot be started
                if (intent == null || !startActivitySafely(context, intent)) {
                    Intent launchIntent = BoxAppTool.getLaunchIntent(AppContextHolder.appContext, pkgName);
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivitySafely(context, launchIntent);
                    }
                }
            }
        }
    }

    /**
     * Adding NEW_TASK here lets any Context start the activity, including a service or the
     * application context. A null intent or a start exception gives false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }
}
