/*
 * Binds the home action layout, whose LinearLayout root holds a RecyclerView list and a title
 * TextView. inflate creates the view tree and hands its root to bind. bind looks up both children
 * and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final TextView titleText;

  public HomeActionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView actionList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that bind always gets the inflated root,
    // not the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.home_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActionBinding bind(@NonNull View rootView) {
    int id;
    // Checks actionList before titleText, so when both are absent only actionList is named in the
    // error.
    missingId: {
      id = R.id.actionList;
      RecyclerView actionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new HomeActionBinding((LinearLayout) rootView, actionList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
