/*
 * Binds the folder_picker3 layout, whose root is a BLLinearLayout holding a new-folder label, a
 * BLTextView confirm control and a RecyclerView. Either inflate overload leads into bind. bind
 * finds the three children in order and builds the binding once all are present, or throws, naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderPickerBinding3 implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final TextView newFolderText;

  @NonNull
  public final BLTextView okButton;

  @NonNull
  public final RecyclerView recyclerView;

  public FolderPickerBinding3(@NonNull BLLinearLayout rootView, @NonNull TextView newFolderText,
      @NonNull BLTextView okButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.newFolderText = newFolderText;
    this.okButton = okButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderPickerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderPickerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the picker root rather than parent, so bind receives the
    // BLLinearLayout it casts.
    View root = inflater.inflate(R.layout.folder_picker3, parent, false);
    // The parent is used only when attaching, and must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderPickerBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_folder_text;
      TextView newFolderText = ViewBindings.findChildViewById(rootView, id);
      if (newFolderText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      // The found view must be a BLTextView, not just any TextView, or this assignment throws
      // ClassCastException.
      BLTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is only located here; no adapter or layout manager is set on it in this
      // class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout for this cast to succeed; a plain LinearLayout root
      // would throw ClassCastException.
      return new FolderPickerBinding3((BLLinearLayout) rootView, newFolderText, okButton,
          recyclerView);
    }
    // For example, when only recycler_view is absent, id holds R.id.recycler_view and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
