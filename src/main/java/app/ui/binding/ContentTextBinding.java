/*
 * Typed holder for the content_text layout, whose root view is itself an AppCompatTextView. bind
 * does no child lookups: it casts the root and stores it in both fields, so rootTextView and
 * contentTextView are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class ContentTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootTextView;

    @NonNull
    public final AppCompatTextView contentTextView;

    public ContentTextBinding(@NonNull AppCompatTextView rootTextView,
            @NonNull AppCompatTextView contentTextView) {
        this.rootTextView = rootTextView;
        this.contentTextView = contentTextView;
    }

    @NonNull
    public AppCompatTextView getRootTextView() {
        return rootTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootTextView;
    }

    @NonNull
    public static ContentTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation; attachToParent decides below whether the
        // parent receives it.
        View root = inflater.inflate(R.layout.content_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTextBinding bind(@NonNull View rootView) {
        // An explicit guard, so a null view fails with a NullPointerException whose message is
        // rootView, before any cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView rootTextView = (AppCompatTextView) rootView;
        // This is the same cast of the same view as the line above, so text set through either
        // field shows in one view.
        AppCompatTextView contentTextView = (AppCompatTextView) rootView;

        return new ContentTextBinding(rootTextView, contentTextView);
    }
}
