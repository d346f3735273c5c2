/*
 * Gives typed, final access to the view_expandable_item layout, whose six required child views are
 * found by id under a ConstraintLayout root. The inflate methods create the layout and pass its
 * root to bind. bind checks each child in a fixed order and constructs the object only when all
 * six exist; otherwise it throws with the first missing id. getRoot returns the top view for the
 * caller's container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;
import com.noober.background.view.BLImageView;

public final class ExpandableItemBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLImageView expandIv;

  @NonNull
  public final AppCompatImageView iconIv;

  /**
   * Held as a plain View, so a view of any type under line_view passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LottieAnimationView loadingLAV;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView selectSizeTv;

  public ExpandableItemBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView expandIv,
      @NonNull AppCompatImageView iconIv, @NonNull View lineView,
      @NonNull LottieAnimationView loadingLAV, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView selectSizeTv) {
    this.rootView = rootView;
    this.expandIv = expandIv;
    this.iconIv = iconIv;
    this.lineView = lineView;
    this.loadingLAV = loadingLAV;
    this.nameTv = nameTv;
    this.selectSizeTv = selectSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent rather than the
    // new root that bind must search and cast.
    View root = inflater.inflate(R.layout.view_expandable_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.expand_iv;
      // findChildViewById searches only below the root, so the root itself can never match one of
      // these ids.
      BLImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.loading_l_a_v;
      LottieAnimationView loadingLAV = ViewBindings.findChildViewById(rootView, id);
      if (loadingLAV == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.select_size_tv;
      AppCompatTextView selectSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectSizeTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ExpandableItemBinding((ConstraintLayout) rootView, expandIv, iconIv, lineView,
          loadingLAV, nameTv, selectSizeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
