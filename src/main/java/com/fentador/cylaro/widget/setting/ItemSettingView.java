/*
 * Builds a settings row with a title, a description, a centred title and left and right icons,
 * inflated from one layout and filled from XML attributes. Each constructor ends in init, which
 * binds the five child views before reading attributes, so the setters work right after
 * construction. The setters decide visibility: an empty description hides its view, a null left
 * icon is ignored, and any call to setCenterTitle makes the centred title visible. Subclasses that
 * override init have to call it first, or the view fields stay null.
 */
package com.fentador.cylaro.widget.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fentador.cylaro.R;

public class ItemSettingView extends RelativeLayout {

    public TextView titleView;
    public TextView descView;
    public ImageView rightIconView;
    public ImageView leftIconView;
    public TextView centerTitleView;

    public ItemSettingView(Context context) {
        this(context, null);
    }


    public ItemSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.setting_item_view, this);
        titleView = findViewById(R.id.setting_item_title);
        descView = findViewById(R.id.setting_item_desc);
        rightIconView = findViewById(R.id.setting_item_right_icon);
        leftIconView = findViewById(R.id.setting_item_left_icon);
        centerTitleView = findViewById(R.id.setting_item_center_title);

        // attrs is null when the row is built from code through the one-argument constructor, and
        // then every child keeps its look from the layout.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.itemSettingAttrs);
            setTitle(ta.getString(3));
            // setCenterTitle shows its view even when the attribute is missing and the text is
            // null, so a row inflated with attributes always has a visible centred title.
            setCenterTitle(ta.getString(0));
            setDesc(ta.getString(2));
            setRightIcon(ta.getDrawable(5));
            setLeftIcon(ta.getDrawable(4));
            // -1 marks an absent colour attribute, and setCenterTitleColor returns early on it, so
            // the layout's colour stays.
            setCenterTitleColor(
                    ta.getResourceId(1, -1));
            ta.recycle();
        }
    }


    public void setCenterTitle(CharSequence title) {
        centerTitleView.setVisibility(View.VISIBLE);
        centerTitleView.setText(title);
    }

    public void setCenterTitleColor(int res) {
        if (res == -1) {
            return;
        }
        centerTitleView.setTextColor(ContextCompat.getColor(getContext(), res));
    }

    public void setDesc(CharSequence desc) {
        if (TextUtils.isEmpty(desc)) {
            descView.setVisibility(GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        }
    }

    /**
     * Only enabling resets the title colour; disabling leaves whatever colour the title already
     * had.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_base_black));
        }
    }

    public void setLeftIcon(Drawable drawable) {
        if (drawable != null) {
            leftIconView.setVisibility(VISIBLE);
            leftIconView.setImageDrawable(drawable);
        }
    }

    /**
     * Loads the resource and hands it to the Drawable overload. Unlike setLeftIcon, that overload
     * also accepts null, which clears the icon and leaves its visibility unchanged.
     */
    public void setRightIcon(@DrawableRes int res) {
        setRightIcon(ContextCompat.getDrawable(getContext(), res));
    }

    public void setRightIcon(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
    }

    public void setTitle(@StringRes int res) {
        setTitle(getContext().getResources().getText(res));
    }

    public void setTitle(CharSequence titleStr) {
        titleView.setText(titleStr);
    }

    public void setDesc(@StringRes int res){
        setDesc(getContext().getResources().getText(res));
    }
}
