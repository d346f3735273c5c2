/*
 * Binds the picture layout: a ConstraintLayout root holding a single PictureView. inflate creates
 * the tree, and bind finds the one child and wraps both views. If the child is absent, bind throws
 * a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.picture.PictureView;
import androidx.viewbinding.ViewBinding;

public final class PictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PictureView image;

  public PictureBinding(@NonNull ConstraintLayout rootView, @NonNull PictureView image) {
    this.root = rootView;
    this.image = image;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so a failure here always reports the image id.
      id = R.id.image;
      PictureView image = (PictureView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the child must be a PictureView, or a
      // ClassCastException follows.
      return new PictureBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaches separately after inflating, so passing attachToParent true with a null parent fails
    // on addView.
    View root = inflater.inflate(R.layout.picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
