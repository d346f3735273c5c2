/*
 * Binds the setting_item2 row layout: a RelativeLayout root with three ImageViews, a divider View,
 * a CheckBox and three TextViews. The inflate overloads create the tree and hand it to bind. bind
 * finds each child by id in a fixed order, stops at the first absent one, and throws naming it.
 * Otherwise it returns a binding whose final fields hold every child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SettingItemBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView emailPromptIcon;

    @NonNull
    public final ImageView itemArrow;

    @NonNull
    public final ImageView settingRedIcon;

    /**
     * The divider is kept as a plain View, so any widget class under the line id is accepted.
     */
    @NonNull
    public final View line;

    /**
     * The layout id is tv_box_checkbox, but the view must be a CheckBox, because bind casts the
     * lookup result to that type.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final TextView itemTitle;

    /**
     * The fields are renamed from the ids: ivEmailPrompt becomes emailPromptIcon and tvBoxCheckbox
     * becomes checkBox. With three ImageViews and three TextViews among the parameters, a
     * reordered call compiles but swaps views, so bind's argument order must match.
     */
    public SettingItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmailPrompt,
            @NonNull ImageView ivItemArrow, @NonNull ImageView ivSettingRed, @NonNull View line,
            @NonNull CheckBox tvBoxCheckbox, @NonNull TextView tvItemContent,
            @NonNull TextView tvItemText, @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.emailPromptIcon = ivEmailPrompt;
        this.itemArrow = ivItemArrow;
        this.settingRedIcon = ivSettingRed;
        this.line = line;
        this.checkBox = tvBoxCheckbox;
        this.itemContent = tvItemContent;
        this.itemText = tvItemText;
        this.itemTitle = tvItemTitle;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout parameters without attaching it. attachToParent set
        // to true adds the view afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.setting_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The lookup order decides which id is reported. If iv_item_arrow and tv_item_text are
        // both absent, the exception names iv_item_arrow.
        missingId: {
            id = R.id.iv_email_prompt;
            ImageView ivEmailPrompt = ViewBindings.findChildViewById(rootView, id);
            if (ivEmailPrompt == null) {
                break missingId;
            }

            id = R.id.iv_item_arrow;
            ImageView ivItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivItemArrow == null) {
                break missingId;
            }

            id = R.id.iv_setting_red;
            ImageView ivSettingRed = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingRed == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // findChildViewById returns a generic View type, so the cast to CheckBox happens on
            // assignment. Another widget class under this id fails with ClassCastException.
            id = R.id.tv_box_checkbox;
            CheckBox tvBoxCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxCheckbox == null) {
                break missingId;
            }

            id = R.id.tv_item_content;
            TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
            if (tvItemContent == null) {
                break missingId;
            }

            id = R.id.tv_item_text;
            TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemText == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // All eight children were found before this point. The cast requires the layout root
            // to be a RelativeLayout.
            return new SettingItemBinding2((RelativeLayout) rootView, ivEmailPrompt, ivItemArrow,
                    ivSettingRed, line, tvBoxCheckbox, tvItemContent, tvItemText, tvItemTitle);
        }
        // The stored id is mapped to its resource name for the exception message, in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
