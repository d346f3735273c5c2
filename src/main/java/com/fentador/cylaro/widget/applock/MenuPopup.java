/*
 * Settings menu with three items inflated from a layout. Taps on the first, second and third items
 * and touches outside it are forwarded to a MenuPopupListener, and taps are dropped when no
 * listener is set. updateColorMode picks a light or dark style from the stored color mode. In
 * float mode the back key is consumed instead of being passed on.
 */
package com.fentador.cylaro.widget.applock;

import app.config.ConfigMMKV;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.LogUtils2;

public class MenuPopup extends RelativeLayout implements View.OnKeyListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Set only through the constructor; when true, onKey swallows the back key.
     */
    public boolean floatMode;
    public LinearLayout secondItem, firstItem, thirdItem;
    public TextView firstLabel, secondLabel, thirdLabel;
    public RelativeLayout container;
    public MenuPopupListener listener;

    public MenuPopup(Context context) {
        this(context, false);
    }

    public MenuPopup(Context context, boolean showFloat) {
        super(context);
        floatMode = showFloat;
        setFocusableInTouchMode(true);
        setOnKeyListener(this);
        initView(context);
    }

    public final void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_settings_menu, this);
        firstItem = (LinearLayout) rootView.findViewById(R.id.first_item);
        firstItem.setOnClickListener(this);

        secondItem = (LinearLayout) rootView.findViewById(R.id.second_item);
        secondItem.setOnClickListener(this);

        thirdItem = rootView.findViewById(R.id.third_item);
        thirdItem.setOnClickListener(this);
        container = (RelativeLayout) rootView.findViewById(R.id.contain_layout);
        firstLabel = rootView.findViewById(R.id.first_item_name);
        secondLabel = rootView.findViewById(R.id.second_item_name);
        thirdLabel = rootView.findViewById(R.id.third_item_name);
    }

    public void updateColorMode() {

        ConfigMMKV config = ConfigMMKV.INSTANCE;
        LogUtils2.logMessage("getColorMode,," + config.getColorMode()
        );

        // Color mode 1 gives the white background with dark gray labels; any other value gives the
        // tools background with white labels.
        if (config.getColorMode() == 1) {
            container.setBackgroundResource(R.drawable.bg_item_menu_white);
            firstLabel.setTextColor(Color.parseColor("#FF333333"));
            secondLabel.setTextColor(Color.parseColor("#FF333333"));
            thirdLabel.setTextColor(Color.parseColor("#FF333333"));
        } else {
            container.setBackgroundResource(R.drawable.tools_menu_bg);
            firstLabel.setTextColor(Color.parseColor("#FFFFFF"));
            secondLabel.setTextColor(Color.parseColor("#FFFFFF"));
            thirdLabel.setTextColor(Color.parseColor("#FFFFFF"));

        }

    }

    @Override
    public void onClick(View v) {
        // Each branch also requires a listener, so with no listener a click on any item is
        // ignored.
        if (v.getId() == R.id.first_item && listener != null) {
            listener.onFirstItemClicked();
        } else if (v.getId() == R.id.second_item && listener != null) {
            listener.onSecondItemClicked();
        } else if (v.getId() == R.id.third_item && listener != null) {
            listener.onThirdItemClicked();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both the down and the up events of back are consumed in float mode; otherwise returning
        // false lets the key propagate.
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
        // ACTION_OUTSIDE arrives only when the hosting window watches outside touches. Such a
        // touch is treated as a dismissal and consumed even when no listener is set.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            if (listener != null) {
                listener.onBackPressed2();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setListener(MenuPopupListener listener) {
        this.listener = listener;
    }

    public interface MenuPopupListener {

        void onBackPressed2();

        void onFirstItemClicked();

        void onSecondItemClicked();

        void onThirdItemClicked();
    }
}
