/*
 * Binds the action menu layout, a CardView holding two TextViews, to typed fields. Both inflate
 * overloads end in bind, which finds each child by id and either returns a binding or throws
 * naming the first child not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class ActionMenuBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView actionDetail;

  @NonNull
  public final TextView actionRename;

  public ActionMenuBinding(@NonNull CardView rootView, @NonNull TextView actionDetail,
      @NonNull TextView actionRename) {
    this.rootView = rootView;
    this.actionDetail = actionDetail;
    this.actionRename = actionRename;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches the view itself.
    // Attaching happens below, so bind receives the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Checks run in field order, so if both ids are missing only action_detail is reported.
    missingId: {
      id = R.id.action_detail;
      TextView actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.action_rename;
      TextView actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ActionMenuBinding((CardView) rootView, actionDetail, actionRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
