/*
 * Binds the item_url row layout: a RelativeLayout root with a delete image, an icon image, a
 * default-icon container, a URL container, a title text, a default-icon text and a URL text.
 * inflate produces the row root, and bind looks up the seven children by id in field order,
 * stopping at the first absent one. Only when all seven are found does it construct the binding
 * with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class UrlItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout iconDefaultContainer;

  @NonNull
  public final RelativeLayout urlContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView iconDefaultText;

  @NonNull
  public final TextView urlText;

  /**
   * The parameters rl1 and iconImgDft are stored as urlContainer and iconDefaultContainer.
   * Arguments are positional, and there are two RelativeLayout and three TextView parameters, so
   * swapping two of the same type still compiles. bind's call must keep this order.
   */
  public UrlItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull ImageView iconImg, @NonNull RelativeLayout iconImgDft,
      @NonNull RelativeLayout rl1, @NonNull TextView titleTv,
      @NonNull TextView tvIconDft, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.deleteButton = deleteBtn;
    this.iconImage = iconImg;
    this.iconDefaultContainer = iconImgDft;
    this.urlContainer = rl1;
    this.titleText = titleTv;
    this.iconDefaultText = tvIconDft;
    this.urlText = urlTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UrlItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the row root for bind's cast while still taking layout
    // params from parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UrlItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Seven lookups follow in field order, and each failure leaves id pointing at the view that
      // was not found.
      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconDefaultContainer;
      RelativeLayout iconDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconDefaultContainer == null) {
        break missingId;
      }

      id = R.id.urlContainer;
      RelativeLayout urlContainer = ViewBindings.findChildViewById(rootView, id);
      if (urlContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconDefaultText;
      TextView iconDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (iconDefaultText == null) {
        break missingId;
      }

      id = R.id.urlText;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new UrlItemBinding((RelativeLayout) rootView, deleteButton, iconImage,
          iconDefaultContainer, urlContainer, titleText, iconDefaultText, urlText);
    }
    // For a layout missing urlText, the six earlier lookups succeed and id holds R.id.urlText
    // here. The message then ends with a name like package:id/urlText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
