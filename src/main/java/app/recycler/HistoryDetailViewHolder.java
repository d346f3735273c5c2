package app.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

/**
 * One bookmark row: pinned mark (logoView), site icon (checkView) or, when it has no icon file,
 * the site's initial (urlView in placeholderLayout), title, address and the menu button
 * (badgeView).
 */
public class HistoryDetailViewHolder extends RecyclerView.ViewHolder {
    public ImageView logoView;
    public View placeholderLayout;
    public TextView urlView;
    public ImageView checkView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView badgeView;

    public HistoryDetailViewHolder(View itemView) {
        super(itemView);
        logoView = itemView.findViewById(R.id.bookmark_pinned);
        placeholderLayout = itemView.findViewById(R.id.bookmark_placeholder);
        urlView = itemView.findViewById(R.id.bookmark_initial);
        checkView = itemView.findViewById(R.id.bookmark_icon);
        titleView = itemView.findViewById(R.id.bookmark_title);
        subtitleView = itemView.findViewById(R.id.bookmark_url);
        badgeView = itemView.findViewById(R.id.bookmark_more);
    }
}
