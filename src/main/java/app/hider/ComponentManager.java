/*
 * A lazily created singleton that builds ComponentName objects for two component class names in
 * this app's package. It then enables or disables them through the PackageManager. Creating it
 * reads AppContextHolder.appContext, so that context must be set before the first getInstance
 * call. It can also ask the system to kill the background processes of packages that answer the
 * home intent.
 */
package app.hider;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.fentador.cylaro.tool.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class ComponentManager {
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile ComponentManager instance;
    public final String packageName;
    public String[] componentClassNames;
    public ArrayList<ComponentName> components = new ArrayList<>();
    public PackageManager packageManager;

    public ComponentManager() {
        this.packageName = AppContextHolder.appContext.getPackageName();
        this.componentClassNames = new String[] {"com.fentador.cylaro.aliasMain","com.fentador.cylaro.aliasVaultCalculator"};
        init();
    }

    public static ComponentManager getInstance() {
        if (instance == null) {
            synchronized (ComponentManager.class) {
                if (instance == null) {
                    instance = new ComponentManager();
                }
            }
        }
        return instance;
    }

    public void disableComponent(ComponentName componentName) {
        // DONT_KILL_APP keeps this app's own process alive while the component state changes.
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

    }
    public void enableComponent(ComponentName componentName) {
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
    public List<ComponentName> getComponents() {
        // Returns the internal list itself, so changes made by a caller change the list this class
        // holds.
        return components;
    }
    /**
     * Calling init a second time appends the same two ComponentNames again, since components is
     * never cleared.
     */
    public final void init() {
        packageManager = AppContextHolder.appContext.getApplicationContext().getPackageManager();
        for (String componentClassName : componentClassNames) {
            ComponentName component = new ComponentName(packageName,componentClassName);
            components.add(component);
        }
    }
    // Kills the background processes of every installed home launcher
    public void killBackgroundApps() {
        Intent homeIntent = new Intent("android.intent.action.MAIN");
        homeIntent.addCategory("android.intent.category.HOME");
        homeIntent.addCategory("android.intent.category.DEFAULT");
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(homeIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo != null) {
                // killBackgroundProcesses only affects processes in the background, and Android
                // requires the KILL_BACKGROUND_PROCESSES permission for this call.
                ActivityManager systemService = (ActivityManager) AppContextHolder.appContext.getSystemService("activity");
                systemService.killBackgroundProcesses(resolveInfo.activityInfo.packageName);
            }
        }
    }
}
