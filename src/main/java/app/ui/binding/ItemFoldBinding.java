/*
 * Binds the item_fold layout, a RelativeLayout root, to its eight children: close and open images,
 * close and open sub-layouts with their titles, an info text, and a plain View named line. bind is
 * the only place instances are built; inflate and inflateWithParent inflate the layout without
 * attaching it and pass its root to bind. Fields are final and set once, so a binding always
 * refers to the views it was built from.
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

public final class ItemFoldBinding implements ViewBinding {

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final RelativeLayout closeLayout;

    @NonNull
    public final TextView closeTitle;

    @NonNull
    public final TextView infoText;

    /**
     * Typed as plain View, so any view class with id line_2 satisfies bind, and no cast is made.
     */
    @NonNull
    public final View line;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView openImage;

    @NonNull
    public final RelativeLayout openLayout;

    @NonNull
    public final TextView openTitle;

    /**
     * The parameters come in pairs by kind (images, then layouts, then texts), and several share a
     * type. A swapped argument of the same type compiles and silently crosses the close and open
     * views.
     */
    public ItemFoldBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeImage, @NonNull ImageView openImage, @NonNull RelativeLayout closeLayout, @NonNull RelativeLayout openLayout, @NonNull TextView infoText, @NonNull TextView closeTitle, @NonNull TextView openTitle, @NonNull View line) {
        this.root = rootLayout;
        this.closeImage = closeImage;
        this.openImage = openImage;
        this.closeLayout = closeLayout;
        this.openLayout = openLayout;
        this.infoText = infoText;
        this.closeTitle = closeTitle;
        this.openTitle = openTitle;
        this.line = line;
    }

    @NonNull
    public static ItemFoldBinding bind(@NonNull View view) {
        // Lookups go in constructor order, with missingId set just before each one, so the
        // exception reports the first absent id. For example, a layout missing both open_layout
        // and line_2 reports open_layout.
        int missingId = R.id.close_image_2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close_image_2);
        if (imageView != null) {
            missingId = R.id.open_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.open_image);
            if (imageView2 != null) {
                missingId = R.id.close_layout;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.close_layout);
                if (relativeLayout != null) {
                    missingId = R.id.open_layout;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.open_layout);
                    if (relativeLayout2 != null) {
                        // The ids close_image_2, info_text_2 and line_2 carry a suffix that the
                        // matching fields lack. Rename an id and its R reference together.
                        missingId = R.id.info_text_2;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.info_text_2);
                        if (textView != null) {
                            missingId = R.id.close_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.close_title);
                            if (textView2 != null) {
                                missingId = R.id.open_title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.open_title);
                                if (textView3 != null) {
                                    missingId = R.id.line_2;
                                    View lineView = ViewBindings.findChildViewById(view, R.id.line_2);
                                    if (lineView != null) {
                                        // The root cast to RelativeLayout happens only after all
                                        // eight children are found.
                                        return new ItemFoldBinding((RelativeLayout) view, imageView, imageView2, relativeLayout, relativeLayout2, textView, textView2, textView3, lineView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemFoldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFoldBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects. The
        // parent only supplies layout params until addView attaches it.
        View inflate = layoutInflater.inflate(R.layout.item_fold, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
