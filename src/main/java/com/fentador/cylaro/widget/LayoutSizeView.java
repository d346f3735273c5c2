/*
 * A self-inflating panel of radio buttons for choosing a screen size. Checking a button maps its
 * id to one of the SizeChooseListener indices, reports it to the registered listener if there is
 * one, and hides the panel. The map from button id to drawable lets callers fetch an icon for the
 * current choice, and getGroupId and setGroupId read and set the checked button directly by id.
 */
package com.fentador.cylaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import java.util.HashMap;
import java.util.Map;

public class LayoutSizeView extends LinearLayout {
    public RadioGroup sizeGroup;

    public SizeChooseListener sizeListener;

    /**
     * Radio button id to icon drawable, filled once in the static block; an id not in it has no
     * icon.
     */
    public static final Map<Integer, Integer> SIZE_IMAGE_MAP = new HashMap<Integer, Integer>();

    static {
        SIZE_IMAGE_MAP.put(R.id.normal, R.drawable.ic_screen_size_default);
        SIZE_IMAGE_MAP.put(R.id.full, R.drawable.ic_screen_size_first);
        SIZE_IMAGE_MAP.put(R.id.resize_16_9, R.drawable.ic_screen_size_second);
        SIZE_IMAGE_MAP.put(R.id.resize_4_3, R.drawable.ic_screen_size_third);
    }

    public LayoutSizeView(Context context) {
        this(context, null);
    }

    public LayoutSizeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflates the chooser layout into this view; it must contain R.id.size_choose, since the
        // next lines use it straight away.
        LayoutInflater.from(context).inflate(R.layout.size_chooser, this, true);

        sizeGroup = findViewById(R.id.size_choose);
        sizeGroup.setOnCheckedChangeListener((radioGroup, id) -> onSizeChecked(radioGroup, id));
    }

    public final void onSizeChecked(RadioGroup radioGroup, @IdRes int id) {
        // Buttons other than full, 16:9 and 4:3, including normal, map to INDEX_NONE; e.g.
        // checking resize_4_3 yields INDEX_THIRD (3).
        int index = SizeChooseListener.INDEX_NONE;
        switch (id) {
            case R.id.full:
                index = SizeChooseListener.INDEX_FIRST;
                break;
            case R.id.resize_16_9:
                index = SizeChooseListener.INDEX_SECOND;
                break;
            case R.id.resize_4_3:
                index = SizeChooseListener.INDEX_THIRD;
                break;
            default:
                break;
        }
        if (null != sizeListener) {
            sizeListener.onSizeChosen(index);
        }

        // The panel hides itself after every change, whether or not a listener is set.
        setVisibility(View.GONE);
    }

    public int getCurrentScreenImage() {
        // Returns 0 when no button is checked (id -1) or the checked id has no mapped icon.
        Integer image = SIZE_IMAGE_MAP.get(sizeGroup.getCheckedRadioButtonId());
        return image != null ? image : 0;
    }

    public int getGroupId() {
        return sizeGroup.getCheckedRadioButtonId();
    }

    public void setChooseSizeListener(SizeChooseListener chooseSizeListener) {
        this.sizeListener = chooseSizeListener;
    }

    /**
     * Checking a button other than the current one fires onSizeChecked, so this also notifies the
     * listener and hides the panel.
     */
    public void setGroupId(int size) {
        sizeGroup.check(size);
    }

    /**
     * Indices passed to onSizeChosen: 0 for the default or an unmapped button, 1 to 3 for full,
     * 16:9 and 4:3 in that order.
     */
    public interface SizeChooseListener {
        int INDEX_NONE = 0;
        int INDEX_FIRST = 1;
        int INDEX_SECOND = 2;
        int INDEX_THIRD = 3;

        void onSizeChosen(int size);
    }
}
