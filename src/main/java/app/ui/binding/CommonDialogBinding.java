/*
 * Gives typed access to the views of the common_dialog layout: a RelativeLayout root with two text
 * buttons, a LinearLayout container, six numbered description texts, a large image and three
 * further text views. inflate builds the view tree and hands it to bind, which looks up all
 * thirteen children by id in declaration order and stops at the first one not found, throwing with
 * that view's resource name. On success every field is non-null and fixed for the life of the
 * binding, so callers can read them without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConform;

    @NonNull
    public final LinearLayout container;

    /**
     * descView through descView6 hold the views with ids desc_1 through desc_6, in that order, and
     * the first field has no number suffix.
     */
    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView descView2;

    @NonNull
    public final TextView descView3;

    @NonNull
    public final TextView descView4;

    @NonNull
    public final TextView descView5;

    @NonNull
    public final TextView descView6;

    @NonNull
    public final ImageView ivLargeImage;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogSubContent;

    @NonNull
    public final TextView tvItemTitle;

    /**
     * Stores the views as given without checking them; bind is the path that confirms each one
     * exists before calling this.
     */
    public CommonDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConform, @NonNull LinearLayout container, @NonNull TextView descView,
            @NonNull TextView descView2, @NonNull TextView descView3, @NonNull TextView descView4,
            @NonNull TextView descView5, @NonNull TextView descView6, @NonNull ImageView ivLargeImage,
            @NonNull TextView tvDialogContent, @NonNull TextView tvDialogSubContent,
            @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConform = btnConform;
        this.container = container;
        this.descView = descView;
        this.descView2 = descView2;
        this.descView3 = descView3;
        this.descView4 = descView4;
        this.descView5 = descView5;
        this.descView6 = descView6;
        this.ivLargeImage = ivLargeImage;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogSubContent = tvDialogSubContent;
        this.tvItemTitle = tvItemTitle;
    }

    /**
     * Returns the narrower RelativeLayout type, which is allowed because ViewBinding.getRoot is
     * declared to return View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root receives layout params from it, but never attaches
        // here. Attachment happens only through the explicit addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.common_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // Lookups run in declaration order. If, say, btnCancel is found but btnConform is not,
            // id is left at R.id.btnConform and the thrown message names that view, whatever else
            // is absent.
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConform;
            TextView btnConform = ViewBindings.findChildViewById(rootView, id);
            if (btnConform == null) {
                break missingId;
            }

            id = R.id.container;
            // ViewBindings.findChildViewById returns the generic type, so a view with this id that
            // is not a LinearLayout fails with ClassCastException at this assignment rather than
            // returning null.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.desc_1;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.desc_2;
            TextView descView2 = ViewBindings.findChildViewById(rootView, id);
            if (descView2 == null) {
                break missingId;
            }

            id = R.id.desc_3;
            TextView descView3 = ViewBindings.findChildViewById(rootView, id);
            if (descView3 == null) {
                break missingId;
            }

            id = R.id.desc_4;
            TextView descView4 = ViewBindings.findChildViewById(rootView, id);
            if (descView4 == null) {
                break missingId;
            }

            id = R.id.desc_5;
            TextView descView5 = ViewBindings.findChildViewById(rootView, id);
            if (descView5 == null) {
                break missingId;
            }

            id = R.id.desc_6;
            TextView descView6 = ViewBindings.findChildViewById(rootView, id);
            if (descView6 == null) {
                break missingId;
            }

            id = R.id.ivLargeImage;
            ImageView ivLargeImage = ViewBindings.findChildViewById(rootView, id);
            if (ivLargeImage == null) {
                break missingId;
            }

            id = R.id.tvDialogContent;
            TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tvDialogSubContent;
            TextView tvDialogSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSubContent == null) {
                break missingId;
            }

            id = R.id.tvItemTitle;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The root cast succeeds only when the inflated root is a RelativeLayout.
            return new CommonDialogBinding((RelativeLayout) rootView, btnCancel, btnConform,
                    container, descView, descView2, descView3, descView4, descView5, descView6,
                    ivLargeImage, tvDialogContent, tvDialogSubContent, tvItemTitle);
        }
        // getResourceName gives the full package:type/entry form of the id, and throws
        // Resources.NotFoundException if the id is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
