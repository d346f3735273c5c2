package contract;

import app.download.model.AppItem;
import app.download.model.AppItem;

import com.fentador.cylaro.base.BaseView;

import java.util.List;

/**
 * The box settings page (BoxMessSettingActivity) and its presenter (BoxMessSetPresenter).
 */
public interface BoxMessSetContract {

    interface BoxMessSetView extends BaseView {
        void showAppList(List<AppItem> list);

        void onAppsLoaded(List<AppItem> list);
    }

    interface View extends BoxMessSetView {
    }

    interface BoxMessSetPresenterContract {
        void loadApps();

        void setAppChecked(AppItem item, boolean checked);
    }
}
