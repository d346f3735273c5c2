/*
 * Binds the views of the box_check_item row layout: a RelativeLayout root holding an arrow image,
 * a divider view, a check box and three text views. Both inflate overloads build that layout and
 * hand the new root to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The binding only holds references to
 * the views; it sets no text, listener or state on them.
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

public final class BoxCheckItemBinding implements ViewBinding {
    /**
     * Every field is final and set once in the constructor, so a binding points at the same views
     * for its whole life.
     */
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView lockTitle;
    @NonNull
    public final View line;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Parameters come in a different order from the field declarations, and bind passes them in
     * this parameter order. The three TextView parameters share a type, so swapping two of them in
     * a direct call still compiles and binds the wrong views.
     */
    public BoxCheckItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBoxArrow, @NonNull View line, @NonNull CheckBox tvBoxCheckbox, @NonNull TextView tvBoxContent, @NonNull TextView tvBrireNorTitle, @NonNull TextView tvBoxRightText) {
        this.rootView = rootView;
        this.arrowIcon = ivBoxArrow;
        this.line = line;
        this.checkBox = tvBoxCheckbox;
        this.contentView = tvBoxContent;
        this.lockTitle = tvBrireNorTitle;
        this.rightText = tvBoxRightText;
    }

    @NonNull
    public static BoxCheckItemBinding bind(@NonNull View rootView) {
        // This row shares ids with other bindings: the arrow with BoxGuideBinding2, the title with
        // BrireNorBinding3 and the line with BoxMessPageBinding.
        int id = R.id.arrow_icon;
        // Before each lookup, id is set to the view about to be searched, so a null result falls
        // out of the nesting with id still naming that view. For example, if arrow_icon and line
        // are found but check_box is not, id is R.id.check_box and the message ends with a name of
        // the form package:id/check_box.
        ImageView ivBoxArrow = ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
        if (ivBoxArrow != null) {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
                id = R.id.check_box;
                CheckBox tvBoxCheckbox = ViewBindings.findChildViewById(rootView, R.id.check_box);
                if (tvBoxCheckbox != null) {
                    id = R.id.content_view;
                    TextView tvBoxContent = ViewBindings.findChildViewById(rootView, R.id.content_view);
                    if (tvBoxContent != null) {
                        id = R.id.lock_title;
                        TextView tvBrireNorTitle = ViewBindings.findChildViewById(rootView, R.id.lock_title);
                        if (tvBrireNorTitle != null) {
                            id = R.id.right_text;
                            TextView tvBoxRightText = ViewBindings.findChildViewById(rootView, R.id.right_text);
                            if (tvBoxRightText != null) {
                                // The cast requires the root itself to be a RelativeLayout; any
                                // other root type throws ClassCastException here even after all
                                // six children were found.
                                return new BoxCheckItemBinding((RelativeLayout) rootView, ivBoxArrow, line, tvBoxCheckbox, tvBoxContent, tvBrireNorTitle, tvBoxRightText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BoxCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the layout root's layout_ attributes are not turned
        // into LayoutParams, so the returned root has none until it is added somewhere.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BoxCheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return the
        // parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.box_check_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
