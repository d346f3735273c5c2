package model;

import android.content.Intent;

/**
 * What one lock screen needs: the saved lock settings (filled by LockSettings.getSettings) and,
 * for a lock request, the app it guards, the page to open after unlocking and where the request
 * came from.
 */
public class LockParam {
    public int passwordType;
    public String patternPassword;
    public String numberPassword;
    public boolean fingerprintOpen;
    public boolean fingerprintVaultEnabled;
    public boolean fingerprintOtherAppEnabled;
    public boolean vibration;
    public boolean remindNewApp;
    public boolean invisiblePatterns;

    public String appPkgName;
    public Intent nextPageIntent;
    /** 2 = floating window, 1 = activity, 0 = not chosen yet. */
    public int showMode;
    public int lockType;
    public String lockTypeName;
    public String eventFlag;
    /** Why the lock is shown ("start_lock", "browser_lock", ...). */
    public String lockEventFlag;
    /** Who asked for the lock: "app", "notification" or "third". */
    public String fromFlag;

    public static LockParam create(Intent nextPageIntent, String appPkgName) {
        LockParam param = new LockParam();
        param.nextPageIntent = nextPageIntent;
        param.appPkgName = appPkgName;
        return param;
    }

    public void setLockTypeName(String lockTypeName) {
        this.lockTypeName = lockTypeName;
    }

    public void setLockEventFlag(String lockEventFlag) {
        this.lockEventFlag = lockEventFlag;
    }

    public void setFromFlag(String fromFlag) {
        this.fromFlag = fromFlag;
    }

    @Override
    public String toString() {
        return "LockParam{appPkgName=" + appPkgName + ", showMode=" + showMode + ", lockType=" + lockType
                + ", lockTypeName=" + lockTypeName + ", lockEventFlag=" + lockEventFlag + ", fromFlag=" + fromFlag + "}";
    }
}
