/*
 * Builds the fixed list of eight rows for the main settings screen and asks the view to redraw it.
 * Each row has a title from resources and an id by which it is told apart; all use itemType 2
 * except id 17, which uses 4. items is cleared first, so repeated calls never duplicate rows.
 */
package com.fentador.cylaro.mvp.persenter;

import android.content.Context;
import android.util.SparseArray;

import com.fentador.cylaro.R;
import contract.SettingContract;
import setting.SettingItemModel;

import com.fentador.cylaro.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter extends BasePresenter<SettingContract.SettingView> implements SettingContract.SettingPresenterContract {


    public Context context;
    public List<SettingItemModel> items = new ArrayList<>();

    /**
     * Fills titles with the display names for types 1 and 2.
     */
    public SettingPresenter(Context context) {
        this.context = context;
        titles = new SparseArray<>(2);
        titles.put(1, context.getString(R.string.password_type_pattern));
        titles.put(2, context.getString(R.string.password_type_pin));
    }

    public SparseArray<String> titles;


    /**
     * Returns the live list that loadItems refills, not a copy.
     */
    public List<SettingItemModel> getItems() {
        return items;
    }

    @Override
    public void loadItems(boolean checkAuthmmmm) {
        // Rows are added in display order by id: 16, 19, 17, 21, 8, 20, 18, 15.
        items.clear();
        SettingItemModel item1 = new SettingItemModel(0);
        item1.title = context.getString(R.string.setting_password);
        item1.itemType = 2;
        item1.id = 16;
        items.add(item1);

        SettingItemModel item2 = new SettingItemModel(0);
        item2.title = context.getString(R.string.setting_app_lock);
        item2.itemType = 2;
        item2.id = 19;
        items.add(item2);

        SettingItemModel item3 = new SettingItemModel(0);
        item3.title = context.getString(R.string.setting_security_email);
        item3.itemType = 4;
        item3.id = 17;
        items.add(item3);

        SettingItemModel item4 = new SettingItemModel(0);
        item4.title = context.getString(R.string.setting_language_item);
        item4.itemType = 2;
        item4.id = 21;
        items.add(item4);

        SettingItemModel item5 = new SettingItemModel(0);
        item5.title = context.getString(R.string.setting_feedback);
        item5.itemType = 2;
        item5.id = 8;
        items.add(item5);

        SettingItemModel item6 = new SettingItemModel(0);
        item6.title = context.getString(R.string.setting_faq);
        item6.itemType = 2;
        item6.id = 20;
        items.add(item6);

        SettingItemModel item7 = new SettingItemModel(0);
        item7.title = context.getString(R.string.setting_share_app);
        item7.itemType = 2;
        item7.id = 18;
        items.add(item7);

        SettingItemModel item8 = new SettingItemModel(0);
        item8.title = context.getString(R.string.setting_privacy_policy);
        item8.itemType = 2;
        item8.id = 15;
        items.add(item8);


        // refreshAdapter is called only when a view is attached.
        if (getView() != null) {
            getView().refreshAdapter();
        }
    }
}
