/*
 * List dialog of SelectorData options shown as radio rows under a title, with a close icon. The
 * Builder stores cancelability, title, items and a click listener in DialogParams. create builds
 * the dialog, applies cancelability to both back-key and outside-touch cancel, then copies the set
 * values onto it. Selecting a row passes its SelectorData to the SelectorClickListener and closes
 * the dialog, and later setItems calls swap the adapter's contents in place.
 */
package com.fentador.cylaro.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.fentador.cylaro.data.SelectorData;

import java.util.ArrayList;
import java.util.List;

public class SelectorDialog extends Dialog {
    public TextView titleView;

    public ListView listView;

    public SelectorAdapter adapter;

    public ImageView closeButton;

    public SelectorDialog(@NonNull Context context) {
        super(context, R.style.SelectorDialogTheme);
        setContentView(R.layout.dialog_list);

        titleView = findViewById(R.id.tv_title);
        listView = findViewById(R.id.lv_container);
        closeButton = findViewById(R.id.iv_close);

        // The close icon is wired in the constructor, so it works whether or not the Builder is
        // used.
        closeButton.setOnClickListener(view -> dismiss());
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Fetches the item at the clicked position and hands it to the listener before dismiss runs.
     */
    public final void onItemClicked(SelectorClickListener selectorClickListener, AdapterView<?> adapterView,
                               View view, int i, long l) {
        selectorClickListener.onItemSelected(view, adapter.getItem(i));
        dismiss();
    }

    /**
     * The first call creates and attaches the adapter; later calls reuse it and replace its
     * contents.
     */
    public void setItems(List<SelectorData> items) {
        if (adapter == null) {
            adapter = new SelectorAdapter(items, getContext());
            listView.setAdapter(adapter);
        } else {
            adapter.replaceItems(items);
        }
    }

    public void setItemClickListener(final SelectorClickListener selectorClickListener) {
        listView.setOnItemClickListener((adapterView, view, i, l) -> onItemClicked(selectorClickListener,
                adapterView, view, i, l));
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

    public interface SelectorClickListener {
        void onItemSelected(View view, SelectorData itemModel);
    }

    public static class SelectorAdapter extends BaseAdapter {

        public List<SelectorData> items = new ArrayList<>();

        public Context context;

        /**
         * Copies the given list into the adapter's own ArrayList, so later edits to the caller's
         * list are not seen.
         */
        public SelectorAdapter(List<SelectorData> mDatas, Context context) {
            items.addAll(mDatas);
            this.context = context;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public SelectorData getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SelectorViewHolder holder;
            // A view is inflated only when the ListView offers none to recycle; the holder stored
            // in the tag lets reused rows skip findViewById.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.selector_dialog, viewGroup, false);
                holder = new SelectorViewHolder();
                holder.radioButton = view.findViewById(R.id.rb_item);
                view.setTag(holder);
            } else {
                holder = (SelectorViewHolder) view.getTag();
            }
            holder.bind(getItem(i));
            return view;
        }

        /**
         * Clears and then copies, so passing this adapter's own items list would leave it empty.
         */
        public void replaceItems(List<SelectorData> datas) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }

        public static class SelectorViewHolder {
            public RadioButton radioButton;

            public SelectorViewHolder() {}

            public void bind(SelectorData itemModel) {
                // The checked flag and text are set on every bind, so a recycled row shows no
                // state from its previous item.
                radioButton.setChecked(itemModel.checked);
                radioButton.setText(itemModel.text);
            }

            public SelectorViewHolder(int i) {}
        }
    }

    /**
     * Holds Builder settings until create. apply skips a null title, items or listener and a zero
     * size or color.
     */
    public static class DialogParams {
        public Context context;
        public boolean cancelable = true;
        public String title;
        public List<SelectorData> items;
        public SelectorClickListener itemClickListener;
        public int titleSize;

        public void apply(SelectorDialog dialog) {
            if (title != null) {
                dialog.setTitleText(title);
            }
            if (isSet(titleSize)) {
                dialog.setTitleSize(titleSize);
            }
            if (isSet(titleColor)) {
                dialog.setTitleColor(titleColor);
            }
            if (items != null) {
                dialog.setItems(items);
            }
            if (itemClickListener != null) {
                dialog.setItemClickListener(itemClickListener);
            }
        }

        /**
         * Zero means unset: a titleSize of 14 is applied, but 0 leaves the layout's size
         * unchanged.
         */
        public final boolean isSet(int integerValue) {
            return integerValue != 0;
        }

        @ColorInt
        public int titleColor;

        public DialogParams(Context mContext) {
            context = mContext;
        }
    }

    /**
     * The Builder has no setter for title size or color, so through it those stay zero and apply
     * skips them.
     */
    public static class Builder {
        public DialogParams mDialogParams;

        public Builder(Context context) {
            mDialogParams = new DialogParams(context);
        }

        public Builder setCancelable(boolean cancelable) {
            mDialogParams.cancelable = cancelable;
            return this;
        }

        public Builder setItems(List<SelectorData> items) {
            mDialogParams.items = items;
            return this;
        }

        public Builder setItemClickListener(SelectorClickListener selectorClickListener) {
            mDialogParams.itemClickListener = selectorClickListener;
            return this;
        }

        public Builder setTitleText(String title) {
            mDialogParams.title = title;
            return this;
        }

        public SelectorDialog create() {
            SelectorDialog dialog = new SelectorDialog(mDialogParams.context);
            dialog.setCancelable(mDialogParams.cancelable);
            // The same flag controls back-key cancel and outside-touch cancel, and both are set
            // before apply fills the content.
            dialog.setCanceledOnTouchOutside(mDialogParams.cancelable);
            mDialogParams.apply(dialog);
            return dialog;
        }

        /**
         * Runs create and then show, and returns the shown dialog for later updates or dismissal.
         */
        public SelectorDialog show() {
            SelectorDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
