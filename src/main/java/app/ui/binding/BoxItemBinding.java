/*
 * Holds the views of the box_item_2 layout, whose root must be a RelativeLayout. inflate builds
 * that layout and always routes it through bind. bind fetches each required child by id and stops
 * at the first absent one with a NullPointerException naming it. On success, the constructor keeps
 * the views in public final fields, so they stay fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class BoxItemBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final RelativeLayout titleItem;

  @NonNull public final CheckBox tvBoxCheckbox;

  @NonNull public final TextView tvBoxContent;

  @NonNull public final TextView tvBrireNorTitle;

  public BoxItemBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleItem,
      @NonNull CheckBox tvBoxCheckbox,
      @NonNull TextView tvBoxContent,
      @NonNull TextView tvBrireNorTitle) {
    this.rootView = rootView;
    this.titleItem = titleItem;
    this.tvBoxCheckbox = tvBoxCheckbox;
    this.tvBoxContent = tvBoxContent;
    this.tvBrireNorTitle = tvBrireNorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The resource inflated is box_item_2, so the class name does not match its layout name; bind
    // is tied to this layout's ids.
    View root = inflater.inflate(R.layout.box_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root has already joined the parent
    // and remains there when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static BoxItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.title_item;
      // title_item is checked first, so if several ids are missing at once, the message names
      // title_item.
      RelativeLayout titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.tvBoxCheckbox;
      CheckBox tvBoxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCheckbox == null) {
        break missingId;
      }

      id = R.id.tvBoxContent;
      TextView tvBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxContent == null) {
        break missingId;
      }

      id = R.id.tvBrireNorTitle;
      TextView tvBrireNorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrireNorTitle == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException here instead
      // of the missing-view exception.
      return new BoxItemBinding((RelativeLayout) rootView, titleItem, tvBoxCheckbox, tvBoxContent,
          tvBrireNorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
