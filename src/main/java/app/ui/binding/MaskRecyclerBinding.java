/*
 * Binds the recycler mask layout: a ConstraintLayout root holding a MaxRecycler list and two
 * texts. Both inflate overloads load R.layout.recycler_mask, then bind resolves the three children
 * in order. bind returns the holder when all are present and otherwise throws, naming the first
 * missing id. The fields are reached by their own names, which differ from the ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.MaxRecycler;
import androidx.viewbinding.ViewBinding;

public final class MaskRecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaxRecycler recyclerView;

    /**
     * Comes from R.id.textView, not from an id named info_text.
     */
    @NonNull
    public final TextView infoText;

    /**
     * Comes from R.id.mask_confirm_text.
     */
    @NonNull
    public final TextView maskConfirmText;

    /**
     * Arguments go in the order list, info text, confirm text. Both texts are TextViews, so
     * swapping them compiles silently.
     */
    public MaskRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull MaxRecycler recyclerView,
            @NonNull TextView textView, @NonNull TextView tvMaskConform) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.infoText = textView;
        this.maskConfirmText = tvMaskConform;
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

    /**
     * Inflates with no parent, leaving the root unattached and without container layout params.
     */
    @NonNull
    public static MaskRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaskRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation is detached. Attaching happens afterwards, and only when attachToParent is
        // true, which also needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaskRecyclerBinding bind(@NonNull View rootView) {
        // Walks the required child views in order; the last id tried names the missing one.
        int id;
        // Ids are tried as recycler_view, textView, mask_confirm_text. If the list is found but
        // R.id.textView is not, that is the id named in the exception.
        missingId: {
            id = R.id.recycler_view;
            MaxRecycler searchRecycler = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (searchRecycler != null) {
                id = R.id.textView;
                TextView tpNoneText = ViewBindings.findChildViewById(rootView, R.id.textView);
                if (tpNoneText != null) {
                    id = R.id.mask_confirm_text;
                    TextView tpMaskConform = ViewBindings.findChildViewById(rootView, R.id.mask_confirm_text);
                    if (tpMaskConform != null) {
                        // Requires a ConstraintLayout root; any other root type fails the cast.
                        return new MaskRecyclerBinding((ConstraintLayout) rootView, searchRecycler, tpNoneText,
                            tpMaskConform);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
