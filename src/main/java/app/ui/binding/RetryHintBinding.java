/*
 * Binds the retry_hint layout, a ConstraintLayout root with a hint text, an image and a retry
 * view, to final typed fields. inflate builds the layout and hands its root to bind. bind looks up
 * the ids hint, image and retry in that order and throws a NullPointerException naming the first
 * one it cannot find. When all three are present it returns a new instance holding them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class RetryHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id hint through the constructor parameter hint; the field name adds a suffix the
   * id lacks.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final BLTextView retry;

  public RetryHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull AppCompatImageView image, @NonNull BLTextView retry) {
    this.rootView = rootView;
    this.hintText = hint;
    this.image = image;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root comes back for bind, and parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.retry_hint, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Declared as AppCompatImageView, so a plain ImageView carrying id image would throw
      // ClassCastException here.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Example: with hint and image present but retry missing, id is R.id.retry at the break and
      // the message ends in "id/retry".
      id = R.id.retry;
      BLTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all three
      // views are found.
      return new RetryHintBinding((ConstraintLayout) rootView, hint, image, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
