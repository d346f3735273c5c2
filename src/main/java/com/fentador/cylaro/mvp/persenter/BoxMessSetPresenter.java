/*
 * Loads the installed app list for the view and keeps a '#'-separated string of package names in
 * BoxMessServiceManager in step as apps are checked or unchecked. loadApps hands reloadList to
 * ThreadUtils.execute, which fetches apps from InstalledApps and posts them back through
 * ThreadUtils.runOnMainThread to deliverList. setAppChecked reads the stored string, splits it
 * into a set, and passes both to addToShowList or removeFromShowList before setting item.checked.
 */
package com.fentador.cylaro.mvp.persenter;

import android.text.TextUtils;

import app.applock2.InstalledApps;
import app.download.model.AppItem;
import contract.BoxMessSetContract;
import text.StringJoiner;

import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;
import com.fentador.cylaro.tool.ThreadUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BoxMessSetPresenter extends BasePresenter<BoxMessSetContract.BoxMessSetView> implements BoxMessSetContract.BoxMessSetPresenterContract {

    public static final String TAG = "BoxMessSetPresenter";

    public BoxMessSetPresenter() {
    }

    public BoxMessSetPresenter(int i) {
    }

    @Override
    public void loadApps() {
        ThreadUtils.execute(this::reloadList);
    }

    /**
     * Writes only when the package is absent, so checking an app twice leaves the stored string as
     * it was; the new value is built by StringJoiner from the stored string, '#' and the package
     * name.
     */
    public final void addToShowList(AppItem item, String list, Set<String> appList) {
        if (!appList.contains(item.packageName)) {
            String newList = StringJoiner.join(list, "#").append(item.packageName).toString();
            BoxMessServiceManager.setSystemAppShowList(newList);
            String s = item.toString();
        }
    }

    public final void removeFromShowList(AppItem item, String list, Set<String> appList) {

        // The rebuilt string puts '#' before each remaining name and skips empty entries, so a
        // stored '#a#b' minus 'a' becomes '#b'. Names come from a HashSet, so their stored order
        // is not kept.
        if (appList.contains(item.packageName)) {
            appList.remove(item.packageName);
            StringBuilder stringBuilder = new StringBuilder();
            for (String newItem : appList) {
                if (!TextUtils.isEmpty(newItem)) {
                    stringBuilder.append("#" + newItem);
                }
            }
            String newList = stringBuilder.toString();
            String s = item.toString();
            // Removing the last name leaves an empty string, which is written as a lone '#'
            // instead.
            if (TextUtils.isEmpty(newList)) {
                BoxMessServiceManager.setSystemAppShowList("#");
            } else {
                BoxMessServiceManager.setSystemAppShowList(newList);
            }

        }


    }

    private void deliverList(List<AppItem> list) {
        // deliverList runs after the background load, when the view may already be detached, so
        // the view is checked before use.
        if (getView() != null) {
            getView().onAppsLoaded(list);
        }
    }

    private void reloadList() {
        List<AppItem> apps = InstalledApps.getInstance().getApps();
        ThreadUtils.runOnMainThread(() -> deliverList(apps));
    }

    @Override
    public void setAppChecked(AppItem item, boolean checked) {
        String list = BoxMessServiceManager.getSystemAppShowList();
        String[] itemArray = list.split("#");
        Set<String> appList = new HashSet<>(Arrays.<String>asList(itemArray));
        if (!checked) {
            //移除应用
            removeFromShowList(item, list, appList);
            item.checked = false;
        } else {
            //添加应用
            addToShowList(item, list, appList);
            item.checked = true;
        }
    }

}
