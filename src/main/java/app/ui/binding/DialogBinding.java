/*
 * Holds typed references to the title, content and two side TextViews of the dialog layout, so
 * callers reach them without repeated lookups. bind finds each required child by id in a fixed
 * order and stops at the first one missing. inflate and inflateWithParent first build
 * R.layout.dialog and then hand the new view to bind. getRoot and getRootLayout return the same
 * root, once as a plain View for the ViewBinding contract and once as its concrete
 * ConstraintLayout.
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

public final class DialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * Bound to the child with id dialogTitleText, not to an id named after this field.
     */
    @NonNull
    public final TextView titleText;

    public DialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView contentText,
            @NonNull TextView leftText,
            @NonNull TextView rightText,
            @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so when the chain falls through the exception
        // names the first view that was missing; for example, a layout lacking leftText fails with
        // that id's resource name, even if rightText is also absent, because the lookups stop
        // there.
        int id;
        id = R.id.contentText;
        TextView contentText = ViewBindings.findChildViewById(view, R.id.contentText);
        if (contentText != null) {
            id = R.id.leftText;
            TextView leftText = ViewBindings.findChildViewById(view, R.id.leftText);
            if (leftText != null) {
                id = R.id.rightText;
                TextView rightText = ViewBindings.findChildViewById(view, R.id.rightText);
                if (rightText != null) {
                    id = R.id.dialogTitleText;
                    TextView titleText = ViewBindings.findChildViewById(view, R.id.dialogTitleText);
                    if (titleText != null) {
                        // The root itself is cast to ConstraintLayout, so binding a view whose
                        // root is another type throws ClassCastException instead of the
                        // NullPointerException below.
                        return new DialogBinding((ConstraintLayout) view, contentText, leftText,
                                rightText, titleText
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view; adding happens separately below, so bind always receives
        // the inflated root rather than the parent.
        View view = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same object as getRoot, typed as ConstraintLayout so callers need no cast.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
