/*
 * Binds the retry_hint2 layout, a LinearLayout root with a hint text, an AppCompatImageView and a
 * BLTextView retry view, to final fields. inflate builds the tree and calls bind, which resolves
 * the three children by id in the order hint, image, retry and throws with the resource name of
 * the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fentador.cylaro.R;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RetryHintBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView hint;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final BLTextView retry;

    public RetryHintBinding2(@NonNull LinearLayout rootView, @NonNull TextView hint,
            @NonNull AppCompatImageView image, @NonNull BLTextView retry) {
        this.rootView = rootView;
        this.hint = hint;
        this.image = image;
        this.retry = retry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetryHintBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetryHintBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. The root is attached, if at all, by the addView call
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.retry_hint2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetryHintBinding2 bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.image;
            // A view with id image that is not an AppCompatImageView fails with ClassCastException
            // at this assignment.
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Example: with hint and image present but retry absent, id ends as R.id.retry and the
            // exception names it.
            id = R.id.retry;
            BLTextView retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new RetryHintBinding2((LinearLayout) rootView, hint, image, retry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
