/*
 * Gives typed access to the filter_preview layout: a ConstraintLayout root holding two
 * ImageFilterView children. inflate builds the view tree and passes it to bind. bind finds each
 * child by ID and either builds the binding or throws, naming the child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageFilterView image;

  /**
   * The bg view is stored as background and the iv view as image.
   */
  public FilterPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView bg, @NonNull ImageFilterView iv) {
    this.rootView = rootView;
    this.background = bg;
    this.image = iv;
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
  public static FilterPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in order, bg then iv. id is reassigned before each lookup, so after a
    // break it still holds the ID that failed. For example, if bg is found but iv is absent, the
    // message names iv.
    missingId: {
      id = R.id.bg;
      ImageFilterView background = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FilterPreviewBinding((ConstraintLayout) rootView, background, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it supplies layout params without attaching
    // the view. Attaching happens below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.filter_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
