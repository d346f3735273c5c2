/*
 * Binds the selection_panel layout, whose root is a LinearLayoutCompat. It exposes an included
 * empty-state block, two compat containers, a card and a RecyclerView. inflate loads the layout
 * and calls bind. bind looks up empty_state, delete_items, transfer_items, operation_container and
 * recyclerview in that order, and wraps the first of these in an EmptyStateBinding. A missing id
 * stops bind with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentador.cylaro.R;

public final class SelectionPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * This field is a nested binding object, not a view. It is created from the view carrying the
   * empty_state id.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final LinearLayoutCompat deleteItems;

  @NonNull
  public final LinearLayoutCompat transferItems;

  @NonNull
  public final MaterialCardView operationContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments are stored by position. itemDelete, itemTransfer and recyclerview feed deleteItems,
   * transferItems and recyclerView. The two LinearLayoutCompat parameters are next to each other,
   * so swapping them would compile but exchange the delete and transfer containers.
   */
  public SelectionPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmptyStateBinding emptyView, @NonNull LinearLayoutCompat itemDelete,
      @NonNull LinearLayoutCompat itemTransfer, @NonNull MaterialCardView operationContainer,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.emptyState = emptyView;
    this.deleteItems = itemDelete;
    this.transferItems = itemTransfer;
    this.operationContainer = operationContainer;
    this.recyclerView = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it on the next line when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.selection_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind runs before delete_items and the other ids are checked. If one of them
      // turns out to be missing, this call has already run, even though no binding is returned.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.delete_items;
      LinearLayoutCompat deleteItems = ViewBindings.findChildViewById(rootView, id);
      if (deleteItems == null) {
        break missingId;
      }

      id = R.id.transfer_items;
      LinearLayoutCompat transferItems = ViewBindings.findChildViewById(rootView, id);
      if (transferItems == null) {
        break missingId;
      }

      id = R.id.operation_container;
      MaterialCardView operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or a subclass; any other type throws a
      // ClassCastException at this cast.
      return new SelectionPanelBinding((LinearLayoutCompat) rootView, binding_emptyState,
          deleteItems, transferItems, operationContainer, recyclerView);
    }
    // For example, if operation_container and recyclerview are both absent, id still holds
    // operation_container's value from the break, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
