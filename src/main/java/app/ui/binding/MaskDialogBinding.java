/*
 * Binds the mask_dialog layout, a ConstraintLayout holding a LinearLayout and four text views, to
 * final fields set once. inflate delegates to inflateWithParent, which inflates the layout and
 * passes its root to bind; bind can also wrap an already inflated view. Each of the five children
 * is looked up once, and the first one missing stops binding with an exception giving its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class MaskDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout conformLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView conformText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView transferText;

  /**
   * Field names differ from the layout IDs: cancelText, conformText, tipsText and transferText
   * come from tvMaskCancel, tvMaskConform, tvMaskTips and tvTransferContent, in that order.
   */
  public MaskDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conformLayout, @NonNull TextView cancelText,
      @NonNull TextView conformText, @NonNull TextView tipsText,
      @NonNull TextView transferText) {
    this.root = rootView;
    this.conformLayout = conformLayout;
    this.cancelText = cancelText;
    this.conformText = conformText;
    this.tipsText = tipsText;
    this.transferText = transferText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The three-argument overload in this class is named inflateWithParent, not inflate, so callers
   * that need a parent must use that name.
   */
  @NonNull
  public static MaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MaskDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mask_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order conformLayout, tvMaskCancel, tvMaskConform, tvMaskTips,
      // tvTransferContent. id is updated before each one, so the error names the one that failed.
      id = R.id.conformLayout;
      LinearLayout conformLayout = ViewBindings.findChildViewById(rootView, R.id.conformLayout);
      if (conformLayout == null) {
        break missingId;
      }

      id = R.id.tvMaskCancel;
      TextView tvMaskCancel = ViewBindings.findChildViewById(rootView, R.id.tvMaskCancel);
      if (tvMaskCancel == null) {
        break missingId;
      }

      id = R.id.tvMaskConform;
      TextView tvMaskConform = ViewBindings.findChildViewById(rootView, R.id.tvMaskConform);
      if (tvMaskConform == null) {
        break missingId;
      }

      id = R.id.tvMaskTips;
      TextView tvMaskTips = ViewBindings.findChildViewById(rootView, R.id.tvMaskTips);
      if (tvMaskTips == null) {
        break missingId;
      }

      id = R.id.tvTransferContent;
      TextView tvTransferContent = ViewBindings.findChildViewById(rootView, R.id.tvTransferContent);
      if (tvTransferContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new MaskDialogBinding((ConstraintLayout) rootView, conformLayout, tvMaskCancel, tvMaskConform, tvMaskTips, tvTransferContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
