package contract;

import com.fentador.cylaro.base.BaseView;

/**
 * The security-email screen and its presenter.
 */
public interface EmailContract {

    interface View extends BaseView {
        void onSaveSuccess();

        void onSetupError();

        void onAccountError();
    }

    interface Presenter {
        boolean validateEmail(String email);

        String getSavedEmail();

        void saveEmail(String email);
    }
}
