/*
 * Binds the sort popup layout, a CardView with two TextViews, to typed fields. inflate passes its
 * new root to bind, which finds both children by id and returns a binding, or throws naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SortPopupBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView imageSortBySize;

  @NonNull
  public final TextView imageSortByTime;

  public SortPopupBinding(@NonNull CardView rootView, @NonNull TextView imageSortBySize,
      @NonNull TextView imageSortByTime) {
    this.rootView = rootView;
    this.imageSortBySize = imageSortBySize;
    this.imageSortByTime = imageSortByTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a container. A caller must add getRoot() to a
    // container itself for it to be displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. If attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.sort_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortPopupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // image_sort_by_size is checked first, so if both are missing only it is named.
    missingId: {
      id = R.id.image_sort_by_size;
      TextView imageSortBySize = ViewBindings.findChildViewById(rootView, id);
      if (imageSortBySize == null) {
        break missingId;
      }

      id = R.id.image_sort_by_time;
      TextView imageSortByTime = ViewBindings.findChildViewById(rootView, id);
      if (imageSortByTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new SortPopupBinding((CardView) rootView, imageSortBySize, imageSortByTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
