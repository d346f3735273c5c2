/*
 * Groups a title, a detail text and a checkbox, inflated from one layout, into a RelativeLayout.
 * Its only constructor takes attributes, so it is built from XML. init binds the children, so the
 * setters and getCheckBox can be used right after construction.
 */
package com.fentador.cylaro.widget.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentador.cylaro.R;

public class SwitchBig extends RelativeLayout {

    public Context context;
    public TextView titleView, detailView;
    public CheckBox checkBox;

    public SwitchBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public final void init() {
        LayoutInflater.from(context).inflate(R.layout.view_switch_big, this);
        titleView = findViewById(R.id.switch_big_title);
        detailView = findViewById(R.id.switch_big_detail);
        checkBox = findViewById(R.id.switch_big_checkbox);
    }

    public void setTitleAndDetail(String title, String detail){
        titleView.setText(title);
        detailView.setText(detail);
    }

    public CheckBox getCheckBox(){
        return checkBox;
    }

    /**
     * Registers the listener on the whole row, not on the checkbox, so toggling the box is left to
     * the listener.
     */
    public void setViewListener(View.OnClickListener listener){
        setOnClickListener(listener);
    }

}
