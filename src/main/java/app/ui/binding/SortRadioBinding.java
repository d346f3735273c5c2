/*
 * Gives typed access to the single required RadioButton of the sort_radio layout, under a
 * RelativeLayout root; inflate creates the layout and calls bind, which throws naming the id if
 * the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SortRadioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RadioButton sortRadio;

  public SortRadioBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton sortRadio) {
    this.rootView = rootView;
    this.sortRadio = sortRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that it returns the new root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.sort_radio, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortRadioBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the required view that is absent.
    int id;
    missingId: {
      id = R.id.sort_radio;
      RadioButton sortRadio = ViewBindings.findChildViewById(rootView, id);
      if (sortRadio == null) {
        break missingId;
      }

      // The root cast runs only after the button is found, so a root of another type fails here
      // rather than with the missing-view message.
      return new SortRadioBinding((RelativeLayout) rootView, sortRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
