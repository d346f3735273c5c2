/*
 * Binds the view_empty_page layout, whose root is itself an EmptyUI. There are no child views to
 * look up, so bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentador.cylaro.R;
import com.fentador.cylaro.mvp.ui.EmptyUI;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  public final EmptyUI rootView;

  public EmptyBinding(@NonNull EmptyUI rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmptyUI getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names rootView. A root of any other
    // type instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyBinding((EmptyUI) rootView);
  }
}
