/*
 * Binds a selector list item, a LinearLayoutCompat root holding a name text and a BLImageView
 * selector, to final references. bind looks up both children and constructs the holder only when
 * both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLImageView;

public final class SelectorItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final BLImageView selectorButton;

    public SelectorItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView name,
            @NonNull BLImageView selector) {
        this.rootView = rootView;
        this.nameText = name;
        this.selectorButton = selector;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and attached by hand only on request, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectorItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Either null lookup breaks out here to the throw, with id set to that child.
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.selector_button;
            BLImageView selector = ViewBindings.findChildViewById(rootView, id);
            if (selector == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayoutCompat.
            return new SelectorItemBinding((LinearLayoutCompat) rootView, name, selector);
        }
        // If name is missing, selector_button is never looked up and the message reports id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
