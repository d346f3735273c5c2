/*
 * Wraps the clean_download_item layout in an object whose fields point at its icon, its clean
 * image and two text views. inflate builds the tree from the layout and hands it to bind. bind
 * checks the four children in a fixed order and throws on the first one that is absent, so a
 * returned binding has every field set.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class CleanAppBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull()
  public final android.widget.ImageView appIcon;

  /**
   * Typed as ImageView even though its id is tv_clean. bind assigns the looked-up view to this
   * type, so a view of another class under that id fails with ClassCastException.
   */
  @androidx.annotation.NonNull()
  public final android.widget.ImageView clean;

  @androidx.annotation.NonNull()
  public final android.widget.TextView downloadContent;

  @androidx.annotation.NonNull()
  public final android.widget.TextView downloadSize;

  public CleanAppBinding(@androidx.annotation.NonNull()
  android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull()
      android.widget.ImageView ivAppIcon,
      @androidx.annotation.NonNull()
      android.widget.ImageView tvClean,
      @androidx.annotation.NonNull()
      android.widget.TextView tvDownloadContent,
      @androidx.annotation.NonNull()
      android.widget.TextView tvDownloadSize) {
    this.rootView = rootView;
    this.appIcon = ivAppIcon;
    this.clean = tvClean;
    this.downloadContent = tvDownloadContent;
    this.downloadSize = tvDownloadSize;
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
  public static CleanAppBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    // Only the last id assigned before a break is reported. The check order (icon, clean, content,
    // size) therefore decides which view is named when several are absent.
    int id;
    missingId: {
      id = R.id.iv_app_icon;
      android.widget.ImageView appIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      android.widget.ImageView clean = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.tv_download_content;
      android.widget.TextView downloadContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downloadContent == null) {
        break missingId;
      }

      id = R.id.tv_download_size;
      android.widget.TextView downloadSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downloadSize == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A layout whose root has another type throws
      // ClassCastException rather than the missing-view error.
      return new CleanAppBinding((android.widget.RelativeLayout) rootView, appIcon, clean, downloadContent, downloadSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static CleanAppBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static CleanAppBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(R.layout.clean_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
