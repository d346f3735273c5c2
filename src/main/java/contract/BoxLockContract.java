package contract;

import com.fentador.cylaro.base.BaseView;

/**
 * The app-lock list: the presenter loads and searches the grouped apps, the view shows them.
 */
public interface BoxLockContract {

    interface View extends BaseView {
        void onDataLoaded(boolean isInit);

        void refreshGroups();
    }

    interface Presenter {
        void loadApps(boolean isInit);

        void searchApps(String search);
    }
}
