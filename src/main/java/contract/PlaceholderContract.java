package contract;

import com.fentador.cylaro.base.BaseView;

/**
 * A view and presenter pair that declare nothing beyond the base (PlaceholderPresenter).
 */
public interface PlaceholderContract {

    interface PlaceholderView extends BaseView {
    }

    interface PlaceholderPresenterContract {
    }
}
