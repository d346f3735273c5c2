package com.fentador.cylaro.mvp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fentador.cylaro.R;
import android.widget.RelativeLayout;

import com.fentador.cylaro.base.adapter.IFakeUI;

/**
 * The empty placeholder row of the folder list. It is the root of R.layout.view_empty_page and the view its presenter works on.
 */
public class EmptyUI extends RelativeLayout implements IFakeUI {

    public EmptyUI(Context context) {
        super(context);
    }

    public EmptyUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getRealUI() {
        return this;
    }

    /**
     * Inflates R.layout.view_empty_page for a row of the given list, not attached to it.
     */
    @NonNull
    public static EmptyUI inflate3(@NonNull ViewGroup parent) {
        return (EmptyUI) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_page, parent, false);
    }
}
