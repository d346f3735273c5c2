/*
 * Builds a selectable app list with a select-all header at position 0, one checkable row per
 * AppItem after it, and a footer at the last position. Row clicks flip the row's checkbox and
 * report the app, position and new state through SettingListener.onSettingChanged. A click on the
 * header's bottom area reports the toggled state with the adapter's appType through
 * onStateChanged. The header checkbox is reset from BoxMessServiceManager.isPrivateMsgEnabled on
 * each bind.
 */
package app.cylaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.model.AppItem;
import app.notification.SettingListener;

import com.fentador.cylaro.R;
import com.fentador.cylaro.boxmess.BoxMessServiceManager;

import java.util.List;

public class AppSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_MULTI = 1;
    public static final int MODE_SINGLE = 1;

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_FOOTER = 3;

    public static final int MODE_DEFAULT = MODE_MULTI;
    public List<? extends AppItem> items;
    public SettingListener listener;
    public Context context;
    public int appType;

    public AppSelectAdapter(int appType, Context context, List<? extends AppItem> appBeanList, SettingListener listener) {
        this.appType = appType;
        this.context = context;
        this.items = appBeanList;
        this.listener = listener;
    }

    /**
     * The result comes only from BoxMessServiceManager.isPrivateMsgEnabled; the appType argument
     * is not read.
     */
    public static boolean isServiceRunning(int appType) {
        return BoxMessServiceManager.isPrivateMsgEnabled();

    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // Two extra slots hold the header and footer, so three apps give 5 positions, and a
            // null list still gives 2, which keeps both visible.
            return items.size() + 2;
        } else
            return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        // The footer sits right after the last app, at items.size() + 1: with three apps it is
        // position 4, and with a null list it is position 1.
        if (position == (items != null ? items.size() : 0) + 1) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // Clearing the listener first keeps the setChecked inside bind from firing a
                // listener left on a recycled checkbox.
                itemViewHolder.checkBox.setOnCheckedChangeListener(null);
                // Subtracting 1 skips the header, so position 1 shows items.get(0); the position
                // handed on still includes the header offset.
                itemViewHolder.bind(items.get(position - 1), position, appType, listener);
            } else if (holder instanceof SelectAllViewHolder) {
                final SelectAllViewHolder selectAllViewHolder = (SelectAllViewHolder) holder;
                selectAllViewHolder.checkBox.setOnCheckedChangeListener(null);
                selectAllViewHolder.bottomLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is the inverse of what the box shows now, and nothing
                        // happens when no listener is set.
                        boolean isChecked = !selectAllViewHolder.checkBox.isChecked();
                        if (listener != null) {
                            // Only a switch to on is written to the checkbox here; for off, the
                            // box stays checked until the next bind reads the service flag again.
                            if (isChecked)
                                selectAllViewHolder.checkBox.setChecked(isChecked);
                            listener.onStateChanged(isChecked, AppSelectAdapter.this.appType);
                        }
                    }
                });
                selectAllViewHolder.bind(AppSelectAdapter.this.appType);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_select_all, viewGroup, false);
            return new SelectAllViewHolder(view);
        } else if (i == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_select_footer, viewGroup, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_app_select, viewGroup, false);
            return new ItemViewHolder(view);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public CheckBox checkBox;
        public TextView nameText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            nameText = (TextView) itemView.findViewById(R.id.title);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
        }

        public final void onItemClicked(final SettingListener listener, final int appType, final AppItem data, final int position, View v) {
            // Flips the checkbox and reports checkBox.isChecked(), which equals newState after
            // setChecked; data can be null if bind received null.
            final boolean newState = !checkBox.isChecked();
            checkBox.setChecked(newState);
            if (listener != null)
                listener.onSettingChanged(appType, data, position, checkBox.isChecked());
        }

        public void bind(final AppItem data, final int position, final int appType, final SettingListener listener) {
            // A null item leaves the icon, label and check state from the row's earlier binding,
            // while the click handler below is still installed with null data.
            if (data != null) {
                data.toString();
                icon.setImageDrawable(data.icon);
                nameText.setText(data.label);
                checkBox.setChecked(data.checked);
            }
            // The lambda captures data and position at bind time, so a click reports the values
            // from the last bind, not the row's current adapter position.
            itemView.setOnClickListener(view -> onItemClicked(listener, appType, data, position, view));
        }
    }


    public static class SelectAllViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout topLayout;
        public RelativeLayout bottomLayout;
        public CheckBox checkBox;
        public TextView titleText;

        public SelectAllViewHolder(View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.rl_app_select_all);
            bottomLayout = itemView.findViewById(R.id.rl_app_bottom);
            checkBox = itemView.findViewById(R.id.checkbox);
            titleText = itemView.findViewById(R.id.notification);
        }

        public void bind(int appType) {
            // Ignores appType and mirrors whether private messages are enabled.
            checkBox.setChecked(BoxMessServiceManager.isPrivateMsgEnabled());
        }
    }
}
