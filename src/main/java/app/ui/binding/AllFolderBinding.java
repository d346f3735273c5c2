/*
 * Wraps an inflated all_folder layout so callers reach its recycler and its empty-state include
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind finds each child by id, wraps the include with ImportTipsBinding and
 * returns the filled instance, or throws if an id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for [all_folder]. */
public final class AllFolderBinding implements ViewBinding {

  @NonNull public final RecyclerView allFolderRecycler;
  /**
   * Holds a binding for the included view, not the view itself; that nested binding's own root is
   * the view found under empty_mask.
   */
  @NonNull public final ImportTipsBinding emptyMask;
  @NonNull public final RelativeLayout rootView;

  public AllFolderBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RecyclerView allFolderRecycler,
      @NonNull ImportTipsBinding emptyMask) {
    this.rootView = rootView;
    this.allFolderRecycler = allFolderRecycler;
    this.emptyMask = emptyMask;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the view that
    // failed and the message below can report it.
    missingId:
    {
      id = R.id.all_folder_recycler;
      RecyclerView allFolderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allFolderRecycler == null) {
        break missingId;
      }

      id = R.id.empty_mask;
      View emptyMask = ViewBindings.findChildViewById(rootView, id);
      if (emptyMask == null) {
        break missingId;
      }
      ImportTipsBinding binding_emptyMask = ImportTipsBinding.bind(emptyMask);

      // The cast throws ClassCastException unless the root passed in is a RelativeLayout.
      return new AllFolderBinding((RelativeLayout) rootView, allFolderRecycler, binding_emptyMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AllFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters; adding
    // is done by hand next, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.all_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
