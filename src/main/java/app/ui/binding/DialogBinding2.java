/*
 * Gives typed access to the children of the rate_us_dialog layout, so callers can avoid repeated
 * id lookups. Both inflate overloads build the layout and hand its root to bind, which looks up
 * every required child and throws if one is missing. Callers can also call bind directly on a view
 * that is already inflated. All references are final and set once in the constructor, so a binding
 * always points into the tree it was built from.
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

public final class DialogBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConform;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLargeImage;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogSubContent;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Typed as LinearLayout. The generic lookup in bind casts on assignment, so a view of another
   * type under tv_title raises ClassCastException there.
   */
  @NonNull
  public final LinearLayout tvTitle;

  public DialogBinding2(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConform, @NonNull LinearLayout container,
      @NonNull ImageView ivLargeImage, @NonNull ImageView ivTopIcon,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogSubContent,
      @NonNull TextView tvItemTitle, @NonNull LinearLayout tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConform = btnConform;
    this.container = container;
    this.ivLargeImage = ivLargeImage;
    this.ivTopIcon = ivTopIcon;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogSubContent = tvDialogSubContent;
    this.tvItemTitle = tvItemTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // attributes on the root that need a parent's LayoutParams are not applied, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False stops the inflater from attaching, although a non-null parent is still used to build
    // the root's layout params. Attaching by hand below means bind always gets the layout root;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found. For
    // example, if btn_cancel exists but btn_conform does not, the second check breaks with id
    // equal to R.id.btn_conform.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_conform;
      TextView btnConform = ViewBindings.findChildViewById(rootView, id);
      if (btnConform == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_large_image;
      ImageView ivLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeImage == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sub_content;
      TextView tvDialogSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LinearLayout tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every child was found. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new DialogBinding2((RelativeLayout) rootView, btnCancel, btnConform, container,
          ivLargeImage, ivTopIcon, tvDialogContent, tvDialogSubContent, tvItemTitle, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, which goes into the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
