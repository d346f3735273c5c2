/*
 * Contract a presenter's view offers: closing its screen, plus its Context and activity.
 */
package com.fentador.cylaro.base;

import android.content.Context;

public interface BaseView {

    void finishActivity();

    Context getContext();

    BaseActivity getBaseActivity();
}
