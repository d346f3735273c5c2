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
 * One target row of the move (transfer) list. It is the root of R.layout.add_mask2 and the view its presenter works on.
 */
public class TransferUI extends RelativeLayout implements IFakeUI {

    public TransferUI(Context context) {
        super(context);
    }

    public TransferUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getRealUI() {
        return this;
    }

    /**
     * Inflates R.layout.add_mask2 for a row of the given list, not attached to it.
     */
    @NonNull
    public static TransferUI inflate8(@NonNull ViewGroup parent) {
        return (TransferUI) LayoutInflater.from(parent.getContext()).inflate(R.layout.add_mask2, parent, false);
    }
}
