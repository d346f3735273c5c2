/*
 * Binds the sort_popup layout. bind locates five required children under a RelativeLayout root,
 * and for the child with id sort it builds a nested SizeTimeAdjustBinding instead of storing the
 * raw view. inflate creates the tree from R.layout.sort_popup and routes it through the same bind,
 * so both entry points share one set of checks. The first id not found, in the order bg_of_popup,
 * item_top, line_with_shadow, sort, sort_title, ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SortPopupBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View bgOfPopup;

  @NonNull
  public final RelativeLayout itemTop;

  @NonNull
  public final View lineWithShadow;

  /**
   * Nested binding for the child with id sort; that child's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final SizeTimeAdjustBinding sort;

  @NonNull
  public final TextView sortTitle;

  public SortPopupBinding2(@NonNull RelativeLayout rootView, @NonNull View bgOfPopup,
      @NonNull RelativeLayout itemTop, @NonNull View lineWithShadow,
      @NonNull SizeTimeAdjustBinding sort, @NonNull TextView sortTitle) {
    this.rootView = rootView;
    this.bgOfPopup = bgOfPopup;
    this.itemTop = itemTop;
    this.lineWithShadow = lineWithShadow;
    this.sort = sort;
    this.sortTitle = sortTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortPopupBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortPopupBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is done by addView, so bind receives
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.sort_popup, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortPopupBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.bg_of_popup;
      View bgOfPopup = ViewBindings.findChildViewById(rootView, id);
      if (bgOfPopup == null) {
        break missingId;
      }

      id = R.id.item_top;
      RelativeLayout itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.line_with_shadow;
      View lineWithShadow = ViewBindings.findChildViewById(rootView, id);
      if (lineWithShadow == null) {
        break missingId;
      }

      id = R.id.sort;
      View sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }
      // Built before sort_title is checked, so a missing sort_title is detected only after this
      // nested binding has been created.
      SizeTimeAdjustBinding binding_sort = SizeTimeAdjustBinding.bind(sort);

      id = R.id.sort_title;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type throws ClassCastException
      // only once all five lookups have passed.
      return new SortPopupBinding2((RelativeLayout) rootView, bgOfPopup, itemTop, lineWithShadow,
          binding_sort, sortTitle);
    }
    // Gives a name like "com.fentador.cylaro:id/sort_title" for the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
