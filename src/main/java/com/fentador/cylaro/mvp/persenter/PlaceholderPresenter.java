/*
 * Presenter with no behaviour beyond BasePresenter; both constructors ignore their arguments and
 * do nothing.
 */
package com.fentador.cylaro.mvp.persenter;

import com.fentador.cylaro.base.BasePresenter;

import contract.PlaceholderContract;

public class PlaceholderPresenter extends BasePresenter<PlaceholderContract.PlaceholderView> implements PlaceholderContract.PlaceholderPresenterContract{

    public PlaceholderPresenter() {
    }

    public PlaceholderPresenter(int i) {
    }
}
