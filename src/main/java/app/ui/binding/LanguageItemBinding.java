/*
 * Binds the language_item layout, a LinearLayout root holding a divider view, a BLTextView, a
 * second TextView, a nested ConstraintLayout and an ImageView. bind looks up those five children
 * by id in order and throws naming the first absent one. inflate and inflateWithParent build the
 * layout and then route through bind. The nested rootLayout is a separate child, not the root that
 * getRoot and getRootLayout return.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.fentador.cylaro.R;

public final class LanguageItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so any view type in the layout with this id satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    /**
     * A BLTextView from the com.noober.background library rather than a plain TextView; assigning
     * the lookup result throws ClassCastException if the view with this id is an ordinary
     * TextView.
     */
    @NonNull
    public final BLTextView languageText;

    @NonNull
    public final TextView languageLocalText;

    /**
     * A child found by id, separate from rootView; despite its name it is not what getRoot or
     * getRootLayout returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView selectIcon;

    public LanguageItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull View dividerView,
            @NonNull BLTextView languageText,
            @NonNull TextView languageLocalText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView selectIcon
    ) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.languageText = languageText;
        this.languageLocalText = languageLocalText;
        this.rootLayout = rootLayout;
        this.selectIcon = selectIcon;
    }

    @NonNull
    public static LanguageItemBinding bind(@NonNull View view) {
        // Keeps the id of the lookup in progress; for example, if dividerView, languageText and
        // languageLocalText are found but rootLayout is not, the exception reports rootLayout and
        // selectIcon is never searched.
        int id;
        id = R.id.dividerView;
        View dividerView = ViewBindings.findChildViewById(view, R.id.dividerView);
        if (dividerView != null) {
            id = R.id.languageText;
            BLTextView languageText = ViewBindings.findChildViewById(view, R.id.languageText);
            if (languageText != null) {
                id = R.id.languageLocalText;
                TextView languageLocalText = ViewBindings.findChildViewById(view, R.id.languageLocalText);
                if (languageLocalText != null) {
                    id = R.id.rootLayout;
                    ConstraintLayout rootLayout = ViewBindings.findChildViewById(view, R.id.rootLayout);
                    if (rootLayout != null) {
                        id = R.id.selectIcon;
                        ImageView selectIcon = ViewBindings.findChildViewById(view, R.id.selectIcon);
                        if (selectIcon != null) {
                            // The root is cast to LinearLayout, so a root of another type throws
                            // ClassCastException rather than reaching the NullPointerException
                            // below.
                            return new LanguageItemBinding((LinearLayout) view, dividerView,
                                    languageText, languageLocalText, rootLayout, selectIcon
                            );
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LanguageItemBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Uses attachToRoot false so the item root is what bind receives, while a non-null parent
        // still shapes its layout params; the addView below attaches it only on request.
        View view = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the LinearLayout root, not the rootLayout field.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
