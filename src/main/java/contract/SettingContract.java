package contract;

import com.fentador.cylaro.base.BaseView;

/**
 * The settings page (SettingActivity) and its presenter (SettingPresenter).
 */
public interface SettingContract {

    interface SettingView extends BaseView {
        void refreshAdapter();
    }

    /**
     * What the settings page implements to hear from its presenter.
     */
    interface OnSettingItemClickListener extends SettingView {
    }

    interface SettingPresenterContract {
        void loadItems(boolean checkAuth);
    }
}
