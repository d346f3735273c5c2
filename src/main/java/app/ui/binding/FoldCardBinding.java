/*
 * Binds the fold_card layout, a LinearLayout root, to final fields of matching types: a card, a
 * close image, two inner linear layouts, a Lottie animation view and a confirm button. inflate and
 * inflateWithParent inflate the layout and hand the result to bind, which is the only place
 * instances are built. bind can also be called on a view inflated elsewhere, and every field is
 * set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;

public final class FoldCardBinding implements ViewBinding {

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final CardView card;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout secondLayout;

    public FoldCardBinding(@NonNull LinearLayout rootLayout, @NonNull CardView card, @NonNull ImageView closeImage, @NonNull LinearLayout firstLayout, @NonNull LottieAnimationView animationView, @NonNull Button confirmButton, @NonNull LinearLayout secondLayout) {
        this.root = rootLayout;
        this.card = card;
        this.closeImage = closeImage;
        this.firstLayout = firstLayout;
        this.animationView = animationView;
        this.confirmButton = confirmButton;
        this.secondLayout = secondLayout;
    }

    @NonNull
    public static FoldCardBinding bind(@NonNull View view) {
        // The six lookups run in the order card, close_image, first_layout, animation_view,
        // confirm_button, second_layout. missingId moves to each id just before its lookup, so a
        // layout lacking both close_image and confirm_button reports close_image.
        int missingId = R.id.card;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (cardView != null) {
            missingId = R.id.close_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.close_image);
            if (imageView != null) {
                missingId = R.id.first_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.first_layout);
                if (linearLayout != null) {
                    missingId = R.id.animation_view;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animation_view);
                    if (lottieAnimationView != null) {
                        missingId = R.id.confirm_button;
                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.confirm_button);
                        if (button != null) {
                            missingId = R.id.second_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.second_layout);
                            if (linearLayout2 != null) {
                                // The root is passed first, and the children follow the
                                // constructor's own parameter order, which differs from the field
                                // declaration order. Keep arguments aligned with the constructor
                                // signature when adding a view.
                                return new FoldCardBinding((LinearLayout) view, cardView, imageView, linearLayout, lottieAnimationView, button, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FoldCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static FoldCardBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false still passes the parent, so the root gets layout
        // params from it, and inflate returns the layout root itself rather than the parent, which
        // bind needs. Attaching afterwards with addView requires a non-null viewGroup whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fold_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
