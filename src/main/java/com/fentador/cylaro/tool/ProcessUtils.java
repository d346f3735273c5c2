package com.fentador.cylaro.tool;

import android.text.TextUtils;

public class ProcessUtils {

    public static String readProcessName() {
        // trim also strips NUL characters, which /proc cmdline uses as separators.
        String name = FileUtil.readFirstLineByPath("/proc/self/cmdline");
        if (!TextUtils.isEmpty(name)) {
            name = name.trim();
        }
        return name;
    }
}
