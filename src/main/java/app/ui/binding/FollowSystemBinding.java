/*
 * Binds the follow-system screen to final references. Its ConstraintLayout root holds a button
 * container, a follow-system row with a label and select icon, an ok button, a RecyclerView and a
 * title bar. bind checks each child in turn and reuses the root itself as mainLayout instead of
 * looking it up. It delegates the toolbar's children to TitleBarBinding before constructing the
 * holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FollowSystemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final BLLinearLayout followSystemLayout;

    @NonNull
    public final BLTextView followSystemLabel;

    @NonNull
    public final ImageView followSystemSelect;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final BLTextView okButton;

    @NonNull
    public final RecyclerView recycler;

    /**
     * This is a nested binding rather than a raw view, so the toolbar's children are reachable
     * through this field's own fields.
     */
    @NonNull
    public final TitleBarBinding toolbar;

    /**
     * followSystem, main, ok and recyclerView are stored as followSystemLayout, mainLayout,
     * okButton and recycler.
     */
    public FollowSystemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout buttonContainer, @NonNull BLLinearLayout followSystem,
            @NonNull BLTextView followSystemLabel, @NonNull ImageView followSystemSelect,
            @NonNull ConstraintLayout main, @NonNull BLTextView ok,
            @NonNull RecyclerView recyclerView, @NonNull TitleBarBinding toolbar) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.followSystemLayout = followSystem;
        this.followSystemLabel = followSystemLabel;
        this.followSystemSelect = followSystemSelect;
        this.mainLayout = main;
        this.okButton = ok;
        this.recycler = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached; if attachToParent is true the parent must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_follow_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FollowSystemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        missingId: {
            id = R.id.buttonContainer;
            FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.followSystemLayout;
            BLLinearLayout followSystem = ViewBindings.findChildViewById(rootView, id);
            if (followSystem == null) {
                break missingId;
            }

            id = R.id.followSystemLabel;
            BLTextView followSystemLabel = ViewBindings.findChildViewById(rootView, id);
            if (followSystemLabel == null) {
                break missingId;
            }

            id = R.id.followSystemSelect;
            ImageView followSystemSelect = ViewBindings.findChildViewById(rootView, id);
            if (followSystemSelect == null) {
                break missingId;
            }

            // main is the root cast rather than a child lookup, so it can never be missing, and
            // mainLayout and rootView end up as the same object. The cast throws
            // ClassCastException for a root of another type.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.ok;
            BLTextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // TitleBarBinding.bind may itself throw for the toolbar's own missing children, even
            // though the toolbar view was found.
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            return new FollowSystemBinding((ConstraintLayout) rootView, buttonContainer,
                    followSystem, followSystemLabel, followSystemSelect, main, ok, recycler,
                    binding_toolbar);
        }
        // If ok and recycler are both absent, the message names ok, since ok is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
