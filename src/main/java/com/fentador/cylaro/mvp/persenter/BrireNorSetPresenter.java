/*
 * Presenter for the app-lock settings screen. loadItems appends the settings rows to items, and
 * buildLockTimeOptions returns the three lock-timing choices with the stored one checked. The
 * click and switch handlers write the user's choices back to preferences. refreshLockModeItem
 * updates the keep-locking row in place and depends on the row order that loadItems creates.
 */
package com.fentador.cylaro.mvp.persenter;

import com.fentador.cylaro.tool.SpUtils;

import android.content.Context;
import android.util.SparseArray;

import app.brirenor.AppInitPrefs;

import model.LockItemSwitch;

import contract.BoxLockSetContract;

import com.fentador.cylaro.R;
import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.pattern.BrireNorProvider;

import setting.SettingItemModel;

import java.util.ArrayList;
import java.util.List;

import settings.LockSettings;
import device.DeviceChecker;

public class BrireNorSetPresenter extends BasePresenter<BoxLockSetContract.BoxLockSetView> implements BoxLockSetContract.Presenter {
   public final Context context;
    public List<SettingItemModel> items=new ArrayList();
    /**
     * Maps lock time types 1, 2 and 3 to their display strings.
     */
    public SparseArray<String> titles = new SparseArray<>(3);


    public BrireNorSetPresenter(Context context) {
        this.context = context;
        titles.put(1 , context.getString(R.string.lock_time_type_1));
        titles.put(2 , context.getString(R.string.lock_time_type_2));
        titles.put(3 , context.getString(R.string.lock_time_type_3));
    }

    public List<SettingItemModel> getItems() {
        return items;
    }

    @Override
    public void loadItems(boolean isAuth) {
        SettingItemModel item = new SettingItemModel(0);
        item.title = context.getString(R.string.more_apps);
        // Rows with itemType 2 get no checked state here, while the itemType 1 rows below do.
        item.itemType = 2;
        item.id = 6;
        items.add(item);

        item = new SettingItemModel(0);
        item.title = context.getString(R.string.allow_access_usage);
        item.itemType = 2;
        item.id = 22;
        items.add(item);

        // On unsupported devices row 14 is left out, so row 4 moves from index 3 to index 2.
        if (DeviceChecker.isSupported(context)) {
            item = new SettingItemModel(0);
            item.title = context.getString(R.string.keep_locking);
            item.itemType = 1;
            item.id = 14;
            item.summary = getLockModeText();
            // The row toggles fingerprint unlock (BrireNorSetActivity), so it shows that flag.
            item.checked = LockSettings.isFingerprintEnabled();
            items.add(item);
        }
        item = new SettingItemModel(0);
        item.title = context.getString(R.string.set_nothing_lock);
        item.description = context.getString(R.string.show_lock_tip);
        item.itemType = 1;
        item.id = 4;
        item.checked = LockSettings.isAutoLockEnabled();
        items.add(item);
    }

    public int getLockTimeType(){
        // Reads the stored lock time type, defaulting to 3 when the key is unset.
        int type= SpUtils.getInt("key_lock_time_type",3);
        return type;
    }

    @Override
    public boolean isLockEnabled() {
        return 1 == BrireNorProvider.readLockStatus();
    }

    @Override
    public void onChildClick(int itemPosition, SettingItemModel model, LockItemSwitch itemModel) {
        int type = itemModel.lockTimeType;
        // Stores the chosen option's lock time type through AppInitPrefs.
        AppInitPrefs.setLockTimeType(type);
    }

    @Override
    public void onSwitchChanged(int itemPosition, SettingItemModel model) {
        // Flips the row's checked flag and stores the new value as the auto-lock setting. For
        // example, a checked row becomes unchecked and auto-lock is turned off.
        boolean newState = model.checked = !model.checked;
        LockSettings.setAutoLockEnabled(newState);
       if(null!=getView()) getView().onItemChanged(itemPosition, model);
    }
    @Override
    public List<LockItemSwitch> buildLockTimeOptions() {
        ArrayList<LockItemSwitch> list = new ArrayList<>();
        LockItemSwitch whenLockFocusChangeSwitch = new LockItemSwitch(0);
        whenLockFocusChangeSwitch.title = context.getString(R.string.lock_time_type_3);
        whenLockFocusChangeSwitch.lockTimeType = 3;
        whenLockFocusChangeSwitch.checked = getLockTimeType() == 3;
        list.add(whenLockFocusChangeSwitch);

        LockItemSwitch when_lock_switch = new LockItemSwitch(0);
        when_lock_switch.title = context.getString(R.string.lock_time_type_1);
        when_lock_switch.lockTimeType = 1;
        when_lock_switch.checked = getLockTimeType() == 1;
        list.add(when_lock_switch);

        LockItemSwitch when_screen_off_switch = new LockItemSwitch(0);
        when_screen_off_switch.title = context.getString(R.string.lock_time_type_2);
        when_screen_off_switch.lockTimeType = 2;
        when_screen_off_switch.checked = getLockTimeType() == 2;
        list.add(when_screen_off_switch);
        return list;
    }

    public final String getLockModeText() {
        // Strict mode shows the strict_mode string; otherwise the soft_mode string is shown.
        return LockSettings.isStrictMode()
                ? context.getString(R.string.strict_mode)
                : context.getString(R.string.soft_mode);
    }

    public void refreshLockModeItem() {
        // Returns early if loadItems has not run, since index 2 would not exist yet.
        if (items.isEmpty()) {
            return;
        }
        // On unsupported devices index 2 holds the auto-lock row instead, so it must not be
        // overwritten with fingerprint state.
        if (!DeviceChecker.isSupported(context)) {
            return;
        }
        // the keep-locking item comes after the two entry items
        SettingItemModel item = items.get(2);
        item.summary = getLockModeText();
        item.checked = LockSettings.isFingerprintEnabled();
        // Writes back the same object, then asks the view to redraw through refreshAdapter.
        items.set(2, item);
        if(getView()!=null )getView().refreshAdapter();
    }

    public void reloadItems(boolean isAuth) {
        if (null != items)
            items.clear();
        loadItems(isAuth);
    }
}
