/*
 * Binds the selection_bar layout, a FrameLayout root with a cancel button and a count text.
 * inflate builds the view and passes it to bind, which finds cancel_button and then count_text and
 * throws for the first one that is absent. On success the binding keeps both views as final
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLTextView;

public final class SelectionBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BLTextView cancelButton;

  @NonNull
  public final TextView countText;

  public SelectionBarBinding(@NonNull FrameLayout rootView, @NonNull BLTextView cancelButton,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true the
    // view is added separately, and the parent must be non-null.
    View root = inflater.inflate(R.layout.selection_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cancel_button;
      // cancelButton is typed BLTextView, so a view of another class under cancel_button throws
      // ClassCastException at this assignment instead of the missing-view error.
      BLTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both children are found.
      return new SelectionBarBinding((FrameLayout) rootView, cancelButton, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
