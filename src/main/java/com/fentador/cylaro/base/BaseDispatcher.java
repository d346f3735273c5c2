/*
 * Fans lifecycle events out to a list of presenters. Presenters are registered through
 * appendPresenter, and sendBind binds a view to each of them. Every send call then forwards one
 * event to each registered presenter, in the order it was added.
 */
package com.fentador.cylaro.base;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class BaseDispatcher implements IPresenterDispatcher {

    private List<BasePresenter> basePresenters = new ArrayList<>();

    public static IPresenterDispatcher create() {
        return new BaseDispatcher();
    }

    @Override
    public void appendPresenter(BasePresenter... param) {
        for (BasePresenter presenter : param) {
            if (presenter == null) continue;
            // Null entries are skipped and a presenter already in the list is not added again, so
            // each presenter receives every event once.
            if (!basePresenters.contains(presenter)) {
                basePresenters.add(presenter);
            }
        }
    }

    @Override
    public void sendBind(BaseView view) {
        // A null view is ignored, which leaves existing bindings as they are.
        if (view == null) return;
        for (BasePresenter presenter : basePresenters) {
            // Compared by reference: attachView is only called when the presenter holds a
            // different view, so binding the same view again does nothing.
            if (presenter.getView() != view)
                presenter.attachView(view);
        }
    }

    @Override
    public void sendCreate(Intent data) {
        for (BasePresenter presenter : basePresenters) {
            presenter.create(data);
        }
    }

    @Override
    public void sendDestory() {
        for (BasePresenter presenter : basePresenters) {
            presenter.destory();
        }
    }

    @Override
    public void sendOnResult(int requestCode, int responseCode, Intent data) {
        for (BasePresenter presenter : basePresenters) {
            presenter.toResult(requestCode, responseCode, data);
        }
    }

    @Override
    public void sendPause() {
        for (BasePresenter presenter : basePresenters) {
            presenter.pause();
        }
    }

    @Override
    public void sendResume() {
        for (BasePresenter presenter : basePresenters) {
            presenter.resume();
        }
    }

    @Override
    public void sendStart() {
        for (BasePresenter presenter : basePresenters) {
            presenter.start();
        }
    }

    @Override
    public void sendStop() {
        for (BasePresenter presenter : basePresenters) {
            presenter.stop();
        }
    }

}
