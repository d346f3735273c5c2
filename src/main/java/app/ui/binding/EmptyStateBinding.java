package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** ViewBinding class for [empty_state], the included empty-list view; it binds no child view. */
public final class EmptyStateBinding implements ViewBinding {

  @NonNull private final View rootView;

  private EmptyStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new EmptyStateBinding(rootView);
  }
}
