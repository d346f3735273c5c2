/*
 * Binds the item_file_encrypt layout, whose FrameLayout root holds a count text, a divider, an
 * icon, a more button and a name text. bind looks the five children up in that order and builds
 * the instance only when all are found, otherwise throwing with the first missing ID. The inflate
 * overloads create the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class ItemFileBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView countText;
    /**
     * Typed as plain View, so bind applies no cast and accepts any view type under the divider ID.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final TextView nameText;

    /**
     * icon and more are both ImageView and count and name are both TextView, so the argument order
     * in bind must match this parameter order or the fields swap without a compile error.
     */
    public ItemFileBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
                            @NonNull View divider, @NonNull ImageView icon, @NonNull ImageView more, @NonNull TextView name) {
        this.rootLayout = rootView;
        this.countText = count;
        this.divider = divider;
        this.icon = icon;
        this.moreButton = more;
        this.nameText = name;
    }

    @NonNull
    public static ItemFileBinding bind(@NonNull View v) {
        // id is set before each lookup, so the exception names the view that was missing; with
        // every view present except name_text, the message names id/name_text.
        int id = R.id.count_text;
        TextView count = (TextView) ViewBindings.findChildViewById(v, R.id.count_text);
        if (count != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(v, R.id.divider);
            if (divider != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(v, R.id.icon);
                if (icon != null) {
                    id = R.id.more_button;
                    ImageView more = (ImageView) ViewBindings.findChildViewById(v, R.id.more_button);
                    if (more != null) {
                        id = R.id.name_text;
                        TextView name = (TextView) ViewBindings.findChildViewById(v, R.id.name_text);
                        if (name != null) {
                            // The root is cast to FrameLayout only here, after all five children
                            // exist; any other root type throws ClassCastException.
                            return new ItemFileBinding((FrameLayout) v, count, divider, icon, more, name);
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null, including when the root has no children to
        // search.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // This class inflates item_file_encrypt; callers that need the layout by file name will
        // not find it under the class name.
        View inflate = layoutInflater.inflate(R.layout.item_file_encrypt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View for the ViewBinding interface.
        return this.rootLayout;
    }
}
