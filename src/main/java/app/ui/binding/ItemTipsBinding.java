/*
 * Gives typed access to the two required image views of the item_tips layout, found by id under
 * the root. Instances come from inflate, which creates the layout and calls bind, or from bind on
 * an existing root; bind throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final ImageView ivTipsWarring;

  public ItemTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemArrow,
      @NonNull ImageView ivTipsWarring) {
    this.rootView = rootView;
    this.ivItemArrow = ivItemArrow;
    this.ivTipsWarring = ivTipsWarring;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, because asking the inflater to attach would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.iv_item_arrow;
      ImageView ivItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemArrow == null) {
        break missingId;
      }

      id = R.id.iv_tips_warring;
      ImageView ivTipsWarring = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsWarring == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout then fails the
      // cast.
      return new ItemTipsBinding((RelativeLayout) rootView, ivItemArrow, ivTipsWarring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
