/*
 * Inflates a row layout holding a title and a status icon into this RelativeLayout and sets both
 * up from XML attributes. Every constructor ends in init, which binds the two child views and then
 * reads the styleable: a string resource at index 1 becomes the title, and a boolean at index 0
 * shows or hides the icon. setSelfName can later replace the title.
 */
package com.fentador.cylaro.widget.setting;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.fentador.cylaro.R;

public class ItemMain extends RelativeLayout {

    public TextView titleView;
    public ImageView statusIcon;

    public ItemMain(Context context) {
        this(context, null);
    }

    public ItemMain(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_item_main, this);
        titleView = findViewById(R.id.main_item_text_title);
        statusIcon = findViewById(R.id.main_item_img_status);
        Resources.Theme theme = context.getTheme();
        // Default style attribute and resource are both 0, so only values from the XML tag and the
        // theme apply. The finally block recycles the array even when reading throws.
        TypedArray attributes = theme.obtainStyledAttributes(attrs,
                R.styleable.itemMainAttrs, 0, 0);
        try {
            @StringRes int titleRes = attributes.getResourceId(1, 0);
            boolean isSwitched = attributes.getBoolean(0, false);
            setSelfName(titleRes);
            statusIcon.setVisibility(isSwitched ? VISIBLE : GONE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            attributes.recycle();
        }
    }



    /**
     * Zero is what init passes when no title attribute is set, so the inflated text stays as it
     * is.
     */
    public void setSelfName(@StringRes int res){
        if (res==0){
            return;
        }
        titleView.setText(res);
    }

}
