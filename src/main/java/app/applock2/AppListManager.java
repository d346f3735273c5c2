/*
 * Keeps a process-wide cache of launchable apps keyed by package name. Alongside it sit a saved
 * set of locked packages and a list of recommended ones, and callers get copies ranked by lock
 * state. getInstance builds the single instance, whose constructor loads the recommended list and
 * then the locked set, registers for package added and removed broadcasts, and starts a background
 * scan of launcher activities that ends with the ACTION_APPS_LOADED broadcast. Each AppItem's
 * priority is 1 for locked, 2 for recommended, 3 for system and 4 otherwise, and sorting is
 * ascending, so locked apps come first. Changes to the locked set are saved through
 * ThreadUtils.execute.
 */
package app.applock2;

import app.brirenor.BoxAppTool;
import app.brirenor.BoxMessPrefs;
import app.download.model.AppItem;
import com.fentador.cylaro.tool.SpUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentador.cylaro.R;
import com.fentador.cylaro.receiver.AppPackageChangedReceiver;
import com.fentador.cylaro.tool.AppContextHolder;
import com.fentador.cylaro.tool.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppListManager {
    /**
     * Action of the broadcast sent when loadInstalledApps has finished its scan.
     */
    public static final String ACTION_APPS_LOADED = "com.photobox.nbexppll.loadapp.finish";
    public static final String TAG = "AppsListLoader";
    public final PackageManager packageManager;
    public final Context context;
    public static final String SYNC_FLAG = "recommendSyncFlag";
    /**
     * AppItem by package name; putApp, removeAppEntry and the copying methods take this map's own
     * monitor.
     */
    public final Map<String, AppItem> apps = new HashMap<>();
    public List<String> recommendedPackages = new ArrayList<>();
    /**
     * Used as a set, each key mapping to itself. It is null until initLockedList runs during
     * construction, and resolveState, isLocked and the lock methods dereference it without a
     * check.
     */
    public HashMap<String, String> lockedPackages = null;
    public List<ChangeListener> listeners = new ArrayList<>();
    /**
     * volatile so that the unlocked read in getInstance sees a fully constructed object.
     */
    public static volatile AppListManager instance = null;
    public boolean loaded = false;

    public AppListManager() {
        context = AppContextHolder.appContext;
        packageManager = context.getPackageManager();
        initRecommended();
        registerPackageReceiver();
        loadAppsAsync();
    }

    public static int compare(AppItem appInfo, AppItem appInfo2) {
        return comparePriority(appInfo, appInfo2);
    }

    /**
     * Double-checked locking on the class object: the outer check skips the lock once the instance
     * exists, and the inner check stops two threads that both saw null from building two
     * instances.
     */
    public static AppListManager getInstance() {
        if (instance == null) {
            synchronized (AppListManager.class) {
                if (instance == null) {
                    instance = new AppListManager();
                }
            }
        }
        return instance;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void registerPackageReceiver() {
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI as data, and an IntentFilter with no data scheme
        // only matches intents without data, so without this line nothing would be received.
        packageFilter.addDataScheme("package");

        // RECEIVER_EXPORTED is only passed from Android 13 on; older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new AppPackageChangedReceiver(), packageFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new AppPackageChangedReceiver(), packageFilter);
        }
    }

    /**
     * Checks run in order and the first match wins, so a locked system app gets 1, not 3.
     */
    public int resolveState(AppItem appInfo) {
        if (lockedPackages.get(appInfo.packageName) != null) {
            return 1;
        }
        if (recommendedPackages.contains(appInfo.packageName)) {
            return 2;
        }
        if (appInfo.system) {
            return 3;
        }
        return 4;
    }

    /**
     * Ascending by priority: a locked item (1) against a system item (3) returns -1, so the locked
     * one sorts first.
     */
    public static int comparePriority(AppItem appInfo, AppItem appInfo2) {
        if (appInfo.priority < appInfo2.priority) {
            return -1;
        }
        if (appInfo.priority > appInfo2.priority) {
            return 1;
        }
        return 0;
    }

    /**
     * Iterates without taking the listeners lock and calls each listener on the caller's thread.
     */
    public void notifyListeners() {
        for (ChangeListener listener : listeners) {
            listener.onChanged();
        }
    }

    public interface ChangeListener {
        void onChanged();
    }

    /**
     * A listener already present is ignored, so each one is called once per notification.
     */
    public void addListener(@NonNull ChangeListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(@NonNull ChangeListener listener) {
        if (listeners.contains(listener)) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    public final void putApp(AppItem appInfo) {
        if (appInfo == null) {
            return;
        }
        synchronized (apps) {
            apps.put(appInfo.packageName, appInfo);
        }
    }

    public void onPackageRemoved(String packageName) {
        removeApp(packageName);
    }

    public AppItem getApp(String packageName) {
        return apps.get(packageName);
    }

    public final void removeApp(String packageName) {
        if (packageName == null) {
            return;
        }
        removeAppEntry(packageName);
    }

    public final void removeAppEntry(String packageName) {
        synchronized (apps) {
            apps.remove(packageName);
        }
    }

    public void addApp(String packageName) {
        addLaunchableApp(packageName);
    }

    /**
     * Nothing is added while the cache is empty, so a single package arriving before the first
     * scan has filled the map is dropped.
     */
    public final void addLaunchableApp(String packageName) {
        if (TextUtils.isEmpty(packageName) || apps.isEmpty()) {
            return;
        }
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setPackage(packageName);
        // Only packages with a MAIN/LAUNCHER activity resolve; others return null and are skipped.
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                putApp(buildAppBean(resolveInfo));
            }
        }
    }

    /**
     * If the package lookup fails, system stays false. The priority reflects lock state at build
     * time and can go stale; getSortedApps recomputes it.
     */
    public final AppItem buildAppBean(ResolveInfo resolveInfo) {
        AppItem appInfo;
        appInfo = new AppItem();
        appInfo.label = resolveInfo.loadLabel(packageManager).toString();
        appInfo.packageName = resolveInfo.activityInfo.packageName;
        appInfo.icon = resolveInfo.loadIcon(packageManager);
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appInfo.packageName, 0);
            // flag 1 marks a system application
            if ((packageInfo.applicationInfo.flags & 1) != 0) {
                appInfo.system = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appInfo.priority = resolveState(appInfo);
        return appInfo;
    }

    /**
     * Locks this instance rather than the apps map, so callers pass a list of their own, as
     * getSortedApps does.
     */
    public final synchronized void sortApps(List<AppItem> list) {
        Collections.sort(list, new PriorityComparator(0));
    }


    public List<AppItem> getAllApps() {
        synchronized (apps) {
            return new ArrayList<>(apps.values());
        }
    }

    public void loadAppsAsync() {
        ThreadUtils.execute(this::loadInstalledApps);
    }

    public final void loadInstalledApps() {
        // When the instance is built through getInstance, this is the monitor held during
        // construction, so the background scan waits until the constructor has returned.
        synchronized (AppListManager.class) {
            List<ResolveInfo> resolveInfos = queryLauncherActivities();
            if (!resolveInfos.isEmpty()) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    // Launcher entries from packages with this prefix are kept out of the cache.
                    if (resolveInfo.activityInfo.packageName.startsWith("com.photobox.nbexppll")) {
                        continue;
                    }
                    AppItem appBean = buildAppBean(resolveInfo);
                    putApp(appBean);
                }
            }
            apps.values().size();
            // loaded is set and the broadcast sent even when the query found no activities.
            loaded = true;
            sendLoadFinishedBroadcast();
        }
    }

    public final void sendLoadFinishedBroadcast() {
        Intent intent = new Intent();
        intent.setAction(ACTION_APPS_LOADED);
        AppContextHolder.appContext.sendBroadcast(intent);
    }

    public final List<ResolveInfo> queryLauncherActivities() {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return packageManager.queryIntentActivities(intent, 0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public List<AppItem> getSortedApps() {
        List<AppItem> appList;
        synchronized (apps) {
            appList = new ArrayList<>(apps.values());
        }
        // The copy holds the same AppItem references, so this rewrites the priority of the cached
        // items themselves to match the current lock and recommended state.
        for (AppItem appItem : appList) {
            appItem.priority = resolveState(appItem);
        }
        sortApps(appList);
        return appList;
    }

    /**
     * The sorted list puts locked items first, and the loop keeps at most five of them. An AppItem
     * carrying only an icon is always appended, so seven locked apps give six entries and none
     * give one.
     */
    public List<AppItem> getHomeApps(Context context) {
        List<AppItem> apps = getSortedApps();
        List<AppItem> shortcutList = new ArrayList<>();
        for (AppItem app : apps) {
            if (shortcutList.size() == 5) {
                break;
            }
            if (app.priority == 1) {
                shortcutList.add(app);
            }
        }

        AppItem appItem = new AppItem();
        appItem.icon = context.getResources().getDrawable(R.drawable.home_button_custom);
        shortcutList.add(appItem);
        return shortcutList;
    }

    /**
     * Saves even when the package was not locked.
     */
    public void unlockApp(AppItem appInfo) {
        if (lockedPackages.containsKey(appInfo.packageName)) {
            synchronized (lockedPackages) {
                lockedPackages.remove(appInfo.packageName);
            }
        }
        persistLockedAsync();
    }

    public void lockAppAndNotify(AppItem appInfo, boolean promoteAndNotify) {
        // An already locked package returns here without notifying or saving.
        if (lockedPackages.containsKey(appInfo.packageName)) {
            return;
        }
        synchronized (lockedPackages) {
            lockedPackages.put(appInfo.packageName, appInfo.packageName);
        }
        // Only when promoteAndNotify is true is the cached item bumped to priority 1 and listeners told.
        // Otherwise the change shows up at the next getSortedApps.
        if (promoteAndNotify && apps.containsKey(appInfo.packageName)) {
            synchronized (apps) {
                apps.get(appInfo.packageName).priority = 1;
            }
            notifyListeners();
        }
        persistLockedAsync();
    }

    public void lockApp(AppItem appInfo) {
        if (lockedPackages.containsKey(appInfo.packageName)) {
            return;
        }
        synchronized (lockedPackages) {
            lockedPackages.put(appInfo.packageName, appInfo.packageName);
        }
        persistLockedAsync();
    }

    public void unlockPackage(String packageName) {
        if (lockedPackages.containsKey(packageName)) {
            synchronized (lockedPackages) {
                lockedPackages.remove(packageName);
            }
        }
        persistLockedAsync();
    }

    /**
     * Only replaces an item whose package is already cached; unknown packages are not added.
     */
    public void refreshApp(AppItem appInfo) {
        if (!apps.containsKey(appInfo.packageName)) {
            return;
        }
        removeApp(appInfo.packageName);
        putApp(appInfo);
    }

    public boolean isLocked(String packages) {
        return lockedPackages.containsKey(packages);
    }

    public boolean isRecommended(String packages) {
        synchronized (SYNC_FLAG) {
            return recommendedPackages.contains(packages);// recommend list
        }
    }

    public final void initRecommended() {
        synchronized (SYNC_FLAG) {
            recommendedPackages = RecommendedLockApps.getInstance().getRecommendList();
        }
        // Runs after recommendedPackages is assigned because a first-time init copies that list
        // into the locked set.
        initLockedList();
    }

    public final void initLockedList() {
        lockedPackages = SpUtils.getMap("boxmess_local_locked");
        if (lockedPackages == null) {
            lockedPackages = new HashMap<>();
        }
        // Until BoxMessPrefs reports the first lock init as done, every recommended package is
        // locked.
        if (!BoxMessPrefs.isFirstInitLockDone()) {
            for (String packageName : recommendedPackages) {
                lockedPackages.put(packageName, packageName);
            }
        }

        // Uninstalled packages are gathered first and removed afterwards, since removing from the
        // map while iterating its keySet can throw ConcurrentModificationException.
        List<String> removed = new ArrayList<>();
        Set<String> keySet = lockedPackages.keySet();
        if (!keySet.isEmpty()) {
            for(String packageName: keySet) {
                if (!BoxAppTool.isAppInstalled(packageName)) {
                    removed.add(packageName);
                }
            }
        }
        for (String packageName : removed) {
            lockedPackages.remove(packageName);
        }
        // Saves the pruned set, so uninstalled packages are gone from storage as well.
        persistLockedAsync();
        lockedPackages.toString();
    }

    /**
     * Hands persistLocked to ThreadUtils.execute instead of saving on the calling thread.
     */
    public void persistLockedAsync() {
        final AppListManager appListManager = this;
        ThreadUtils.execute(() -> appListManager.persistLocked());
    }

    /**
     * Copies the set under its lock so the save works on a snapshot that other threads cannot
     * change midway.
     */
    public final void persistLocked() {
        HashMap<String, String> snapshot;
        synchronized (lockedPackages) {
            snapshot = new HashMap<>(lockedPackages);
        }
        BoxMessPrefs.setLocalLocked(snapshot);
    }
}
