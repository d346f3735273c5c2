package com.fentador.cylaro.mvp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fentador.cylaro.base.adapter.IFakeUI;

/**
 * One file row. It is the root of R.layout.folder_data and the view its presenter works on.
 */
public class FolderDataUI extends RelativeLayout implements IFakeUI {

    public FolderDataUI(Context context) {
        super(context);
    }

    public FolderDataUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getRealUI() {
        return this;
    }
}
