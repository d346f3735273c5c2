/*
 * Lists SettingItemModel entries as CheckItemViewHolder rows on top of BaseBoxAdapter, which holds
 * the context, data and listener fields used here. Each bind tells the holder whether its row is
 * the last one. Row clicks go to the listener with the position, the model and the holder.
 */
package app.cylaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fentador.cylaro.R;
import com.fentador.cylaro.adapter.BaseBoxAdapter;

import app.recycler.CheckItemViewHolder;
import setting.SettingItemModel;

import java.util.List;

public class BoxAdapter extends BaseBoxAdapter<SettingItemModel, CheckItemViewHolder> {
  public BoxAdapter(Context context, List<SettingItemModel> data) {
    super(context);
    this.data = data;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public void setData(List<SettingItemModel> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public void onBindItem(final CheckItemViewHolder holder, final int position) {
    if (data != null && position < data.size()) {
      final SettingItemModel fileInfo = data.get(position);
      // The last flag is true only for the final entry: with four entries, only position 3 gets
      // it.
      holder.bind(fileInfo, position == data.size() - 1);
      holder.itemView.setOnClickListener(v -> {
        if (listener != null)
          listener.onItemClick(position, fileInfo, holder);
      });
    }
  }

  @NonNull
  @Override
  public CheckItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    return new CheckItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_check_viewholder, viewGroup, false));
  }


}
