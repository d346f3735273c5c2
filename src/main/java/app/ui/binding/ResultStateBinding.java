/*
 * Binds the result_state layout: a ConstraintLayout with an image and three text views. It uses
 * the same ids as FailureStateBinding, without tips_text. inflate delegates to bind, which checks
 * fail_image, left_text, right_text_2 and title_text_2 in that order and throws on the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fentador.cylaro.R;

public final class ResultStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView failImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  public ResultStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView failImage,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.failImage = failImage;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only sizes the root for that parent. Adding happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.result_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.fail_image;
      ImageView failImage = ViewBindings.findChildViewById(rootView, id);
      if (failImage == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      // rightText is read from right_text_2, and titleText below from title_text_2, so the layout
      // must define these suffixed ids.
      id = R.id.right_text_2;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_text_2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children are found.
      return new ResultStateBinding((ConstraintLayout) rootView, failImage, leftText, rightText,
          titleText);
    }
    // This line is reached only after a break, with id set to the lookup that returned null. The
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
