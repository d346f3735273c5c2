/*
 * Holds typed references to the views of the item_custom_app_grid layout so callers need no
 * repeated lookups. Each inflate overload builds the view tree and passes it to bind. bind finds
 * each required child by id and throws, naming the id, at the first one that is absent. bind can
 * also be called directly on a tree inflated elsewhere. The layout root is exposed twice, as
 * rootView and as mainItem.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class AppGridItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull()
  public final android.widget.ImageView bgImage;

  @androidx.annotation.NonNull()
  public final android.widget.TextView countView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @androidx.annotation.NonNull()
  public final android.widget.RelativeLayout mainItem;

  @androidx.annotation.NonNull()
  public final androidx.constraintlayout.utils.widget.ImageFilterView shadow;

  @androidx.annotation.NonNull()
  public final android.widget.TextView titleView;

  public AppGridItemBinding(@androidx.annotation.NonNull()
  android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull()
      android.widget.ImageView bgImage,
      @androidx.annotation.NonNull()
      android.widget.TextView countView,
      @androidx.annotation.NonNull()
      android.widget.RelativeLayout mainitem,
      @androidx.annotation.NonNull()
      androidx.constraintlayout.utils.widget.ImageFilterView shadow,
      @androidx.annotation.NonNull()
      android.widget.TextView titleView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.countView = countView;
    this.mainItem = mainitem;
    this.shadow = shadow;
    this.titleView = titleView;
  }

  @androidx.annotation.NonNull()
  public android.widget.RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull()
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull()
  public static AppGridItemBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    // Holds the id of the current lookup, so after a break the message names the first view that
    // was missing, for example bg_image when the first lookup fails.
    int id;
    missingId: {
      id = R.id.bg_image;
      android.widget.ImageView bgImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.count_view;
      android.widget.TextView countView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // Taken from the root itself because the child lookup searches only beneath rootView. A root
      // that is not a RelativeLayout throws ClassCastException here.
      android.widget.RelativeLayout mainitem = (android.widget.RelativeLayout) rootView;

      id = R.id.shadow;
      androidx.constraintlayout.utils.widget.ImageFilterView shadow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.title_view;
      android.widget.TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AppGridItemBinding((android.widget.RelativeLayout) rootView, bgImage, countView, mainitem, shadow, titleView);
    }
    // Reached only through a break. getResourceName turns the stored id into a string of the form
    // package:id/count_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static AppGridItemBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static AppGridItemBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root unattached. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    android.view.View root = inflater.inflate(R.layout.item_custom_app_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
