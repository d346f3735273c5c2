/*
 * Binds the image_count layout to typed fields: a ConstraintLayout root, an image view from id
 * is_selected_img and a text view from id max_tv. bind looks both children up in that order and
 * throws, naming the first missing id, when either is absent. The inflate overloads create the
 * tree and delegate to bind.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class SelectedCountBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull()
  public final android.widget.ImageView selectedIcon;

  @androidx.annotation.NonNull()
  public final android.widget.TextView maxText;

  public SelectedCountBinding(@androidx.annotation.NonNull()
  androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull()
      android.widget.ImageView isSelectedImg,
      @androidx.annotation.NonNull()
      android.widget.TextView maxTv) {
    this.rootView = rootView;
    // The constructor parameters isSelectedImg and maxTv fill selectedIcon and maxText.
    this.selectedIcon = isSelectedImg;
    this.maxText = maxTv;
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
  public static SelectedCountBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    int id;
    missingId: {
      // Checked before max_tv, so if both are missing the message names is_selected_img.
      id = R.id.is_selected_img;
      android.widget.ImageView selectedIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.max_tv;
      android.widget.TextView maxText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups
      // succeed.
      return new SelectedCountBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, selectedIcon, maxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static SelectedCountBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static SelectedCountBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    // The layout used is image_count. Attaching is done below with addView, and that step requires
    // parent to be non-null when attachToParent is true.
    android.view.View root = inflater.inflate(R.layout.image_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
