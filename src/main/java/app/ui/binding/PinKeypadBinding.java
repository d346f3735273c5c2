/*
 * Gives typed access to the view_pin_keypad layout: one plain View and two RecyclerViews, all
 * required and found by id under a ConstraintLayout root. inflate creates the layout and calls
 * bind, which builds the object only after all three lookups succeed and otherwise throws naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class PinKeypadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View maskView;

  /**
   * Only the view reference is held; no adapter or layout manager is set for either list in this
   * class.
   */
  @NonNull
  public final RecyclerView rclEnterPin;

  @NonNull
  public final RecyclerView rclNumber;

  public PinKeypadBinding(@NonNull ConstraintLayout rootView, @NonNull View maskView,
      @NonNull RecyclerView rclEnterPin, @NonNull RecyclerView rclNumber) {
    this.rootView = rootView;
    this.maskView = maskView;
    this.rclEnterPin = rclEnterPin;
    this.rclNumber = rclNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would return the parent instead of the new root;
    // attaching is done below.
    View root = inflater.inflate(R.layout.view_pin_keypad, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinKeypadBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is absent.
    int id;
    missingId: {
      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.rcl_enter_pin;
      RecyclerView rclEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (rclEnterPin == null) {
        break missingId;
      }

      id = R.id.rcl_number;
      RecyclerView rclNumber = ViewBindings.findChildViewById(rootView, id);
      if (rclNumber == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root of another type gives a
      // ClassCastException rather than the missing-view message.
      return new PinKeypadBinding((ConstraintLayout) rootView, maskView, rclEnterPin, rclNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
