/*
 * Holds the three child views of a box_item row under a RelativeLayout root. Both inflate
 * overloads route through bind, which resolves box_icon, box_checkbox and box_name in that order.
 * It builds the holder only when all three exist; otherwise it throws NullPointerException naming
 * the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class BoxItemBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView boxIcon;

  @NonNull
  public final CheckBox boxCheckbox;

  @NonNull
  public final TextView boxName;

  public BoxItemBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView boxIcon,
      @NonNull CheckBox boxCheckbox, @NonNull TextView boxName) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.boxCheckbox = boxCheckbox;
    this.boxName = boxName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload delegates here with a null parent and no attaching, so the
   * inflated root gets no layout params from a parent.
   */
  @NonNull
  public static BoxItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.box_icon;
      ImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.box_checkbox;
      CheckBox boxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (boxCheckbox == null) {
        break missingId;
      }

      id = R.id.box_name;
      TextView boxName = ViewBindings.findChildViewById(rootView, id);
      if (boxName == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast requires the layout's top view to be a
      // RelativeLayout.
      return new BoxItemBinding3((RelativeLayout) rootView, boxIcon, boxCheckbox, boxName);
    }
    // id still holds whichever lookup just failed, so getResourceName turns it into a readable
    // name. With box_checkbox missing, box_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
