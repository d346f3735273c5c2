package app.cylaro.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.OnChildClickListener;
import listener.OnGroupEventListener;

/**
 * A list of groups, each shown as a header row followed by its child rows. Subclasses say how
 * many children a group has and create and bind the two kinds of rows.
 */
public abstract class RecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;

    public List<G> groups;
    /**
     * Set by refreshData: the list shows search results.
     */
    public boolean searchMode;
    public OnChildClickListener childClickListener;
    public OnGroupEventListener groupEventListener;

    public RecyclerAdapter(List<G> groups) {
        this.groups = groups == null ? new ArrayList<G>() : groups;
    }

    public abstract int getChildCount(G group);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    public abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition, boolean isLastChild);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setGroups(List<G> groups) {
        this.groups = groups == null ? new ArrayList<G>() : groups;
    }

    public void refreshData(List<G> groups, boolean searchMode) {
        this.searchMode = searchMode;
        setGroups(groups);
        notifyDataSetChanged();
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.childClickListener = listener;
    }

    public void setOnGroupEventListener(OnGroupEventListener listener) {
        this.groupEventListener = listener;
    }

    /**
     * The group and child of an adapter position; child is -1 on a header row.
     */
    public int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < groups.size(); group++) {
            int children = getChildCount(groups.get(group));
            if (position == start) {
                return new int[]{group, -1};
            }
            if (position <= start + children) {
                return new int[]{group, position - start - 1};
            }
            start += children + 1;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        final int groupPosition = place[0];
        final int childPosition = place[1];
        if (childPosition < 0) {
            onBindGroupViewHolder((GVH) holder, groupPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupEventListener != null) {
                        groupEventListener.onOptionGroupClicked(v, groupPosition);
                    }
                }
            });
        } else {
            boolean isLastChild = childPosition == getChildCount(groups.get(groupPosition)) - 1;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        childClickListener.onChildClick(v, holder, groupPosition, childPosition);
                    }
                }
            });
            // Bound after the default listener, so a row listener the subclass sets stays.
            onBindChildViewHolder((CVH) holder, groupPosition, childPosition, isLastChild);
        }
    }
}
