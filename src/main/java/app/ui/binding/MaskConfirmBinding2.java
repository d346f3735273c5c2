/*
 * Binds the mask_confirm2 layout: a RelativeLayout with an ImageView and three text views. bind
 * finds desc_view1, mask_icon, text_view and conform_view in that order, and either builds the
 * binding or throws naming the first missing one. Both inflate overloads go through bind.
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

public final class MaskConfirmBinding2 implements ViewBinding {
    @NonNull
    public final TextView conformView;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ImageView maskIcon;
    @NonNull
    public final TextView textView;

    /**
     * Three of the four child parameters are TextView and fill descView, textView and conformView
     * by position, so only the caller's argument order keeps them apart.
     */
    public MaskConfirmBinding2(@NonNull RelativeLayout rootView, @NonNull TextView descView, @NonNull ImageView ivMaskView, @NonNull TextView textView, @NonNull TextView tvMaskConform) {
        this.rootView = rootView;
        this.descView = descView;
        this.maskIcon = ivMaskView;
        this.textView = textView;
        this.conformView = tvMaskConform;
    }

    @NonNull
    public static MaskConfirmBinding2 bind(@NonNull View rootView) {
        // desc_view1 and mask_icon are ids that CancelConfirmBinding also uses. Each bind searches
        // only under its own root, so the same ids in two layouts do not interfere.
        int id = R.id.desc_view1;
        TextView descView = ViewBindings.findChildViewById(rootView, R.id.desc_view1);
        if (descView != null) {
            id = R.id.mask_icon;
            ImageView ivMaskView = ViewBindings.findChildViewById(rootView, R.id.mask_icon);
            if (ivMaskView != null) {
                id = R.id.text_view;
                TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_view);
                if (textView != null) {
                    id = R.id.conform_view;
                    TextView tvMaskConform = ViewBindings.findChildViewById(rootView, R.id.conform_view);
                    if (tvMaskConform != null) {
                        // This cast succeeds only when the root is a RelativeLayout; any other
                        // root type throws ClassCastException after all four lookups passed.
                        return new MaskConfirmBinding2((RelativeLayout) rootView, descView, ivMaskView, textView, tvMaskConform);
                    }
                }
            }
        }
        // If desc_view1 is found but mask_icon is not, id is R.id.mask_icon at this point and that
        // name is the one in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MaskConfirmBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static MaskConfirmBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step so that bind receives the inflated RelativeLayout
        // rather than the parent.
        View root = inflater.inflate(R.layout.mask_confirm2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
