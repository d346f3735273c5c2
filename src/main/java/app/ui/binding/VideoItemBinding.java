/*
 * Wraps the video_item layout, a FrameLayout holding one SampleCoverVideo player. inflate builds
 * the tree and calls bind. bind finds the player by R.id.video_item_player and throws a
 * NullPointerException naming that ID if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.SampleCoverVideo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view with ID video_item_player, received as the videoItemPlayer parameter.
   */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  public VideoItemBinding(@NonNull FrameLayout rootView, @NonNull SampleCoverVideo videoItemPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoItemPlayer;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_item_player;
      SampleCoverVideo videoPlayer = (SampleCoverVideo) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new VideoItemBinding((FrameLayout) rootView, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
