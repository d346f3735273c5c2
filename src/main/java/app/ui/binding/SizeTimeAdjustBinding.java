/*
 * Binds the view_size_time_adjust layout: a LinearLayout root with four image views, named for
 * size and time, each down and up. inflate creates the root and bind fetches the four children by
 * id before it builds the binding. getRoot returns that same root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class SizeTimeAdjustBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sizeDownView;

  @NonNull
  public final ImageView sizeUpView;

  @NonNull
  public final ImageView timeDownView;

  @NonNull
  public final ImageView timeUpView;

  /**
   * All four image parameters share one type, so they are matched only by position. bind's call
   * must keep the order size down, size up, time down, time up.
   */
  public SizeTimeAdjustBinding(@NonNull LinearLayout rootView, @NonNull ImageView viewSizeDown,
      @NonNull ImageView viewSizeUp, @NonNull ImageView viewTimeDown,
      @NonNull ImageView viewTimeUp) {
    this.rootView = rootView;
    this.sizeDownView = viewSizeDown;
    this.sizeUpView = viewSizeUp;
    this.timeDownView = viewTimeDown;
    this.timeUpView = viewTimeUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeTimeAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeTimeAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so bind gets the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_size_time_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeTimeAdjustBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run size before time and down before up. If timeUpView alone is missing, the three
      // earlier lookups succeed, id ends at R.id.timeUpView, and only that name is reported.
      id = R.id.sizeDownView;
      ImageView sizeDownView = ViewBindings.findChildViewById(rootView, id);
      if (sizeDownView == null) {
        break missingId;
      }

      id = R.id.sizeUpView;
      ImageView sizeUpView = ViewBindings.findChildViewById(rootView, id);
      if (sizeUpView == null) {
        break missingId;
      }

      id = R.id.timeDownView;
      ImageView timeDownView = ViewBindings.findChildViewById(rootView, id);
      if (timeDownView == null) {
        break missingId;
      }

      id = R.id.timeUpView;
      ImageView timeUpView = ViewBindings.findChildViewById(rootView, id);
      if (timeUpView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SizeTimeAdjustBinding((LinearLayout) rootView, sizeDownView, sizeUpView,
          timeDownView, timeUpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
