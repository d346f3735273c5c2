/*
 * Wraps the main_layout layout. Its only bound view is the root ConstraintLayout, exposed both as
 * rootView and as main. The inflate overloads create the tree and pass it to bind, which checks
 * for null and casts the root without searching children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class MainLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    /**
     * bind passes the same ConstraintLayout for both parameters, so rootView and main refer to one
     * object.
     */
    public MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent for layout parameters but does not attach. Attaching happens
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly with a NullPointerException carrying the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The main id is on the root, so the root view is reused rather than looked up. A root of
        // a different class throws ClassCastException here.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new MainLayoutBinding((ConstraintLayout) rootView, main);
    }
}
