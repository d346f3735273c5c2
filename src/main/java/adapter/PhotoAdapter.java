package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

import java.util.ArrayList;
import java.util.List;

import app.recycler.ImageItemViewHolder;
import photo.PhotoEntry;

/**
 * Intruder photos grid: one tile per photo, with the time it was taken under it. A tap passes the
 * photo to the listener.
 */
public class PhotoAdapter extends RecyclerView.Adapter<ImageItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(PhotoEntry model);
    }

    public Context context;
    public List<PhotoEntry> items;
    public OnItemClickListener listener;

    public PhotoAdapter(Context context, List<PhotoEntry> items, OnItemClickListener listener) {
        this.context = context;
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    /**
     * With append false the list is replaced; with true the items are added after the current ones.
     */
    public void setItems(List<PhotoEntry> list, boolean append) {
        if (!append) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageItemViewHolder holder, int position) {
        PhotoEntry entry = items.get(position);
        holder.bind(entry);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(entry);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
