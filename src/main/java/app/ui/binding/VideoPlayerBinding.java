/*
 * Gives typed access to the video_player layout under a RelativeLayout root. It covers top and
 * bottom bars, back, fullscreen, lock, close and start buttons, and a seek bar with current and
 * total time. It also covers a thumbnail area, loading, empty and error views, and a surface
 * container. bind resolves twenty children by ID in a fixed order and passes them all to the
 * constructor; inflate builds the tree and delegates to bind. Many fields are named differently
 * from their IDs, so the source ID is noted where it differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import moe.codeest.enviews.ENDownloadView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * From R.id.back; backTinyButton below comes from R.id.back_tiny.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backTinyButton;

  /**
   * From R.id.bottom_progressbar, a ProgressBar distinct from seekBar.
   */
  @NonNull
  public final ProgressBar bottomProgressBar;

  /**
   * currentTime and totalTime come from R.id.current and R.id.total.
   */
  @NonNull
  public final TextView currentTime;

  /**
   * From R.id.error_cl.
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  /**
   * From R.id.fullscreen.
   */
  @NonNull
  public final ImageView fullscreenButton;

  /**
   * emptyImage and emptyDescription come from R.id.imageView_empty and R.id.textView_empty_des.
   */
  @NonNull
  public final ImageView emptyImage;

  /**
   * bottomLayout and topLayout come from R.id.layout_bottom and R.id.layout_top.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * From R.id.loading; the cast in bind requires an ENDownloadView there.
   */
  @NonNull
  public final ENDownloadView loadingView;

  /**
   * From R.id.lock_screen.
   */
  @NonNull
  public final ImageView lockButton;

  /**
   * From R.id.progress, which must be a SeekBar; bottomProgressBar is the other progress view.
   */
  @NonNull
  public final SeekBar seekBar;

  /**
   * From R.id.small_close.
   */
  @NonNull
  public final ImageView smallCloseButton;

  /**
   * From R.id.start, typed as AppCompatImageView while the other buttons are ImageView.
   */
  @NonNull
  public final AppCompatImageView startButton;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView emptyDescription;

  /**
   * thumbLayout comes from R.id.thumb and thumbImage from R.id.thumb_image.
   */
  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final ImageView thumbImage;

  /**
   * From R.id.title, which in this layout must be a TextView.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalTime;

  /**
   * Parameters follow the order of the lookups in bind, which is also the alphabetical order of
   * their IDs. Swapping two arguments of the same type, such as the TextViews, still compiles but
   * puts views into the wrong fields.
   */
  public VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull ConstraintLayout errorCl,
      @NonNull ImageView fullscreen, @NonNull ImageView imageViewEmpty,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
      @NonNull SeekBar progress, @NonNull ImageView smallClose,
      @NonNull AppCompatImageView start, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView textViewEmptyDes, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.backButton = back;
    this.backTinyButton = backTiny;
    this.bottomProgressBar = bottomProgressbar;
    this.currentTime = current;
    this.errorLayout = errorCl;
    this.fullscreenButton = fullscreen;
    this.emptyImage = imageViewEmpty;
    this.bottomLayout = layoutBottom;
    this.topLayout = layoutTop;
    this.loadingView = loading;
    this.lockButton = lockScreen;
    this.seekBar = progress;
    this.smallCloseButton = smallClose;
    this.startButton = start;
    this.surfaceContainer = surfaceContainer;
    this.emptyDescription = textViewEmptyDes;
    this.thumbLayout = thumb;
    this.thumbImage = thumbImage;
    this.titleText = title;
    this.totalTime = total;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty lookups sets id before searching, and the first missing one breaks out.
    // For example, if everything up to loading is present but lock_screen is absent, id holds
    // lock_screen and the message names it.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.error_cl;
      ConstraintLayout errorCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorCl == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.imageView_empty;
      ImageView imageViewEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmpty == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = (ENDownloadView) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatImageView start = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.textView_empty_des;
      TextView textViewEmptyDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyDes == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found; a different root
      // type throws ClassCastException here.
      return new VideoPlayerBinding((RelativeLayout) rootView, back, backTiny, bottomProgressbar,
          current, errorCl, fullscreen, imageViewEmpty, layoutBottom, layoutTop, loading, lockScreen,
          progress, smallClose, start, surfaceContainer, textViewEmptyDes, thumb, thumbImage, title,
          total);
    }
    // Reached only through a break. The int ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent supplies layout params only. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
