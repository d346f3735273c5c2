/*
 * Gives typed access to the views of the app_list layout. The inflate overloads build the layout
 * from its resource and pass the new root to bind. bind resolves seven required children by id and
 * wraps them, with the root, in an instance whose fields never change afterwards. If a child is
 * missing, bind throws a NullPointerException naming the first one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appNameTv;

    @NonNull
    public final TextView leftBtn;

    @NonNull
    public final BLLinearLayout linearLayout;

    @NonNull
    public final ImageFilterView logoView;

    @NonNull
    public final TextView rightBtn;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTv;

    /**
     * Stores the views by position. Several parameter names differ from their fields (ll, logoIv,
     * rv and tv fill linearLayout, logoView, recyclerView and titleTv), so callers must pass
     * arguments in the declared order, as bind does.
     */
    public AppListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView appNameTv, @NonNull TextView leftBtn,
            @NonNull BLLinearLayout ll, @NonNull ImageFilterView logoIv,
            @NonNull TextView rightBtn, @NonNull RecyclerView rv,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.appNameTv = appNameTv;
        this.leftBtn = leftBtn;
        this.linearLayout = ll;
        this.logoView = logoIv;
        this.rightBtn = rightBtn;
        this.recyclerView = rv;
        this.titleTv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here even when attaching, so the inflater never adds the root itself,
        // while a non-null parent still supplies the root's layout params. When attachToParent is
        // true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Breaking out leaves id holding the lookup that failed. Reaching the return inside the
        // block means all seven views were found.
        missingId: {
            id = R.id.app_name_tv;
            // findChildViewById searches below rootView, not rootView itself. Its generic result
            // is cast to this local's type, so a view with this id but another class throws
            // ClassCastException.
            AppCompatTextView appNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appNameTv == null) {
                break missingId;
            }

            id = R.id.left_btn;
            TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            BLLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.logo_view;
            ImageFilterView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.right_btn;
            TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new AppListBinding((ConstraintLayout) rootView, appNameTv, leftBtn,
                    linearLayout, logoView, rightBtn, recyclerView, titleTv);
        }
        // getResourceName returns package, type and entry, giving a message such as "Missing
        // required view with ID: <package>:id/left_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
