/*
 * Binds the box_mess_list layout: a RelativeLayout holding a LinearLayout with id box_mess_empty
 * and a RecyclerView with id recycler_view_2. BoxMessPageBinding runs this same bind on its
 * box_mess_sys_apps child, so both ids must also exist under that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class BoxMessListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout boxMessEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootView;

    public BoxMessListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout boxMessEmpty, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.boxMessEmpty = boxMessEmpty;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static BoxMessListBinding bind(@NonNull View rootView) {
        // Lookups run box_mess_empty first, then recycler_view_2. If both are missing, only
        // box_mess_empty is reported.
        int id = R.id.box_mess_empty;
        LinearLayout boxMessEmpty = ViewBindings.findChildViewById(rootView, R.id.box_mess_empty);
        if (boxMessEmpty != null) {
            id = R.id.recycler_view_2;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view_2);
            if (recyclerView != null) {
                // The cast requires the root to be a RelativeLayout. This also applies when
                // BoxMessPageBinding passes in its box_mess_sys_apps child, so that child must be
                // a RelativeLayout too.
                return new BoxMessListBinding((RelativeLayout) rootView, boxMessEmpty, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BoxMessListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static BoxMessListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, is used here only to build LayoutParams for the root; any attaching
        // happens in the next step.
        View root = inflater.inflate(R.layout.box_mess_list, parent, false);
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
