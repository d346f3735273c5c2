/*
 * Binds the power_saving_dialog layout, with a RelativeLayout root, to 16 typed child views.
 * inflate builds the layout and passes its root to bind, which resolves each child by id in a
 * fixed sequence. The first id not found ends the sequence with a NullPointerException naming that
 * id; otherwise the views go through the positional constructor into final fields. Several field
 * names differ from the ids they come from, so a maintainer tracing a view back to the layout
 * should follow the ids used in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class PowerSavingDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundPopUpCl;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConform;

  @NonNull
  public final LinearLayout container;

  /**
   * Filled from id first_icon.
   */
  @NonNull
  public final ImageView firstIcon;

  /**
   * Filled from id icon_view1, whose name does not follow the field's.
   */
  @NonNull
  public final ImageView secondIcon;

  /**
   * Filled from id close_image_2.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView largeImage;

  /**
   * Filled from id mask_icon, although it is declared as an ImageView field named maskView.
   */
  @NonNull
  public final ImageView maskView;

  @NonNull
  public final ConstraintLayout powerSavingOptimizationCl;

  /**
   * firstText through fourthText come from ids first_text through fourth_text, in that order.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogSubContent;

  /**
   * The parameter names do not match the fields: iv feeds firstIcon, iv1 feeds secondIcon, and tv1
   * to tv4 feed firstText to fourthText. Only position links an argument to a field. With five
   * ImageView and eight TextView parameters, a reordered argument compiles silently, so bind must
   * pass them in exactly this order.
   */
  public PowerSavingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout backgroundPopUpCl, @NonNull TextView btnCancel,
      @NonNull TextView btnConform, @NonNull LinearLayout container, @NonNull ImageView iv,
      @NonNull ImageView iv1, @NonNull ImageView ivClose, @NonNull ImageView ivLargeImage,
      @NonNull ImageView ivMaskView, @NonNull ConstraintLayout powerSavingOptimizationCl,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogSubContent) {
    this.rootView = rootView;
    this.backgroundPopUpCl = backgroundPopUpCl;
    this.btnCancel = btnCancel;
    this.btnConform = btnConform;
    this.container = container;
    this.firstIcon = iv;
    this.secondIcon = iv1;
    this.closeIcon = ivClose;
    this.largeImage = ivLargeImage;
    this.maskView = ivMaskView;
    this.powerSavingOptimizationCl = powerSavingOptimizationCl;
    this.firstText = tv1;
    this.secondText = tv2;
    this.thirdText = tv3;
    this.fourthText = tv4;
    this.dialogContent = tvDialogContent;
    this.dialogSubContent = tvDialogSubContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowerSavingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowerSavingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root, not parent, comes back and reaches bind's
    // cast.
    View root = inflater.inflate(R.layout.power_saving_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowerSavingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Unlike alphabetical order, the lookups follow the constructor's parameter order, and the
      // first missing id in this sequence is the one reported.
      id = R.id.backgroundPopUp_cl;
      ConstraintLayout backgroundPopUpCl = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPopUpCl == null) {
        break missingId;
      }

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

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // Example: if first_icon and icon_view1 are both absent, the break at first_icon happens
      // first, so the message names first_icon and icon_view1 is never checked.
      id = R.id.icon_view1;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.close_image_2;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.large_image;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.mask_icon;
      ImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.powerSavingOptimization_cl;
      // A view with this id that is not a ConstraintLayout throws ClassCastException on assignment
      // instead of being reported as missing.
      ConstraintLayout powerSavingOptimizationCl = ViewBindings.findChildViewById(rootView, id);
      if (powerSavingOptimizationCl == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_sub_content;
      TextView dialogSubContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubContent == null) {
        break missingId;
      }

      // The root cast happens only after all 16 lookups pass; a root that is not a RelativeLayout
      // then throws ClassCastException.
      return new PowerSavingDialogBinding((RelativeLayout) rootView, backgroundPopUpCl, btnCancel,
          btnConform, container, firstIcon, secondIcon, closeIcon, largeImage, maskView,
          powerSavingOptimizationCl, firstText, secondText, thirdText, fourthText, dialogContent,
          dialogSubContent);
    }
    // The name comes from the id of the failed step, e.g. a layout lacking only dialog_sub_content
    // gives a message ending in "id/dialog_sub_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
