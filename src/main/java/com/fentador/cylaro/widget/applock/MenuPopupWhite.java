/*
 * Single-item variant of the settings menu. A tap on its one item calls onItemClicked and a touch
 * outside calls onBackPressed3, both only when a listener is set. The back key is consumed in
 * float mode, as in MenuPopup.
 */
package com.fentador.cylaro.widget.applock;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentador.cylaro.R;

public class MenuPopupWhite extends RelativeLayout implements View.OnKeyListener, View.OnClickListener, View.OnTouchListener {

    public boolean floatMode;
    public LinearLayout item;
    public MenuPopupWhiteListener listener;

    public MenuPopupWhite(Context context) {
        this(context, false);
    }

    public MenuPopupWhite(Context context, boolean showFloat) {
        super(context);
        floatMode = showFloat;
        setFocusableInTouchMode(true);
        setOnKeyListener(this);
        initView(context);
    }

    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_settings_menu2, this);
        // Only the layout's second_item is looked up and wired, and it is the single clickable
        // entry.
        item = (LinearLayout) rootView.findViewById(R.id.second_item);
        item.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.second_item && listener != null) {
            listener.onItemClicked();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // In float mode both the down and the up events of back are swallowed; otherwise the key
        // propagates.
        if (keyCode == KeyEvent.KEYCODE_BACK && floatMode) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The outside touch is consumed whether or not a listener is present.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            if (listener != null) {
                listener.onBackPressed3();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setListener(MenuPopupWhiteListener listener) {
        this.listener = listener;
    }

    public interface MenuPopupWhiteListener {

        void onBackPressed3();

        void onItemClicked();

    }
}
