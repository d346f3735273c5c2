/*
 * Holds references to the child views of the delete_item layout: a checkbox, a tips text, and text
 * views named textView, left_text, right_text and title_text. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind resolves each child by id in a fixed order
 * and builds the binding. Once built, every field is final, and getRoot and getRootLayout both
 * return the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeleteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox deleteCheckBox;

  @NonNull
  public final TextView deleteTips;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters tvLeft, tvRight and tvTitle map to leftText, rightText and titleText. The
   * constructor does no checks, so callers other than bind must pass non-null views themselves.
   */
  public DeleteItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox deleteCheckBox,
      @NonNull TextView deleteTips, @NonNull TextView textView, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deleteCheckBox = deleteCheckBox;
    this.deleteTips = deleteTips;
    this.textView = textView;
    this.leftText = tvLeft;
    this.rightText = tvRight;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root picks up layout params from it.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.delete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order delete_check_box, delete_tips, textView, left_text, right_text,
    // title_text, and id is overwritten before each one. After an early break it still holds the
    // id that failed, so if only right_text is absent the message names right_text.
    missingId: {
      id = R.id.delete_check_box;
      CheckBox deleteCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckBox == null) {
        break missingId;
      }

      id = R.id.delete_tips;
      TextView deleteTips = ViewBindings.findChildViewById(rootView, id);
      if (deleteTips == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DeleteItemBinding((ConstraintLayout) rootView, deleteCheckBox, deleteTips,
          textView, leftText, rightText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
