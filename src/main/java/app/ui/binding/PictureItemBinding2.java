/*
 * Binds a picture item layout: a ConstraintLayout root with one GlideZoomImageView. Both inflate
 * overloads load R.layout.picture_item_layout2 and pass it to bind. bind looks up the single child
 * and throws, naming its id, if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.panpf.zoomimage.GlideZoomImageView;
import com.fentador.cylaro.R;
import androidx.viewbinding.ViewBinding;

public final class PictureItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final GlideZoomImageView pictureItem;

    /**
     * Stores both views as given; only bind checks that the image view exists.
     */
    public PictureItemBinding2(@NonNull ConstraintLayout rootView, @NonNull GlideZoomImageView viewPictureItem) {
        this.root = rootView;
        this.pictureItem = viewPictureItem;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PictureItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, then attaches when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.picture_item_layout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureItemBinding2 bind(@NonNull View rootView) {
        // With only one child there is no chain of ids to track, so a plain null check replaces
        // the labeled block used for larger layouts.
        int pictureItem = R.id.picture_item;
        GlideZoomImageView viewPictureItem = ViewBindings.findChildViewById(rootView, pictureItem);
        if (viewPictureItem == null) {
            String missingId = rootView.getResources().getResourceName(pictureItem);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout or this cast throws ClassCastException.
        return new PictureItemBinding2((ConstraintLayout) rootView, viewPictureItem);
    }
}
