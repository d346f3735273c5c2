/*
 * Binds the clean_item_2 layout: a RelativeLayout with an icon image and two text views,
 * clean_view and size_view. inflate builds the tree, and bind fetches the three children. bind
 * returns the binding only when all three exist and otherwise throws with the first missing id.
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

public final class CleanItemBinding implements ViewBinding {
    @NonNull
    public final TextView cleanView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView sizeView;

    /**
     * tvClean and tvSize are both TextView and fill cleanView and sizeView by position, so
     * swapping them in a direct call compiles and binds them crosswise.
     */
    public CleanItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvClean, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.iconView = ivIcon;
        this.cleanView = tvClean;
        this.sizeView = tvSize;
    }

    @NonNull
    public static CleanItemBinding bind(@NonNull View rootView) {
        // icon_view is checked first. If it is absent, both text lookups are skipped and icon_view
        // is the id reported.
        int id = R.id.icon_view;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.icon_view);
        if (ivIcon != null) {
            // Lookups are not in id order: R.id.clean_view is checked before R.id.size_view. When both
            // texts are missing, the clean text is the one reported.
            id = R.id.clean_view;
            TextView tvClean = ViewBindings.findChildViewById(rootView, R.id.clean_view);
            if (tvClean != null) {
                id = R.id.size_view;
                TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.size_view);
                if (tvSize != null) {
                    // The cast to RelativeLayout means a root of any other type fails here with
                    // ClassCastException.
                    return new CleanItemBinding((RelativeLayout) rootView, ivIcon, tvClean, tvSize);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CleanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CleanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Every id that bind looks up must exist under the root of R.layout.clean_item_2, or both
        // inflate overloads throw.
        View root = inflater.inflate(R.layout.clean_item_2, parent, false);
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
