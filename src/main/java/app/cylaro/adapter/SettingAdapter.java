package app.cylaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

import app.recycler.ChildItemViewHolder;
import listener.ItemClickListener;
import setting.SettingItemModel;

import java.util.List;

/**
 * The rows of the settings page, each bound by ChildItemViewHolder; a tap reports the row to the
 * listener.
 */
public class SettingAdapter extends RecyclerView.Adapter<ChildItemViewHolder> {
    private final Context context;
    private List<SettingItemModel> items;
    private ItemClickListener<SettingItemModel> listener;

    public SettingAdapter(Context context, List<SettingItemModel> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener<SettingItemModel> listener) {
        this.listener = listener;
    }

    public void setItems(List<SettingItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ChildItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChildItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setting_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildItemViewHolder holder, int position) {
        final SettingItemModel item = items.get(position);
        holder.bind(item, position == items.size() - 1);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), item, holder);
            }
        });
    }
}
