/*
 * Exposes the views of the recovery_result layout, rooted in a ConstraintLayout, as public final
 * fields. inflate creates the tree, adds it to a parent if asked, then calls bind. bind finds each
 * required child by id and throws a NullPointerException naming the first id that is absent. Only
 * when every child is found does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentador.cylaro.R;

public final class RecoveryResultBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LottieAnimationView ll;

  @NonNull public final ImageView recoveryCompletedIv;

  @NonNull public final TextView scheduleTv;

  @NonNull public final TextView tipsTv;

  @NonNull public final AppCompatImageView topIv;

  @NonNull public final TextView tvMaskCancel;

  public RecoveryResultBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ll,
      @NonNull ImageView recoveryCompletedIv,
      @NonNull TextView scheduleTv,
      @NonNull TextView tipsTv,
      @NonNull AppCompatImageView topIv,
      @NonNull TextView tvMaskCancel) {
    this.rootView = rootView;
    this.ll = ll;
    this.recoveryCompletedIv = recoveryCompletedIv;
    this.scheduleTv = scheduleTv;
    this.tipsTv = tipsTv;
    this.topIv = topIv;
    this.tvMaskCancel = tvMaskCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoveryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoveryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params matched to that
    // parent; attaching, if requested, is a separate addView call.
    View root = inflater.inflate(R.layout.recovery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the root stays in the parent, so a caller that catches the
    // exception is left with a partly set up parent.
    return bind(root);
  }

  @NonNull
  public static RecoveryResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      // This id is checked first, so a layout lacking several of these ids reports this one.
      id = R.id.ll;
      LottieAnimationView ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recovery_completed_iv;
      ImageView recoveryCompletedIv = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCompletedIv == null) {
        break missingId;
      }

      id = R.id.schedule_tv;
      TextView scheduleTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.top_iv;
      AppCompatImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.tv_mask_cancel;
      TextView tvMaskCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root throws
      // ClassCastException only here, after every child was found.
      return new RecoveryResultBinding((ConstraintLayout) rootView, ll, recoveryCompletedIv,
          scheduleTv, tipsTv, topIv, tvMaskCancel);
    }
    // For example, if tips_tv is the first missing id, the message reads Missing required view
    // with ID: followed by the package-qualified name ending in id/tips_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
