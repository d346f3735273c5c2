/*
 * Gives typed, final access to the layout_mask_transfer layout's view tree, whose nine required
 * children are looked up by id beneath a ConstraintLayout root. The inflate methods create the
 * layout and pass the root to bind. bind visits the ids in a fixed order, throws naming the first
 * one that is absent, and constructs the object only when all nine are found. Callers show getRoot
 * and use the fields afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class MaskTransferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout conformLayout;

  @NonNull
  public final ImageView ivSelectorView;

  /**
   * A constraint Group is itself a view in the tree, so it is found by id like the others.
   */
  @NonNull
  public final Group layoutGroup;

  @NonNull
  public final TextView tvMaskCancel;

  @NonNull
  public final TextView tvMaskConform;

  @NonNull
  public final TextView tvMaskDesc;

  @NonNull
  public final TextView tvMaskTips;

  @NonNull
  public final TextView tvTransferContent;

  /**
   * Typed only as View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewSelect;

  /**
   * Keeps the references exactly as given, with no checks; bind is the path that confirms each one
   * is present under the root.
   */
  public MaskTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conformLayout, @NonNull ImageView ivSelectorView,
      @NonNull Group layoutGroup, @NonNull TextView tvMaskCancel, @NonNull TextView tvMaskConform,
      @NonNull TextView tvMaskDesc, @NonNull TextView tvMaskTips,
      @NonNull TextView tvTransferContent, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.conformLayout = conformLayout;
    this.ivSelectorView = ivSelectorView;
    this.layoutGroup = layoutGroup;
    this.tvMaskCancel = tvMaskCancel;
    this.tvMaskConform = tvMaskConform;
    this.tvMaskDesc = tvMaskDesc;
    this.tvMaskTips = tvMaskTips;
    this.tvTransferContent = tvTransferContent;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's own layout_ attributes yield no layout
    // parameters until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the new root; with true it would
    // return the parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.layout_mask_transfer, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskTransferBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is absent.
    int id;
    missingId: {
      // The id is set before each lookup, so a break leaves exactly the failing id for the
      // message.
      id = R.id.conform_layout;
      LinearLayout conformLayout = ViewBindings.findChildViewById(rootView, id);
      if (conformLayout == null) {
        break missingId;
      }

      id = R.id.iv_selector_view;
      ImageView ivSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorView == null) {
        break missingId;
      }

      id = R.id.layout_group;
      // findChildViewById searches only the root's descendants, so the root itself never satisfies
      // a lookup.
      Group layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.tv_mask_cancel;
      TextView tvMaskCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskCancel == null) {
        break missingId;
      }

      id = R.id.tv_mask_conform;
      TextView tvMaskConform = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskConform == null) {
        break missingId;
      }

      id = R.id.tv_mask_desc;
      TextView tvMaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_mask_tips;
      TextView tvMaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskTips == null) {
        break missingId;
      }

      id = R.id.tv_transfer_content;
      TextView tvTransferContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferContent == null) {
        break missingId;
      }

      id = R.id.view_select;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new MaskTransferBinding((ConstraintLayout) rootView, conformLayout, ivSelectorView,
          layoutGroup, tvMaskCancel, tvMaskConform, tvMaskDesc, tvMaskTips, tvTransferContent,
          viewSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
