/*
 * Binds a SettingItemModel into a settings child row. itemType chooses among a checkbox, a leading
 * icon, an icon with an optional trailing badge, or summary text. Each branch sets the visibility
 * of every optional widget it uses, so a recycled row does not keep the widgets of its previous
 * type.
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
import prefs.AppPrefs;

public class ChildItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public CheckBox checkBox;
    public ImageView icon;
    public TextView detailText;
    public View divider;
    public ImageView trailingIcon;
    public ImageView arrowIcon;

    public ChildItemViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.child_title);
        subtitle = itemView.findViewById(R.id.child_subtitle);
        checkBox = itemView.findViewById(R.id.item_child_check_box);
        icon = itemView.findViewById(R.id.leadingImageView);
        detailText = itemView.findViewById(R.id.detail_text);
        divider = itemView.findViewById(R.id.divider);
        trailingIcon = itemView.findViewById(R.id.arrowImageView2);
        arrowIcon = itemView.findViewById(R.id.arrowImageView);
    }

    public void bind(final SettingItemModel data, boolean isLast) {
        title.setText(data.title);
        // A null or empty description hides the subtitle.
        if (TextUtils.isEmpty(data.description)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setText(data.description);
            subtitle.setVisibility(View.VISIBLE);
        }
        // Types 1, 2 and 4 have their own layouts, and any other value shows the summary in
        // detailText.
        switch (data.itemType) {
            case 1:
                checkBox.setChecked(data.checked);
                checkBox.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
                detailText.setVisibility(View.GONE);
                trailingIcon.setVisibility(View.GONE);
                break;
            case 2:
                // INVISIBLE keeps the checkbox's width, so icon rows stay aligned with checkbox
                // rows.
                checkBox.setVisibility(View.INVISIBLE);
                icon.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.GONE);
                trailingIcon.setVisibility(View.GONE);
                break;
            case 4:
                // Type 4 is the only branch where trailingIcon can show. For example, id 17 with
                // the preference set shows it, and id 17 without the preference, or any other id,
                // hides it.
                trailingIcon.setVisibility(shouldShowBadge(data) ? View.VISIBLE : View.GONE);
                checkBox.setVisibility(View.INVISIBLE);
                icon.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.GONE);
                break;
            default:
                detailText.setText(data.summary);
                detailText.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
                trailingIcon.setVisibility(View.GONE);
                break;
        }
        divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    /**
     * Both conditions must hold. The id check runs first, so the preference is read only for id
     * 17.
     */
    public final boolean shouldShowBadge(SettingItemModel model) {
        return model.id == 17 && AppPrefs.isSecurityEmailTabDotShown();
    }

    /**
     * Changes only the checkbox widget. The bound model's checked field stays as it was.
     */
    public void setChecked(boolean on) {
        checkBox.setChecked(on);
    }
}
