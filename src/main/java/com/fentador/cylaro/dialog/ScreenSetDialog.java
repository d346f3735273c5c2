/*
 * List dialog of LockItemSwitch options shown as radio rows under a title, with a close icon. A
 * Builder collects settings in AlertParams, and create builds the dialog, sets cancelability,
 * copies the set values onto it, then attaches cancel and dismiss listeners. The adapter keeps its
 * own copy of the items, and later setItems or updateItems calls replace that copy in place.
 * Tapping a row hands the matching item to the ItemClickListener and then closes the dialog.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.annotation.ColorInt;

import com.fentador.cylaro.R;

import model.LockItemSwitch;

import java.util.ArrayList;
import java.util.List;

public class ScreenSetDialog extends Dialog {
    public TextView titleView;

    public ListView listView;

    public ScreenSetAdapter adapter;

    public ImageView closeButton;

    public ScreenSetDialog(@NonNull Context context) {
        super(context, R.style.SelectorDialogTheme);
        setContentView(R.layout.screen_set_dialog);

        titleView = findViewById(R.id.title);
        listView = findViewById(R.id.listView);
        closeButton = findViewById(R.id.closeButton);

        // The close icon is wired in the constructor, so it works whether or not the Builder is
        // used.
        closeButton.setOnClickListener(view -> dismiss());
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Looks up the item at the clicked position i in the adapter and passes it to the listener
     * before dismissing, so the listener runs while the dialog is still showing.
     */
    public final void onItemClicked(ItemClickListener itemClickListener, AdapterView<?> adapterView, View view, int i, long l) {
        itemClickListener.onItemClick(view, adapter.getItem(i));
        dismiss();
    }

    /**
     * The first call creates the adapter and attaches it to the list; later calls reuse it and
     * replace its contents, so the ListView keeps a single adapter.
     */
    public void setItems(List<LockItemSwitch> items) {
        if (adapter == null) {
            adapter = new ScreenSetAdapter(items, getContext());
            listView.setAdapter(adapter);
        } else {
            adapter.replaceItems(items);
        }
    }

    public void setItemClickListener(final ItemClickListener itemClickListener) {
        listView.setOnItemClickListener((adapterView, view, i, l) -> onItemClicked(itemClickListener, adapterView, view, i, l));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setTitleSize(int titleSize) {
        titleView.setTextSize(titleSize);
    }

    /**
     * Unlike setItems, this does nothing until setItems has created the adapter.
     */
    public void updateItems(List<LockItemSwitch> items) {
        if (adapter != null) {
            adapter.replaceItems(items);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, LockItemSwitch itemModel);
    }

    public static class ScreenSetAdapter extends BaseAdapter {

        /**
         * A private copy filled from the caller's list, so changes to that list appear only after
         * replaceItems.
         */
        public List<LockItemSwitch> items = new ArrayList<>();
        public Context context;

        public ScreenSetAdapter(List<LockItemSwitch> mDatas, Context context) {
            items.addAll(mDatas);
            this.context = context;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public LockItemSwitch getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ScreenSetViewHolder holder;
            // Rows are recycled: a view is inflated only when none is offered, and its holder is
            // kept in the tag so reused views skip the lookup.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.radio_item, viewGroup, false);
                holder = new ScreenSetViewHolder();
                holder.radioButton = view.findViewById(R.id.checkbox);
                view.setTag(holder);
            } else {
                holder = (ScreenSetViewHolder) view.getTag();
            }
            holder.bind(getItem(i));
            return view;
        }

        public void replaceItems(List<LockItemSwitch> datas) {
            // Clears and then copies, so passing this adapter's own items list would leave it
            // empty.
            items.clear();
            items.addAll(datas);
            // notifyDataSetChanged makes the ListView rebuild its visible rows from the new items.
            notifyDataSetChanged();
        }

        public static class ScreenSetViewHolder {
            public RadioButton radioButton;

            public ScreenSetViewHolder() {}

            public void bind(LockItemSwitch itemModel) {
                // Row state comes entirely from the model, so a recycled row is fully reset on
                // every bind.
                radioButton.setChecked(itemModel.checked);
                radioButton.setText(itemModel.title);
            }

            public ScreenSetViewHolder(int i) {}
        }
    }

    /**
     * Holds settings until create. apply skips fields left at their defaults: a null title, items
     * or listener, and a zero size or color.
     */
    public static class AlertParams {
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;

        public Context context;
        public boolean cancelable = true;
        public String title;
        public List<LockItemSwitch> items;
        public ScreenSetDialog.ItemClickListener itemClickListener;
        public int titleSize;

        public void apply(ScreenSetDialog ScreenSetDialog) {
            if (title != null) {
                ScreenSetDialog.setTitleText(title);
            }
            // Zero means unset, so a size of 0 or a color of 0 is never applied; a color of
            // 0xFF000000 is non-zero and is applied.
            if (isSet(titleSize)) {
                ScreenSetDialog.setTitleSize(titleSize);
            }
            if (isSet(titleColor)) {
                ScreenSetDialog.setTitleColor(titleColor);
            }
            if (items != null) {
                // The click listener reads the adapter only at click time, so this order does not
                // affect which item it receives.
                ScreenSetDialog.setItems(items);
            }
            if (itemClickListener != null) {
                ScreenSetDialog.setItemClickListener(itemClickListener);
            }
        }

        public final boolean isSet(int integerValue) {
            return integerValue != 0;
        }

        @ColorInt
        public int titleColor;

        public AlertParams(Context mContext) {
            context = mContext;
        }
    }

    public static class Builder {
        public AlertParams mAlertParams;

        public Builder(Context context) {
            mAlertParams = new AlertParams(context);
        }

        public Builder setCancelable(boolean cancelable) {
            mAlertParams.cancelable = cancelable;
            return this;
        }

        public Builder setItems(List<LockItemSwitch> items) {
            mAlertParams.items = items;
            return this;
        }

        public Builder setItemClickListener(ScreenSetDialog.ItemClickListener itemClickListener) {
            mAlertParams.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            mAlertParams.cancelListener = cancelListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            mAlertParams.dismissListener = dismissListener;
            return this;
        }

        public Builder setTitleText(String title) {
            mAlertParams.title = title;
            return this;
        }

        public Builder setTitleColor(@ColorInt int color) {
            mAlertParams.titleColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            mAlertParams.titleSize = size;
            return this;
        }

        public ScreenSetDialog create() {
            ScreenSetDialog dialog = new ScreenSetDialog(mAlertParams.context);
            dialog.setCancelable(mAlertParams.cancelable);
            // One flag drives both back-key cancel and outside-touch cancel.
            dialog.setCanceledOnTouchOutside(mAlertParams.cancelable);
            mAlertParams.apply(dialog);
            // Cancel and dismiss listeners are set after apply, and are passed through even when
            // null.
            dialog.setOnCancelListener(mAlertParams.cancelListener);
            dialog.setOnDismissListener(mAlertParams.dismissListener);
            return dialog;
        }

        /**
         * Runs create and then show, and returns the shown dialog so callers can update or dismiss
         * it later.
         */
        public ScreenSetDialog show() {
            ScreenSetDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
