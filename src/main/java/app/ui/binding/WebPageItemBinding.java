/*
 * Binds the web page item layout: a LinearLayout root holding two RelativeLayouts, two TextViews
 * and an ImageView. Each inflate overload creates the tree and calls bind. bind looks up the five
 * children in a fixed order and throws a NullPointerException naming the first absent id. The
 * resulting binding exposes every found view as a final field, fixed for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultIconLayout;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final TextView defaultIconText;

  @NonNull
  public final ImageView webPageImage;

  @NonNull
  public final TextView webPageTitle;

  /**
   * Stores references only and checks nothing; bind is the path that guarantees every argument was
   * found.
   */
  public WebPageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultIconLayout, @NonNull RelativeLayout backgroundLayout,
      @NonNull TextView defaultIconText, @NonNull ImageView webPageImage,
      @NonNull TextView webPageTitle) {
    this.rootView = rootView;
    this.defaultIconLayout = defaultIconLayout;
    this.backgroundLayout = backgroundLayout;
    this.defaultIconText = defaultIconText;
    this.webPageImage = webPageImage;
    this.webPageTitle = webPageTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static WebPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater keeps the return value as the item root, which bind needs; a
    // true attachToParent then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.web_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order defaultIconLayout, backgroundLayout, defaultIconText, webPageImage,
    // webPageTitle, and the first null decides which id the error names.
    missingId: {
      id = R.id.defaultIconLayout;
      RelativeLayout defaultIconLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (defaultIconLayout == null) {
        break missingId;
      }

      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.defaultIconText;
      TextView defaultIconText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (defaultIconText == null) {
        break missingId;
      }

      id = R.id.webPageImage;
      ImageView webPageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (webPageImage == null) {
        break missingId;
      }

      id = R.id.webPageTitle;
      TextView webPageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webPageTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new WebPageItemBinding((LinearLayout) rootView, defaultIconLayout, backgroundLayout,
          defaultIconText, webPageImage, webPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
