/*
 * Wraps the player_controller layout in one object with a typed field for each of its 21 required
 * child views, under a FrameLayout root. inflate builds the layout and passes the root to bind.
 * bind resolves every child by id and stops at the first id that is absent, throwing a
 * NullPointerException that names that id. Only when all lookups succeed does it call the
 * constructor, so a returned instance never holds a null view. The fields are final, so an
 * instance keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class PlayerControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final BLImageView changeScreen;

  @NonNull
  public final ConstraintLayout controllerContainer;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayoutCompat itemDelete;

  @NonNull
  public final LinearLayoutCompat itemTransfer;

  @NonNull
  public final LinearLayoutCompat itemUnMask;

  @NonNull
  public final LottieAnimationView lotGuide;

  @NonNull
  public final ImageView navigationBar;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final BLImageView select;

  @NonNull
  public final LinearLayoutCompat shareItem;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatImageView topRightBtn;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final BLImageView voiceControl;

  /**
   * Arguments are positional, and several share a type: six LinearLayoutCompat, three BLImageView,
   * three TextView, and two each of ConstraintLayout, AppCompatImageView and ImageView. Swapping
   * two of the same type still compiles but points a field at the wrong view, so the call in bind
   * must keep this exact order.
   */
  public PlayerControllerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull BLImageView changeScreen,
      @NonNull ConstraintLayout controllerContainer, @NonNull TextView currentTime,
      @NonNull LinearLayoutCompat itemDelete, @NonNull LinearLayoutCompat itemTransfer,
      @NonNull LinearLayoutCompat itemUnMask, @NonNull LottieAnimationView lotGuide,
      @NonNull ImageView navigationBar, @NonNull SeekBar progress, @NonNull BLImageView select,
      @NonNull LinearLayoutCompat shareItem, @NonNull ImageView statusBar,
      @NonNull ConstraintLayout timeContainer, @NonNull TextView title,
      @NonNull LinearLayoutCompat toolbar, @NonNull AppCompatImageView topRightBtn,
      @NonNull TextView totalTime, @NonNull ViewPager2 viewPager, @NonNull BLImageView voiceControl) {
    this.rootView = rootView;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.changeScreen = changeScreen;
    this.controllerContainer = controllerContainer;
    this.currentTime = currentTime;
    this.itemDelete = itemDelete;
    this.itemTransfer = itemTransfer;
    this.itemUnMask = itemUnMask;
    this.lotGuide = lotGuide;
    this.navigationBar = navigationBar;
    this.progress = progress;
    this.select = select;
    this.shareItem = shareItem;
    this.statusBar = statusBar;
    this.timeContainer = timeContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.topRightBtn = topRightBtn;
    this.totalTime = totalTime;
    this.viewPager = viewPager;
    this.voiceControl = voiceControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root itself. With true it
    // would return parent, and bind would look up ids under the wrong view.
    View root = inflater.inflate(R.layout.player_controller, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControllerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The ids are checked in alphabetical order, back first and voice_control last, so if several
    // are missing only the alphabetically first one is reported.
    missingId: {
      id = R.id.back;
      // The lookup's result is assigned straight to the declared type, so a view that has this id
      // but a different class throws ClassCastException here instead of reaching the missing-view
      // path.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.change_screen;
      BLImageView changeScreen = ViewBindings.findChildViewById(rootView, id);
      if (changeScreen == null) {
        break missingId;
      }

      id = R.id.controller_container;
      // Container views are looked up from rootView like the leaf views, not through each other,
      // so the search never depends on which container holds which child.
      ConstraintLayout controllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainer == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.item_delete;
      LinearLayoutCompat itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_transfer;
      LinearLayoutCompat itemTransfer = ViewBindings.findChildViewById(rootView, id);
      if (itemTransfer == null) {
        break missingId;
      }

      id = R.id.item_un_mask;
      LinearLayoutCompat itemUnMask = ViewBindings.findChildViewById(rootView, id);
      if (itemUnMask == null) {
        break missingId;
      }

      id = R.id.lot_guide;
      // A missing lot_guide fails the whole binding just as a missing control does; every one of
      // the 21 ids is required.
      LottieAnimationView lotGuide = ViewBindings.findChildViewById(rootView, id);
      if (lotGuide == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      ImageView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progress;
      // Declared as a SeekBar, so the layout's progress view must be a SeekBar or subclass.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.select;
      BLImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.share_item;
      LinearLayoutCompat shareItem = ViewBindings.findChildViewById(rootView, id);
      if (shareItem == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ImageView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_right_btn;
      AppCompatImageView topRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (topRightBtn == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Only the ViewPager2 reference is bound here; nothing in this method sets its adapter or
      // pages.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voice_control;
      BLImageView voiceControl = ViewBindings.findChildViewById(rootView, id);
      if (voiceControl == null) {
        break missingId;
      }

      // The root cast runs only after all 21 lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException, and that happens only for an otherwise complete layout.
      return new PlayerControllerBinding((FrameLayout) rootView, back, bottomContainer, changeScreen,
          controllerContainer, currentTime, itemDelete, itemTransfer, itemUnMask, lotGuide,
          navigationBar, progress, select, shareItem, statusBar, timeContainer, title, toolbar,
          topRightBtn, totalTime, viewPager, voiceControl);
    }
    // id still holds the value from the failed step. For example, a layout that lacks only
    // current_time gives a message that ends in "id/current_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
