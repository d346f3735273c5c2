/*
 * Binds the font_size layout: a LinearLayoutCompat root with twelve required children of several
 * widget types, from plain TextViews to a RecyclerView and nested layouts. The inflate overloads
 * inflate the layout and call bind. bind checks each child in a fixed order, then either throws
 * naming the first absent ID or casts the root and passes all twelve children to the constructor.
 * Each field's type must match the class the layout gives that ID, because each lookup result is
 * cast on assignment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class FontSizeBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final LinearLayoutCompat errorLayout;

    @NonNull
    public final TextView errorMsg;

    /**
     * BLImageView and BLTextView are library view classes; bind finds them like any other view,
     * and the assignment cast requires the layout to use exactly these classes for their IDs.
     */
    @NonNull
    public final BLImageView fontSizeAdd;

    @NonNull
    public final LinearLayout fontSizeLayout;

    @NonNull
    public final BLImageView fontSizeMinus;

    @NonNull
    public final FrameLayout loading;

    @NonNull
    public final BLTextView progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BLImageView select;

    @NonNull
    public final TextView title;

    /**
     * A LinearLayout found by the toolbar ID. In CleanPicsBinding the same ID name is wrapped in
     * ToolbarBinding2, but here the raw view is stored.
     */
    @NonNull
    public final LinearLayout toolbar;

    /**
     * Takes thirteen references by position. Several share a type: three BLImageView, two
     * LinearLayout and two TextView. Swapping two of the same type still compiles, which bind
     * avoids by passing them in declaration order.
     */
    public FontSizeBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView back,
            @NonNull LinearLayoutCompat errorLayout, @NonNull TextView errorMsg,
            @NonNull BLImageView fontSizeAdd, @NonNull LinearLayout fontSizeLayout,
            @NonNull BLImageView fontSizeMinus, @NonNull FrameLayout loading,
            @NonNull BLTextView progress, @NonNull RecyclerView recyclerView,
            @NonNull BLImageView select, @NonNull TextView title, @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.errorLayout = errorLayout;
        this.errorMsg = errorMsg;
        this.fontSizeAdd = fontSizeAdd;
        this.fontSizeLayout = fontSizeLayout;
        this.fontSizeMinus = fontSizeMinus;
        this.loading = loading;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.select = select;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FontSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FontSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.font_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FontSizeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The twelve lookups run from back to toolbar, and each runs only if all earlier ones
        // succeeded. A missing progress view, the eighth, is therefore reported even if
        // recyclerView and title are also missing.
        missingId: {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.errorLayout;
            LinearLayoutCompat errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.errorMsg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.font_size_add;
            BLImageView fontSizeAdd = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeAdd == null) {
                break missingId;
            }

            id = R.id.font_size_layout;
            LinearLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeLayout == null) {
                break missingId;
            }

            id = R.id.font_size_minus;
            BLImageView fontSizeMinus = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeMinus == null) {
                break missingId;
            }

            id = R.id.loading;
            FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress;
            BLTextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select;
            BLImageView select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after
            // all twelve lookups have succeeded.
            return new FontSizeBinding((LinearLayoutCompat) rootView, back, errorLayout, errorMsg,
                    fontSizeAdd, fontSizeLayout, fontSizeMinus, loading, progress, recyclerView,
                    select, title, toolbar);
        }
        // getResourceName turns the int ID into its package:type/entry name. For example, the name
        // ends in id/errorMsg when errorMsg is the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
