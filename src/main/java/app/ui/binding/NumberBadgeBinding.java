/*
 * Wraps the number_badge layout, a RelativeLayout holding two ImageViews, so callers get both as
 * typed fields. bind finds them by id and throws naming the first one missing. The inflate methods
 * inflate the layout and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class NumberBadgeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Bound to the id numBackground, which differs from the field name.
     */
    @NonNull
    public final ImageView numberBackground;

    /**
     * Bound to the id numIcon, which differs from the field name.
     */
    @NonNull
    public final ImageView numberDeleteIcon;

    public NumberBadgeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView numberBackground,
            @NonNull ImageView numberDeleteIcon
    ) {
        this.rootView = rootView;
        this.numberBackground = numberBackground;
        this.numberDeleteIcon = numberDeleteIcon;
    }

    @NonNull
    public static NumberBadgeBinding bind(@NonNull View view) {
        // Set to each id just before its lookup, so a missing numIcon after a found numBackground
        // produces a message with numIcon's resource name.
        int id;
        id = R.id.numBackground;
        ImageView numberBackground = ViewBindings.findChildViewById(view, R.id.numBackground);
        if (numberBackground != null) {
            id = R.id.numIcon;
            ImageView numberDeleteIcon = ViewBindings.findChildViewById(view, R.id.numIcon);
            if (numberDeleteIcon != null) {
                // The root is cast to RelativeLayout, so any other root type throws
                // ClassCastException here instead of the NullPointerException below.
                return new NumberBadgeBinding((RelativeLayout) view, numberBackground,
                        numberDeleteIcon
                );
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static NumberBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static NumberBadgeBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // When parent is given, it only shapes layout params during inflation; the view is
        // attached afterwards only if attachToRoot is true.
        View view = inflater.inflate(R.layout.number_badge, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
