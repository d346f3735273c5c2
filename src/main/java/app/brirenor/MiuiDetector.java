/*
 * Detects whether the device runs MIUI by querying system properties through a getprop shell
 * process, and caches the answer in the static miuiCache.
 */
package app.brirenor;

import android.text.TextUtils;

import com.fentador.cylaro.tool.FileUtil;

import java.io.InputStream;

public class MiuiDetector {
    public static final String TAG = "SystemUtil";

    public static Boolean miuiCache;

    public static String getSystemProperty(String property) {
        if (!TextUtils.isEmpty(property)) {
            try {
                Process process = Runtime.getRuntime().exec("getprop " + property);
                InputStream inputStream = process.getInputStream();
                try {
                    // The finally block destroys the process and closes its stream whether the
                    // read succeeds or throws, and any failure ends in a null return.
                    return FileUtil.readLineAtStream(inputStream, 1);
                } finally {
                    process.destroy();
                    inputStream.close();
                }
            } catch (Throwable e) {
                e.getMessage();
            }
        }
        return null;
    }



    public static boolean isMiui() {
        if (miuiCache != null) {
            return miuiCache.booleanValue();
        }

        // A non-empty value for either property counts as MIUI; the code property is queried only
        // when the name property is empty or unreadable.
        String miuiUiVersionName = getSystemProperty("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(miuiUiVersionName)) {
            return true;
        }
        String miuiUiVersionCode = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(miuiUiVersionCode)) {
            return miuiCache = Boolean.TRUE;
        }
        return miuiCache = Boolean.FALSE;
    }
}
