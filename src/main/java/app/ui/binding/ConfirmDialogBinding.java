/*
 * Gives typed access to the four TextViews of the confirm_dialog layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and pass its root to bind. bind resolves
 * the views by ID in a fixed order and builds the binding only if all four exist; the first absent
 * one ends the search with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConform;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Takes the views as given, without lookup; bind is the caller that resolves them from an
   * inflated tree.
   */
  public ConfirmDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConform, @NonNull TextView tvDialogContent,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConform = btnConform;
    this.tvDialogContent = tvDialogContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, without attaching, so root is the dialog
    // layout and not the parent; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only after btn_cancel was found. If btn_conform is missing, id is left at
      // R.id.btn_conform and the message ends with id/btn_conform.
      id = R.id.btn_conform;
      TextView btnConform = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConform == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ConfirmDialogBinding((RelativeLayout) rootView, btnCancel, btnConform,
          tvDialogContent, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
