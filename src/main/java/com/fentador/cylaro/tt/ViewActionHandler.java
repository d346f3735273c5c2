/*
 * ViewActionListener that passes the view it receives to TtFloatWindow.INSTANCE.initViews; the int
 * constructor argument is unused.
 */
package com.fentador.cylaro.tt;

import android.view.View;

import views.ViewActionListener;

public final class ViewActionHandler implements ViewActionListener {
    public ViewActionHandler() {
    }

    public ViewActionHandler(int valueOf) {
    }

    @Override
    public final void onViewAction(View view) {
        TtFloatWindow.INSTANCE.initViews(view);
    }
}
