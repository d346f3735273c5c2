/*
 * Binds the item_number layout, a LinearLayout root holding one AppCompatImageView with id
 * item_number, through the shared inflate-then-bind path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class ItemNumberBinding implements ViewBinding {
    /**
     * The field is typed as AppCompatImageView, so the view with id item_number must be that class
     * or a subclass. A plain ImageView there makes the lookup assignment throw ClassCastException.
     */
    @NonNull
    public final AppCompatImageView itemNumber;
    @NonNull
    public final LinearLayout rootView;

    public ItemNumberBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView layoutItemNumber) {
        this.rootView = rootView;
        this.itemNumber = layoutItemNumber;
    }

    @NonNull
    public static ItemNumberBinding bind(@NonNull View rootView) {
        // There is only one lookup, so a failure always reports item_number.
        int id = R.id.item_number;
        AppCompatImageView layoutItemNumber = ViewBindings.findChildViewById(rootView, R.id.item_number);
        if (layoutItemNumber != null) {
            return new ItemNumberBinding((LinearLayout) rootView, layoutItemNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind gets the LinearLayout root. When
        // attachToParent is true, the root is added afterwards and parent must not be null.
        View root = inflater.inflate(R.layout.item_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
