/*
 * Holds typed references to the views of the image_edit layout: apply and back icons, a bottom
 * bar, a progress bar with its text, a title layout and a ViewPager2. bind resolves eight children
 * by ID in a fixed order and reuses the root as mainLayout. inflate builds the tree from the
 * layout resource and then calls bind. A missing child aborts with a NullPointerException naming
 * its resource, so bind returns no partly filled binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fentador.cylaro.R;
import com.noober.background.view.BLConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView applyIv;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayoutCompat bottomBtn;

  @NonNull
  public final BLConstraintLayout bottomCl;

  /**
   * Refers to the same ConstraintLayout instance as rootView, so changes made through either field
   * act on one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTv;

  /**
   * Found under R.id.title, which in this layout must be a ConstraintLayout; otherwise the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters main, title and viewpager fill mainLayout, titleLayout and viewPager.
   */
  public ImageEditBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView applyIv,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayoutCompat bottomBtn,
      @NonNull BLConstraintLayout bottomCl, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTv,
      @NonNull ConstraintLayout title, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.applyIv = applyIv;
    this.backBtn = backBtn;
    this.bottomBtn = bottomBtn;
    this.bottomCl = bottomCl;
    this.mainLayout = main;
    this.progressBar = progressBar;
    this.progressTv = progressTv;
    this.titleLayout = title;
    this.viewPager = viewpager;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the exception after a break can name the child that was
    // missing. Once an earlier child fails, later children are not searched.
    missingId: {
      id = R.id.apply_iv;
      AppCompatImageView applyIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (applyIv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      LinearLayoutCompat bottomBtn = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      // The cast requires the bottom_cl view to be a BLConstraintLayout, not just any
      // ConstraintLayout.
      BLConstraintLayout bottomCl = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      // The root view itself is the "main" layout
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView has already been cast for mainLayout above, so a root of another type fails
      // before any later lookup runs.
      return new ImageEditBinding((ConstraintLayout) rootView, applyIv, backBtn, bottomBtn,
          bottomCl, mainLayout, progressBar, progressTv, titleLayout, viewPager);
    }
    // Reached only through a break. getResourceName turns the int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent for layout params only. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
