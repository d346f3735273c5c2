/*
 * Binds the nav_bar layout, a RelativeLayout root with a back icon and a title text. The root is
 * exposed twice, as rootView and as navBar. bind checks the two children in order and builds the
 * binding, or throws, naming the first id not found.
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

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout navBar;

  @NonNull
  public final TextView titleText;

  public NavBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout navBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.navBar = navBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the bar's root, which bind casts to RelativeLayout; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.nav_bar, parent, false);
    // parent is used here and must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back_icon is checked first, so if both children are missing the message names back_icon.
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The root layout doubles as the navigation bar.
      RelativeLayout navBar = (RelativeLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView and navBar are the same object, so a change through either field affects the
      // single bar view.
      return new NavBarBinding((RelativeLayout) rootView, backIcon, navBar, titleText);
    }
    // The message names the one id whose lookup failed, back_icon or title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
