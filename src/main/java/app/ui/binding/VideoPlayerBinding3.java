/*
 * Binds the video_player layout, whose root is a ConstraintLayout, to 22 typed fields, among them
 * a NiftySlider, four BLImageView fields and several LinearLayoutCompat containers. inflate builds
 * the tree from R.layout.video_player and passes it to bind. bind looks up every child by id in
 * alphabetical order and hands them all to the constructor. Unlike CalculatorBinding and
 * DisguiseSettingBinding, it wraps nothing in a nested binding: the child with id toolbar is kept
 * as a LinearLayoutCompat. Any missing id stops bind with a NullPointerException, and no partial
 * binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.litao.slider.NiftySlider;
import com.noober.background.view.BLImageView;

public final class VideoPlayerBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view under the id back must be of that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  /**
   * Typed as ImageFilterView, so callers can use its own methods without a cast.
   */
  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final ImageView coverCenter;

  @NonNull
  public final FrameLayout coverContainer;

  @NonNull
  public final FrameLayout coverImageContainer;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayoutCompat errorContainer;

  @NonNull
  public final LinearLayoutCompat itemDelete;

  @NonNull
  public final LinearLayoutCompat itemTransfer;

  @NonNull
  public final LinearLayoutCompat itemUnMask;

  @NonNull
  public final ImageView navigationBar;

  @NonNull
  public final BLImageView next;

  @NonNull
  public final BLImageView play;

  @NonNull
  public final BLImageView pre;

  /**
   * Exposed as the NiftySlider type; the binding sets no range, value or listener on it.
   */
  @NonNull
  public final NiftySlider progress;

  @NonNull
  public final BLImageView select;

  @NonNull
  public final LinearLayoutCompat shareItem;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView title;

  /**
   * A plain LinearLayoutCompat, not a nested binding, so this field gives no typed access to
   * anything inside it.
   */
  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final TextView totalTime;

  /**
   * Takes the root plus 22 children in field order. Arguments of the same type, such as the four
   * BLImageView ones, could be swapped without a compile error and would then fill the wrong
   * fields, so the argument order in bind must match this signature.
   */
  public VideoPlayerBinding3(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayoutCompat bottomContainer,
      @NonNull ImageFilterView cover, @NonNull ImageView coverCenter,
      @NonNull FrameLayout coverContainer, @NonNull FrameLayout coverImageContainer,
      @NonNull TextView currentTime, @NonNull LinearLayoutCompat errorContainer,
      @NonNull LinearLayoutCompat itemDelete, @NonNull LinearLayoutCompat itemTransfer,
      @NonNull LinearLayoutCompat itemUnMask, @NonNull ImageView navigationBar,
      @NonNull BLImageView next, @NonNull BLImageView play,
      @NonNull BLImageView pre, @NonNull NiftySlider progress,
      @NonNull BLImageView select, @NonNull LinearLayoutCompat shareItem,
      @NonNull ConstraintLayout timeContainer, @NonNull TextView title,
      @NonNull LinearLayoutCompat toolbar, @NonNull TextView totalTime) {
    // Plain assignments with no checks; every field's non-null promise rests on bind having found
    // each view.
    this.rootView = rootView;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.cover = cover;
    this.coverCenter = coverCenter;
    this.coverContainer = coverContainer;
    this.coverImageContainer = coverImageContainer;
    this.currentTime = currentTime;
    this.errorContainer = errorContainer;
    this.itemDelete = itemDelete;
    this.itemTransfer = itemTransfer;
    this.itemUnMask = itemUnMask;
    this.navigationBar = navigationBar;
    this.next = next;
    this.play = play;
    this.pre = pre;
    this.progress = progress;
    this.select = select;
    this.shareItem = shareItem;
    this.timeContainer = timeContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attachment is done by addView, so bind receives
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding3 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // Twenty-two lookups follow, from back to total_time in alphabetical order; id always holds
    // the one being tried, so the code after the block reports exactly that one.
    missingId: {
      id = R.id.back;
      // The generic lookup yields whatever type the variable declares, so a view of an unrelated
      // class under this id fails here with ClassCastException, not with the missing-view message.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_center;
      ImageView coverCenter = ViewBindings.findChildViewById(rootView, id);
      if (coverCenter == null) {
        break missingId;
      }

      id = R.id.cover_container;
      FrameLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.cover_image_container;
      FrameLayout coverImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageContainer == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayoutCompat errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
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

      id = R.id.navigation_bar;
      ImageView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.next;
      BLImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      BLImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.pre;
      BLImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.progress;
      // The NiftySlider type must match the layout's view under the id progress, or the assignment
      // throws ClassCastException.
      NiftySlider progress = ViewBindings.findChildViewById(rootView, id);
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
      // Fetched directly as a LinearLayoutCompat; unlike the toolbar lookup in CalculatorBinding,
      // no nested bind call follows.
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all 22 lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new VideoPlayerBinding3((ConstraintLayout) rootView, back, bottomContainer,
          cover, coverCenter, coverContainer, coverImageContainer, currentTime, errorContainer,
          itemDelete, itemTransfer, itemUnMask, navigationBar, next, play,
          pre, progress, select, shareItem, timeContainer, title, toolbar,
          totalTime);
    }
    // id holds the last lookup tried, giving a name like "com.fentador.cylaro:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only signal for an absent view; callers never receive a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
