package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.cylaro.adapter.RecyclerAdapter;

/**
 * Leaves a gap above every group header but the first, so the groups stand apart.
 */
public class GroupDecoration extends RecyclerView.ItemDecoration {
    public static final int GROUP_GAP_DP = 12;
    private final RecyclerAdapter<?, ?, ?> adapter;

    public GroupDecoration(RecyclerAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0 && position < adapter.getItemCount()
                && adapter.getItemViewType(position) == RecyclerAdapter.TYPE_GROUP) {
            outRect.top = (int) (GROUP_GAP_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
