/*
 * Binds the resolving_power_item layout, a ConstraintLayout root, to a choose image, an
 * ImageFilterView icon and a text view. bind looks up the three children in order and throws with
 * the first absent id. inflate and inflateWithParent inflate the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class ResolvingPowerItemBinding implements ViewBinding {

    @NonNull
    public final ImageView chooseImage;

    /**
     * An ImageFilterView from ConstraintLayout's utils package, bound from id icon_image_2.
     */
    @NonNull
    public final ImageFilterView iconImage;

    @NonNull
    public final TextView resolvingPowerText;

    @NonNull
    public final ConstraintLayout root;

    public ResolvingPowerItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView chooseImage, @NonNull ImageFilterView iconImage, @NonNull TextView resolvingPowerText) {
        this.root = rootLayout;
        this.chooseImage = chooseImage;
        this.iconImage = iconImage;
        this.resolvingPowerText = resolvingPowerText;
    }

    @NonNull
    public static ResolvingPowerItemBinding bind(@NonNull View view) {
        // missingId tracks the id being searched. With choose_image present but icon_image_2
        // absent, the message names icon_image_2, and resolving_power_text is never looked up.
        int missingId = R.id.choose_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.choose_image);
        if (imageView != null) {
            missingId = R.id.icon_image_2;
            ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.icon_image_2);
            if (imageFilterView != null) {
                missingId = R.id.resolving_power_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.resolving_power_text);
                if (textView != null) {
                    // The root cast to ConstraintLayout runs last, after all three children are
                    // non-null.
                    return new ResolvingPowerItemBinding((ConstraintLayout) view, imageView, imageFilterView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ResolvingPowerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ResolvingPowerItemBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated unattached, so inflate returns the item root. Attaching is done
        // separately with addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.resolving_power_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
