/*
 * Gives typed access to the one required image inside the box_icon layout: inflate builds the
 * layout and passes its root to bind, which finds the ImageView with id iv_box_icon and wraps root
 * and image in a new instance, or throws if the image is absent. Both fields are final and set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class BoxIconBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView boxIcon;

  public BoxIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBoxIcon) {
    this.rootView = rootView;
    this.boxIcon = ivBoxIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root rather than parent,
    // which bind needs for its cast; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.box_icon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxIconBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_box_icon;
      ImageView ivBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxIcon == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new BoxIconBinding((RelativeLayout) rootView, ivBoxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
