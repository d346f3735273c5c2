/*
 * Gives typed, final access to the fragment_pin_pattern_settings layout: seventeen required child
 * views are looked up by id in a fixed order, plus the root itself. The inflate methods create the
 * layout and hand its root to bind. bind stops at the first absent id and throws with its resource
 * name, so an instance built there never holds a null field. The field main is filled from the
 * root by a cast, not a lookup, so in such an instance rootView and main are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.lock.ViewLockPin;
import com.fentador.cylaro.widget.lock.ViewPatternLock;
import com.noober.background.view.BLView;

public final class PinPatternSettingsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and main refers to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayoutCompat fourPinBtn;

  @NonNull
  public final BLView fourPinView;

  /**
   * Typed as plain View, as is line2, so a view of any type with these ids passes.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Not looked up by id: bind fills it with the root itself, so in an instance from bind it is the
   * same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayoutCompat patternBtn;

  @NonNull
  public final ViewPatternLock patternLock;

  @NonNull
  public final TextView patternTv;

  @NonNull
  public final BLView patternView;

  @NonNull
  public final TextView pin4Tv;

  @NonNull
  public final TextView pin6Tv;

  @NonNull
  public final ViewLockPin pinLock;

  @NonNull
  public final View pinMaskView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final LinearLayoutCompat sixPinBtn;

  @NonNull
  public final BLView sixPinView;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Stores all nineteen references unchecked; bind is the path that verifies presence and passes
   * the root for both rootView and main.
   */
  public PinPatternSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull LinearLayoutCompat fourPinBtn,
      @NonNull BLView fourPinView, @NonNull View line, @NonNull View line2,
      @NonNull ConstraintLayout main, @NonNull LinearLayoutCompat patternBtn,
      @NonNull ViewPatternLock patternLock, @NonNull TextView patternTv,
      @NonNull BLView patternView, @NonNull TextView pin4Tv, @NonNull TextView pin6Tv,
      @NonNull ViewLockPin pinLock, @NonNull View pinMaskView, @NonNull TextView resetTv,
      @NonNull LinearLayoutCompat sixPinBtn, @NonNull BLView sixPinView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.fourPinBtn = fourPinBtn;
    this.fourPinView = fourPinView;
    this.line = line;
    this.line2 = line2;
    this.main = main;
    this.patternBtn = patternBtn;
    this.patternLock = patternLock;
    this.patternTv = patternTv;
    this.patternView = patternView;
    this.pin4Tv = pin4Tv;
    this.pin6Tv = pin6Tv;
    this.pinLock = pinLock;
    this.pinMaskView = pinMaskView;
    this.resetTv = resetTv;
    this.sixPinBtn = sixPinBtn;
    this.sixPinView = sixPinView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinPatternSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes produce no layout
    // parameters until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinPatternSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, which would then return the parent; bind needs the
    // new root to search and to cast.
    View root = inflater.inflate(R.layout.fragment_pin_pattern_settings, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinPatternSettingsBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is absent.
    int id;
    missingId: {
      // Setting id ahead of each lookup is what lets a break report exactly the view that failed.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.four_pin_btn;
      LinearLayoutCompat fourPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourPinBtn == null) {
        break missingId;
      }

      id = R.id.four_pin_view;
      BLView fourPinView = ViewBindings.findChildViewById(rootView, id);
      if (fourPinView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own reference is taken with
      // a cast; a root that is not a ConstraintLayout already fails here, before the remaining
      // lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pattern_btn;
      LinearLayoutCompat patternBtn = ViewBindings.findChildViewById(rootView, id);
      if (patternBtn == null) {
        break missingId;
      }

      id = R.id.patternLock;
      ViewPatternLock patternLock = ViewBindings.findChildViewById(rootView, id);
      if (patternLock == null) {
        break missingId;
      }

      id = R.id.pattern_tv;
      TextView patternTv = ViewBindings.findChildViewById(rootView, id);
      if (patternTv == null) {
        break missingId;
      }

      id = R.id.pattern_view;
      BLView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.pin_4_tv;
      TextView pin4Tv = ViewBindings.findChildViewById(rootView, id);
      if (pin4Tv == null) {
        break missingId;
      }

      id = R.id.pin_6_tv;
      TextView pin6Tv = ViewBindings.findChildViewById(rootView, id);
      if (pin6Tv == null) {
        break missingId;
      }

      id = R.id.pinLock;
      ViewLockPin pinLock = ViewBindings.findChildViewById(rootView, id);
      if (pinLock == null) {
        break missingId;
      }

      id = R.id.pinMaskView;
      View pinMaskView = ViewBindings.findChildViewById(rootView, id);
      if (pinMaskView == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.six_pin_btn;
      LinearLayoutCompat sixPinBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixPinBtn == null) {
        break missingId;
      }

      id = R.id.six_pin_view;
      BLView sixPinView = ViewBindings.findChildViewById(rootView, id);
      if (sixPinView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast repeats the one made for main and cannot fail at this point; both fields get the
      // same root object.
      return new PinPatternSettingsBinding((ConstraintLayout) rootView, bottom, fourPinBtn,
          fourPinView, line, line2, main, patternBtn, patternLock, patternTv, patternView,
          pin4Tv, pin6Tv, pinLock, pinMaskView, resetTv, sixPinBtn, sixPinView, titleTv);
    }
    // getResourceName turns the stored numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
