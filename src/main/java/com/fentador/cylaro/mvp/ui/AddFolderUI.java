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
 * The add-folder row of the folder list. It is the root of R.layout.add_folder and the view its presenter works on.
 */
public class AddFolderUI extends RelativeLayout implements IFakeUI {

    public AddFolderUI(Context context) {
        super(context);
    }

    public AddFolderUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getRealUI() {
        return this;
    }

    /**
     * Inflates R.layout.add_folder for a row of the given list, not attached to it.
     */
    @NonNull
    public static AddFolderUI inflate2(@NonNull ViewGroup parent) {
        return (AddFolderUI) LayoutInflater.from(parent.getContext()).inflate(R.layout.add_folder, parent, false);
    }
}
