/*
 * Binds the download_cancel layout, a ConstraintLayout root holding one image and two text views,
 * to final fields. bind looks the three children up by id and throws NullPointerException naming
 * the first missing one. Both inflate forms end in bind, so trees inflated here and trees passed
 * in directly get the same check.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class DownloadCancelBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull()
  public final android.widget.ImageView ingIcon;

  @androidx.annotation.NonNull()
  public final android.widget.TextView cancel;

  @androidx.annotation.NonNull()
  public final android.widget.TextView ing;

  public DownloadCancelBinding(@androidx.annotation.NonNull()
  androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull()
      android.widget.ImageView ivIng,
      @androidx.annotation.NonNull()
      android.widget.TextView tvCancel,
      @androidx.annotation.NonNull()
      android.widget.TextView tvIng) {
    this.rootView = rootView;
    // Constructor parameter names differ from the field names: ivIng is stored in ingIcon,
    // tvCancel in cancel and tvIng in ing.
    this.ingIcon = ivIng;
    this.cancel = tvCancel;
    this.ing = tvIng;
  }

  @androidx.annotation.NonNull()
  public androidx.constraintlayout.widget.ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull()
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull()
  public static DownloadCancelBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    int id;
    // Left either by the return at its end, when all three views exist, or by a break. A break
    // falls through to the throw below, with id still set to the failed lookup.
    missingId: {
      id = R.id.iv_ing;
      android.widget.ImageView ingIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ingIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      android.widget.TextView cancel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_ing;
      android.widget.TextView ing = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ing == null) {
        break missingId;
      }

      return new DownloadCancelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ingIcon, cancel, ing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static DownloadCancelBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static DownloadCancelBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given. Inflating with attach set to
    // true would return the parent instead of the layout root, and bind would then cast and search
    // the wrong view.
    android.view.View root = inflater.inflate(R.layout.download_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
