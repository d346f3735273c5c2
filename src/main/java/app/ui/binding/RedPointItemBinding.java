/*
 * Binds the red_point_item layout, whose RelativeLayout root holds two ImageViews and a TextView
 * found by the ids iv_self_end, red_point and title. inflate builds the tree and calls bind. bind
 * can also be used on a tree inflated elsewhere. It checks the three ids in that order and throws
 * a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class RedPointItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelfEnd;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView title;

  /**
   * Stores the views unchecked; the non-null fields rely on bind having found every view first.
   */
  public RedPointItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelfEnd,
      @NonNull ImageView redPoint, @NonNull TextView title) {
    this.rootView = rootView;
    this.ivSelfEnd = ivSelfEnd;
    this.redPoint = redPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and nothing attached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns this layout's root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.red_point_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPointItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_self_end;
      ImageView ivSelfEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfEnd == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child exists.
      return new RedPointItemBinding((RelativeLayout) rootView, ivSelfEnd, redPoint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
