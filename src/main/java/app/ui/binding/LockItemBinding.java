/*
 * Binds a lock_item row: an icon, a checkbox and a name label inside a RelativeLayout root. bind
 * finds box_icon, box_checkbox and box_name as children. lockItemLayout is not searched for; it is
 * taken as the root view itself. The result therefore holds the root twice, once as rootView and
 * once as lockItemLayout.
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

public final class LockItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView boxIcon;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout lockItemLayout;

  @NonNull
  public final CheckBox boxCheckbox;

  @NonNull
  public final TextView boxName;

  public LockItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boxIcon, @NonNull RelativeLayout lockItemLayout,
      @NonNull CheckBox boxCheckbox, @NonNull TextView boxName) {
    this.rootView = rootView;
    this.boxIcon = boxIcon;
    this.lockItemLayout = lockItemLayout;
    this.boxCheckbox = boxCheckbox;
    this.boxName = boxName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.box_icon;
      ImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      // No id check here: the root is the view being bound, so it cannot be missing, only of the
      // wrong type. A wrong type throws ClassCastException before box_checkbox is searched.
      RelativeLayout lockItemLayout = (RelativeLayout) rootView;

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

      return new LockItemBinding((RelativeLayout) rootView, boxIcon, lockItemLayout, boxCheckbox,
          boxName);
    }
    // A failure at box_checkbox reports that id, even though box_icon succeeded and the root cast
    // already ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
