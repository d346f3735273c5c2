/*
 * Shows message groups as a two-level list on the RecyclerAdapter base: each MessageGroup becomes
 * a header, and each BoxMessItem in its cells list becomes a child row. Headers show the group's
 * icon, app name, count text and relative time. Their selected flag decides the arrow, the divider
 * and whether the un-check area shows. Children reuse the group's icon and show the item's
 * relative time, title and text. updateData passes a new group list to the base setGroups.
 */
package app.cylaro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.brirenor.TimeUtil;
import app.notification.MessageGroup;

import com.fentador.cylaro.R;
import com.fentador.cylaro.boxmess.BoxMessItem;
import com.fentador.cylaro.tool.AppContextHolder;

import java.util.List;

public class GroupedBoxAdapter extends RecyclerAdapter<MessageGroup, GroupedBoxAdapter.GroupViewHolder, GroupedBoxAdapter.ChildViewHolder> {

    public Context context;

    public GroupedBoxAdapter(Context context, List<MessageGroup> data) {
        super(data);
        this.context = context;
    }


    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int groupPosition, int childPosition, boolean isLastChild) {
        MessageGroup groupBean = getGroup(groupPosition);
        // The child is looked up by index in the group's cells list; isLastChild is passed on, but
        // the child holder's bind does not read it.
        holder.bind(getGroup(groupPosition), groupBean.cells.get(childPosition), isLastChild);
    }

    @Override
    public int getChildCount(MessageGroup messageGroup) {
        // cells must be non-null for every group, because its size is read directly.
        return messageGroup.cells.size();
    }



    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_box_header, parent, false));
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new ChildViewHolder(LayoutInflater.from(context).inflate(R.layout.item_box_child, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int groupPosition) {
        // The un-check area can only appear when more than one group exists; with a single group,
        // every header hides it.
        boolean showUncheck = groups.size() > 1;
        holder.bind( getGroup(groupPosition), showUncheck);
    }

    public void updateData(List<MessageGroup> data) {
        setGroups(data);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView arrow;
        public TextView title;
        public View checkArea, divider;
        public TextView sizeText;
        public TextView pathText;
        public TextView extraText;

        public GroupViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            arrow = itemView.findViewById(R.id.arrow);
            sizeText = itemView.findViewById(R.id.size);
            pathText = itemView.findViewById(R.id.path);
            divider = itemView.findViewById(R.id.divider);
            checkArea = itemView.findViewById(R.id.un_check);
            extraText = itemView.findViewById(R.id.info);
        }

        public void bind(MessageGroup data, boolean showUncheck) {
            this.icon.setImageBitmap(data.icon);
            this.title.setText(data.appName);
            this.pathText.setText(data.countText);
            // Relative time is formatted with the application context held by AppContextHolder,
            // not the view's own context.
            extraText.setText(TimeUtil.formatRelativeTime(data.time, AppContextHolder.appContext));

            // 根据展开状态更新UI
            if (data.selected) {
                // Expanded groups hide the divider and point the arrow down; collapsed groups show
                // the divider and point it right.
                divider.setVisibility(View.INVISIBLE);
                arrow.setImageDrawable(itemView.getResources().getDrawable(R.drawable.arrow_down));
            } else {
                divider.setVisibility(View.VISIBLE);
                arrow.setImageDrawable(itemView.getResources().getDrawable(R.drawable.arrow_right));
            }

            // un-check区域：showUncheck=true且未展开（collapsed）时显示
            checkArea.setVisibility(!showUncheck || data.selected ? View.GONE : View.VISIBLE);

        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView sizeText;
        public TextView nameText;
        public TextView pathText;

        public ChildViewHolder(View itemView) {
            super(itemView);
            this.sizeText = itemView.findViewById(R.id.info);
            this.nameText = itemView.findViewById(R.id.lock_title);
            this.pathText = itemView.findViewById(R.id.mess_view);
            this.icon = itemView.findViewById(R.id.icon);
        }

        public void bind(MessageGroup boxBean, final BoxMessItem itemWrapper, boolean isLastChild) {
            icon.setImageBitmap(boxBean.icon);
            sizeText.setText(TimeUtil.formatRelativeTime(itemWrapper.timestamp, AppContextHolder.appContext));
            // With no title, the text moves into the name line and the second line is hidden; with
            // a title, the second line shows the text only when the text is non-empty.
            if (TextUtils.isEmpty(itemWrapper.title)) {
                nameText.setText(itemWrapper.text);
                pathText.setVisibility(View.GONE);
            } else {
                nameText.setText(itemWrapper.title);
                if (!TextUtils.isEmpty(itemWrapper.text)) {
                    pathText.setVisibility(View.VISIBLE);
                } else {
                    pathText.setVisibility(View.GONE);
                }
                // The text is assigned in both title cases, so even a hidden line holds this
                // item's text rather than a recycled one.
                pathText.setText(itemWrapper.text);
            }
        }
    }
}
