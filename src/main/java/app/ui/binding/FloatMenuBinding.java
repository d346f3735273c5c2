/*
 * Binds the float_menu layout: three FloatButton children and a FloatMenu, all under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind fetches
 * menu_fb_1, menu_fb_2, menu_fb_3 and menu_fm in that order and stores them as firstButton,
 * secondButton, thirdButton and floatMenu. A missing child aborts the whole bind with a
 * NullPointerException, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.addbutton.FloatButton;
import com.fentador.cylaro.widget.addbutton.FloatMenu;

public final class FloatMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the menu_fb_1 child; secondButton and thirdButton follow the same numbering with
   * menu_fb_2 and menu_fb_3.
   */
  @NonNull
  public final FloatButton firstButton;

  @NonNull
  public final FloatButton secondButton;

  @NonNull
  public final FloatButton thirdButton;

  @NonNull
  public final FloatMenu floatMenu;

  public FloatMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatButton firstButton, @NonNull FloatButton secondButton,
      @NonNull FloatButton thirdButton, @NonNull FloatMenu floatMenu) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.floatMenu = floatMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_menu, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so bind always receives the layout root. When
      // attachToParent is true, the parent argument must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.menu_fb_1;
      FloatButton menu_fb_1 = ViewBindings.findChildViewById(rootView, id);
      if (menu_fb_1 == null) {
        break missingId;
      }

      id = R.id.menu_fb_2;
      FloatButton menu_fb_2 = ViewBindings.findChildViewById(rootView, id);
      if (menu_fb_2 == null) {
        break missingId;
      }

      id = R.id.menu_fb_3;
      FloatButton menu_fb_3 = ViewBindings.findChildViewById(rootView, id);
      if (menu_fb_3 == null) {
        break missingId;
      }

      id = R.id.menu_fm;
      // findChildViewById is generic and takes FloatMenu from the assignment. A view with this id
      // but of another type therefore fails with ClassCastException rather than the missing-view
      // error.
      FloatMenu menu_fm = ViewBindings.findChildViewById(rootView, id);
      if (menu_fm == null) {
        break missingId;
      }

      return new FloatMenuBinding((ConstraintLayout) rootView, menu_fb_1, menu_fb_2, menu_fb_3,
          menu_fm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
