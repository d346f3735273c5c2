package app.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import app.download.model.FatherGroupBean;

/**
 * Header row of a grouped history list: the group's date title.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public GroupViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.group_title);
    }

    public void bindFatherGroup(FatherGroupBean<?> group) {
        titleView.setText(group.title);
    }
}
