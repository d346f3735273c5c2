/*
 * Binds the brire_nor3 layout: a RelativeLayout with an icon image and three text views with ids
 * lock_title, mess_view and time_view. inflate builds the view tree, and bind collects the four
 * children in a fixed order, throwing with the first missing id. The resulting object only exposes
 * the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class BrireNorBinding3 implements ViewBinding {
    @NonNull
    public final ImageView boxIcon;
    @NonNull
    public final TextView lockTitle;
    @NonNull
    public final TextView messView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The three TextView parameters share a type, so their order (title, message, time) is the
     * only thing tying each argument to its field.
     */
    public BrireNorBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView ivBoxIcon, @NonNull TextView tvBrireNorTitle, @NonNull TextView tvBoxMess, @NonNull TextView tvBoxTime) {
        this.rootView = rootView;
        this.boxIcon = ivBoxIcon;
        this.lockTitle = tvBrireNorTitle;
        this.messView = tvBoxMess;
        this.timeView = tvBoxTime;
    }

    @NonNull
    public static BrireNorBinding3 bind(@NonNull View rootView) {
        // Lookups go box_icon, lock_title, mess_view, then time_view. If the icon and title are
        // found but mess_view is absent, id ends as R.id.mess_view and the exception names that
        // view.
        int id = R.id.box_icon;
        ImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, R.id.box_icon);
        if (ivBoxIcon != null) {
            id = R.id.lock_title;
            TextView tvBrireNorTitle = ViewBindings.findChildViewById(rootView, R.id.lock_title);
            if (tvBrireNorTitle != null) {
                id = R.id.mess_view;
                TextView tvBoxMess = ViewBindings.findChildViewById(rootView, R.id.mess_view);
                if (tvBoxMess != null) {
                    id = R.id.time_view;
                    TextView tvBoxTime = ViewBindings.findChildViewById(rootView, R.id.time_view);
                    if (tvBoxTime != null) {
                        // lock_title is also looked up by BoxCheckItemBinding. Each bind searches
                        // only under its own root, so the same id in two layouts does not clash.
                        return new BrireNorBinding3((RelativeLayout) rootView, ivBoxIcon, tvBrireNorTitle, tvBoxMess, tvBoxTime);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BrireNorBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BrireNorBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is not attached here even when attaching is requested, so the value passed to
        // bind is the inflated RelativeLayout.
        View root = inflater.inflate(R.layout.brire_nor3, parent, false);
        if (attachToParent) {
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
