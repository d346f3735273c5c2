/*
 * Wraps the path_item layout, rooted in a LinearLayoutCompat, as final references to a divider, an
 * expand icon, a path TextView and a select icon. inflate builds the tree and passes its root to
 * bind. bind resolves the four children by ID and returns the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PathItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Kept as a plain View, so any widget type may carry R.id.divider without a cast failing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView path;

  @NonNull
  public final ImageView select;

  public PathItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull ImageView expandIcon, @NonNull TextView path, @NonNull ImageView select) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandIcon = expandIcon;
    this.path = path;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, without attaching; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.path_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException for a root of any other
      // type.
      return new PathItemBinding((LinearLayoutCompat) rootView, divider, expandIcon, path, select);
    }
    // If expand_icon is absent, divider is found first, then id is set to R.id.expand_icon and the
    // message ends with id/expand_icon; path and select are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
