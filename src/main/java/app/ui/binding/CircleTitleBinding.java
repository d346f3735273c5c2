/*
 * Gives typed access to the two required children of the circle_title layout: a TextView and a
 * plain View found by the id view_cir. inflate builds the tree and passes it to bind, which looks
 * up both children and fails with a NullPointerException naming the first id it cannot find. bind
 * expects a RelativeLayout root.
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

public final class CircleTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods here without a cast.
   */
  @NonNull
  public final View viewCir;

  public CircleTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewCir) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewCir = viewCir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here; attaching is done by addView, so bind receives
    // this layout's root and not the parent.
    View root = inflater.inflate(R.layout.circle_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_cir;
      View viewCir = ViewBindings.findChildViewById(rootView, id);
      if (viewCir == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of the wrong type throws
      // ClassCastException only when both children are present.
      return new CircleTitleBinding((RelativeLayout) rootView, tvTitle, viewCir);
    }
    // When both children are absent, the message names tv_title, because it is checked before
    // view_cir.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
