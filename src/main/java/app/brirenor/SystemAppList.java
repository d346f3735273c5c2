/*
 * Holds a fixed list of package names, filled once when the class loads, for callers to consult as
 * exclusions.
 */
package app.brirenor;

import java.util.ArrayList;
import java.util.List;

public class SystemAppList {
    /**
     * The initial capacity of 1 only sizes the first allocation; the list grows to hold the three
     * entries added below.
     */
    public static final List<String> excludedPackages = new ArrayList(1);

    static {
        excludedPackages.add("com.vivo.browser");
        excludedPackages.add("com.android.dialer");
        excludedPackages.add("com.android.settings");
    }
}
