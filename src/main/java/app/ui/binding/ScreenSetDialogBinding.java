/*
 * Binds the screen_set_dialog layout, a RelativeLayout root holding a close icon, a ListView and a
 * title text. inflate hands the new root to bind. bind finds the three children in order and
 * returns a binding once all are present, or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenSetDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ListView screenSetList;

  @NonNull
  public final TextView titleText;

  public ScreenSetDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ListView screenSetList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.screenSetList = screenSetList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the dialog root as the returned view; parent contributes layout params only.
    View root = inflater.inflate(R.layout.screen_set_dialog, parent, false);
    // Attaching calls addView on parent, so parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run close icon, list, title; only the first failure is reported.
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.screen_set_list;
      // This child must be a framework ListView rather than a RecyclerView, or the assignment
      // throws ClassCastException.
      ListView screenSetList = ViewBindings.findChildViewById(rootView, id);
      if (screenSetList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a RelativeLayout fails the
      // cast with ClassCastException.
      return new ScreenSetDialogBinding((RelativeLayout) rootView, closeIcon, screenSetList,
          titleText);
    }
    // For example, if screen_set_list is absent, id holds R.id.screen_set_list and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
