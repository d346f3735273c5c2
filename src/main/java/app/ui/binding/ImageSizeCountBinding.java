/*
 * Gives typed access to the image_size_count layout: a CardView root with three text views, bound
 * to sizeAll, size1000 and size500. bind finds each one by id in that order and throws with the
 * resource name of the first one that is absent. The inflate forms create the tree and then
 * delegate to bind.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class ImageSizeCountBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final androidx.cardview.widget.CardView rootView;

  @androidx.annotation.NonNull()
  public final android.widget.TextView sizeAll;

  /**
   * Filled from id image_all_size_1000 through the constructor parameter imageAllSize1000.
   */
  @androidx.annotation.NonNull()
  public final android.widget.TextView size1000;

  @androidx.annotation.NonNull()
  public final android.widget.TextView size500;

  public ImageSizeCountBinding(@androidx.annotation.NonNull()
  androidx.cardview.widget.CardView rootView,
      @androidx.annotation.NonNull()
      android.widget.TextView imageAllSize,
      @androidx.annotation.NonNull()
      android.widget.TextView imageAllSize1000,
      @androidx.annotation.NonNull()
      android.widget.TextView imageAllSize500) {
    this.rootView = rootView;
    this.sizeAll = imageAllSize;
    this.size1000 = imageAllSize1000;
    this.size500 = imageAllSize500;
  }

  @androidx.annotation.NonNull()
  public androidx.cardview.widget.CardView getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull()
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull()
  public static ImageSizeCountBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw. Without it, each null
    // check would need its own throw.
    missingId: {
      id = R.id.image_all_size;
      android.widget.TextView sizeAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sizeAll == null) {
        break missingId;
      }

      id = R.id.image_all_size_1000;
      android.widget.TextView size1000 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (size1000 == null) {
        break missingId;
      }

      id = R.id.image_all_size_500;
      android.widget.TextView size500 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (size500 == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root type throws ClassCastException, but only after
      // all three text views have been found.
      return new ImageSizeCountBinding((androidx.cardview.widget.CardView) rootView, sizeAll,
          size1000, size500);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static ImageSizeCountBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    // The same as inflating with a null parent and no attachment, so the root's layout attributes
    // get no params until a container supplies them.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static ImageSizeCountBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.image_size_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
