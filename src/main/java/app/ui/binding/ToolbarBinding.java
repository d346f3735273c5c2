/*
 * Binds the toolbar layout, a LinearLayoutCompat root with a back icon, a title TextView, an inner
 * LinearLayoutCompat and a LottieAnimationView. bind looks up the four children in order and
 * throws with the first missing id. The inflate methods inflate R.layout.toolbar before calling
 * bind. The ids backIcon, titleText and toolbarLayout are the same ones PlayerScreenBinding looks
 * up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;

public final class ToolbarBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final TextView titleText;

    /**
     * A child found by id, distinct from rootView even though both are LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    /**
     * Typed LottieAnimationView, so a plain ImageView found at this id throws ClassCastException
     * when bind assigns it.
     */
    @NonNull
    public final LottieAnimationView topImage;

    public ToolbarBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView backIcon,
            @NonNull TextView titleText,
            @NonNull LinearLayoutCompat toolbarLayout,
            @NonNull LottieAnimationView topImage
    ) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.topImage = topImage;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // Holds the id being searched; for example, if backIcon and titleText exist but
        // toolbarLayout does not, the message names toolbarLayout and topImage is never searched.
        int id;
        id = R.id.backIcon;
        AppCompatImageView backIcon = ViewBindings.findChildViewById(view, R.id.backIcon);
        if (backIcon != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
            if (titleText != null) {
                id = R.id.toolbarLayout;
                LinearLayoutCompat toolbarLayout = ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                if (toolbarLayout != null) {
                    id = R.id.topImage;
                    LottieAnimationView topImage = ViewBindings.findChildViewById(view, R.id.topImage);
                    if (topImage != null) {
                        // Casts the root to LinearLayoutCompat, so a root of another type throws
                        // ClassCastException instead of the NullPointerException below.
                        return new ToolbarBinding((LinearLayoutCompat) view, backIcon, titleText,
                                toolbarLayout, topImage
                        );
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Inflates with attachToRoot false so the toolbar root comes back for bind; parent, when
        // present, only contributes layout params until addView attaches the view.
        View view = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
