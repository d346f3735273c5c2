/*
 * Binds the slider_progress layout, a BLLinearLayout root holding a TextView and a NiftySlider
 * from the com.litao.slider library. inflate creates the tree and gives its root to bind. bind
 * finds the text first and then the slider, and returns the binding only when both exist;
 * otherwise it throws a NullPointerException naming the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentador.cylaro.R;
import com.litao.slider.NiftySlider;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SliderProgressBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final TextView progress;

  /**
   * The cast target in bind is NiftySlider, so the view under R.id.slider must be that class or a
   * subclass.
   */
  @NonNull
  public final NiftySlider slider;

  public SliderProgressBinding(@NonNull BLLinearLayout rootView, @NonNull TextView progress,
      @NonNull NiftySlider slider) {
    this.rootView = rootView;
    this.progress = progress;
    this.slider = slider;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, without attaching; attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.slider_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      TextView progress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.slider;
      NiftySlider slider = (NiftySlider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // Requires a BLLinearLayout root; any other root type throws ClassCastException after both
      // children were found.
      return new SliderProgressBinding((BLLinearLayout) rootView, progress, slider);
    }
    // If progress is missing, the slider is never looked up and the message ends with id/progress;
    // if only slider is missing, the message ends with id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
