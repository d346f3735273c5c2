/*
 * Presenter for an app-lock list. It groups apps into titled sections by their priority value,
 * serves the view either the full grouping or a search result, and toggles an app's lock state.
 * init registers a receiver for the app-list-finished action before the first load, and each
 * matching broadcast reloads. Groupings are built on a worker thread and swapped into the shared
 * lists on the main thread, under each list's own lock. unregisterLoadReceiver must pair with
 * registerLoadReceiver on the same context.
 */
package com.fentador.cylaro.mvp.persenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.applock2.AppListManager;
import app.download.model.AppItem;
import app.download.model.FatherGroupBean;

import contract.BoxLockContract;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.pattern.BrireNorProvider;
import com.fentador.cylaro.tool.StringUtils;
import com.fentador.cylaro.tool.ThreadUtils;
import com.fentador.cylaro.tool.event.EventHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrireNorPresenter extends BasePresenter<BoxLockContract.View> implements BoxLockContract.Presenter {

    public static final String TAG = "BrireNorPresenter";

    public Context context;
    /**
     * groups holds the full grouping and searchGroups holds the latest search result. Both are
     * final and are only cleared and refilled, so a list reference handed out by getCurrentGroups
     * keeps seeing later refills.
     */
    public final ArrayList<FatherGroupBean<AppItem>> groups = new ArrayList<>();
    public final ArrayList<FatherGroupBean<AppItem>> searchGroups = new ArrayList<>();
    /**
     * searching selects the list that getCurrentGroups and toggleItemLock use. It starts false,
     * and searchApps sets it to true.
     */
    public boolean searching;
    /**
     * One receiver instance is created with the presenter and reused by both registerLoadReceiver
     * and unregisterLoadReceiver.
     */
    public AppLoadDoneReceiver loadDoneReceiver = this.new AppLoadDoneReceiver();


    public BrireNorPresenter(Context context) {
        this.context = context;
        this.searching = false;
    }

    public List<FatherGroupBean<AppItem>> getCurrentGroups(){
        return searching?searchGroups:groups;
    }

    public void registerLoadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.photobox.nbexppll.loadapp.finish");
        // On API 33 and above, the receiver is registered with RECEIVER_NOT_EXPORTED, so other
        // apps cannot deliver broadcasts to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this.loadDoneReceiver, intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this.loadDoneReceiver, intentFilter);
        }
    }

    @Override
    public void loadApps(final boolean isInit) {
        ThreadUtils.execute(()->{
            // If AppListManager has not finished loading, nothing is built and the view is not
            // called. The finish broadcast later triggers loadApps(true).
            if(!AppListManager.getInstance().isLoaded()){
                return;
            }
            ArrayList<AppItem> lockApps = new ArrayList<>(); // 1
            ArrayList<AppItem> manualHiddenApps = new ArrayList<>();
            ArrayList<AppItem> autoLockApps = new ArrayList<>(); // 3
            ArrayList<AppItem> ignoredApps = new ArrayList<>();
            // Each app lands in exactly one bucket. Priorities 1, 2 and 3 each have their own
            // bucket, and any other value, such as 0, goes to the ignored bucket.
            for (AppItem appItem : AppListManager.getInstance().getAllApps()) {
                if (appItem.priority == 1) {
                    lockApps.add(appItem);
                } else if (appItem.priority == 2) {
                    manualHiddenApps.add(appItem);
                } else if (appItem.priority == 3) {
                    autoLockApps.add(appItem);
                } else {
                    ignoredApps.add(appItem);
                }
            }
            // Sections are added in the fixed order lock, manual hidden, auto lock, ignored, and
            // an empty bucket gets no section. For example, with only priority 3 and priority 0
            // apps there are two groups, with auto lock at index 0.
            final ArrayList<FatherGroupBean<AppItem>> newGroups = new ArrayList<>();
            if (!lockApps.isEmpty()) {
                FatherGroupBean lockGroup = new FatherGroupBean<>(context.getResources().getString(R.string.lock_group_title), lockApps);
                newGroups.add(lockGroup);
            }
            if (!manualHiddenApps.isEmpty()) {
                FatherGroupBean manualHiddenGroup = new FatherGroupBean<>(context.getResources().getString(R.string.manual_hidden_group_title), manualHiddenApps);
                newGroups.add(manualHiddenGroup);
            }
            if (!autoLockApps.isEmpty()) {
                FatherGroupBean autoLockGroup = new FatherGroupBean<>(context.getResources().getString(R.string.auto_lock_group_title), autoLockApps);
                newGroups.add(autoLockGroup);
            }
            if (!ignoredApps.isEmpty()) {
                FatherGroupBean ignoredGroup = new FatherGroupBean<>(context.getResources().getString(R.string.ignored_group_title), ignoredApps);
                newGroups.add(ignoredGroup);
            }

            // The clear and refill happen on the main thread inside synchronized(groups). Code
            // that also locks groups therefore sees either the old grouping or the new one.
            ThreadUtils.runOnMainThread(()->{
                synchronized (groups) {
                    groups.clear();
                    groups.addAll(newGroups);
                }
                // The callback runs only when both getContext() and getView() are non-null.
                if (getContext() != null && getView() != null) {
                    getView().onDataLoaded(isInit);
                }
            });
        });
    }

    /**
     * Both positions index into whichever list is current, so they must come from that same list.
     * A position out of range throws IndexOutOfBoundsException.
     */
    public  AppItem toggleItemLock(int groupPosition, int childPosition){
        List<FatherGroupBean<AppItem>> list=searching?searchGroups:groups;
        FatherGroupBean<AppItem> group = list.get(groupPosition);
        AppItem appInfo = group.children.get(childPosition);
        // A locked app (priority 1) is unlocked, and its priority is recomputed by resolveState.
        // Any other app is set to priority 1 and locked. For example, an app at priority 3 toggles
        // to 1, and toggling it again gives whatever resolveState returns.
        if (appInfo.priority == 1) {
            AppListManager.getInstance().unlockApp(appInfo);
            appInfo.priority = AppListManager.getInstance().resolveState(appInfo);
        } else {
            appInfo.priority = 1;
            AppListManager.getInstance().lockApp(appInfo);
        }
        AppListManager.getInstance().refreshApp(appInfo);

        // The item and the group are the same objects already held in the list, so these set calls
        // write back existing references. The real change is appInfo's priority.
        group.children.set(childPosition, appInfo);
        if(searching){
            synchronized (searchGroups){
                searchGroups.set(groupPosition, group);
            }
        }else{
            synchronized (groups){
                groups.set(groupPosition, group);
            }
        }
        // The returned item stays in its current section until loadApps or searchApps rebuilds the
        // grouping.
        return appInfo;
    }

    public boolean isLockEnabled() {
        // Lock counts as enabled only when BrireNorProvider reports exactly 1.
        return 1 == BrireNorProvider.readLockStatus();
    }

    public void init(){
        // The receiver is registered before the first load. A load skipped because the app list is
        // not ready is therefore still followed by a reload when the finish broadcast arrives.
        registerLoadReceiver();
        loadApps(true);
    }

    @Override
    public void searchApps(final String search) {
        ThreadUtils.execute(()->{
            // The result is built here and swapped into searchGroups on the main thread, where the
            // view reads it.
            final ArrayList<FatherGroupBean<AppItem>> newSearchGroups = new ArrayList<>();
            // searching is set to true before the new result exists. Until the main-thread swap,
            // getCurrentGroups therefore returns the previous search result.
            synchronized (searchGroups) {
                searching=true;
                ArrayList<AppItem> lockApps = new ArrayList<>();
                ArrayList<AppItem> manualHiddenApps = new ArrayList<>();
                ArrayList<AppItem> autoLockApps = new ArrayList<>();
                ArrayList<AppItem> ignoredApps = new ArrayList<>();
                for (AppItem appInfo : AppListManager.getInstance().getAllApps()) {
                    if (!appInfo.label.toLowerCase().contains(search.toLowerCase())) {
                        continue;
                    }
                    if (appInfo.priority == 1) {
                        lockApps.add(appInfo);
                    } else if (appInfo.priority == 2) {
                        manualHiddenApps.add(appInfo);
                    } else if (appInfo.priority == 3) {
                        autoLockApps.add(appInfo);
                    } else {
                        ignoredApps.add(appInfo);
                    }
                }
                // Unlike loadApps, the buckets are merged into a single search-result group, in
                // the order lock, manual hidden, auto lock, ignored. If nothing matches,
                // searchGroups ends up empty.
                ArrayList<AppItem> appItemList = new ArrayList<>();
                if (!lockApps.isEmpty()) {
                    appItemList.addAll(lockApps);
                }
                if (!manualHiddenApps.isEmpty()) {
                    appItemList.addAll(manualHiddenApps);
                }
                if (!autoLockApps.isEmpty()) {
                    appItemList.addAll(autoLockApps);
                }
                if (!ignoredApps.isEmpty()) {
                    appItemList.addAll(ignoredApps);
                }
                if (!appItemList.isEmpty()) {
                    FatherGroupBean group = new FatherGroupBean<>(context.getResources().getString(R.string.search_result_group_title), appItemList);
                    newSearchGroups.add(group);
                }
                // The search event is sent only for a non-empty term. app_sum is "no_" followed by
                // the match count; for example, three matches give no_3.
                if (!StringUtils.isEmpty(search)) {
                    HashMap params = new HashMap();
                    params.put("key", search);
                    params.put("app_sum", "no_" + appItemList.size());
                    EventHelp.INSTANCE.upload(getContext(), "applock_search_result1", params);
                }
            }
            ThreadUtils.runOnMainThread(()->{
                synchronized (searchGroups) {
                    searchGroups.clear();
                    searchGroups.addAll(newSearchGroups);
                }
                if(getView()!=null){
                    getView().refreshGroups();
                }
            });
        });
    }

    public void setLockEnabled(boolean status) {
        // The flag is stored through BrireNorProvider, and isLockEnabled reads it back.
        BrireNorProvider.setLockStatus(status);
    }

    public void unregisterLoadReceiver() {
        // Must follow registerLoadReceiver on the same context, because Android throws
        // IllegalArgumentException when unregistering a receiver that is not registered.
        context.unregisterReceiver(this.loadDoneReceiver);
    }

    /**
     * Reloads the full grouping when the app-list-finished action arrives, and reports the reload
     * to the view with isInit set to true.
     */
    public class AppLoadDoneReceiver extends BroadcastReceiver {

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.photobox.nbexppll.loadapp.finish")) {
                loadApps(true);
            }
        }
    }
}
