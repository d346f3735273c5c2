package app.cylaro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AppGridItemBinding;
import listener.OnMainItemClickListener;
import model.MainData;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid (HomeFragment): one card per vault category with its icon, colour, name and
 * count; a tap hands the card's MainData to the listener.
 */
public class MainGridAdapter extends RecyclerView.Adapter<MainGridAdapter.GridHolder> {
    private final Activity activity;
    private final OnMainItemClickListener listener;
    private List<MainData> data = new ArrayList<>();

    public MainGridAdapter(Activity activity, OnMainItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setData(List<MainData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridHolder(AppGridItemBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridHolder holder, int position) {
        MainData item = data.get(position);
        holder.binding.titleView.setText(item.title);
        holder.binding.countView.setText(String.valueOf(item.count));
        holder.binding.bgImage.setImageResource(item.icon);
        holder.binding.mainItem.setBackgroundColor(item.bgColor);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class GridHolder extends RecyclerView.ViewHolder {
        public final AppGridItemBinding binding;

        public GridHolder(AppGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
