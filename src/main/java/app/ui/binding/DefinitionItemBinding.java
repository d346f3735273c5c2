/*
 * Holds the item_definition row: a ConstraintLayout root and its twelve child views, which are a
 * barrier, five image views, a linear layout, three text views and two plain views. inflate builds
 * the row and hands its root to bind. bind resolves every child by id before it constructs the
 * binding, so no partly bound row is ever returned. All fields are public and final, so callers
 * read the views straight from the binding after it is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class DefinitionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView changeNameIcon;

  @NonNull
  public final ImageView chooseIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTip;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout definitionLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView videoDurationText;

  @NonNull
  public final View itemClickView;

  @NonNull
  public final View lineView;

  /**
   * Stores already-resolved views without checking them. Arguments are matched by position, and
   * many share the type ImageView or TextView. Swapping two of them still compiles, so bind's call
   * must keep exactly this order.
   */
  public DefinitionItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull ImageView ivChangeName, @NonNull ImageView ivChoose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconTip, @NonNull ImageView ivMore,
      @NonNull LinearLayout llDefinition, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle, @NonNull TextView videoDurationTv,
      @NonNull View viewItemClick, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier = barrier1;
    this.changeNameIcon = ivChangeName;
    this.chooseIcon = ivChoose;
    this.icon = ivIcon;
    this.iconTip = ivIconTip;
    this.moreIcon = ivMore;
    this.definitionLayout = llDefinition;
    this.infoText = tvInfo;
    this.titleText = tvTitle;
    this.videoDurationText = videoDurationTv;
    this.itemClickView = viewItemClick;
    this.lineView = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefinitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefinitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row root the parent's layout params and
    // returns that root for bind's cast. A null parent is allowed only when attachToParent is
    // false, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefinitionItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Twelve lookups run in field order. A missing barrier stops the chain at once, so later
      // views are never looked up and the error names only the first missing id.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.changeNameIcon;
      ImageView changeNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeNameIcon == null) {
        break missingId;
      }

      id = R.id.chooseIcon;
      ImageView chooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconTip;
      ImageView iconTip = ViewBindings.findChildViewById(rootView, id);
      if (iconTip == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      // The ids mix naming styles: definition_layout and title_text use underscores while the
      // others do not. Renaming a field leaves these lookups unchanged, so the layout must declare
      // exactly these ids.
      id = R.id.definition_layout;
      LinearLayout definitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (definitionLayout == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoDurationText;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      id = R.id.itemClickView;
      View itemClickView = ViewBindings.findChildViewById(rootView, id);
      if (itemClickView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups find their view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DefinitionItemBinding((ConstraintLayout) rootView, barrier, changeNameIcon,
          chooseIcon, icon, iconTip, moreIcon, definitionLayout, infoText, titleText,
          videoDurationText, itemClickView, lineView);
    }
    // getResourceName turns the id kept from the failed lookup into a readable name. If iconTip is
    // absent, for example, the message ends with a name like package:id/iconTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
