/*
 * Binds the size_chooser layout, a LinearLayout root with four RadioButtons and a RadioGroup. bind
 * finds the buttons first and the group last, throwing with the first absent ID, then casts the
 * root and builds the instance. The inflate overloads inflate the layout and delegate to bind. The
 * fields only reference views; which button is checked is held by the views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SizeChooserBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioButton full;

    @NonNull
    public final RadioButton normal;

    /**
     * Found by resize_16_9; the field name drops the underscores, as resize43 does for resize_4_3.
     */
    @NonNull
    public final RadioButton resize169;

    @NonNull
    public final RadioButton resize43;

    /**
     * Looked up last, so a layout missing both a button and the group reports the button.
     */
    @NonNull
    public final RadioGroup sizeChoose;

    public SizeChooserBinding(@NonNull LinearLayout rootView, @NonNull RadioButton full,
            @NonNull RadioButton normal, @NonNull RadioButton resize169,
            @NonNull RadioButton resize43, @NonNull RadioGroup sizeChoose) {
        this.rootView = rootView;
        this.full = full;
        this.normal = normal;
        this.resize169 = resize169;
        this.resize43 = resize43;
        this.sizeChoose = sizeChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SizeChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SizeChooserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.size_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SizeChooserBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.full;
            RadioButton full = ViewBindings.findChildViewById(rootView, id);
            if (full == null) {
                break missingId;
            }

            id = R.id.normal;
            RadioButton normal = ViewBindings.findChildViewById(rootView, id);
            if (normal == null) {
                break missingId;
            }

            id = R.id.resize_16_9;
            RadioButton resize169 = ViewBindings.findChildViewById(rootView, id);
            if (resize169 == null) {
                break missingId;
            }

            id = R.id.resize_4_3;
            RadioButton resize43 = ViewBindings.findChildViewById(rootView, id);
            if (resize43 == null) {
                break missingId;
            }

            id = R.id.size_choose;
            RadioGroup sizeChoose = ViewBindings.findChildViewById(rootView, id);
            if (sizeChoose == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when all five
            // children were found.
            return new SizeChooserBinding((LinearLayout) rootView, full, normal, resize169,
                    resize43, sizeChoose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
