/*
 * Reads an Android system property by running the getprop command with the given name and
 * returning what FileUtil.readLineAtStream reads from its output.
 */
package com.fentador.cylaro.tool;

import android.text.TextUtils;

public class SystemPropertyReader {
    public static final String TAG = "SystemTool";

    public static String getSystemProperty(String name) {
        if (!TextUtils.isEmpty(name)) {
            try {
                Process process = Runtime.getRuntime().exec("getprop " + name);
                try {
                    return FileUtil.readLineAtStream(process.getInputStream(), 1);
                } finally {
                    // The process is destroyed whether or not reading succeeded.
                    process.destroy();
                }
            } catch (Throwable th) {
                // Any failure, including in exec, ends in a null return, as does an empty or null
                // name.
                name = th.getMessage();
            }
        }
        return null;
    }
}
