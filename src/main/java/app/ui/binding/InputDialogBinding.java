/*
 * Typed holder for the input_dialog layout, a ConstraintLayout root holding a title, a content
 * text, an EditText and two text buttons. inflate creates the view tree and hands it to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind resolves the five children
 * by id in a fixed order and returns the holder only when all of them are present. Otherwise it
 * throws a NullPointerException that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class InputDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView dialogContentText;

    @NonNull
    public final TextView itemTitleText;

    public InputDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView cancelButton,
            @NonNull TextView confirmButton, @NonNull EditText inputField,
            @NonNull TextView dialogContentText, @NonNull TextView itemTitleText) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputField = inputField;
        this.dialogContentText = dialogContentText;
        this.itemTitleText = itemTitleText;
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
     * Convenience overload that inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout params; the view joins it only
        // through addView below.
        View root = inflater.inflate(R.layout.input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be named in the error.
        int id;
        // A null result breaks to the lines after this block, which turn the id of the failing
        // lookup into its resource name for the message. The order of the lookups decides which
        // name is reported when several views are absent.
        missingId: {
            id = R.id.btn_cancel;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // confirmButton is looked up under the id btn_conform, so renaming either the field or
            // the layout id must keep this pairing.
            id = R.id.btn_conform;
            TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.input_field;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.dialog_content;
            TextView dialogContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogContentText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView itemTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitleText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root itself is cast, so the layout
            // needs a ConstraintLayout at its top.
            return new InputDialogBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
                    inputField, dialogContentText, itemTitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
