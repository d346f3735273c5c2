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

/**
 * Typed handles to the three TextViews of R.layout.folder_operation. bind either fills every field
 * or throws, so callers never need null checks.
 */
public final class FolderOperationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView renameButton;

  public FolderOperationBinding(@NonNull FrameLayout rootView, @NonNull TextView add,
      @NonNull TextView delete, @NonNull TextView rename) {
    this.rootView = rootView;
    this.addButton = add;
    this.deleteButton = delete;
    this.renameButton = rename;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while the inflated root, not the parent,
    // is returned; attaching is done by hand below.
    View root = inflater.inflate(R.layout.folder_operation, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderOperationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.rename_button;
      TextView renameButton = ViewBindings.findChildViewById(rootView, id);
      if (renameButton == null) {
        break missingId;
      }

      return new FolderOperationBinding((FrameLayout) rootView, addButton, deleteButton,
          renameButton);
    }
    // Reached only through a break, so id holds the first lookup that failed. It is reported as a
    // name like "<package>:id/delete_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
