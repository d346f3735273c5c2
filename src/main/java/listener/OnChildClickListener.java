package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a child row of a grouped list.
 */
public interface OnChildClickListener {
    void onChildClick(View itemView, RecyclerView.ViewHolder holder, int groupPosition, int childPosition);
}
