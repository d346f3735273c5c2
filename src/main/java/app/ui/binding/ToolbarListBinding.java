/*
 * Binds the toolbar_list layout: a RecyclerView, a nested title bar, an OK text view and two plain
 * views, all under a ConstraintLayout root. bind finds each child by ID in order. For the toolbar,
 * it hands the found view to TitleBarBinding.bind, so that view's own children are resolved as a
 * nested binding. inflate creates the tree and delegates to bind. A child missing from this layout
 * ends in a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.rv through the rv constructor parameter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding built from the view found under R.id.toolbar, not that view itself.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final TextView tvOk;

  /**
   * viewLine and viewTv are kept as plain View with no cast, so any view type under those IDs is
   * accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTv;

  public ToolbarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TitleBarBinding toolbar,
      @NonNull TextView tvOk, @NonNull View viewLine, @NonNull View viewTv) {
    this.rootView = rootView;
    this.recyclerView = rv;
    this.toolbar = toolbar;
    this.tvOk = tvOk;
    this.viewLine = viewLine;
    this.viewTv = viewTv;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This view is not cast because it is only passed to TitleBarBinding.bind. That call runs
      // before tv_ok is searched, so anything it throws surfaces ahead of a missing ID further
      // down this method.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_tv;
      View viewTv = ViewBindings.findChildViewById(rootView, id);
      if (viewTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ToolbarListBinding((ConstraintLayout) rootView, recyclerView, binding_toolbar,
          tvOk, viewLine, viewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent for layout params only. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.toolbar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
