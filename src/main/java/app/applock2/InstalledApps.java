/*
 * Builds a list of launchable apps from the PackageManager, leaving out this app, and caches it.
 * It marks which apps are locked and hands out sorted copies. getApps() loads the cache on first
 * use; each call then refreshes the lock flags from the stored lock list through markLockedApps()
 * and returns sortApps(), which groups locked, recommended and other apps and sorts each group by
 * label key. addApp() and removeApp() change the cache in place and do nothing while it is null or
 * a load is running. The cache is a CopyOnWriteArrayList, so they can iterate and change it while
 * others read it.
 */
package app.applock2;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.brirenor.BoxMessPrefs;
import app.download.model.AppItem;

import com.fentador.cylaro.boxmess.BoxMessProvider;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.tool.AppContextHolder;

import com.fentador.cylaro.tool.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 应用列表器，通过 PackageManager 查询所有已安装的可启动应用，
 * 并按锁定状态和推荐状态分组排序。
 */
public class InstalledApps {

    public static final String TAG = "InstalledWrapper";

    /**
     * 使用 volatile 确保实例在多线程环境下的初始化安全。
     */
    public static volatile InstalledApps instance;

    /**
     * PackageManager 是 Android 用于获取包信息的核心服务。
     * 在构造函数中通过 AppContextHolder.appContext.getPackageManager() 获取实例。
     * 它是那些查询方法（如 queryIntentActivities）的入口。
     */
    public PackageManager packageManager;

    /**
     * 已加载的应用列表，首次调用 getApps() 时加载。
     */
    public List<AppItem> apps = null;

