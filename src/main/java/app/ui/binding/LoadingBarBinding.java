/*
 * Binds a layout whose RelativeLayout root holds one ProgressBar. inflate builds the tree and
 * passes its root to bind, which fails with a NullPointerException naming loadingBar if that child
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  public LoadingBarBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout params apply while bind still
    // sees the new root; the manual addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.loading_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBarBinding bind(@NonNull View rootView) {
    // Keeps the id being searched so the error message can name it.
    int id;
    missingId: {
      id = R.id.loadingBar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Only reached once loadingBar was found; the cast requires the root to be a RelativeLayout.
      return new LoadingBarBinding((RelativeLayout) rootView, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
