/*
 * Wraps the max_task_dialog layout, a ConstraintLayout root with three TextViews and a
 * RecyclerView, in one object with a final field per child. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the four children in order, throws naming the
 * first one missing, and otherwise casts the root and builds the instance.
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

public final class MaxTaskDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    /**
     * Found by max_task_list. The other three IDs and the root type match EngineDialogBinding, so
     * a layout can satisfy both as long as it has the right list ID.
     */
    @NonNull
    public final RecyclerView maxTaskList;

    @NonNull
    public final TextView okBtn;

    @NonNull
    public final TextView textView;

    public MaxTaskDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelBtn,
            @NonNull RecyclerView maxTaskList, @NonNull TextView okBtn,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.maxTaskList = maxTaskList;
        this.okBtn = okBtn;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaxTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaxTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used for layout params only; attaching is decided by the flag
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.max_task_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaxTaskDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in the order cancelBtn, max_task_list, okBtn, textView. If only okBtn and
        // textView are missing, the message names okBtn.
        missingId: {
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.max_task_list;
            RecyclerView maxTaskList = ViewBindings.findChildViewById(rootView, id);
            if (maxTaskList == null) {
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

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new MaxTaskDialogBinding((ConstraintLayout) rootView, cancelBtn, maxTaskList,
                    okBtn, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
