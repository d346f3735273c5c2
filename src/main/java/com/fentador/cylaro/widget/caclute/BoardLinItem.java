/*
 * Lays out a calculator keypad as a vertical stack of equal-height rows, each a horizontal row of
 * equal-width keys. setAdapter asks the nested KeyboardAdapter to build one view per KeyItem and
 * keeps them in the buttons grid, which setKeyEnabled uses. Each key view forwards clicks and long
 * clicks to whatever OnKeyItemClickListener the adapter holds at that moment.
 */
package com.fentador.cylaro.widget.caclute;

import app.calc.KeyItem;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.tool.DensityUtils;

public class BoardLinItem extends LinearLayout {
    public KeyboardAdapter adapter;
    /**
     * Indexed [row][col] like the adapter's keys; it is null until setAdapter runs, so calling
     * setKeyEnabled before then throws a NullPointerException.
     */
    public View[][] buttons;
    public BoardLinItem(Context context) {
        super(context);
        setUp(context);
    }

    public BoardLinItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public BoardLinItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }



    private void setUp(Context context) {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setKeyEnabled(int i, int j, boolean enabled) {
        buttons[i][j].setEnabled(enabled);
    }

    public static class KeyboardAdapter {
        public Context context;
        public KeyItem[][] keys;
        public OnKeyItemClickListener listener;

        public KeyboardAdapter(KeyItem[][] keys, Context context) {
            this.keys = keys;
            this.context = context;
        }

        public int getRowCount() {
            return keys.length;
        }

        /**
         * Takes the width of row 0, so an empty keys array throws ArrayIndexOutOfBoundsException
         * here.
         */
        public int getColumnCount() {
            return keys[0].length; // 假设所有行的列数相同
        }

        public final View createButton(KeyItem keyItem) {
            ImageButton button = new ImageButton(context);
            // Width 0 with weight 1 makes the keys in a row share its width equally after margins.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            param.weight = 1;
            // 将每个键盘之间的空隙设置为3dp
            int margin = DensityUtils.dpToPx(BaseApp.getAppContext(), 3);
            // Image keys get the gap on all four sides, while text keys only get it on the left
            // and top.
            param.setMargins(margin, margin, margin, margin);
            button.setLayoutParams(param);
            // getResId is used as a drawable here but as a string resource in createTextView.
            Drawable d = ContextCompat.getDrawable(context, keyItem.getResId());
            button.setImageDrawable(d);
            button.setBackgroundResource(keyItem.getBackId());
            return button;
        }

        public final View createTextView(KeyItem keyItem) {
            TextView button = new TextView(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            param.weight = 1;
            // 左侧和顶部留出3dp间隔
            int margin = DensityUtils.dpToPx(BaseApp.getAppContext(), 3);
            param.setMargins(margin, margin, 0, 0);
            button.setLayoutParams(param);
            button.setText(keyItem.getResId());
            // Only text keys honour isDisabled; image keys start enabled.
            button.setEnabled(!keyItem.isDisabled());
            button.setBackgroundResource(keyItem.getBackId());
            button.setTextColor(keyItem.getRenderColor());
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24); // 24sp大小
            return button;
        }

        public View createItemView(int row, int col) {
            final KeyItem keyItem = keys[row][col];
            View view;

            // Type 0 gives a text key; every other type gives an image key.
            if (keyItem.getType() == 0) {
                view = createTextView(keyItem);
            } else {
                view = createButton(keyItem);
            }

            // The listener field is read at click time, so a listener set after setAdapter still
            // receives events.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onKeyClick(v, keyItem);
                }
            });

            view.setOnLongClickListener(v -> {
                if (listener != null) {
                    return listener.onKeyLongClick(v, keyItem);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            });

            return view;
        }

        public void setOnKeyItemClickListener(OnKeyItemClickListener listener) {
            this.listener = listener;
        }
    }

    public interface OnKeyItemClickListener {
        void onKeyClick(View v, KeyItem keyItem);
        boolean onKeyLongClick(View v, KeyItem keyItem);
    }

    public void setAdapter(KeyboardAdapter adapter) {
        this.adapter = adapter;
        // Drops the rows of any earlier adapter before building the new grid.
        removeAllViews();
        // The grid size comes from the adapter; a 5x4 keypad builds 5 rows of 4 weighted keys.
        buttons = new View[adapter.getRowCount()][adapter.getColumnCount()];
        for (int i = 0; i < adapter.getRowCount(); i++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            // Height 0 with weight 1 gives every row an equal share of this layout's height.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            rowParams.weight = 1;
            rowLayout.setLayoutParams(rowParams);

            for (int j = 0; j < adapter.getColumnCount(); j++) {
                View itemView = adapter.createItemView(i, j);
                buttons[i][j] = itemView;
                rowLayout.addView(itemView);
            }

            addView(rowLayout);
        }
        requestLayout();
    }
}