    /**
     * 标记应用列表是否正在加载，加载期间 addApp/removeApp 不修改列表。
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 单例获取方法（双重检查锁定）。
     */
    public static InstalledApps getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists. The second check inside the lock stops two threads that both saw null from
        // building two instances, and volatile on the field publishes the fully built object.
        if (instance == null) {
            synchronized (InstalledApps.class) {
                if (instance == null) {
                    instance = new InstalledApps();
                }
            }
        }
        return instance;
    }

    /**
     * 构造函数。
     */
    public InstalledApps() {
        // 在构造时就获取 PackageManager 引用，避免每次都重新获取。
        this.packageManager = AppContextHolder.appContext.getPackageManager();
    }

    /**
     * 获取应用列表中的应用总数。
     */
    public int getAppCount() {
        // Counts only the cached list, so this is 0 until getApps() has loaded apps; it never
        // queries the PackageManager.
        return apps != null ? apps.size() : 0;
    }

    /**
     * 获取应用列表（带状态管理的接口）。
     *
     * @return 返回应用列表，尚未加载时会先同步加载。
     */
    public synchronized List<AppItem> getApps() {
        // A cache that exists but is empty is handled like no cache, so an empty result leads to a
        // fresh query on the next call.
        if (apps != null && !apps.isEmpty()) {
            // 列表已存在，更新锁定标记后重新排序
            markLockedApps(this.apps);
            return sortApps(this.apps);
        }
        // 列表为空（第一次调用），同步加载
        loading.set(true);
        // loadInstalledApps() has already sorted the result, but before lock flags were applied.
        // It is copied into a CopyOnWriteArrayList so addApp() and removeApp() can change it while
        // others iterate.
        apps = new CopyOnWriteArrayList<AppItem>(loadInstalledApps());
        // The flag stays true for the whole query, and the assignment above replaces the list
        // object. Changes addApp() or removeApp() made to the previous list during the query would
        // therefore be lost, which is why they skip while it is set.
        loading.set(false);
        markLockedApps(this.apps);
        // The list is sorted again after markLockedApps, so lock flags affect the order on the
        // first call as well.
        return sortApps(this.apps);
    }

    /**
     * 加载所有已安装的可启动应用。
     */
    public final List<AppItem> loadInstalledApps() {
        // Each launcher activity becomes one AppItem, so a package with two launcher activities
        // appears twice here.
        CopyOnWriteArrayList<AppItem> apps = new CopyOnWriteArrayList<AppItem>();
        // 循环遍历所有待处理的应用信息。
        for (ResolveInfo availableActivity : queryLauncherActivities()) {
            // 如果是我们自己的应用，则跳过。
            if (AppContextHolder.appContext.getPackageName().equals(availableActivity.activityInfo.packageName)) {
                continue;
            }
            // 确保应用确实是可启动的。
            if (this.packageManager.getLaunchIntentForPackage(
                    availableActivity.activityInfo.packageName)!= null){
                // Entries whose package has no launch intent (getLaunchIntentForPackage returns
                // null) are dropped.
                apps.add(toAppInfo(availableActivity));
            }
        }

        return sortApps(apps);
    }

    /**
     * 查询所有在主界面 (LAUNCHER) 中可见的 Activity。
     */
    public final List<ResolveInfo> queryLauncherActivities() {
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities listed in the home screen's
        // app list; flags 0 adds no extra filtering.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        return this.packageManager.queryIntentActivities(intent, 0);
    }

    /**
     * 将锁定应用与原有列表合并后保存。
     */
    public final void saveLockedSet(Set<String> mDefaultLockList, String orsiginXml) {
        // Starts from the stored string and appends '#' plus each non-empty package name. For
        // example, an original of "a" and the set {b, ""} give "a#b".
        StringBuilder value = new StringBuilder(orsiginXml);
        for (String item : mDefaultLockList) {
            if (!TextUtils.isEmpty(item)) {
                value.append("#").append(item);
            }
        }

        String lockedlist = value.toString();
        // An empty result is stored as "#" rather than as an empty string.
        if (TextUtils.isEmpty(lockedlist)) {
            BoxMessServiceManager.setSystemAppShowList("#");
        } else {
            BoxMessServiceManager.setSystemAppShowList(lockedlist);
        }
    }

    /**
     * 标记哪些应用是被锁定的。
     */
    public final void markLockedApps(List<AppItem> apps) {
        if (apps == null || apps.isEmpty()) {
            return;
        }

        // The stored lock list is one string of package names separated by '#'.
        String orsiginXml = BoxMessServiceManager.getSystemAppShowList();
        Set<String> mDefaultLockList;
        HashMap<String, String> lockList = SpUtils.getMap("boxmess_local_locked");
        // This branch runs only while the first-use flag is set and the locally saved map has
        // entries. The map's keys become the lock set and are merged into the stored string by
        // saveLockedSet(). Clearing the flag makes the branch run once, and on that pass the set
        // comes from the local map alone.
        if (BoxMessPrefs.isFirstUsagePmess() && lockList != null && !lockList.isEmpty()) {
            BoxMessPrefs.setFirstUsagePmess(false);
            mDefaultLockList = lockList.keySet();
            saveLockedSet(mDefaultLockList, orsiginXml);
        } else {
            // Otherwise the stored string is split on '#'; for example "com.a#com.b" gives {com.a,
            // com.b}. The HashSet keeps each lookup in the marking loop constant time.
            mDefaultLockList = new HashSet<>(Arrays.asList(orsiginXml.split("#")));
        }

        // Flags are set from the current lock list on every mark, so an app unlocked since the
        // last mark is no longer flagged in the cached list.
        for (AppItem app : apps) {
            // isLocked and checked always get the same value; sortApps() groups by isLocked.
            app.isLocked = app.checked = mDefaultLockList.contains(app.packageName);
        }
    }


    /**
     * 将 ResolveInfo 转换为 AppItem 数据模型。
     */
    public final AppItem toAppInfo(ResolveInfo availableActivity) {
        AppItem newApp = new AppItem();
        // Label and icon come from the resolved activity, so they can differ from the
        // application's own label and icon.
        newApp.label = availableActivity.loadLabel(this.packageManager).toString();
        newApp.packageName = availableActivity.activityInfo.packageName;
        newApp.icon = availableActivity.loadIcon(this.packageManager);

        try {
            PackageInfo packageInfo = this.packageManager.getPackageInfo(newApp.packageName, 0);
            // FLAG_SYSTEM is set for apps installed as part of the system image.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                newApp.system = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is gone, system is left unchanged.
            e.printStackTrace();
        }
        return newApp;
    }

    /**
     * 根据包名添加应用到列表中。
     */
    public void addApp(String pkgName) {
        if (this.apps == null || loading.get()) {
            return;
        }

        try {
            // A linear scan by package name keeps one entry per package. The CopyOnWriteArrayList
            // iterator walks a snapshot, so a concurrent add cannot make it throw.
            for (AppItem app : this.apps) {
                if (TextUtils.equals(app.packageName, pkgName)) {
                    return; // 防止重复添加
                }
            }
            // A package that cannot be found is ignored silently. system and isLocked are not
            // set here, unlike in toAppInfo.
            ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(pkgName, 0);
            AppItem newApp = new AppItem();
            newApp.label = applicationInfo.loadLabel(this.packageManager).toString();
            newApp.packageName = applicationInfo.packageName;
            newApp.icon = applicationInfo.loadIcon(this.packageManager);
            // The item is appended at the end without sorting; getApps() sorts a copy on each
            // call, so its callers still see the item in its group.
            this.apps.add(newApp);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * 根据包名从列表中移除应用。
     */
    public void removeApp(String pkgName) {
        // This runs before the null and loading checks, so the stored entry keyed by the package
        // name with "1" appended is removed even when the list is not loaded.
        BoxMessProvider.removeByKey(pkgName + "1");
        if (this.apps == null || loading.get()) {
            return;
        }

        // Removing inside the loop works because the iterator reads a snapshot, and the return
        // right after stops at the first match.
        for (AppItem app : this.apps) {
            if (TextUtils.equals(app.packageName, pkgName)) {
                this.apps.remove(app);
                return;
            }
        }
    }

    /**
     * 内部比较器类，用于排序。
     */
    public class LabelComparator implements Comparator<AppItem> {
       @Override
       public int compare(AppItem lhs, AppItem rhs) {
           // The comparison is String.compareTo on each item's sort key, which orders by UTF-16
           // code unit, not by locale.
           String lhsLabel = lhs.getSortKey(lhs.label);
           String rhsLabel = rhs.getSortKey(rhs.label);
           return lhsLabel.compareTo(rhsLabel);
       }
   }

    /**
     * 对已加载的应用列表进行分组和排序。
     *
     * @return 排序后的应用列表，分为三组：已锁定、推荐、其他。
     */
    @NonNull
    public final List<AppItem> sortApps(List<AppItem> apps) {
        // A null input gives an immutable empty list, and an empty input is returned as is. Any
        // other input yields a new ArrayList, so the caller's list keeps its own order.
        if (apps == null) {
            return Collections.emptyList();
        }

        if(apps.isEmpty()) {
            return apps;
        }

        final LabelComparator comparator = new LabelComparator();
        // 首先将已锁定的应用与未锁定的应用分开
        List<AppItem> lockedApps = new ArrayList<AppItem>();
        List<AppItem> otherApps = new ArrayList<AppItem>();
        List<AppItem> recommendedApps = new ArrayList<AppItem>();
        List<AppItem> results = new ArrayList<AppItem>();

        for(AppItem info: apps) {
            // Locked apps go first whether or not they are recommended; only unlocked apps are
            // checked against AppListManager.
            if(info.isLocked) {
                lockedApps.add(info);
            } else {
                if(AppListManager.getInstance().isRecommended(info.packageName)) {
                    recommendedApps.add(info);
                } else {
                    otherApps.add(info);
                }
            }
        }

        // 对各组分别排序
        Collections.sort(lockedApps, comparator);
        Collections.sort(recommendedApps, comparator);
        Collections.sort(otherApps, comparator);
        // Groups are joined in the order locked, recommended, other, and Collections.sort is
        // stable within each group. Example: locked C and A, recommended B and other D give A, C,
        // B, D.
        results.addAll(lockedApps);
        results.addAll(recommendedApps);
        results.addAll(otherApps);

        return results;
    }
}
