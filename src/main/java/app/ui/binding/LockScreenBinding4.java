/*
 * Binds the lock_screen layout under a ConstraintLayout root: a bottom LinearLayout, an icon, a
 * menu image, and two lock input widgets, ViewPatternLockWindow and ViewLockPinWindow. bind
 * resolves the five children by id in order and also reuses the root as mainLayout. The holder
 * therefore offers both the pattern widget and the PIN widget at once. The binding only requires
 * both widgets to exist; it sets no visibility or state on either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.lock.ViewLockPinWindow;
import com.fentador.cylaro.widget.lock.ViewPatternLockWindow;

public final class LockScreenBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageFilterView iconImage;

  /**
   * Same instance as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatImageView moreImage;

  /**
   * Both lock windows are required, so a layout variant without one of them makes bind throw.
   */
  @NonNull
  public final ViewPatternLockWindow patternLockWindow;

  @NonNull
  public final ViewLockPinWindow pinLockWindow;

  public LockScreenBinding4(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageFilterView iconImage,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatImageView moreImage,
      @NonNull ViewPatternLockWindow patternLockWindow, @NonNull ViewLockPinWindow pinLockWindow) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.mainLayout = mainLayout;
    this.moreImage = moreImage;
    this.patternLockWindow = patternLockWindow;
    this.pinLockWindow = pinLockWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenBinding4 bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageFilterView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast happens between the iconImage and moreImage lookups. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.moreImage;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.patternLockWindow;
      ViewPatternLockWindow patternLockWindow = ViewBindings.findChildViewById(rootView, id);
      if (patternLockWindow == null) {
        break missingId;
      }

      id = R.id.pinLockWindow;
      ViewLockPinWindow pinLockWindow = ViewBindings.findChildViewById(rootView, id);
      if (pinLockWindow == null) {
        break missingId;
      }

      // Every field is non-null here; the root is passed twice, as rootView and as mainLayout.
      return new LockScreenBinding4((ConstraintLayout) rootView, bottomLayout, iconImage, mainLayout, moreImage, patternLockWindow, pinLockWindow);
    }
    // With patternLockWindow absent, id still holds R.id.patternLockWindow, so the message names
    // it and pinLockWindow is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
