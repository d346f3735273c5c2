/*
 * Typed holder for the title_list layout: a ConstraintLayout root holding a title bar with a back
 * image and a text, plus a RecyclerView and a StateLayout. inflate builds the tree and calls bind,
 * which looks up the children by id. bind returns the holder only when every lookup succeeds;
 * otherwise it throws with the first missing id. Two fields, rootLayout and mainLayout, refer to
 * the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class TitleListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatTextView leftText;

    /**
     * bind sets this from the root view itself, not from a child lookup, so it is the same object
     * as rootLayout.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * Typed as ConstraintLayout and looked up under title_tv_2. The layout must use a
     * ConstraintLayout at that id, or bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    public TitleListBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatTextView leftText, @NonNull ConstraintLayout mainLayout,
            @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
            @NonNull ConstraintLayout titleLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.leftText = leftText;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.titleLayout = titleLayout;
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

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the optional parent only supplies layout params here.
        View root = inflater.inflate(R.layout.title_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleListBinding bind(@NonNull View rootView) {
        // id holds the view id being looked up, so a missing view can be named in the error.
        int id;
        // Lookups run in field order. The first null breaks out of this labeled block, so the
        // throw below can name that id.
        missingId: {
            id = R.id.back_button;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.left_text_2;
            AppCompatTextView leftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            // There is no lookup here and id does not change: the root is reused as mainLayout, so
            // this step can never send control to the error path.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Ids with a numeric suffix, such as state_layout_2 and left_text_2, must match the
            // layout exactly; the field names drop the suffix.
            id = R.id.state_layout_2;
            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.title_tv_2;
            ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            return new TitleListBinding((ConstraintLayout) rootView, backButton, leftText,
                    mainLayout, recyclerView, stateLayout, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
