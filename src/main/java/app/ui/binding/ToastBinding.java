/*
 * Wraps the toast layout's RelativeLayout root, exposing it both as rootView and as toastLayout.
 * bind performs no child lookups: it checks for null and then casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class ToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout toastLayout;

  public ToastBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout toastLayout) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view the toast root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    // No children are searched, so this null check is the only failure besides a wrong root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // toastLayout is the root itself, so both fields refer to one view.
    RelativeLayout toastLayout = (RelativeLayout) rootView;

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ToastBinding((RelativeLayout) rootView, toastLayout);
  }
}
