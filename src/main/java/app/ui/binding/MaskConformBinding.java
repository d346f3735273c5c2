/*
 * Binds the mask_conform layout, a ConstraintLayout root holding one image and two text views, to
 * final fields. inflate creates the tree, and bind checks the three children in order, throwing
 * NullPointerException with the first missing id's resource name. Otherwise bind returns a binding
 * whose fields are all set.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class MaskConformBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull()
  public final android.widget.ImageView maskView;

  /**
   * Filled from the view with id textView through the constructor parameter of the same name.
   */
  @androidx.annotation.NonNull()
  public final android.widget.TextView label;

  @androidx.annotation.NonNull()
  public final android.widget.TextView maskConform;

  public MaskConformBinding(@androidx.annotation.NonNull()
  androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull()
      android.widget.ImageView ivMaskView,
      @androidx.annotation.NonNull()
      android.widget.TextView textView,
      @androidx.annotation.NonNull()
      android.widget.TextView tvMaskConform) {
    this.rootView = rootView;
    this.maskView = ivMaskView;
    this.label = textView;
    this.maskConform = tvMaskConform;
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
  public static MaskConformBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.iv_mask_view;
      android.widget.ImageView maskView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.textView;
      android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_mask_conform;
      android.widget.TextView maskConform = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maskConform == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new MaskConformBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, maskView, label, maskConform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static MaskConformBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static MaskConformBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly. The addView below attaches the root only when
    // asked, and requires a non-null parent.
    android.view.View root = inflater.inflate(R.layout.mask_conform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
