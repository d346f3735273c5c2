/*
 * Contract for registering presenters and forwarding a bound view, lifecycle events and activity
 * results to all of them.
 */
package com.fentador.cylaro.base;

import android.content.Intent;

public interface IPresenterDispatcher {

    void appendPresenter(BasePresenter... param);

    void sendBind(BaseView view);

    void sendCreate(Intent data);

    void sendDestory();

    void sendOnResult(int requestCode, int responseCode, Intent data);

    void sendPause();

    void sendResume();

    void sendStart();

    void sendStop();
}
