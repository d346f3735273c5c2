package contract;

import com.fentador.cylaro.base.BaseView;

/**
 * The intruder photos screen: the presenter loads the photos, the view shows them once loaded.
 */
public interface AggressorContract {

    interface View extends BaseView {
        void onPhotosLoaded();
    }

    interface Presenter {
        void loadData();
    }
}
