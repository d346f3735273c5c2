/*
 * Wraps a layout whose root is itself a NumberView, with no child views to look up. inflate builds
 * the view and passes it to bind, which only checks for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.applock.NumberView;

import androidx.viewbinding.ViewBinding;

public final class NumberViewBinding implements ViewBinding {
  @NonNull
  public final NumberView rootView;

  public NumberViewBinding(@NonNull NumberView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public NumberView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberViewBinding bind(@NonNull View rootView) {
    // The check is explicit because the annotation is not enforced at run time, and the cast below
    // would let a null pass through without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new NumberViewBinding((NumberView) rootView);
  }
}
