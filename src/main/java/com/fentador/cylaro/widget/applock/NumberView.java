/*
 * Numeric keypad that shows a row of passwordLength dots above four rows of three keys. The
 * children are built in onFinishInflate, so the view must be inflated from XML for them to exist.
 * Key positions 0 to 11 map to digits, with position 9 as clear, 10 as "0" and 11 as delete.
 * Clicks update inputCount and the dots and forward digits, deletes and clears to a
 * NumberViewListener. showError paints every dot red and locks input until reset is called.
 */
package com.fentador.cylaro.widget.applock;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentador.cylaro.R;

import androidx.annotation.ColorInt;

import app.applock2.LockManager;

public class NumberView extends LinearLayout implements View.OnClickListener {

    public static final int KEY_ONE = 1;
    public static final int KEY_TWO = 2;
    public static final int KEY_THREE = 3;
    public static final int KEY_FOUR = 4;
    /**
     * These are grid positions, not digit values: position 9 is the clear key, 10 shows "0" and 11
     * is the delete key.
     */
    public static final int KEY_NINE = 9;
    public static final int KEY_ELEVEN = 11;
    public static final int KEY_TEN = 10;

    /**
     * The tags identify the two action keys in onClick, while digit keys carry their digit string
     * as a tag.
     */
    public static final String TAG_DELETE = "tag_delete";
    public static final String TAG_CLEAR = "tag_clear";

    public LinearLayout dotRow;
    /**
     * Counts the digits entered so far, kept between 0 and passwordLength; the digits themselves
     * go only to the listener.
     */
    public int inputCount;
    /**
     * While true, onClick ignores every key. showError and lock set it, and only reset clears it.
     */
    public boolean locked;
    public boolean tactileEnabled = true;

    public NumberViewListener listener;

    public int passwordLength;

    @ColorInt
    public int textColor;
    public float textSize;
    public int itemSize;
    public Typeface typeface;

