/*
 * Binds the activity_preview_index screen: a ConstraintLayout root with a toolbar, back, menu and
 * select images, an index container with a text and a Lottie animation, an item title, a
 * ViewPager2 and an included bottom bar. inflate produces the root, and bind resolves each child
 * by id in field order. Midway through that order, bind builds a nested PreviewBottomBarBinding
 * for the included bar. The finished binding exposes every view, and the nested binding, as a
 * final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;
import com.noober.background.view.BLImageView;

public final class PreviewIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout indexContainer;

  @NonNull
  public final LottieAnimationView indexAnimation;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView menuImage;

  /**
   * This field holds a binding object rather than a view, so the bottom bar's own children are
   * reached through its members.
   */
  @NonNull
  public final PreviewBottomBarBinding previewBottom;

  @NonNull
  public final BLImageView selectImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ViewPager2 viewPager;

  public PreviewIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout indexCl, @NonNull LottieAnimationView indexLottie,
      @NonNull TextView indexTv, @NonNull ImageView menu,
      @NonNull PreviewBottomBarBinding previewBottom, @NonNull BLImageView select,
      @NonNull Toolbar toolbar, @NonNull TextView tvItemTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backImage = backIv;
    this.indexContainer = indexCl;
    this.indexAnimation = indexLottie;
    this.indexText = indexTv;
    this.menuImage = menu;
    this.previewBottom = previewBottom;
    this.selectImage = select;
    this.toolbar = toolbar;
    this.itemTitle = tvItemTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached, so bind receives
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preview_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewIndexBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ten ids are checked in order, and the first one not found ends the block and is reported.
      // If previewBottom is missing, selectImage and every lookup after it are never tried.
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.indexContainer;
      ConstraintLayout indexContainer = ViewBindings.findChildViewById(rootView, id);
      if (indexContainer == null) {
        break missingId;
      }

      id = R.id.indexAnimation;
      LottieAnimationView indexAnimation = ViewBindings.findChildViewById(rootView, id);
      if (indexAnimation == null) {
        break missingId;
      }

      id = R.id.indexText;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.previewBottom;
      // The view is looked up as a plain View because its typed wrapper is built on the next line
      // from this included layout's root.
      View previewBottom = ViewBindings.findChildViewById(rootView, id);
      if (previewBottom == null) {
        break missingId;
      }
      // The nested bind runs before selectImage is looked up. Anything it throws leaves this
      // method at once, ahead of any report about ids further down the list.
      PreviewBottomBarBinding binding_previewBottom = PreviewBottomBarBinding.bind(previewBottom);

      id = R.id.selectImage;
      BLImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten lookups succeeded to get here. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new PreviewIndexBinding((ConstraintLayout) rootView, backImage, indexContainer,
          indexAnimation, indexText, menuImage, binding_previewBottom, selectImage, toolbar,
          itemTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
