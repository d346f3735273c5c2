/*
 * Gives typed access to the fragment_preview layout, whose root is a LinearLayout. The inflate
 * overloads build the layout without attaching it and pass the root to bind, which looks up each
 * required child in order and throws at the first one missing. Unlike the other bindings, one
 * field, previewBottom, is not searched for: it is the root itself. So rootView and previewBottom
 * refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RelativeLayout imageLeft;

  @NonNull
  public final RelativeLayout imageRight;

  @NonNull
  public final RelativeLayout itemCancel;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final View lineWithShadow;

  /**
   * The same object as rootView, because bind passes the root for this field instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout previewBottom;

  @NonNull
  public final ImageView recover;

  public PreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull RelativeLayout imageLeft, @NonNull RelativeLayout imageRight,
      @NonNull RelativeLayout itemCancel, @NonNull ImageView ivCancel,
      @NonNull View lineWithShadow, @NonNull LinearLayout previewBottom,
      @NonNull ImageView recover) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.itemCancel = itemCancel;
    this.ivCancel = ivCancel;
    this.lineWithShadow = lineWithShadow;
    this.previewBottom = previewBottom;
    this.recover = recover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so root layout attributes needing a parent's LayoutParams are
    // dropped and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that bind gets the layout root; parent still supplies layout params when
    // given.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id tracks the lookup in progress. If delete and image_left exist but image_right does not,
    // the break leaves id equal to R.id.image_right for the message below.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_left;
      RelativeLayout imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      RelativeLayout imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      RelativeLayout itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.line_with_shadow;
      View lineWithShadow = ViewBindings.findChildViewById(rootView, id);
      if (lineWithShadow == null) {
        break missingId;
      }

      // No search is made here, since findChildViewById looks only below the root and the root
      // itself is used. This cast runs before recover is looked up, so a root that is not a
      // LinearLayout fails with ClassCastException even if recover is also missing.
      LinearLayout previewBottom = (LinearLayout) rootView;

      id = R.id.recover;
      ImageView recover = ViewBindings.findChildViewById(rootView, id);
      if (recover == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as previewBottom, so the constructor
      // stores it in both fields.
      return new PreviewBinding((LinearLayout) rootView, delete, imageLeft, imageRight, itemCancel,
          ivCancel, lineWithShadow, previewBottom, recover);
    }
    // Only a break reaches this point, with id still set to the missing child's id. That id is
    // turned into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
