/*
 * Exposes the root and the single ok_button text view of the ok_dialog layout. inflate loads the
 * layout and calls bind. bind looks up ok_button below the root and builds the binding. If that
 * view is absent, bind throws a NullPointerException naming ok_button's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class OkDialogBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final BLTextView okButton;

  /**
   * The button must be of the text-view subclass declared here, not a plain TextView. bind's typed
   * lookup enforces this when it assigns the result.
   */
  public OkDialogBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView ok) {
    this.rootView = rootView;
    this.okButton = ok;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the root is attached just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ok_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ok_button;
      BLTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast to the same linear-layout class that getRoot returns, so a layout with a
      // different top element fails here.
      return new OkDialogBinding((BLLinearLayout) rootView, okButton);
    }
    // Only one id is checked, so when this line runs, id always holds ok_button's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
