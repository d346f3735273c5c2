/*
 * Wraps an inflated lock_screen layout and exposes its ad container, bottom row, fingerprint,
 * icon, more and permission views, a surface, and the pattern and PIN lock views as typed fields.
 * bind searches the root for each child id in turn and gives up at the first one that is absent,
 * throwing with that view's resource name. The two inflate overloads only build the tree and
 * forward it to bind. The root appears twice, as rootView and as main.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.lock.ViewLockPinWindow;
import com.fentador.cylaro.widget.lock.ViewPatternLockWindow;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for [lock_screen]. */
public final class LockScreenBinding3 implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FrameLayout adNative;

  @NonNull public final LinearLayout bottom;

  @NonNull public final AppCompatImageView fingerprintIv;

  @NonNull public final ImageFilterView iconIv;

  @NonNull public final SurfaceView lockSurface;

  /**
   * Same object as rootView: bind assigns it by casting the root, with no lookup.
   */
  @NonNull public final ConstraintLayout main;

  @NonNull public final AppCompatImageView moreIv;

  /**
   * Custom view classes from the app's widget package; the generic lookup in bind casts to these
   * classes, so a view with the right id but another class fails with ClassCastException.
   */
  @NonNull public final ViewPatternLockWindow patternLock;

  @NonNull public final AppCompatImageView permissionsIv;

  @NonNull public final TextView permissionsTv;

  @NonNull public final ViewLockPinWindow pinLock;

  public LockScreenBinding3(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adNative,
      @NonNull LinearLayout bottom,
      @NonNull AppCompatImageView fingerprintIv,
      @NonNull ImageFilterView iconIv,
      @NonNull SurfaceView lockSurface,
      @NonNull ConstraintLayout main,
      @NonNull AppCompatImageView moreIv,
      @NonNull ViewPatternLockWindow patternLock,
      @NonNull AppCompatImageView permissionsIv,
      @NonNull TextView permissionsTv,
      @NonNull ViewLockPinWindow pinLock) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.bottom = bottom;
    this.fingerprintIv = fingerprintIv;
    this.iconIv = iconIv;
    this.lockSurface = lockSurface;
    this.main = main;
    this.moreIv = moreIv;
    this.patternLock = patternLock;
    this.permissionsIv = permissionsIv;
    this.permissionsTv = permissionsTv;
    this.pinLock = pinLock;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenBinding3 bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in this order; whichever first returns null breaks out with id still holding
    // its value, so later views are never searched and the message names only that one.
    missingId:
    {
      id = R.id.ad_container;
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      AppCompatImageView fingerprintIv = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIv == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageFilterView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.lock_surface;
      SurfaceView lockSurface = ViewBindings.findChildViewById(rootView, id);
      if (lockSurface == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break the block; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout, and it runs before the remaining lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.more_icon;
      AppCompatImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.pattern_lock;
      ViewPatternLockWindow patternLock = ViewBindings.findChildViewById(rootView, id);
      if (patternLock == null) {
        break missingId;
      }

      id = R.id.permissions_icon;
      AppCompatImageView permissionsIv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsIv == null) {
        break missingId;
      }

      id = R.id.permissions_text;
      TextView permissionsTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionsTv == null) {
        break missingId;
      }

      id = R.id.pin_lock;
      ViewLockPinWindow pinLock = ViewBindings.findChildViewById(rootView, id);
      if (pinLock == null) {
        break missingId;
      }

      // The root is cast again here for rootView, giving the same reference as main.
      return new LockScreenBinding3(
          (ConstraintLayout) rootView,
          adNative,
          bottom,
          fingerprintIv,
          iconIv,
          lockSurface,
          main,
          moreIv,
          patternLock,
          permissionsIv,
          permissionsTv,
          pinLock);
    }
    // Only reached through a break, so id is one of the ten looked-up ids from R and
    // getResourceName can resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LockScreenBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenBinding3 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout parameters; when attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
