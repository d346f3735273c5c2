/*
 * Holds typed references to the root card and the four children of the clean_now_card layout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind, which finds each child by id and builds the binding. bind can also be called
 * on a view inflated elsewhere, as long as it has the same ids. getRootLayout and getRoot return
 * the same object: one typed as CardView, the other as the plain View the ViewBinding interface
 * requires.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class CleanNowCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatTextView cleanNowButton;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageFilterView iconImage;

    /**
     * The fields are final, so a binding keeps pointing at the views it was built with. bind is
     * the path that fills all of them from one inflated tree.
     */
    public CleanNowCardBinding(@NonNull CardView rootView, @NonNull AppCompatTextView cleanNowButton,
            @NonNull AppCompatImageView closeImage, @NonNull TextView descText,
            @NonNull ImageFilterView iconImage) {
        this.rootView = rootView;
        this.cleanNowButton = cleanNowButton;
        this.closeImage = closeImage;
        this.descText = descText;
        this.iconImage = iconImage;
    }

    @NonNull
    public CardView getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CleanNowCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanNowCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes are resolved against it.
        // Passing false stops the inflater from attaching the view; attaching is done below, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.clean_now_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CleanNowCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Children are looked up in a fixed order. If clean_now_btn and icon_iv are both absent,
        // only clean_now_btn is named in the error.
        missingId: {
            id = R.id.clean_now_btn;
            AppCompatTextView cleanNowButton = ViewBindings.findChildViewById(rootView, id);
            if (cleanNowButton == null) {
                break missingId;
            }

            id = R.id.close_iv;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            ImageFilterView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CardView. Any other root class fails here with
            // a ClassCastException instead of the missing-view exception.
            return new CleanNowCardBinding((CardView) rootView, cleanNowButton, closeImage,
                    descText, iconImage);
        }
        // Converts the numeric id into its resource name so the message names the view. A missing
        // close_iv is reported in the package:id/close_iv form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
