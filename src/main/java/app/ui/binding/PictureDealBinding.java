/*
 * Gives typed access to the picture_deal layout: a PictureDealUI root and eight children, among
 * them images, a ConstraintLayout group, a ProgressBar, a plain View and a duration TextView.
 * inflate makes the tree and passes it to bind. bind searches below the root for each id in a
 * fixed order, casting each result to its field type. The first null result stops the search, and
 * a NullPointerException reports that id. A found view of the wrong type fails with
 * ClassCastException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.mvp.ui.PictureDealUI;
import androidx.viewbinding.ViewBinding;

public final class PictureDealBinding implements ViewBinding {
  @NonNull
  public final PictureDealUI root;

  @NonNull
  public final ImageView durationImage;

  /**
   * Filled from the view with id mask_icon. It is typed as ImageFilterView, so that view must be
   * one.
   */
  @NonNull
  public final ImageFilterView maskView;

  @NonNull
  public final ImageView selectorView;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final ProgressBar progress;

  /**
   * Kept as a plain View, so the deal_view element may be any view type.
   */
  @NonNull
  public final View dealView;

  @NonNull
  public final TextView durationText;

  public PictureDealBinding(@NonNull PictureDealUI rootView, @NonNull ImageView imageViewDur,
      @NonNull ImageFilterView ivMaskView, @NonNull ImageView ivSelectorView,
      @NonNull ImageView ivVideoPlay, @NonNull ConstraintLayout layoutGroup,
      @NonNull ProgressBar loadProgress, @NonNull View pictureDeal, @NonNull TextView textDuration) {
    this.root = rootView;
    this.durationImage = imageViewDur;
    this.maskView = ivMaskView;
    this.selectorView = ivSelectorView;
    this.videoPlay = ivVideoPlay;
    this.group = layoutGroup;
    this.progress = loadProgress;
    this.dealView = pictureDeal;
    this.durationText = textDuration;
  }

  /**
   * Same object as getRoot, but typed as PictureDealUI.
   */
  @NonNull
  public PictureDealUI getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PictureDealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups: duration_image, mask_icon, selector_view, video_play, group, progress,
      // deal_view, duration_text. id is reassigned before each one, so the thrown message names
      // the first missing view in this order.
      id = R.id.duration_image;
      ImageView imageViewDur = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDur == null) {
        break missingId;
      }

      id = R.id.mask_icon;
      ImageFilterView ivMaskView = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivMaskView == null) {
        break missingId;
      }

      id = R.id.selector_view;
      ImageView ivSelectorView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorView == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.group;
      // group is itself a layout found among the root's descendants. Views inside it can still be
      // reached by the other lookups.
      ConstraintLayout layoutGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar loadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.deal_view;
      // The result is not cast, so no type mismatch can occur for this id.
      View pictureDeal = ViewBindings.findChildViewById(rootView, id);
      if (pictureDeal == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView textDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      // The cast of the root comes last, so a wrong root type is reported only once every child
      // was found.
      return new PictureDealBinding((PictureDealUI) rootView, imageViewDur, ivMaskView,
          ivSelectorView, ivVideoPlay, layoutGroup, loadProgress, pictureDeal, textDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PictureDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.picture_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
