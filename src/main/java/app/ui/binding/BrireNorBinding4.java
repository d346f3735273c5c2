/*
 * Binds the brire_nor4 layout, a LinearLayout root holding an image and two text views, to typed
 * fields so callers avoid repeated lookups. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and fails fast with the resource name of the first one that is
 * absent. The fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrireNorBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBoxIcon;

    @NonNull
    public final TextView tvBoxGuideDesc;

    @NonNull
    public final TextView tvBrireNorTitle;

    public BrireNorBinding4(@NonNull LinearLayout rootView, @NonNull ImageView ivBoxIcon,
            @NonNull TextView tvBoxGuideDesc, @NonNull TextView tvBrireNorTitle) {
        this.rootView = rootView;
        this.ivBoxIcon = ivBoxIcon;
        this.tvBoxGuideDesc = tvBoxGuideDesc;
        this.tvBrireNorTitle = tvBrireNorTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrireNorBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrireNorBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from its
        // layout attributes. Attaching is done by hand below, and with a null parent those params
        // are not built.
        View root = inflater.inflate(R.layout.brire_nor4, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrireNorBinding4 bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.ivBoxIcon;
            ImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, id);
            // If the icon is missing, id still holds R.id.ivBoxIcon, so the message names that
            // view and the later lookups are not tried.
            if (ivBoxIcon == null) {
                break missingId;
            }

            id = R.id.tvBoxGuideDesc;
            TextView tvBoxGuideDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBoxGuideDesc == null) {
                break missingId;
            }

            id = R.id.tvBrireNorTitle;
            TextView tvBrireNorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBrireNorTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new BrireNorBinding4((LinearLayout) rootView, ivBoxIcon, tvBoxGuideDesc,
                    tvBrireNorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
