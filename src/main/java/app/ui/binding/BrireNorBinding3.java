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

/**
 * Binding for a RelativeLayout root that holds the four views below. bind fails unless all four
 * exist.
 */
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
     * Three parameters are TextViews, so swapped arguments still compile. Pass title, message and
     * time in that order.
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
        // The id is updated before each lookup, so the exception names the first missing view, not
        // the last one checked.
        int id = 2131362606;
        ImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, 2131362606);
        if (ivBoxIcon != null) {
            id = 2131363658;
            // The same id is bound as lockTitle in BoxCheckItemBinding.
            TextView tvBrireNorTitle = ViewBindings.findChildViewById(rootView, 2131363658);
            if (tvBrireNorTitle != null) {
                id = 2131363659;
                TextView tvBoxMess = ViewBindings.findChildViewById(rootView, 2131363659);
                if (tvBoxMess != null) {
                    id = 2131363664;
                    TextView tvBoxTime = ViewBindings.findChildViewById(rootView, 2131363664);
                    if (tvBoxTime != null) {
                        return new BrireNorBinding3((RelativeLayout) rootView, ivBoxIcon, tvBrireNorTitle, tvBoxMess, tvBoxTime);
                    }
                }
            }
        }
        // Reached only when a lookup returns null. A view of the wrong type throws
        // ClassCastException at its assignment instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BrireNorBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BrireNorBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558655, parent, false);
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
