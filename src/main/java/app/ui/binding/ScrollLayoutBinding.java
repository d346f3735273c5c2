/*
 * Wraps a scroll_layout whose ScrollView root holds a LinearLayout under content_layout; bind
 * finds that one child or throws naming it, and inflate builds the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for [scroll_layout]. */
public final class ScrollLayoutBinding implements ViewBinding {

  @NonNull public final ScrollView rootView;

  @NonNull public final LinearLayout ll;

  public ScrollLayoutBinding(@NonNull ScrollView rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.content_layout;
      // Searched below the root by id; a missing child breaks to the error path with id still set
      // to content_layout.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even when the child was found.
      return new ScrollLayoutBinding((ScrollView) rootView, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
