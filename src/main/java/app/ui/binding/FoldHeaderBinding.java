/*
 * Binds the item_fold_header layout: a ConstraintLayout root holding an arrow image, a count text,
 * a title text and a LinearLayoutCompat fold container. bind resolves the four children in the
 * order arrow, count, container, title and returns an instance only if all exist; otherwise it
 * throws naming the first missing ID. Both inflate overloads hand their new view to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class FoldHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayoutCompat foldContainer;
    @NonNull
    public final TextView titleText;

    public FoldHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
                              @NonNull TextView count, @NonNull LinearLayoutCompat foldContainer, @NonNull TextView title) {
        this.rootLayout = rootView;
        this.arrowIcon = arrow;
        this.countText = count;
        this.foldContainer = foldContainer;
        this.titleText = title;
    }

    @NonNull
    public static FoldHeaderBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if arrow_icon is found but count_text is not, id is
        // count_text when the throw is reached and the later lookups never run.
        int id = R.id.arrow_icon;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_icon);
        if (arrow != null) {
            id = R.id.count_text;
            TextView count = (TextView) ViewBindings.findChildViewById(rootView, R.id.count_text);
            if (count != null) {
                id = R.id.fold_container;
                // ViewBindings.findChildViewById searches below the root, not the root itself, so
                // fold_container must be a descendant; a view of another type under that ID fails
                // the cast with ClassCastException.
                LinearLayoutCompat foldContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.fold_container);
                if (foldContainer != null) {
                    id = R.id.title_text;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
                    if (title != null) {
                        // The cast of the root to ConstraintLayout comes last, after all four
                        // children are confirmed.
                        return new FoldHeaderBinding((ConstraintLayout) rootView, arrow, count, foldContainer, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FoldHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FoldHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only shapes the layout params here; attachment waits for the
        // explicit addView so that bind always receives the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.item_fold_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
