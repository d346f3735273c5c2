/*
 * Gives typed access to the mask_confirm layout: an image view and two text views under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds the three
 * children by ID or throws, naming the first one that is absent. A binding is constructed only
 * when all three are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaskConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMaskView;

  /**
   * Looked up by R.id.textView; the constructor parameter textView lands here.
   */
  @NonNull
  public final TextView maskTitle;

  /**
   * Comes from R.id.tv_mask_conform via the tvMaskConform parameter.
   */
  @NonNull
  public final TextView maskConform;

  public MaskConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMaskView,
      @NonNull TextView textView, @NonNull TextView tvMaskConform) {
    this.rootView = rootView;
    this.ivMaskView = ivMaskView;
    this.maskTitle = textView;
    this.maskConform = tvMaskConform;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_mask_view, textView, tv_mask_conform. If the first two are found and the
    // third is not, id holds tv_mask_conform when the block is left, and the message names it.
    missingId: {
      id = R.id.iv_mask_view;
      ImageView ivMaskView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaskView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView maskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maskTitle == null) {
        break missingId;
      }

      id = R.id.tv_mask_conform;
      TextView maskConform = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maskConform == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another type throws ClassCastException.
      return new MaskConfirmBinding((ConstraintLayout) rootView, ivMaskView, maskTitle,
          maskConform);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MaskConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. A true attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.mask_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
