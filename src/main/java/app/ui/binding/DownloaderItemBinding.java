/*
 * Binds the downloader_item layout, whose LinearLayout root holds a title text and a divider. bind
 * requires both children. It also exposes the root a second time as item, then builds the binding
 * or throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final View titleDivider;

  public DownloaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout item, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.item = item;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root rather than parent; parent still supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.downloader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id._title_text;
      // If a view with this id exists but is not a TextView, the assignment fails with
      // ClassCastException instead of breaking to the missing-view error.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root layout doubles as the item view.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.title_divider;
      // titleDivider is typed as plain View, so a view of any class carrying this id satisfies the
      // lookup.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // rootView and item are the same LinearLayout object, so changes made through either field
      // show through the other.
      return new DownloaderItemBinding((LinearLayout) rootView, titleText, item, titleDivider);
    }
    // id still holds the failed lookup's id here, either _title_text or title_divider, and its
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
