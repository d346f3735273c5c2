/*
 * Wraps the engine_dialog layout, a ConstraintLayout root with three TextViews and a RecyclerView,
 * in one object with a typed field per child. bind finds the four children in order and throws
 * naming the first one absent; otherwise it casts the root and builds the instance. The inflate
 * overloads inflate the layout first and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class EngineDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    /**
     * Found by engine_list. Apart from the class itself, this lookup is the only point where the
     * body differs from MaxTaskDialogBinding, which binds the same other three IDs to a
     * ConstraintLayout root.
     */
    @NonNull
    public final RecyclerView engineList;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final TextView textView;

    public EngineDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
            @NonNull RecyclerView engineList, @NonNull TextView okBtn,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.engineList = engineList;
        this.okBtn = okBtn;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EngineDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EngineDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached here; the parent, if any, supplies layout params, and
        // attachToParent decides the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.engine_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EngineDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // cancelBtn is checked first, so a layout lacking every child reports cancelBtn.
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.engine_list;
            RecyclerView engineList = ViewBindings.findChildViewById(rootView, id);
            if (engineList == null) {
                break missingId;
            }

            id = R.id.okBtn;
            TextView okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even after all four
            // lookups succeed.
            return new EngineDialogBinding((ConstraintLayout) rootView, cancelBtn, engineList,
                    okBtn, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
