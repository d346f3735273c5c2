package listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on one row of a list: its position, its item and its view holder.
 */
public interface ItemClickListener<T> {
    void onItemClick(int position, T item, RecyclerView.ViewHolder holder);
}
