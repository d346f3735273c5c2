/*
 * Wraps the linear_item layout. Its only bound view is the root LinearLayout, exposed both as
 * rootView and as item. inflate builds the tree and passes it to bind, which does no child lookup
 * and only casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class LinearItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout item;

    /**
     * Both arguments are expected to be the same LinearLayout, as bind passes them.
     */
    public LinearItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item) {
        this.rootView = rootView;
        this.item = item;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. attachToParent set to true adds the view
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        // A null root is rejected at runtime, despite the annotation, with a NullPointerException
        // whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The item id sits on the root, so no search is needed and item is the root itself. A root
        // of another class fails this cast.
        LinearLayout item = (LinearLayout) rootView;

        return new LinearItemBinding((LinearLayout) rootView, item);
    }
}
