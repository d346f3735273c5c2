/*
 * Wraps a constraint_layout whose root is a ConstraintLayout with no bound children, so bind only
 * checks for null and casts.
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

/** ViewBinding class for [constraint_layout]. */
public final class ConstraintBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  public ConstraintBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintBinding bind(@NonNull View rootView) {
    // Null gives a NullPointerException naming rootView; a root of any other class fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConstraintBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters during inflation; addView below requires it
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.constraint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
