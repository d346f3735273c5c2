/*
 * Binds a SettingItemModel into a settings row with a title and an optional subtitle. itemType
 * decides which trailing widget shows: a checkbox, a badge icon or summary text. The divider hides
 * on the last row.
 */
package app.recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import setting.SettingItemModel;

public class CheckItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public CheckBox checkBox;
    public ImageView badgeIcon;
    public TextView detailText;
    public View divider;

    public CheckItemViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.ISVImageView);
        title = itemView.findViewById(R.id.txtNameAbout);
        subtitle = itemView.findViewById(R.id.txtNameDescrip);
        checkBox = itemView.findViewById(R.id.item_child_check_box);
        badgeIcon = itemView.findViewById(R.id.ISVrightIcon);
        detailText = itemView.findViewById(R.id.txtNameRightCat);
        divider = itemView.findViewById(R.id.divider);
    }

    public void bind(final SettingItemModel model, boolean isLast) {
        title.setText(model.title);

        // TextUtils.isEmpty treats both null and "" as empty, and either hides the subtitle.
        if (TextUtils.isEmpty(model.description)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(model.description);
            subtitle.setVisibility(View.VISIBLE);
        }

        // Types 1 and 2 are handled explicitly, and any other value, 0 or 3 for example, falls to
        // the summary text.
        switch (model.itemType) {
            case 1:
                // The checkbox is set from the model only for type 1.
                checkBox.setChecked(model.checked);
                checkBox.setVisibility(View.VISIBLE);
                badgeIcon.setVisibility(View.GONE);
                detailText.setVisibility(View.GONE);
                break;
            case 2:
                // INVISIBLE keeps the checkbox's space, so the badge lines up with rows that show
                // a checkbox. The default case uses GONE, which frees that space for the summary.
                checkBox.setVisibility(View.INVISIBLE);
                badgeIcon.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.GONE);
                break;
            default:
                detailText.setText(model.summary);
                detailText.setVisibility(View.VISIBLE);
                badgeIcon.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
        }

        // isLast true hides the divider, so none is drawn below the final row.
        divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
