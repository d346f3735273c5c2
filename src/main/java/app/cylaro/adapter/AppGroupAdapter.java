/*
 * Binds a list of FatherGroupBean<AppItem> groups into a two-level RecyclerView on top of the
 * RecyclerAdapter base. Each group is shown with a GroupHeaderViewHolder inflated from
 * item_group_header, and each of its AppItem children with an AppCheckViewHolder inflated from
 * item_group_child. The overrides supply the per-group child count, create both holder kinds with
 * the stored context, and bind headers and children by group and child index.
 */
package app.cylaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fentador.cylaro.R;

import app.download.model.AppItem;
import app.download.model.FatherGroupBean;
import app.recycler.AppCheckViewHolder;
import app.recycler.GroupHeaderViewHolder;

import java.util.List;

public class AppGroupAdapter extends RecyclerAdapter<FatherGroupBean<AppItem>, GroupHeaderViewHolder, AppCheckViewHolder> {
    public Context context;

    public AppGroupAdapter(Context context, List<FatherGroupBean<AppItem>> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int getChildCount(FatherGroupBean<AppItem> groupBean) {
        // Reads children without a null check, so every group needs a non-null children list, even
        // though the child binder tolerates a null one.
        return groupBean.children.size();
    }

    @Override
    public void onBindGroupViewHolder(GroupHeaderViewHolder holder, int groupPosition) {
        FatherGroupBean<AppItem> s = getGroup(groupPosition);
        holder.bind(s, groupPosition == 0, searchMode);
    }

    @Override
    public void onBindChildViewHolder(AppCheckViewHolder holder, int groupPosition, int childPosition, boolean isLastChild) {
        FatherGroupBean<AppItem> group = groups.get(groupPosition);

        if (group.children == null || group.children.size() <= 0) {
            return;
        }
        holder.bindItem(group.children.get(childPosition));
    }



    @Override
    public GroupHeaderViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_header, parent, false));
    }

    @Override
    public AppCheckViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new AppCheckViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_child, parent, false));
    }



}
