/*
 * Captures six children of the media_item layout under a FrameLayout root, mixing plain widgets
 * with the background library's BLView and the app's SquareImageView. The inflate overloads build
 * the tree and pass its root to bind. bind checks each child by ID in field order and builds the
 * binding only when all exist; otherwise it throws a NullPointerException naming the first one
 * missing.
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

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.SquareImageView;
import com.noober.background.view.BLView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * bottomOverlay and overlay share the BLView type but are found under separate IDs, so each must
   * exist on its own for bind to succeed.
   */
  @NonNull
  public final BLView bottomOverlay;

  @NonNull
  public final TextView duration;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final BLView overlay;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView select;

  public MediaItemBinding(@NonNull FrameLayout rootView, @NonNull BLView bottomOverlay,
      @NonNull TextView duration, @NonNull SquareImageView image, @NonNull BLView overlay,
      @NonNull ImageView preview, @NonNull ImageView select) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.duration = duration;
    this.image = image;
    this.overlay = overlay;
    this.preview = preview;
    this.select = select;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, without attaching, so bind receives the
    // media_item root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottomOverlay;
      BLView bottomOverlay = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      // The view under R.id.image must be a SquareImageView or a subclass; a plain ImageView there
      // throws ClassCastException, not the missing-view error.
      SquareImageView image = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.overlay;
      BLView overlay = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException once all six
      // children were found.
      return new MediaItemBinding((FrameLayout) rootView, bottomOverlay, duration, image, overlay,
          preview, select);
    }
    // If select is the only absent child, five lookups pass, id stays at R.id.select, and the
    // message ends with id/select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
