/*
 * Binds the new-folder dialog layout to final references. Its ConstraintLayout root holds an
 * EditText, a LinearLayout, and cancel, new-folder, ok and title texts. bind resolves the six
 * children by id in order and only then builds the holder; inflate just creates the tree and
 * delegates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class NewFolderDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout confirmLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView newFolderText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView titleText;

    /**
     * Layout-style parameter names are mapped to field names: et to editText, llConform to
     * confirmLayout and tvOk to okText, with the others following the same pattern.
     */
    public NewFolderDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
            @NonNull LinearLayout llConform, @NonNull TextView tvCancel,
            @NonNull TextView tvNewFolder, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.editText = et;
        this.confirmLayout = llConform;
        this.cancelText = tvCancel;
        this.newFolderText = tvNewFolder;
        this.okText = tvOk;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is kept detached during inflation; the only attach is the addView below, which
        // needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.new_folder_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewFolderDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error
        int id;
        // A null from any lookup breaks out of this block, so the return is reached only when all
        // six views are present.
        missingId: {
            id = R.id.editText;
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.ll_conform;
            LinearLayout llConform = ViewBindings.findChildViewById(rootView, id);
            if (llConform == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_new_folder;
            TextView tvNewFolder = ViewBindings.findChildViewById(rootView, id);
            if (tvNewFolder == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the dialog root is not a ConstraintLayout.
            return new NewFolderDialogBinding((ConstraintLayout) rootView, et, llConform,
                    tvCancel, tvNewFolder, tvOk, tvTitle);
        }
        // The id left in place by the break names the failing view; if editText is missing, the
        // message ends in id/editText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
