/*
 * Binds a toolbar layout whose views are inflated straight into a caller's parent, so the parent
 * itself becomes the binding's root. inflate attaches the layout and passes the parent to bind.
 * bind then finds the add and more buttons, the Toolbar and the title text by id under it, or
 * throws with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for [toolbar]. */
public final class ToolbarBinding2 implements ViewBinding {

  /**
   * Typed as a plain View because bind stores whatever root it is given without a cast; after
   * inflate this is the parent ViewGroup.
   */
  @NonNull public final View rootView;

  @NonNull public final ImageView commonAddImgBtn;

  @NonNull public final ImageView commonMoreImgBtn;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvItemTitle;

  public ToolbarBinding2(
      @NonNull View rootView,
      @NonNull ImageView commonAddImgBtn,
      @NonNull ImageView commonMoreImgBtn,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.commonAddImgBtn = commonAddImgBtn;
    this.commonMoreImgBtn = commonMoreImgBtn;
    this.toolbar = toolbar;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.add_button;
      ImageView commonAddImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonAddImgBtn == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView commonMoreImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (commonMoreImgBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root is not cast, unlike in the other bindings, so any View containing these four ids
      // can be bound.
      return new ToolbarBinding2(rootView, commonAddImgBtn, commonMoreImgBtn, toolbar, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is rejected up front with a named exception; inflating requires a parent here because
    // bind is run on that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so each
    // call adds them to the parent again.
    inflater.inflate(R.layout.toolbar, parent);
    return bind(parent);
  }
}
