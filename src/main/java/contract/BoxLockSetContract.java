package contract;

import com.fentador.cylaro.base.BaseView;

import java.util.List;

import model.LockItemSwitch;
import setting.SettingItemModel;

/**
 * The app-lock settings screen: its rows, the master switch and the relock-timing choices.
 */
public interface BoxLockSetContract {

    interface BoxLockSetView extends BaseView {
        void onItemChanged(int position, SettingItemModel item);

        void refreshAdapter();
    }

    interface Presenter {
        void loadItems(boolean isAuth);

        boolean isLockEnabled();

        void onChildClick(int itemPosition, SettingItemModel model, LockItemSwitch itemModel);

        void onSwitchChanged(int itemPosition, SettingItemModel model);

        List<LockItemSwitch> buildLockTimeOptions();
    }
}
