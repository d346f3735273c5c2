/*
 * Binds the title_bar2 layout: a ConstraintLayout root with left, right and title TextViews. The
 * inflate overloads build the tree and pass it to bind. bind finds the three children by id in
 * order, and either constructs the binding or throws naming the first id it could not find. The
 * fields keep the id-derived names and are final after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class TitleBarBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * All three children are TextViews, so argument order is the only thing keeping left, right
     * and title apart. Reordering the parameters compiles but swaps the views.
     */
    public TitleBarBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tvLeft,
            @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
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
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, and the inflater never attaches. attachToParent
        // set to true adds the view afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.title_bar2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The order is tv_left, then tv_right, then tv_title. If tv_right and tv_title are both
        // absent, only tv_right is reported.
        missingId: {
            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only when all three lookups succeed. The root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new TitleBarBinding2((ConstraintLayout) rootView, tvLeft, tvRight, tvTitle);
        }
        // The numeric id left by the block becomes a readable resource name, for example the one
        // for tv_title when only that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
