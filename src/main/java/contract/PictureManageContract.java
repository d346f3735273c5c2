package contract;

import com.fentador.cylaro.base.BaseView;

/**
 * The image viewer (PreviewActivity) and its presenter (PictureManagePresenter): neither declares
 * anything beyond the base.
 */
public interface PictureManageContract {

    interface View2 extends BaseView {
    }

    interface Presenter {
    }
}
