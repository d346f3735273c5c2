package com.fentador.cylaro.tool;

import android.text.TextUtils;

public class ProcessUtils {

    public static String readProcessName() {
        // trim also strips NUL characters, which /proc cmdline uses as separators.
        String name = FileUtil.readFirstLineByPath("/proc/self/cmdline");
        if (!TextUtils.isEmpty(name)) {
            name = name.trim();
            // The arguments are NUL-separated and the process name is the first one. A process
            // started from a file path (a JVM, as under Robolectric) is named by its last segment,
            // since the name goes into preference file names, which must hold no separator.
            int end = name.indexOf('\0');
            if (end >= 0) {
                name = name.substring(0, end);
            }
            name = name.substring(name.lastIndexOf('/') + 1);
        }
        return name;
    }
}
