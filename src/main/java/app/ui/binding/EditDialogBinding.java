/*
 * Wraps an edit_dialog layout holding two edit fields, a title label, and cancel and confirm
 * labels inside a row, exposing them as typed fields. Callers obtain an instance through inflate,
 * which builds the tree and passes it to bind, or they call bind on a tree they already have. bind
 * resolves all six children or throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for [edit_dialog]. */
public final class EditDialogBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LinearLayout conformLayout;

  @NonNull public final EditText edTitle;

  @NonNull public final EditText edUrl;

  @NonNull public final TextView tvMaskCancel;

  @NonNull public final TextView tvMaskConform;

  @NonNull public final TextView tvTitle;

  public EditDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout conformLayout,
      @NonNull EditText edTitle,
      @NonNull EditText edUrl,
      @NonNull TextView tvMaskCancel,
      @NonNull TextView tvMaskConform,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conformLayout = conformLayout;
    this.edTitle = edTitle;
    this.edUrl = edUrl;
    this.tvMaskCancel = tvMaskCancel;
    this.tvMaskConform = tvMaskConform;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id that was just searched.
    missingId:
    {
      id = R.id.conform_layout;
      LinearLayout conformLayout = ViewBindings.findChildViewById(rootView, id);
      if (conformLayout == null) {
        break missingId;
      }

      id = R.id.title_edit;
      // findChildViewById is generic, so the result is cast to EditText on assignment; a view with
      // this id but another type throws ClassCastException here rather than a missing-view error.
      EditText edTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.url_edit;
      EditText edUrl = ViewBindings.findChildViewById(rootView, id);
      if (edUrl == null) {
        break missingId;
      }

      id = R.id.mask_cancel_text;
      TextView tvMaskCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskCancel == null) {
        break missingId;
      }

      id = R.id.mask_conform_text;
      TextView tvMaskConform = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskConform == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrongly typed
      // root is reported after, not before, any missing child.
      return new EditDialogBinding(
          (ConstraintLayout) rootView,
          conformLayout,
          edTitle,
          edUrl,
          tvMaskCancel,
          tvMaskConform,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
