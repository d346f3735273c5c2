/*
 * Binds the select_dialog layout, a ConstraintLayout root with seven required children: two icon
 * and row pairs, two buttons and a text view. Callers get it through inflate, which inflates and
 * then binds, or through bind on a view inflated elsewhere, and then read the final fields. bind
 * searches for each child once in a fixed order and throws on the first one absent, naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView allIcon;

  @NonNull
  public final LinearLayoutCompat allLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final AppCompatImageView unIcon;

  @NonNull
  public final LinearLayoutCompat unLayout;

  /**
   * Field names do not match the IDs: allIcon, allLayout, cancelButton, okButton, tipText, unIcon
   * and unLayout are bound from allIv, allLl, cancelBtn, okBtn, textView, unIv and unLl.
   */
  public SelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView allIcon, @NonNull LinearLayoutCompat allLayout,
      @NonNull TextView cancelButton, @NonNull TextView okButton, @NonNull TextView tipText,
      @NonNull AppCompatImageView unIcon, @NonNull LinearLayoutCompat unLayout) {
    this.root = rootView;
    this.allIcon = allIcon;
    this.allLayout = allLayout;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.tipText = tipText;
    this.unIcon = unIcon;
    this.unLayout = unLayout;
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
   * Inflates with no parent, so no parent-based layout parameters are built for the root.
   */
  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever attachToParent says. Attaching is done only by the addView
    // call below, so the root is not added twice.
    View root = inflater.inflate(R.layout.select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup. If cancelBtn is missing, the exception names cancelBtn even
    // when unIv is missing too.
    int id;
    missingId: {
      id = R.id.allIv;
      AppCompatImageView allIcon = ViewBindings.findChildViewById(rootView, R.id.allIv);
      if (allIcon == null) {
        break missingId;
      }

      id = R.id.allLl;
      LinearLayoutCompat allLayout = ViewBindings.findChildViewById(rootView, R.id.allLl);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelBtn);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okButton = ViewBindings.findChildViewById(rootView, R.id.okBtn);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView tipText = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.unIv;
      AppCompatImageView unIcon = ViewBindings.findChildViewById(rootView, R.id.unIv);
      if (unIcon == null) {
        break missingId;
      }

      id = R.id.unLl;
      LinearLayoutCompat unLayout = ViewBindings.findChildViewById(rootView, R.id.unLl);
      if (unLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SelectDialogBinding((ConstraintLayout) rootView, allIcon, allLayout, cancelButton, okButton, tipText, unIcon, unLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
