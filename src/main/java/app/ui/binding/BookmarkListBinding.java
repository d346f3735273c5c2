/*
 * Binds the bookmark_list layout to typed fields under a ConstraintLayout root. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind finds each required child by
 * id and stores them in an immutable holder, with the toolbar child wrapped in a nested
 * ToolbarBinding2. Callers either inflate a fresh tree or call bind on a tree that already exists.
 * Both routes end in bind, so a missing view fails when the binding is built rather than on later
 * field access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class BookmarkListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookmarkEmptyLayout;

  @NonNull
  public final RecyclerView bookmarkList;

  @NonNull
  public final ImageView emptyImage;

  /**
   * The toolbar child is exposed as its own binding rather than a raw View; bind builds it by
   * passing the toolbar view to ToolbarBinding2.bind.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  public BookmarkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookmarkEmptyLayout, @NonNull RecyclerView bookmarkList,
      @NonNull ImageView emptyImage, @NonNull ToolbarBinding2 toolbar) {
    this.rootView = rootView;
    this.bookmarkEmptyLayout = bookmarkEmptyLayout;
    this.bookmarkList = bookmarkList;
    this.emptyImage = emptyImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of the
    // parent, which bind needs. The parent is still passed so the root gets layout params suited
    // to it.
    View root = inflater.inflate(R.layout.bookmark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.bookmarkEmptyLayout;
      ConstraintLayout bookmarkEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkEmptyLayout == null) {
        break missingId;
      }

      id = R.id.bookmark_list;
      RecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      // The root is cast, not looked up: it must itself be a ConstraintLayout, or a
      // ClassCastException is thrown here after all children were found.
      return new BookmarkListBinding((ConstraintLayout) rootView, bookmarkEmptyLayout,
          bookmarkList, emptyImage, binding_toolbar);
    }
    // Reached only through a break, so id holds the last id tried. For example, with bookmark_list
    // absent the message names that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
