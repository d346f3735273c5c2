/*
 * Binds the dialog3 layout, a RelativeLayout root holding nine required child views, to typed
 * final fields. inflate builds the view tree and passes its root to bind. bind looks up each child
 * by id in a fixed order and returns a binding only when every one is found; otherwise it throws,
 * naming the first id that was missing. The fields are assigned once in the constructor and never
 * change afterwards.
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

public final class DialogBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView subContentText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout titleLayout;

  public DialogBinding3(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull LinearLayout container,
      @NonNull ImageView largeImage, @NonNull ImageView topIcon, @NonNull TextView contentText,
      @NonNull TextView subContentText, @NonNull TextView itemTitle,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.container = container;
    this.largeImage = largeImage;
    this.topIcon = topIcon;
    this.contentText = contentText;
    this.subContentText = subContentText;
    this.itemTitle = itemTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes cannot take effect until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the dialog root instead of the parent, which bind
    // needs for its cast; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog3, parent, false);
    // parent is only dereferenced here, so a null parent is accepted as long as attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding3 bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // Each step stores the id before searching. For example, if cancel_button is found but
      // confirm_button is not, id is R.id.confirm_button at the break, and that name ends the
      // exception message. Only the first missing view is reported, even when several are absent.
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.large_image;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_content_sub;
      TextView subContentText = ViewBindings.findChildViewById(rootView, id);
      if (subContentText == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root that is not a RelativeLayout fails this
      // cast with ClassCastException rather than the missing-view error.
      return new DialogBinding3((RelativeLayout) rootView, cancelButton, confirmButton, container,
          largeImage, topIcon, contentText, subContentText, itemTitle, titleLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
