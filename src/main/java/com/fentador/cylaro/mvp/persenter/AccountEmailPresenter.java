/*
 * Presenter for an email entry screen. validateEmail checks the input and reports errors to the
 * attached view, saveEmail stores the address through AppPrefs and confirms to the view, and
 * getSavedEmail reads the stored value back. Every view callback is skipped when no view is
 * attached.
 */
package com.fentador.cylaro.mvp.persenter;

import android.text.TextUtils;

import contract.EmailContract;

import com.fentador.cylaro.base.BasePresenter;
import com.fentador.cylaro.tool.EmailValidator;

import prefs.AppPrefs;

public class AccountEmailPresenter extends BasePresenter<EmailContract.View> implements EmailContract.Presenter {
    public EmailValidator validator;

    public AccountEmailPresenter() {
    }

    @Override
    public boolean validateEmail(String email) {
        // Null and empty input both count as empty. Neither reaches the validator, and the view
        // gets onSetupError rather than onAccountError.
        if (TextUtils.isEmpty(email)) {
            if (getView() != null) {
                getView().onSetupError();
            }
            return false;
        }

        // The validator is created on the first non-empty input and then reused for later calls.
        if (validator == null) {
            validator = new EmailValidator();
        }
        boolean valid = validator.isValid(email);
        if (!valid && getView() != null) {
            getView().onAccountError();
        }
        return valid;
    }

    @Override
    public String getSavedEmail() {
        return AppPrefs.getRetrievePm();
    }

    @Override
    public void saveEmail(String email) {
        AppPrefs.setEncodedRetrieveEmail(email);
        if (getView() != null) {
            getView().onSaveSuccess();
        }
    }

    public AccountEmailPresenter(int i) {
    }
}
