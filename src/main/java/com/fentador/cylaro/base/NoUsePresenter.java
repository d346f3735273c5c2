package com.fentador.cylaro.base;

/**
 * Presenter type for screens that have no presenter (their initPresenter returns null).
 */
public class NoUsePresenter extends BasePresenter<BaseView> {
}
