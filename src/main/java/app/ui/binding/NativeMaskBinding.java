/*
 * Binds the native mask layout: a ConstraintLayout root holding an ImageView, a LinearLayout, a
 * FrameLayout and three TextViews (titleText, maskCancelText, maskConfirmText). The inflate
 * overloads create the tree and pass its root to bind. bind looks up the six children in a fixed
 * order and throws a NullPointerException naming the first absent id. The constructor only stores
 * references, so it performs no checks of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeMaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView maskCancelText;

  @NonNull
  public final TextView maskConfirmText;

  /**
   * Takes already resolved views; callers building it directly bypass the missing-view checks that
   * bind performs.
   */
  public NativeMaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout confirmLayout, @NonNull FrameLayout nativeContainer,
      @NonNull TextView titleText, @NonNull TextView maskCancelText,
      @NonNull TextView maskConfirmText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.confirmLayout = confirmLayout;
    this.nativeContainer = nativeContainer;
    this.titleText = titleText;
    this.maskCancelText = maskCancelText;
    this.maskConfirmText = maskConfirmText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, leaving the root's layout params to
   * be set by whoever adds it later.
   */
  @NonNull
  public static NativeMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater, so bind always receives the inflated root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.native_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids here use snake_case names such as app_icon while the fields use camelCase;
      // the error message reports the resource name, not the field.
      id = R.id.app_icon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.native_container;
      FrameLayout nativeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mask_cancel_text;
      TextView maskCancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maskCancelText == null) {
        break missingId;
      }

      id = R.id.mask_confirm_text;
      TextView maskConfirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maskConfirmText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NativeMaskBinding((ConstraintLayout) rootView, appIcon, confirmLayout,
          nativeContainer, titleText, maskCancelText, maskConfirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
