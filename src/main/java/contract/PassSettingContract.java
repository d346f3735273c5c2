package contract;

import com.fentador.cylaro.base.BaseView;
import com.fentador.cylaro.data.SelectorData;

import java.util.List;

import setting.SettingItemModel;

/**
 * The password-settings screen and its presenter.
 */
public interface PassSettingContract {

    interface PassSettingView extends BaseView {
        void onEmptyCallback();

        void onSettingChanged(int settingType);

        void onDataChanged();

        void onItemUpdated(int position);

        void onItemChanged(int position);
    }

    interface PassSettingPresenterContract {
        int getPasswordType();

        void refreshItems();

        void onSwitchToggled(int position, SettingItemModel item);

        void onItemToggled(int position, SettingItemModel item);

        List<SelectorData> buildSelectorItems();

        String getSelectorSummary(int type);

        void onSelectorPicked(int position, SettingItemModel item, SelectorData pick);

        void loadItems();
    }
}
