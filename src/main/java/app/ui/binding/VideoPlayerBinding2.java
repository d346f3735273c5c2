/*
 * Binds the video_player layout and exposes its twenty-two child views as typed fields. These
 * include play, pre and next image views, a progress slider, current and total time labels, cover
 * views, and delete, transfer, unmask and share items. inflate builds the tree from the layout,
 * and bind either finds all twenty-two by id and passes them with the root to the constructor or
 * throws, naming the first one missing. The ids back, title and toolbar also appear in
 * password_list, but findChildViewById searches only below the root passed in, so each binding
 * gets its own layout's views.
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

import com.litao.slider.NiftySlider;
import com.noober.background.view.BLImageView;
import com.fentador.cylaro.R;

public final class VideoPlayerBinding2 implements ViewBinding {
  /**
   * The root and timeContainer share the ConstraintLayout type but are distinct views: the root is
   * the inflated tree itself, while timeContainer comes from an id lookup beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  /**
   * ImageFilterView is an ImageView subclass from the ConstraintLayout utils package, so callers
   * get its extra image methods along with the ImageView ones.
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
   * A NiftySlider from an external slider library, so any calls on progress go through that
   * library's API.
   */
  @NonNull
  public final NiftySlider progress;

  @NonNull
  public final LinearLayoutCompat shareItem;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayoutCompat toolbar;

  /**
   * Set from the constructor's topRightBtn argument, the one field whose parameter name differs
   * from its own.
   */
  @NonNull
  public final AppCompatImageView topRightButton;

  @NonNull
  public final TextView totalTime;

  /**
   * Twenty-three parameters in bind's lookup order, root first. Many share a type: seven
   * LinearLayoutCompat, three BLImageView, three TextView, two AppCompatImageView and two
   * FrameLayout. A misplaced argument therefore compiles silently and binds a field to the wrong
   * view.
   */
  public VideoPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayoutCompat bottomContainer,
      @NonNull ImageFilterView cover, @NonNull ImageView coverCenter,
      @NonNull FrameLayout coverContainer, @NonNull FrameLayout coverImageContainer,
      @NonNull TextView currentTime, @NonNull LinearLayoutCompat errorContainer,
      @NonNull LinearLayoutCompat itemDelete, @NonNull LinearLayoutCompat itemTransfer,
      @NonNull LinearLayoutCompat itemUnMask, @NonNull ImageView navigationBar,
      @NonNull BLImageView next, @NonNull BLImageView play, @NonNull BLImageView pre,
      @NonNull NiftySlider progress, @NonNull LinearLayoutCompat shareItem,
      @NonNull ConstraintLayout timeContainer, @NonNull TextView title,
      @NonNull LinearLayoutCompat toolbar, @NonNull AppCompatImageView topRightBtn,
      @NonNull TextView totalTime) {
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
    this.shareItem = shareItem;
    this.timeContainer = timeContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.topRightButton = topRightBtn;
    this.totalTime = totalTime;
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

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent: the result is detached, and the layout's root has no container to supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding2 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block past the return and lands on the throw, with id holding the failed
    // lookup. For example, if item_un_mask is absent, the ten lookups before it succeed and the
    // exception names item_un_mask. The eleven ids after it are never searched.
    missingId: {
      id = R.id.back;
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

      // The lookup's return type follows the assignment, so a view under this id of another type
      // fails with ClassCastException here, not with the missing-view exception.
      id = R.id.progress;
      NiftySlider progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_right_button;
      AppCompatImageView topRightButton = ViewBindings.findChildViewById(rootView, id);
      if (topRightButton == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new VideoPlayerBinding2((ConstraintLayout) rootView, back, bottomContainer, cover,
          coverCenter, coverContainer, coverImageContainer, currentTime, errorContainer, itemDelete,
          itemTransfer, itemUnMask, navigationBar, next, play, pre, progress, shareItem,
          timeContainer, title, toolbar, topRightButton, totalTime);
    }
    // Converts the int id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
