/*
 * Identifies which of the app's processes the code runs in. getProcessName looks up the current
 * pid among ActivityManager's running app processes. checkProcess classifies that name and records
 * the result in two static flags, which isMainProcess and isLivingProcess then read. Both flags
 * stay false until checkProcess has run, and this class never sets either back to false.
 */
package com.fentador.cylaro.tool;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils2 {
    public static final String LIVING_PROCESS_SUFFIX = ":living";
    
    public static boolean mainProcess;
    
    public static boolean livingProcess;

    public static String getProcessName(Context context) {
        String s = null;
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                if (info.pid == pid) {
                    s = info.processName;
                    break;
                }
            }
        }
        // A null process list, or one with no entry for this pid, ends in an exception, so callers
        // never receive a null name.
        if (s != null) return s;
        throw new RuntimeException("processName = null");
    }
    
    public static void checkProcess(Context context) {
        String name = getProcessName(context);
        // The main process's name equals the package name exactly. A name that contains ":living"
        // sets the other flag. A name matching neither leaves both flags as they were.
        if (name.equals(context.getPackageName())) {
            mainProcess = true;
        } else if (name.contains(LIVING_PROCESS_SUFFIX)) {
            livingProcess = true;
        }
    }
    
    public static boolean isMainProcess() {
        return mainProcess;
    }
    
    public static boolean isLivingProcess() {
        return livingProcess;
    }
    
}
