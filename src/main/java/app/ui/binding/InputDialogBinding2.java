/*
 * Binds the input_dialog2 layout: a BLConstraintLayout root holding two button TextViews, an
 * EditText, a content TextView and a title TextView. The inflate overloads create the tree and
 * pass it to bind. bind resolves each child by id in a fixed order and either returns a fully
 * populated binding or throws naming the first absent id. Fields are final and set only in the
 * constructor, so a binding never changes which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLConstraintLayout;

public final class InputDialogBinding2 implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView dialogContent;

    @NonNull
    public final TextView itemTitle;

    /**
     * The parameter names follow the layout ids, while the fields use other names: btnConform is
     * stored as confirmButton and inputFiled as inputField. Four parameters are TextViews, so
     * reordering them would still compile but would silently swap views; bind relies on this exact
     * positional order.
     */
    public InputDialogBinding2(@NonNull BLConstraintLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConform,
            @NonNull EditText inputFiled, @NonNull TextView tvDialogContent,
            @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.cancelButton = btnCancel;
        this.confirmButton = btnConform;
        this.inputField = inputFiled;
        this.dialogContent = tvDialogContent;
        this.itemTitle = tvItemTitle;
    }

    @NonNull
    public BLConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters for the root, but the inflater never attaches.
        // attachToParent set to true calls parent.addView afterwards and therefore requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.input_dialog2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputDialogBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The lookup order matters for error reporting. If btn_cancel and tv_item_title are both
        // absent, the exception names btn_cancel, because the block is left at the first failure.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_conform;
            TextView btnConform = ViewBindings.findChildViewById(rootView, id);
            if (btnConform == null) {
                break missingId;
            }

            // The generic result of findChildViewById is cast to EditText on assignment. A view of
            // another class under inputFiled throws ClassCastException rather than the
            // missing-view exception.
            id = R.id.inputFiled;
            EditText inputFiled = ViewBindings.findChildViewById(rootView, id);
            if (inputFiled == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // The root is cast to BLConstraintLayout here. A layout whose root is another class
            // passes every child check and then fails on this cast.
            return new InputDialogBinding2((BLConstraintLayout) rootView, btnCancel, btnConform,
                    inputFiled, tvDialogContent, tvItemTitle);
        }
        // getResourceName turns the id into a readable name for the message, for example the name
        // for tv_dialog_content when that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
