/*
 * Gives typed access to the children of the activity_web_page layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree without attaching it during inflation and
 * pass its root to bind. bind looks up back, menu, privacy_web, view_bar and web_title in that
 * order and stops at the first one missing. Only a fully resolved tree produces a binding, so
 * every field is non-null afterwards.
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

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final LinearLayout privacyWeb;

  @NonNull
  public final RelativeLayout viewBar;

  @NonNull
  public final TextView webTitle;

  public WebPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView menu, @NonNull LinearLayout privacyWeb, @NonNull RelativeLayout viewBar,
      @NonNull TextView webTitle) {
    this.rootView = rootView;
    this.back = back;
    this.menu = menu;
    this.privacyWeb = privacyWeb;
    this.viewBar = viewBar;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout attributes that depend on a container's LayoutParams are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attach false makes root the layout root that bind expects. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id follows each lookup. If back and menu are found but privacy_web is not, the break leaves
    // id equal to R.id.privacy_web, and view_bar and web_title are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.privacy_web;
      LinearLayout privacyWeb = ViewBindings.findChildViewById(rootView, id);
      if (privacyWeb == null) {
        break missingId;
      }

      id = R.id.view_bar;
      RelativeLayout viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five children are found, so a wrong root
      // type shows up as ClassCastException only when no child is missing.
      return new WebPageBinding((RelativeLayout) rootView, back, menu, privacyWeb, viewBar,
          webTitle);
    }
    // Only reached through a break. The missing child's id is expanded to its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
