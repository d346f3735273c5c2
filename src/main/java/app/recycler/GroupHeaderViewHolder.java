/*
 * Binds a group header title and chooses its look. Search mode hides the label, the first group
 * gets a top drawable background, and other groups get the menu background color.
 */
package app.recycler;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.model.FatherGroupBean;
import com.fentador.cylaro.BaseApp;
import com.fentador.cylaro.R;

public class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public GroupHeaderViewHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.groupText);
    }

    public void bind(FatherGroupBean fatherGroupBean, boolean isFirst, boolean isSearch) {
        // isSearch takes precedence over isFirst. In search mode the background is not changed.
        if (isSearch) {
            label.setVisibility(View.GONE);
        } else if (isFirst) {
            label.setVisibility(View.VISIBLE);
            itemView.setBackground(BaseApp.getAppContext().getResources().getDrawable(R.drawable.top_drawable_app));
        } else {
            label.setVisibility(View.VISIBLE);
            itemView.setBackgroundColor(BaseApp.getAppContext().getResources().getColor(R.color.menubackground));
        }
        // The title is set even when the label is hidden.
        label.setText(fatherGroupBean.title);
    }
}
