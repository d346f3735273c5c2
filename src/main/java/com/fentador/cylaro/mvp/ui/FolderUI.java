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
 * One folder row of the vault's folder list. It is the root of R.layout.folder and the view its presenter works on.
 */
public class FolderUI extends RelativeLayout implements IFakeUI {

    public FolderUI(Context context) {
        super(context);
    }

    public FolderUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getRealUI() {
        return this;
    }

    /**
     * Inflates R.layout.folder for a row of the given list, not attached to it.
     */
    @NonNull
    public static FolderUI inflate5(@NonNull ViewGroup parent) {
        return (FolderUI) LayoutInflater.from(parent.getContext()).inflate(R.layout.folder, parent, false);
    }
}
