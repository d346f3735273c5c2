/*
 * Binds one URL list item to final references. Its ConstraintLayout root holds a delete button, an
 * icon image, a default-icon layout with its text, a title text and a URL text. bind resolves the
 * six children in order and builds the holder only after all are found; inflate creates the tree
 * and delegates.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class UrlItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RelativeLayout defaultIconLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView defaultIconText;

    @NonNull
    public final TextView urlText;

    /**
     * Parameters are renamed on storage: iconImgDft to defaultIconLayout, tvIconDft to
     * defaultIconText, titleTv to titleText and deleteBtn to deleteButton.
     */
    public UrlItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteBtn,
            @NonNull ImageView iconImg, @NonNull RelativeLayout iconImgDft,
            @NonNull TextView titleTv, @NonNull TextView tvIconDft, @NonNull TextView urlTv) {
        this.rootView = rootView;
        this.deleteButton = deleteBtn;
        this.iconImage = iconImg;
        this.defaultIconLayout = iconImgDft;
        this.titleText = titleTv;
        this.defaultIconText = tvIconDft;
        this.urlText = urlTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UrlItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UrlItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached; the addView below is the only attach, and it throws
        // NullPointerException when requested with a null parent.
        View root = inflater.inflate(R.layout.url_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UrlItemBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // Each null lookup breaks to the throw after this block, keeping id at the failing view.
        missingId: {
            id = R.id.deleteButton;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iconImg;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.defaultIconLayout;
            RelativeLayout defaultIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultIconLayout == null) {
                break missingId;
            }

            // The titleText field is bound from the layout id titleTv, while defaultIconText and
            // urlText use ids that match their field names.
            id = R.id.titleTv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.defaultIconText;
            TextView defaultIconText = ViewBindings.findChildViewById(rootView, id);
            if (defaultIconText == null) {
                break missingId;
            }

            id = R.id.urlText;
            TextView urlText = ViewBindings.findChildViewById(rootView, id);
            if (urlText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new UrlItemBinding2((ConstraintLayout) rootView, deleteButton, iconImage,
                    defaultIconLayout, titleText, defaultIconText, urlText);
        }
        // If iconImg and urlText are both absent, the message names iconImg, the earlier lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
