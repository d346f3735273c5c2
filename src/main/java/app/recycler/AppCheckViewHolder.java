/*
 * Binds an AppItem into a row with an icon, a name and a checkbox. The checked state comes from
 * priority == 1. bindGroup refreshes only the check and the text color, while bindItem also sets
 * the label and icon.
 */
package app.recycler;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.model.AppItem;
import com.fentador.cylaro.R;
import com.fentador.cylaro.tool.AppContextHolder;
import T9.ThemeStorage;

public class AppCheckViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the state derived from the last bind.
     */
    public boolean checked = false;
    public final ImageView icon;
    public final TextView nameText;
    public final CheckBox checkBox;

    public AppCheckViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.ISVImageView);
        nameText = itemView.findViewById(R.id.txtNameApp);
        checkBox = itemView.findViewById(R.id.item_child_check_box);
    }

    public void bindGroup(AppItem boxAppBean) {
        // For example, priority 1 gives true, and 0 or 2 gives false.
        checked = 1 == boxAppBean.priority;

        if (checked) {
            nameText.setTextColor(AppContextHolder.appContext.getResources().getColor(R.color.src));
        } else {
            nameText.setTextColor(AppContextHolder.appContext.getResources().getColor(R.color.src));
        }
        checkBox.setChecked(checked);
    }

    public void bindItem(final AppItem boxAppBean) {
        nameText.setText(boxAppBean.label);
        icon.setImageDrawable(boxAppBean.icon);

        checked = 1 == boxAppBean.priority;
        checkBox.setChecked(checked);

        // The language matches "ar" in any case. Only then is the gravity changed, and other
        // languages keep the layout's gravity.
        if (ThemeStorage.language.equalsIgnoreCase("ar")) {
            nameText.setGravity(Gravity.RIGHT);
        }

        if (checked) {
            nameText.setTextColor(AppContextHolder.appContext.getResources().getColor(R.color.src));
        } else {
            nameText.setTextColor(AppContextHolder.appContext.getResources().getColor(R.color.src));
        }

    }
}
