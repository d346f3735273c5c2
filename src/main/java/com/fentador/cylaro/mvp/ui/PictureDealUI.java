package com.fentador.cylaro.mvp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentador.cylaro.base.adapter.IFakeUI;

/**
 * One picture cell. It is the root of R.layout.picture_deal and the view its presenter works on.
 */
public class PictureDealUI extends RelativeLayout implements IFakeUI {

    public PictureDealUI(Context context) {
        super(context);
    }

    public PictureDealUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getRealUI() {
        return this;
    }
}
