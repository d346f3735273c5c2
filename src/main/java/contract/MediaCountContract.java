package contract;

import com.fentador.cylaro.base.BaseView;

/**
 * The home page counts: the presenter counts each vault category, the view shows the numbers.
 */
public interface MediaCountContract {

    interface View extends BaseView {
        void updateCount(int type, int count);
    }

    interface Presenter {
        void refreshCounts(Boolean isNew, Boolean isDifferentiation);
    }
}
