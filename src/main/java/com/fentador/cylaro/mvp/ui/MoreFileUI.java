package com.fentador.cylaro.mvp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentador.cylaro.base.adapter.IFakeUI;

/**
 * The add-more-files row. It is the root of R.layout.add_mask and the view its presenter works on.
 */
public class MoreFileUI extends RelativeLayout implements IFakeUI {

    public MoreFileUI(Context context) {
        super(context);
    }

    public MoreFileUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getRealUI() {
        return this;
    }
}