    public Drawable deleteIcon, clearIcon;
    public Drawable deleteIconPressed, clearIconPressed;


    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        initAttrs(context, attrs);
        // Read after initAttrs but before onFinishInflate, so createDotRow sees the configured
        // length.
        this.passwordLength = LockManager.getInstance().getConfig().passwordLength;
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperLockBox);

        textColor = typedArray.getColor(R.styleable.SuperLockBox_number_textColor, ResourcesCompat.getColor(getResources(), R.color.black, null));
        // A pixel offset stored as a float; NumberBtn applies it in raw pixels.
        textSize = typedArray.getDimensionPixelOffset(R.styleable.SuperLockBox_number_textSize,
                getResources().getDimensionPixelOffset(R.dimen.textSizeHeadline));
        itemSize = typedArray.getDimensionPixelOffset(R.styleable.SuperLockBox_number_itemSize, getResources().getDimensionPixelOffset(R.dimen.itemSizeMedium));

        deleteIcon = typedArray.getDrawable(R.styleable.SuperLockBox_number_deleteIcon);
        deleteIconPressed = typedArray.getDrawable(R.styleable.SuperLockBox_number_deleteIconPressed);
        clearIcon = typedArray.getDrawable(R.styleable.SuperLockBox_number_clearIcon);
        clearIconPressed = typedArray.getDrawable(R.styleable.SuperLockBox_number_clearIconPressed);
        // By default both unpressed icons use the key background, while the pressed icons fall
        // back to separate delete and clear images.
        if (deleteIcon == null) deleteIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_keyboard_tab_bg, null);
        if (clearIcon == null) clearIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_keyboard_tab_bg, null);
        if (deleteIconPressed == null)
            deleteIconPressed = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_nnm_delete, null);
        if (clearIconPressed == null)
            clearIconPressed = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_nnm_clear, null);

        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The dot row is added first, so it sits above the keypad in this vertical layout.
        createDotRow();
        createKeypad();
    }

    public final void createDotRow() {
        dotRow = new LinearLayout(getContext());
        dotRow.setGravity(Gravity.CENTER);
        dotRow.setOrientation(LinearLayout.HORIZONTAL);

        // A passwordLength of 0 produces no dots; updateDots then still finds a matching count and
        // changes nothing.
        for (int i = 0; i < passwordLength; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setClickable(false);
            dot.setBackground(getDotDrawable(1));

            int size = (int) getResources().getDimension(R.dimen.dotSizeMedium);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = dpToPx(getContext(), 7);
            params.rightMargin = dpToPx(getContext(), 7);

            dotRow.addView(dot, params);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dpToPx(getContext(), 28);
        addView(dotRow, params);
    }

    public final void createKeypad() {

        // position = t * 3 + i numbers the keys 0 to 11 row by row. For example, t=0, i=0 gives 0
        // and shows "1"; t=3 gives 9, 10 and 11, which are clear, "0" and delete.
        for (int t = 0; t < 4; t++) {
            RowNumberView row = new RowNumberView(getContext());
            row.setItemSize(itemSize);

            for (int i = 0; i < 3; i++) {
                int position = t * 3 + i;
                View key = createKey(position);
                key.setOnClickListener(this);
                row.addView(key, new LinearLayout.LayoutParams(itemSize, itemSize));
            }

            addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }


    public final View createKey(final int position) {
        if (position == KEY_NINE) {
            return createClearKey();
        } else if (position == KEY_ELEVEN) {
            return createDeleteKey();
        } else {
            return createNumberButton(position);
        }
    }

    public final Button createNumberButton(final int position) {
        NumberBtn btn = new NumberBtn(getContext());
        btn.setBackground(getItemBackground());
        btn.setTextSize(textSize);
        if (typeface != null) {
            btn.setTypeface(typeface);
        }
        btn.setTextColor(textColor);

        // Position 10 shows "0", and every other position p shows p + 1, so positions 0 to 8 give
        // 1 to 9.
        String value = (position == KEY_TEN ? "0" : String.valueOf(1 + position));

        btn.setIncludeFontPadding(false);

        btn.setText(value);
        // onClick reads this tag back and parses it with Integer.valueOf.
        btn.setTag(value);
        return btn;
    }

    private Drawable getItemBackground() {
        return ResourcesCompat.getDrawable(getResources(), R.drawable.ic_keyboard_tab_bg, null);
    }

    public final View createClearKey() {
        // onClick routes this key to clear or delete only when the inflated root is a
        // RelativeLayout.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_touch_layout, null);
        ImageView icon = (ImageView) root.findViewById(R.id.touch_icon);
        icon.setImageDrawable(clearIcon);
        ImageView iconPressed = (ImageView) root.findViewById(R.id.touch_icon_pressed);
        iconPressed.setImageDrawable(clearIconPressed);
        root.setTag(TAG_CLEAR);
        return root;
    }

    public final View createDeleteKey() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_touch_layout, null);
        ImageView icon = (ImageView) root.findViewById(R.id.touch_icon);
        icon.setImageDrawable(deleteIcon);
        ImageView iconPressed = (ImageView) root.findViewById(R.id.touch_icon_pressed);
        iconPressed.setImageDrawable(deleteIconPressed);
        root.setTag(TAG_DELETE);
        return root;
    }

    public void setOnNumPadListener(NumberViewListener listener) {
        this.listener = listener;
    }

    public NumberViewListener getOnNumPadListener() {
        return listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileEnabled = enabled;
    }

    /**
     * Clears the count, unlocks input and shows all dots as inactive; the error runnable in
     * ILockFloatView calls this.
     */
    public void reset() {
        locked = false;
        inputCount = 0;
        updateDots(false);
    }

    public void showError() {
        locked = true;
        // Every dot turns red whatever the count, and input stays blocked until reset.
        updateDots(true);
    }

    public void lock() {
        locked = true;
    }

    public final void updateDots(boolean error) {
        int dotCount = dotRow.getChildCount();

        // Skips the update when the row does not hold one dot per password digit, for example when
        // onFinishInflate never ran.
        if (dotCount != passwordLength) {
            return;
        }

        for (int i = 0; i < dotCount; i++) {
            ImageView dot = (ImageView) dotRow.getChildAt(i);
            // Dot i is filled when inputCount > i: with 2 digits entered on a length of 4, dots 0
            // and 1 are active and dots 2 and 3 inactive.
            boolean input = inputCount > i;

            dot.setBackground(error ? getDotDrawable(3) : input
                    ? getDotDrawable(2) : getDotDrawable(1));
        }
    }

    /**
     * 1 is inactive, 2 active and 3 error; any other value falls back to inactive.
     */
    public final Drawable getDotDrawable(int i) {
        int id = R.drawable.dot_inactive;
        switch (i) {
            case 1: {
                id = R.drawable.dot_inactive;
                break;
            }
            case 2: {
                id = R.drawable.dot_active;
                break;
            }
            case 3: {
                id = R.drawable.dot_error;
                break;
            }
        }
        return ResourcesCompat.getDrawable(getResources(), id, null);
    }

    @Override
    public void onClick(View v) {
        if (locked) {
            return;
        }

        Object object = v.getTag();

        // The instanceof test also rejects null.
        if (object == null || !(object instanceof String)) {
            return;
        }
        String value = (String) object;

        // The RelativeLayout check comes first and only the action keys use that root, while digit
        // keys are NumberBtn instances and reach the Button branch.
        if (v instanceof RelativeLayout) {
            performHaptic(v);
            if (TAG_CLEAR.equals(value)) {
                inputCount = 0;
                updateDots(false);
                if (listener != null) listener.onClear();
            } else if (TAG_DELETE.equals(value)) {
                // A delete at 0 leaves the count at 0 but still calls onDelete.
                inputCount = Math.max(inputCount - 1, 0);
                updateDots(false);
                if (listener != null) listener.onDelete();
            }
        } else if (v instanceof Button) {
            performHaptic(v);
            int number = Integer.valueOf(value);
            // The count is clamped but the digit is still reported. With a length of 4 and 4
            // digits entered, a fifth press keeps the count at 4 and still calls onNumber.
            inputCount = Math.min(inputCount + 1, passwordLength);
            updateDots(false);
            if (listener != null) listener.onNumber(number);
        }
    }

    public final void performHaptic(View v) {
        // The flags make the vibration ignore the view's and the system's haptic settings, so
        // tactileEnabled decides on its own.
        if (tactileEnabled) v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
                        | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
    }

    public interface NumberViewListener {
        void onNumber(int number);

        void onDelete();

        void onClear();
    }

    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 7 dp at density 2.75 is 19.25,
        // which becomes 19.75 and then 19.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
