/*
 * Binds the circle_icon layout, a LinearLayout root with a single ImageView child whose id is
 * circle_icon. It uses the same inflate-then-bind path as the other bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class CircleIconBinding implements ViewBinding {
    @NonNull
    public final ImageView circleIcon;
    @NonNull
    public final LinearLayout rootView;

    public CircleIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCircle) {
        this.rootView = rootView;
        this.circleIcon = icCircle;
    }

    @NonNull
    public static CircleIconBinding bind(@NonNull View rootView) {
        // With only one required view, the only possible failure is a missing circle_icon, so id
        // never changes before the throw.
        int id = R.id.circle_icon;
        ImageView icCircle = ViewBindings.findChildViewById(rootView, R.id.circle_icon);
        if (icCircle != null) {
            // The root must be a LinearLayout; a root of another type throws ClassCastException
            // instead of the NullPointerException below.
            return new CircleIconBinding((LinearLayout) rootView, icCircle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CircleIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CircleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that bind receives the LinearLayout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.circle_icon, parent, false);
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
