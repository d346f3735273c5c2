/*
 * Gives typed access to the three required children of the brire_nor_toolbar layout, whose root is
 * a RelativeLayout. inflate builds the tree and hands the root to bind. bind finds each child in
 * order and throws naming the first one absent; otherwise it returns an instance whose final
 * fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class BrireNorToolbarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView boxMessSet;

    @NonNull
    public final ImageView ivToolBack;

    @NonNull
    public final TextView tvBrireNorTitle;

    public BrireNorToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView boxMessSet,
            @NonNull ImageView ivToolBack, @NonNull TextView tvBrireNorTitle) {
        this.rootView = rootView;
        this.boxMessSet = boxMessSet;
        this.ivToolBack = ivToolBack;
        this.tvBrireNorTitle = tvBrireNorTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrireNorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrireNorToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the next step when
        // requested, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.brire_nor_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrireNorToolbarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.box_mess_set;
            ImageView boxMessSet = ViewBindings.findChildViewById(rootView, id);
            if (boxMessSet == null) {
                break missingId;
            }

            id = R.id.iv_tool_back;
            ImageView ivToolBack = ViewBindings.findChildViewById(rootView, id);
            if (ivToolBack == null) {
                break missingId;
            }

            // This view is found by tv_box_lock_title rather than by an ID matching the field
            // name. A missing view is therefore reported under that ID, and changing the layout's
            // ID means changing this line.
            id = R.id.tv_box_lock_title;
            TextView tvBrireNorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBrireNorTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new BrireNorToolbarBinding((RelativeLayout) rootView, boxMessSet, ivToolBack,
                    tvBrireNorTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
