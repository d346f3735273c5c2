/*
 * Binds the loading layout: a RelativeLayout root holding an image, a text label, a ProgressBar
 * and one plain View. bind looks up loading_image, loading_text, progress_bar and viewExtra in
 * turn and returns a holder only when all four exist. Both inflate overloads end in bind, so
 * callers get the same checks whether they create the tree or bind one they already have.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View because the lookup asks for no narrower type. It is filled from the
   * viewExtra id, so its name differs from the id.
   */
  @NonNull
  public final View extraView;

  public LoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingImage,
      @NonNull TextView loadingText, @NonNull ProgressBar progressBar, @NonNull View extraView) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The third argument is false so that the
    // returned view is the loading root and not the parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewExtra;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null, which matches the @NonNull fields.
      return new LoadingBinding((RelativeLayout) rootView, loadingImage, loadingText, progressBar,
          extraView);
    }
    // Reached by a break with id left at the failed lookup. For example, a missing progress_bar
    // yields a message ending in id/progress_bar, and viewExtra is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
