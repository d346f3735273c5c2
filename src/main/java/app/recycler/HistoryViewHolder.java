package app.recycler;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentador.cylaro.R;
import com.fentador.cylaro.dao.History;

/**
 * One visited page in the history list: site icon, title and address, and a delete button
 * (thumbnailView).
 */
public class HistoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleView;
    public TextView urlView;
    public ImageView thumbnailView;

    public HistoryViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.history_icon);
        titleView = itemView.findViewById(R.id.history_title);
        urlView = itemView.findViewById(R.id.history_url);
        thumbnailView = itemView.findViewById(R.id.history_delete);
    }

    public void bindHistory(History history) {
        titleView.setText(history.getHistoryTitle());
        urlView.setText(Uri.decode(history.getHistoryUrl()));
        Glide.with(itemView.getContext()).load(history.getHistoryIcon()).into(iconView);
    }
}
