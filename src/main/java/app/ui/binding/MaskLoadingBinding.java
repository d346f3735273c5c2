/*
 * Binds the loading overlay layout: a RelativeLayout root holding an image, a message text and a
 * cancel text. Both inflate overloads load R.layout.loading_mask and pass it to bind. bind checks
 * the three children in order and builds the holder only when all exist. Otherwise it throws with
 * the name of the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import androidx.viewbinding.ViewBinding;

public final class MaskLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView cancelText;

    /**
     * Keeps the views as given; existence is checked only in bind.
     */
    public MaskLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pbLoad, @NonNull TextView textView,
            @NonNull TextView tvMaskCancel) {
        this.root = rootView;
        this.loadingImage = pbLoad;
        this.messageText = textView;
        this.cancelText = tvMaskCancel;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MaskLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaskLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches afterwards if asked, so parent only supplies layout
        // params unless attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.loading_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaskLoadingBinding bind(@NonNull View rootView) {
        // Walks the required child views in order; the last id tried names the missing one.
        int id;
        // Lookup order is pb_load, textView, tv_mask_cancel. Whichever is missing first is the id
        // reported, for example R.id.textView if only the image is present.
        missingId: {
            id = R.id.pb_load;
            ImageView pbLoad = ViewBindings.findChildViewById(rootView, R.id.pb_load);
            if (pbLoad != null) {
                id = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                if (textView != null) {
                    id = R.id.tv_mask_cancel;
                    TextView tvMaskCancel = ViewBindings.findChildViewById(rootView, R.id.tv_mask_cancel);
                    if (tvMaskCancel != null) {
                        // The root must be a RelativeLayout or the cast throws ClassCastException.
                        return new MaskLoadingBinding((RelativeLayout) rootView, pbLoad, textView, tvMaskCancel);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
