/*
 * Collects twelve view references from the lock_screen layout under a ConstraintLayout root. They
 * include a SurfaceView, pattern and PIN lock widgets, several icons, a text view and a
 * FrameLayout from id ad_native. bind fetches ten children by id in a fixed order and takes main
 * from the root itself. It throws NullPointerException naming the first id it cannot find, so
 * every field is set once a binding exists. Both inflate forms end in bind.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class LockScreenBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Found under id ad_native; the constructor parameter adNative and this field name the same
   * view.
   */
  @androidx.annotation.NonNull()
  public final android.widget.FrameLayout adContainer;

  @androidx.annotation.NonNull()
  public final android.widget.LinearLayout bottom;

  @androidx.annotation.NonNull()
  public final androidx.appcompat.widget.AppCompatImageView fingerprintIcon;

  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.utils.widget.ImageFilterView icon;

  @androidx.annotation.NonNull()
  public final android.view.SurfaceView lockSurface;

  /**
   * Same object as rootView; bind supplies the cast root for both parameters.
   */
  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.widget.ConstraintLayout main;

  @androidx.annotation.NonNull()
  public final androidx.appcompat.widget.AppCompatImageView moreIcon;

  /**
   * The view under pattern_lock must be a ViewPatternLockWindow or a subclass, or the assignment
   * in bind throws ClassCastException. The same holds for pinLock with ViewLockPinWindow.
   */
  @androidx.annotation.NonNull()
  public final com.fentador.cylaro.widget.lock.ViewPatternLockWindow patternLock;

  @androidx.annotation.NonNull()
  public final androidx.appcompat.widget.AppCompatImageView permissionsIcon;

  @androidx.annotation.NonNull()
  public final android.widget.TextView permissionsText;

  @androidx.annotation.NonNull()
  public final com.fentador.cylaro.widget.lock.ViewLockPinWindow pinLock;

  /**
   * The parameter order must match the argument order in bind's return. Several adjacent
   * parameters share a type, such as the AppCompatImageView icons, so a swap on one side would
   * compile and put views in the wrong fields.
   */
  public LockScreenBinding(@androidx.annotation.NonNull()
  androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull()
      android.widget.FrameLayout adNative,
      @androidx.annotation.NonNull()
      android.widget.LinearLayout bottom,
      @androidx.annotation.NonNull()
      androidx.appcompat.widget.AppCompatImageView fingerprintIv,
      @androidx.annotation.NonNull()
      androidx.constraintlayout.utils.widget.ImageFilterView iconIv,
      @androidx.annotation.NonNull()
      android.view.SurfaceView lockSurface,
      @androidx.annotation.NonNull()
      androidx.constraintlayout.widget.ConstraintLayout main,
      @androidx.annotation.NonNull()
      androidx.appcompat.widget.AppCompatImageView moreIv,
      @androidx.annotation.NonNull()
      com.fentador.cylaro.widget.lock.ViewPatternLockWindow patternLock,
      @androidx.annotation.NonNull()
      androidx.appcompat.widget.AppCompatImageView permissionsIv,
      @androidx.annotation.NonNull()
      android.widget.TextView permissionsTv,
      @androidx.annotation.NonNull()
      com.fentador.cylaro.widget.lock.ViewLockPinWindow pinLock) {
    this.rootView = rootView;
    this.adContainer = adNative;
    this.bottom = bottom;
    this.fingerprintIcon = fingerprintIv;
    this.icon = iconIv;
    this.lockSurface = lockSurface;
    this.main = main;
    this.moreIcon = moreIv;
    this.patternLock = patternLock;
    this.permissionsIcon = permissionsIv;
    this.permissionsText = permissionsTv;
    this.pinLock = pinLock;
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
  public static LockScreenBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    // Tracks the current lookup across ten checks. If both more_iv and pin_lock are missing, the
    // message names more_iv, because that lookup runs first.
    int id;
    missingId: {
      id = R.id.ad_native;
      android.widget.FrameLayout adContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom;
      android.widget.LinearLayout bottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fingerprint_iv;
      androidx.appcompat.widget.AppCompatImageView fingerprintIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      androidx.constraintlayout.utils.widget.ImageFilterView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock_surface;
      android.view.SurfaceView lockSurface = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lockSurface == null) {
        break missingId;
      }

      // Placed between the lock_surface and more_iv lookups, so a wrong root type is reported only
      // after the first five children have been found.
      androidx.constraintlayout.widget.ConstraintLayout main = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.more_iv;
      androidx.appcompat.widget.AppCompatImageView moreIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.pattern_lock;
      com.fentador.cylaro.widget.lock.ViewPatternLockWindow patternLock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (patternLock == null) {
        break missingId;
      }

      id = R.id.permissions_iv;
      androidx.appcompat.widget.AppCompatImageView permissionsIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (permissionsIcon == null) {
        break missingId;
      }

      id = R.id.permissions_tv;
      android.widget.TextView permissionsText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (permissionsText == null) {
        break missingId;
      }

      id = R.id.pin_lock;
      com.fentador.cylaro.widget.lock.ViewLockPinWindow pinLock = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pinLock == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; main and rootView end up as the
      // same object.
      return new LockScreenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, adContainer, bottom, fingerprintIcon, icon, lockSurface, main, moreIcon, patternLock, permissionsIcon, permissionsText, pinLock);
    }
    // getResourceName converts the failing id into a readable name such as
    // package:id/fingerprint_iv before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static LockScreenBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static LockScreenBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so bind always sees the lock_screen root and
    // not the parent. When attachToParent is true, parent must be non-null.
    android.view.View root = inflater.inflate(R.layout.lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
