/*
 * Binds the radio_item layout, a RelativeLayout root around a single RadioButton, so callers reach
 * the button through a field. The inflate overloads inflate the layout and pass it to bind, which
 * finds the button once and throws an exception naming the ID if it is absent.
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

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RadioButton radioButton;

  public RadioItemBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton radioButton) {
    this.root = rootView;
    this.radioButton = radioButton;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root; attaching is left to
    // addView below, so it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radio;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radio);
      if (radioButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of radio_item is not a RelativeLayout.
      return new RadioItemBinding((RelativeLayout) rootView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
