package com.fentador.cylaro.base;

import android.content.Context;
import android.content.Intent;

/**
 * Base of the screen presenters: holds the attached view and answers every lifecycle call the
 * dispatcher forwards with nothing, so a presenter overrides only what it needs.
 */
public abstract class BasePresenter<V extends BaseView> implements IPresenter {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /** The attached view's context, or null while no view is attached. */
    public Context getContext() {
        return view == null ? null : view.getContext();
    }

    @Override
    public void create(Intent data) {
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    /** Drops the view, so a presenter outliving its screen holds no reference to it. */
    @Override
    public void destory() {
        view = null;
    }

    @Override
    public void toResult(int requestCode, int responseCode, Intent data) {
    }
}
