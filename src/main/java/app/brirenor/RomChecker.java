package app.brirenor;

import android.os.Build;
import android.text.TextUtils;

/**
 * Tells which vendor system the device runs: "MIUI", "EMUI", "VIVO", or else a manufacturer
 * name.
 */
public class RomChecker {

    public static boolean isRom(String rom) {
        switch (rom) {
            case "MIUI":
                return MiuiDetector.isMiui();
            case "EMUI":
                return !TextUtils.isEmpty(MiuiDetector.getSystemProperty("ro.build.version.emui"));
            case "VIVO":
                return !TextUtils.isEmpty(MiuiDetector.getSystemProperty("ro.vivo.os.version"));
            default:
                return rom.equalsIgnoreCase(Build.MANUFACTURER);
        }
    }
}
