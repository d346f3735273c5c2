/*
 * Typed holder for the views of the aggressor_item layout: a RelativeLayout root with one
 * ImageView and one TextView. Callers can inflate the layout through inflate, which then calls
 * bind, or they can pass a view they already inflated straight to bind. bind looks up each child
 * by id and builds the holder only when both are found. Otherwise it throws, naming the first id
 * that was missing.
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

public final class AggressorItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView aggressorImage;

    @NonNull
    public final TextView aggressorTimeText;

    public AggressorItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView aggressorImage, @NonNull TextView aggressorTimeText) {
        this.rootLayout = rootLayout;
        this.aggressorImage = aggressorImage;
        this.aggressorTimeText = aggressorTimeText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static AggressorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AggressorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below still lets the parent supply layout
        // params during inflation, while attachToParent alone decides whether the view is
        // attached.
        View root = inflater.inflate(R.layout.aggressor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AggressorItemBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out of this block to the throw below and skips the
        // constructor. Lookups run in field order, so only the first missing id is reported.
        missingId: {
            id = R.id.aggressor_image;
            ImageView aggressorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (aggressorImage == null) {
                break missingId;
            }

            id = R.id.aggressor_time_text;
            TextView aggressorTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (aggressorTimeText == null) {
                break missingId;
            }

            // The root cast expects the layout's top view to be a RelativeLayout. Any other root
            // fails here with ClassCastException, not with the missing-view error.
            return new AggressorItemBinding((RelativeLayout) rootView, aggressorImage,
                    aggressorTimeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
