/*
 * Gives typed access to the views of the banner_page layout. inflate turns the layout into a view
 * tree and hands it to bind. bind looks up each required descendant by id in a fixed order, then
 * passes them all to the constructor, which stores them in public final fields. The root must be a
 * ConstraintLayout, and it is stored twice, as rootView and as main. A missing id ends bind with a
 * NullPointerException carrying that id's resource name, and only the first missing id in lookup
 * order is reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.fentador.cylaro.R;

public final class BannerPageBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView applyIv;

  @NonNull public final AppCompatImageView backBtn;

  @NonNull public final RecyclerView bannerView;

  @NonNull public final LinearLayoutCompat bottomBtn;

  @NonNull public final BLConstraintLayout bottomCl;

  @NonNull public final LinearLayoutCompat inLl;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull public final ConstraintLayout main;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView progressTv;

  @NonNull public final ConstraintLayout title;

  @NonNull public final BLView view1;

  @NonNull public final BLView view2;

  public BannerPageBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView applyIv,
      @NonNull AppCompatImageView backBtn,
      @NonNull RecyclerView bannerView,
      @NonNull LinearLayoutCompat bottomBtn,
      @NonNull BLConstraintLayout bottomCl,
      @NonNull LinearLayoutCompat inLl,
      @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar,
      @NonNull TextView progressTv,
      @NonNull ConstraintLayout title,
      @NonNull BLView view1,
      @NonNull BLView view2) {
    this.rootView = rootView;
    this.applyIv = applyIv;
    this.backBtn = backBtn;
    this.bannerView = bannerView;
    this.bottomBtn = bottomBtn;
    this.bottomCl = bottomCl;
    this.inLl = inLl;
    this.main = main;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.title = title;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is built without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. The branch below does
    // the adding, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.banner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.apply_iv;
      AppCompatImageView applyIv = ViewBindings.findChildViewById(rootView, id);
      if (applyIv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.banner_view;
      RecyclerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      LinearLayoutCompat bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      BLConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.in_ll;
      LinearLayoutCompat inLl = ViewBindings.findChildViewById(rootView, id);
      if (inLl == null) {
        break missingId;
      }

      // main is taken from the root by a cast rather than a lookup, since findChildViewById
      // searches only below the view it is given. This cast runs before the later checks, so a
      // root of the wrong type throws ClassCastException even when a later child, such as
      // progress_bar, is also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view1;
      BLView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      BLView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView and main receive the same instance; this second cast of the root cannot fail,
      // because the earlier cast for main has already succeeded.
      return new BannerPageBinding(
          (ConstraintLayout) rootView,
          applyIv,
          backBtn,
          bannerView,
          bottomBtn,
          bottomCl,
          inLl,
          main,
          progressBar,
          progressTv,
          title,
          view1,
          view2);
    }
    // Reached only through a break, because the success path returns inside the block.
    // getResourceName gives the package-qualified name, so a missing progress_tv yields a message
    // ending in id/progress_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
