/*
 * Wraps a layout whose root is the only view it exposes. inflate loads linear_root and calls bind,
 * which looks up no children: it only rejects a null view and casts the root to its declared
 * linear-layout type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;

public final class LinearRootBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  public LinearRootBinding(@NonNull BLLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and casting null succeeds in Java. Without this
    // check, a null argument would silently produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not of this linear-layout class or a subclass throws a ClassCastException
    // here.
    return new LinearRootBinding((BLLinearLayout) rootView);
  }
}
