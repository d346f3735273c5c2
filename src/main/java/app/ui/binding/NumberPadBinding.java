/*
 * Wraps the number_pad layout, whose root is itself a NumberView, with no child lookups. inflate
 * creates the view, and bind checks it for null and casts it.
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

public final class NumberPadBinding implements ViewBinding {
  @NonNull public final NumberView rootView;

  public NumberPadBinding(@NonNull NumberView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NumberView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPadBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at run time, so the null case is rejected here with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new NumberPadBinding((NumberView) rootView);
  }
}
