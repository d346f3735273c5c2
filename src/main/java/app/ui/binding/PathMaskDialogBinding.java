/*
 * Typed holder for the path_mask_dialog layout: a ConstraintLayout root with fixed and origin
 * views, each paired with a select image and a path text, plus a Group, a title, a description, a
 * tips text and cancel and confirm texts. The no-parent inflate forwards to inflateWithParent,
 * which inflates the tree and calls bind. bind resolves twelve children by id, in field order, and
 * builds the holder only when every one is found. The first missing id is named in the thrown
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class PathMaskDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bound as a plain View with no cast, so the layout may use any view type under
     * fixed_group_view.
     */
    @NonNull
    public final View fixedGroupView;

    @NonNull
    public final View originGroupView;

    @NonNull
    public final ImageView fixedSelectImage;

    @NonNull
    public final ImageView originSelectImage;

    /**
     * A ConstraintLayout Group, found by id like the other children, is a helper that applies its
     * visibility to the views it references in the layout.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView fixedDescText;

    @NonNull
    public final TextView fixedPathText;

    @NonNull
    public final TextView originPathText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView maskCancelText;

    @NonNull
    public final TextView maskTipsText;

    @NonNull
    public final TextView unhideConfirmText;

    public PathMaskDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull View fixedGroupView,
            @NonNull View originGroupView, @NonNull ImageView fixedSelectImage,
            @NonNull ImageView originSelectImage, @NonNull Group group,
            @NonNull TextView fixedDescText, @NonNull TextView fixedPathText,
            @NonNull TextView originPathText, @NonNull TextView titleText,
            @NonNull TextView maskCancelText, @NonNull TextView maskTipsText,
            @NonNull TextView unhideConfirmText) {
        this.rootLayout = rootLayout;
        this.fixedGroupView = fixedGroupView;
        this.originGroupView = originGroupView;
        this.fixedSelectImage = fixedSelectImage;
        this.originSelectImage = originSelectImage;
        this.group = group;
        this.fixedDescText = fixedDescText;
        this.fixedPathText = fixedPathText;
        this.originPathText = originPathText;
        this.titleText = titleText;
        this.maskCancelText = maskCancelText;
        this.maskTipsText = maskTipsText;
        this.unhideConfirmText = unhideConfirmText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Unlike the other bindings here, the three-argument overload is named inflateWithParent, so
     * callers that need a parent must use that name.
     */
    @NonNull
    public static PathMaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PathMaskDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true, the view is added below as the
        // parent's last child.
        View root = inflater.inflate(R.layout.path_mask_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PathMaskDialogBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be named in the error.
        int id;
        // Each lookup sets id first, so when a null result breaks out of this block, the error
        // path reports exactly the view that failed. For example, if only mask_tips_text is
        // absent, ten lookups pass and the message names mask_tips_text.
        missingId: {
            id = R.id.fixed_group_view;
            View fixedGroupView = ViewBindings.findChildViewById(rootView, id);
            if (fixedGroupView == null) {
                break missingId;
            }

            id = R.id.origin_group_view;
            View originGroupView = ViewBindings.findChildViewById(rootView, id);
            if (originGroupView == null) {
                break missingId;
            }

            id = R.id.fixed_select_image;
            ImageView fixedSelectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fixedSelectImage == null) {
                break missingId;
            }

            id = R.id.origin_select_image;
            ImageView originSelectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (originSelectImage == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.fixed_desc_text;
            TextView fixedDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fixedDescText == null) {
                break missingId;
            }

            id = R.id.fixed_path_text;
            TextView fixedPathText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fixedPathText == null) {
                break missingId;
            }

            id = R.id.origin_path_text;
            TextView originPathText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (originPathText == null) {
                break missingId;
            }

            // titleText is read from the id text_view. The field name and the layout id differ, so
            // a search for either one finds only one side.
            id = R.id.text_view;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mask_cancel_text;
            TextView maskCancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maskCancelText == null) {
                break missingId;
            }

            id = R.id.mask_tips_text;
            TextView maskTipsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maskTipsText == null) {
                break missingId;
            }

            id = R.id.unhide_confirm_text;
            TextView unhideConfirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unhideConfirmText == null) {
                break missingId;
            }

            // All twelve children exist at this point. The root is cast to ConstraintLayout
            // without a check, so a different root type fails with ClassCastException.
            return new PathMaskDialogBinding((ConstraintLayout) rootView, fixedGroupView,
                    originGroupView, fixedSelectImage, originSelectImage, group, fixedDescText,
                    fixedPathText, originPathText, titleText, maskCancelText, maskTipsText,
                    unhideConfirmText);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
