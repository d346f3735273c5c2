/*
 * Gives typed access to the two text views of the add_sort layout, whose root is a FrameLayout.
 * Either inflate overload loads the layout and passes its root to bind. bind looks up
 * add_folder_button and then sort_by_button, and returns a binding that holds both. If either view
 * is absent, bind throws a NullPointerException that names the first id it failed to find.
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

public final class AddSortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addFolderButton;

  @NonNull
  public final TextView sortByButton;

  public AddSortBinding(@NonNull FrameLayout rootView, @NonNull TextView addFolder,
      @NonNull TextView sortBy) {
    this.rootView = rootView;
    this.addFolderButton = addFolder;
    this.sortByButton = sortBy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root's layout params
    // for that parent without adding it. The view is added just below, and only when the caller
    // asks.
    View root = inflater.inflate(R.layout.add_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_folder_button;
      TextView addFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (addFolderButton == null) {
        break missingId;
      }

      id = R.id.sort_by_button;
      TextView sortByButton = ViewBindings.findChildViewById(rootView, id);
      if (sortByButton == null) {
        break missingId;
      }

      // This cast works only if the layout's top element is a FrameLayout or one of its
      // subclasses. Any other root type fails here with a ClassCastException, not with the
      // missing-view message.
      return new AddSortBinding((FrameLayout) rootView, addFolderButton, sortByButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
