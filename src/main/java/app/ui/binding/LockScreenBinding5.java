/*
 * Binds the lock screen layout, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. The only inflate overload requires that parent, inflates
 * into it and passes the parent to bind, so the parent becomes the binding root. bind looks up
 * eight children in a fixed order and throws a NullPointerException naming the first id not found.
 * Because the root is kept as a plain View, bind performs no cast on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fentador.cylaro.R;
import com.fentador.cylaro.pattern.lockanimation.LockAnimaView;
import com.fentador.cylaro.widget.applock.LocalToast;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LockScreenBinding5 implements ViewBinding {
  /**
   * Typed only as View, since the root is whatever parent the caller gave, with no fixed layout
   * class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout applogoItem;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LocalToast localToast;

  @NonNull
  public final SurfaceView lockSurface;

  @NonNull
  public final FrameLayout maskHeader;

  @NonNull
  public final FrameLayout nativeItem;

  @NonNull
  public final LockAnimaView lockAnimation;

  public LockScreenBinding5(@NonNull View rootView, @NonNull FrameLayout applogoItem,
      @NonNull FrameLayout container, @NonNull ImageView appIcon, @NonNull LocalToast localToast,
      @NonNull SurfaceView lockSurface, @NonNull FrameLayout maskHeader,
      @NonNull FrameLayout nativeItem, @NonNull LockAnimaView lockAnimation) {
    this.rootView = rootView;
    this.applogoItem = applogoItem;
    this.container = container;
    this.appIcon = appIcon;
    this.localToast = localToast;
    this.lockSurface = lockSurface;
    this.maskHeader = maskHeader;
    this.nativeItem = nativeItem;
    this.lockAnimation = lockAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The layout is inflated straight into the parent, which then serves as the binding's root.
  @NonNull
  public static LockScreenBinding5 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // an exception naming the argument instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children that bind
    // searches sit under parent.
    inflater.inflate(R.layout.lock_screen, parent);
    // bind receives the parent itself, so the binding's getRoot returns the caller's view group.
    return bind(parent);
  }

  @NonNull
  public static LockScreenBinding5 bind(@NonNull View rootView) {
    int id;
    // Ids are checked from applogo_item through lock_animation. The id variable tracks the current
    // one, so the error names the first missing view; for example, lock_surface is named when the
    // four before it were found.
    missingId: {
      id = R.id.applogo_item;
      FrameLayout applogoItem = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (applogoItem == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.localToast;
      LocalToast localToast = (LocalToast) ViewBindings.findChildViewById(rootView, id);
      if (localToast == null) {
        break missingId;
      }

      id = R.id.lock_surface;
      SurfaceView lockSurface = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (lockSurface == null) {
        break missingId;
      }

      id = R.id.mask_header;
      FrameLayout maskHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (maskHeader == null) {
        break missingId;
      }

      id = R.id.native_item;
      FrameLayout nativeItem = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeItem == null) {
        break missingId;
      }

      id = R.id.lock_animation;
      LockAnimaView lockAnimation = (LockAnimaView) ViewBindings.findChildViewById(rootView, id);
      if (lockAnimation == null) {
        break missingId;
      }

      return new LockScreenBinding5(rootView, applogoItem, container, appIcon, localToast,
          lockSurface, maskHeader, nativeItem, lockAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
