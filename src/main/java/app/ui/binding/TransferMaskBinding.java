/*
 * Binds the transfer_mask layout: a ConstraintLayout root containing a LinearLayout and four
 * TextViews for cancel, confirm, tips and transfer content. The inflate overloads create the tree
 * and pass it to bind. bind resolves the five children in a fixed order and either returns a
 * binding or throws naming the first absent id. The binding's final fields never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class TransferMaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field is filled from the conform_layout id and must be a LinearLayout. It is the first
     * child bind checks.
     */
    @NonNull
    public final LinearLayout conformLayout;

    @NonNull
    public final TextView maskCancelText;

    @NonNull
    public final TextView maskConformText;

    @NonNull
    public final TextView maskTipsText;

    @NonNull
    public final TextView transferContentText;

    /**
     * The four TextView parameters share a type, so their order must match bind's call.
     * tvMaskCancel is stored as maskCancelText, and a swapped argument would compile but bind the
     * wrong view.
     */
    public TransferMaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout conformLayout, @NonNull TextView tvMaskCancel,
            @NonNull TextView tvMaskConform, @NonNull TextView tvMaskTips,
            @NonNull TextView tvTransferContent) {
        this.rootView = rootView;
        this.conformLayout = conformLayout;
        this.maskCancelText = tvMaskCancel;
        this.maskConformText = tvMaskConform;
        this.maskTipsText = tvMaskTips;
        this.transferContentText = tvTransferContent;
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
    public static TransferMaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferMaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout parameters without attaching it. attachToParent set
        // to true adds the view afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.transfer_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferMaskBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Lookups run from conform_layout to tv_transfer_content. If tv_mask_tips and
        // tv_transfer_content are both absent, the exception names tv_mask_tips.
        missingId: {
            id = R.id.conform_layout;
            // The result is cast to LinearLayout on assignment. Another layout class under
            // conform_layout throws ClassCastException instead of the missing-view exception.
            LinearLayout conformLayout = ViewBindings.findChildViewById(rootView, id);
            if (conformLayout == null) {
                break missingId;
            }

            id = R.id.tv_mask_cancel;
            TextView tvMaskCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvMaskCancel == null) {
                break missingId;
            }

            id = R.id.tv_mask_conform;
            TextView tvMaskConform = ViewBindings.findChildViewById(rootView, id);
            if (tvMaskConform == null) {
                break missingId;
            }

            id = R.id.tv_mask_tips;
            TextView tvMaskTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMaskTips == null) {
                break missingId;
            }

            id = R.id.tv_transfer_content;
            TextView tvTransferContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferContent == null) {
                break missingId;
            }

            // This is reached only after all five children are found. The root must be a
            // ConstraintLayout for this cast to succeed.
            return new TransferMaskBinding((ConstraintLayout) rootView, conformLayout, tvMaskCancel,
                    tvMaskConform, tvMaskTips, tvTransferContent);
        }
        // Looks up the resource name for the id where the block stopped, so the message names the
        // absent view, for example tv_mask_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
