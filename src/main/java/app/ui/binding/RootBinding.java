/*
 * Wraps the entrance_fragment layout, keeping only its ConstraintLayout root and no child
 * references. inflate builds and optionally attaches the tree, and bind only checks the root for
 * null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public RootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is the layout root. attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.entrance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootBinding bind(@NonNull View rootView) {
    // Casting null to ConstraintLayout would succeed in Java and yield a binding with a null root.
    // This check fails early with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new RootBinding((ConstraintLayout) rootView);
  }
}
