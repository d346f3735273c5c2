/*
 * Binds the history_list layout, a ConstraintLayout root, exposing its image, its empty-state
 * container, its RecyclerView and an included toolbar. inflate creates the tree and hands its root
 * to bind, which resolves the children by ID. The toolbar view is turned into a ToolbarBinding2
 * through that type's own bind, so the toolbar's inner views are reached via the toolbar field.
 * Any absent child stops binding with a NullPointerException naming it.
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

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ConstraintLayout historyEmptyCl;

  @NonNull
  public final RecyclerView historyList;

  /**
   * This is a nested binding, not a View; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding2 toolbar;

  public HistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImg,
      @NonNull ConstraintLayout historyEmptyCl, @NonNull RecyclerView historyList,
      @NonNull ToolbarBinding2 toolbar) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.historyEmptyCl = historyEmptyCl;
    this.historyList = historyList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, without attaching. A true attachToParent
    // therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.history_empty_cl;
      ConstraintLayout historyEmptyCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyCl == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only ToolbarBinding2.bind works with its inner views.
      // Any exception thrown inside that call propagates from here instead of going through the
      // missing-ID path below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbar = ToolbarBinding2.bind(toolbar);

      return new HistoryListBinding((ConstraintLayout) rootView, emptyImg, historyEmptyCl,
          historyList, binding_toolbar);
    }
    // id holds the last ID tried. For example, if history_list is absent, empty_img and
    // history_empty_cl were found, the toolbar is never looked up, and the message ends with
    // id/history_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
