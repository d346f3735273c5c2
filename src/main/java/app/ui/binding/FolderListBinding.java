/*
 * Wraps the folder_list layout: a ConstraintLayout root with image views, text views, three linear
 * or relative containers, a card, a RecyclerView and an included empty-state block. inflate loads
 * the layout and calls bind. bind runs fifteen lookups in a fixed order and turns the included
 * view into an EmptyStateBinding, then builds the binding. As soon as one id has no view, bind
 * stops searching and throws a NullPointerException that names that id. No partly filled binding
 * is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.fentador.cylaro.R;

public final class FolderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView countText;

  /**
   * This field is a nested binding object, not a view. It is built from whatever view carries the
   * empty_state id.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final LinearLayoutCompat deleteItems;

  @NonNull
  public final LinearLayoutCompat transferItems;

  @NonNull
  public final ImageView newNoteButton;

  @NonNull
  public final RelativeLayout normalToolbar;

  @NonNull
  public final MaterialCardView operationContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectAllButton;

  @NonNull
  public final TextView selectCountText;

  @NonNull
  public final LinearLayoutCompat selectToolbar;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final LinearLayoutCompat toolbar;

  /**
   * Each parameter is stored in the field declared at the same position. Several names differ
   * between the two, for example itemDelete is stored in deleteItems and recyclerview in
   * recyclerView. bind must pass its locals in exactly this order, because wrong pairs of the same
   * type would compile without error.
   */
  public FolderListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView count, @NonNull EmptyStateBinding emptyView,
      @NonNull TextView folderName, @NonNull LinearLayoutCompat itemDelete,
      @NonNull LinearLayoutCompat itemTransfer, @NonNull ImageView newNote,
      @NonNull RelativeLayout normalToolbar, @NonNull MaterialCardView operationContainer,
      @NonNull RecyclerView recyclerview, @NonNull ImageView selectAll,
      @NonNull TextView selectCount, @NonNull LinearLayoutCompat selectToolbar,
      @NonNull ImageView sort, @NonNull LinearLayoutCompat toolbar) {
    this.rootView = rootView;
    this.backButton = back;
    this.countText = count;
    this.emptyState = emptyView;
    this.folderNameText = folderName;
    this.deleteItems = itemDelete;
    this.transferItems = itemTransfer;
    this.newNoteButton = newNote;
    this.normalToolbar = normalToolbar;
    this.operationContainer = operationContainer;
    this.recyclerView = recyclerview;
    this.selectAllButton = selectAll;
    this.selectCountText = selectCount;
    this.selectToolbar = selectToolbar;
    this.sortButton = sort;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached on the next line, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the lookups decides which id the exception reports. For example, if both
    // new_note_button and sort_button are absent, the break happens at new_note_button, so that is
    // the name in the message.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the views below rootView, not rootView itself. The result takes
      // its type from this assignment, so a view with this id but of a different class fails here
      // with a ClassCastException.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind runs as soon as empty_state is found, before folder_name_text and the
      // later ids are checked. Whatever it does with the included view has already happened, even
      // if a later lookup then makes this method throw.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.folder_name_text;
      TextView folderNameText = ViewBindings.findChildViewById(rootView, id);
      if (folderNameText == null) {
        break missingId;
      }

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

      id = R.id.new_note_button;
      ImageView newNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (newNoteButton == null) {
        break missingId;
      }

      id = R.id.normal_toolbar;
      RelativeLayout normalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (normalToolbar == null) {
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

      id = R.id.select_all_button;
      ImageView selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.select_count_text;
      TextView selectCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectCountText == null) {
        break missingId;
      }

      id = R.id.select_toolbar;
      LinearLayoutCompat selectToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selectToolbar == null) {
        break missingId;
      }

      id = R.id.sort_button;
      ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass; any other type throws a
      // ClassCastException at this cast.
      return new FolderListBinding((ConstraintLayout) rootView, backButton, countText,
          binding_emptyState, folderNameText, deleteItems, transferItems, newNoteButton,
          normalToolbar, operationContainer, recyclerView, selectAllButton, selectCountText,
          selectToolbar, sortButton, toolbar);
    }
    // id holds the value last assigned before the break, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
