/*
 * Builds the rows of the lock settings screen and keeps them in step with LockSettings and
 * SecuritySettings. loadItems creates the rows, each known by its id: 1 for the lock type, 9 only
 * when the lock type is 1, then 2 and 22, 14 only when security is enabled, and 5. refreshItems
 * later updates rows 1, 9 and 14 in place and must follow loadItems, since it does nothing on an
 * empty list. The toggle and selector handlers flip or set a row, write the value to LockSettings
 * and ask the view to redraw that position.
 */
package com.fentador.cylaro.mvp.persenter;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;

import com.fentador.cylaro.R;
import contract.PassSettingContract;
import settings.LockSettings;
import security.SecuritySettings;
import setting.SettingItemModel;

import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.data.SelectorData;
import com.fentador.cylaro.dialog.HintDialog;
import com.fentador.cylaro.tool.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class PassSettingPresenter extends BasePresenter<PassSettingContract.PassSettingView> implements PassSettingContract.PassSettingPresenterContract {

    public final Context context;
    /**
     * Lock type to display title for types 1, 2 and 4; getTitleForType may override the type 2
     * title.
     */
    public final SparseArray<String> titleMap;
    public final List<SettingItemModel> items = new ArrayList<>();
    public HintDialog hintDialog;


    public PassSettingPresenter(Context context) {
        this.context = context;
        titleMap = new SparseArray<>(4);
        titleMap.put(1, context.getString(R.string.password_type_pattern));
        titleMap.put(2, context.getString(R.string.password_type_pin4));
        titleMap.put(4, context.getString(R.string.password_type_pin6));
    }

    @Override
    public int getPasswordType() {
        return LockSettings.INSTANCE.getLockType();
    }

    @Override
    public void refreshItems() {
        // Row 0 is taken to be the lock type row that loadItems puts first.
        if (items.isEmpty()) return;

        //refresh select item
        SettingItemModel si = items.get(0);
        si.summary = getTitleForType(getPasswordType());
        items.set(0, si);

        LogUtils2.logMessage("getCurrentPasswardType=" + LockSettings.INSTANCE.getLockType());
        //refresh fingerprint item
        if (LockSettings.INSTANCE.getLockType() == 1) {
            SettingItemModel item4 = new SettingItemModel(0);
            item4.title = context.getString(R.string.setting_invisible_pattern);
            item4.itemType = 1;
            item4.id = 9;
            item4.checked = LockSettings.INSTANCE.isFingerprintEnabled();
            if (hasPasswordItem()) {
                items.set(1, item4);
            } else {
                items.add(1, item4);
            }
        } else {
            // Any other type removes the id 9 row if it still sits at index 1.
            if (items.get(1).id == 9) {
                items.remove(1);
            }
        }
        //refresh password hint item
        for (SettingItemModel item : items) {
            if (item.id == 14) {
                item.summary = getPasswordHintText();
                item.checked = LockSettings.INSTANCE.isHintEnabled();
                break;
            }
        }

        if (getView() != null) {
            getView().onDataChanged();
        }
    }

    @Override
    public void onSwitchToggled(int position,SettingItemModel item) {
        // Flips the row, stores it as the hint setting and rewrites its summary from the stored
        // value.
        item.checked=!item.checked;
        LockSettings.INSTANCE.setHintEnabled(item.checked);
        item.summary = getPasswordHintText();
        if (getView() != null) {
            getView().onItemUpdated(position);
        }

    }

    private String getPasswordHintText() {
        if (LockSettings.INSTANCE.isHintEnabled()) {
            return context.getString(R.string.password_hint_on);
        } else {
            return context.getString(R.string.password_hint_off);
        }
    }

    public final boolean hasPasswordItem() {
        for (SettingItemModel di : items) {
            if (di.id == 9) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the title for type, but whenever the stored lock type is 2 with a 5-digit PIN it
     * returns the pin5 title instead, whatever type was passed; a 4-digit PIN keeps the looked-up
     * title. An unknown type yields null from the SparseArray.
     */
    public String getTitleForType(int type) {
        String title = titleMap.get(type);
        if (LockSettings.INSTANCE.getLockType() == 2) {
            if (LockSettings.INSTANCE.getPinCode().length() == 5) {
                String lh2 = context.getString(R.string.password_type_pin5);
                title = lh2;
            }
        }
        return title;
    }

    public List<SettingItemModel> getItems() {
        return items;
    }

    public void resetItems() {
        if (items != null) {
            items.clear();
        }
        loadItems();
    }

    public final void dismissHint() {
        dismissDialog(hintDialog);
    }

    public final void dismissDialog(Dialog dialog) {
        // Only a dialog that exists and is showing is dismissed, so this is harmless when no hint
        // was ever opened.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemToggled(int position, SettingItemModel item) {
        // Stores the flipped value as the invisible pattern setting; loadItems reads the same
        // setting for the id 5 row.
        item.checked = !item.checked;
        LockSettings.INSTANCE.setInvisiblePattern(item.checked);
        if (getView() != null) {
            getView().onItemChanged(position);
        }

    }

    @Override
    public void destory() {
        // Closes the hint dialog once the base teardown has run.
        super.destory();
        dismissHint();
    }

    @Override
    public List<SelectorData> buildSelectorItems() {
        List<SelectorData> itemList = new ArrayList<>();
        //build type 1 item
        {
            SelectorData t = new SelectorData();
            t.text = context.getString(R.string.password_type_pattern);
            t.type = 1;
            if (getPasswordType() == t.type) {
                t.checked = true;
            } else {
                t.checked = false;
            }
            itemList.add(t);
        }

        //build type 2 item, checked only for a 4-digit numeric password
        {
            SelectorData t2 = new SelectorData();
            t2.text = context.getString(R.string.password_type_pin4);
            t2.type = 2;
            if (getPasswordType() == t2.type && LockSettings.INSTANCE.getPinCode().length() == 4) {
                t2.checked = true;
            } else {
                t2.checked = false;
            }
            itemList.add(t2);
        }

        //build type 4 item
        {
            SelectorData t3 = new SelectorData();
            t3.text = context.getString(R.string.password_type_pin6);
            t3.type = 4;
            if (getPasswordType() == t3.type) {
                t3.checked = true;
            } else {
                t3.checked = false;
            }
            itemList.add(t3);
        }

        return itemList;
    }


    @Override
    public String getSelectorSummary(int type) {
        // Returns the stored PIN for types 1 and 2 and null for any other type.
        if (type == 1) {
            return LockSettings.INSTANCE.getPinCode();
        } else if (type == 2) {
            return LockSettings.INSTANCE.getPinCode();
        }
        return null;
    }



    @Override
    public void onSelectorPicked(int position,SettingItemModel item ,SelectorData pick) {
        // Only the lock type is stored; the row summary takes the picked text directly rather than
        // going through getTitleForType.
        LockSettings.INSTANCE.setLockType(pick.type);
        item.summary = pick.text;
        if (getView() != null) {
            getView().onItemChanged(position);
        }

    }


    @Override
    public void loadItems() {
        items.clear();
        SettingItemModel item1 = new SettingItemModel(0);
        item1.title = context.getString(R.string.setting_password_type);
        item1.itemType = 3;
        item1.summary = getTitleForType(getPasswordType());
        item1.id = 1;
        items.add(item1);

        // The id 9 row exists only for lock type 1, right after the type row, which is where
        // refreshItems looks for it.
        if (LockSettings.INSTANCE.getLockType() == 1) {
            SettingItemModel item4 = new SettingItemModel(0);
            item4.title = context.getString(R.string.setting_invisible_pattern);
            item4.itemType = 1;
            item4.id = 9;
            item4.checked = LockSettings.INSTANCE.isFingerprintEnabled();
            items.add(item4);
        }

        SettingItemModel item2 = new SettingItemModel(0);
        item2.title = context.getString(R.string.setting_change_password);
        item2.itemType = 2;
        item2.id = 2;
        items.add(item2);

        SettingItemModel item3 = new SettingItemModel(0);
        item3.title = context.getString(R.string.setting_lock_theme);
        item3.itemType = 2;
        item3.id = 22;
        items.add(item3);

        // The id 14 row appears only when security is enabled; refreshItems finds it by id, since
        // its index depends on whether the id 9 row is present.
        if (SecuritySettings.INSTANCE.isSecurityEnabled()) {
            SettingItemModel item5 = new SettingItemModel(0);
            item5.title = context.getString(R.string.setting_fingerprint_unlock);
            item5.itemType = 1;
            item5.id = 14;
            item5.checked = LockSettings.INSTANCE.isHintEnabled();
            items.add(item5);
        }

        SettingItemModel item6 = new SettingItemModel(0);
        item6.title = context.getString(R.string.setting_vibrate);
        item6.itemType = 1;
        item6.id = 5;
        item6.checked = LockSettings.INSTANCE.isInvisiblePattern();
        items.add(item6);


        // The view is told through onEmptyCallback once the list has been rebuilt.
        if (getView() != null) {
            getView().onEmptyCallback();
        }
    }
}
