/*
 * Holds references for one layout: a back image, a text input, a RecyclerView, a toolbar container
 * and a nested EmptyStateBinding for an included section. inflate creates the tree and optionally
 * attaches it, then bind fetches each child by id in order. bind wraps the empty_view child by
 * calling EmptyStateBinding.bind on it and constructs the holder only after every lookup succeeds.
 * The first missing id ends binding with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final ImageView back;

  /**
   * A nested binding rather than a raw view; its own children are resolved while bind runs, not
   * later.
   */
  @NonNull
  public final EmptyStateBinding emptyView;

  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolbar;

  public SearchActivityBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView back,
      @NonNull EmptyStateBinding emptyView, @NonNull EditText input,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout toolbar) {
    this.root = root;
    this.back = back;
    this.emptyView = emptyView;
    this.input = input;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which needs parent non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the error path names the view that was
    // not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a failure inside the included
      // section is raised before input, recycler_view_3 or toolbar are checked.
      EmptyStateBinding binding3 = EmptyStateBinding.bind(emptyView);

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The recycler is looked up by id recycler_view_3, while the field is simply recyclerView.
      id = R.id.recycler_view_3;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; another root type throws ClassCastException.
      return new SearchActivityBinding((LinearLayoutCompat) rootView, back, binding3, input, recyclerView, toolbar);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
