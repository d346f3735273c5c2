package schedule;

import com.fentador.cylaro.base.BaseView;

/**
 * The browser history screen's view and presenter pair (HistoryPresenter): neither declares
 * anything beyond the base.
 */
public interface FileScheduleUtils {

    interface HistoryView extends BaseView {
    }

    interface HistoryCallback {
    }
}
