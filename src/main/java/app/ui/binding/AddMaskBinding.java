/*
 * Keeps typed references to the root and two child views of the add_mask layout. A binding comes
 * from bind on an existing view tree, or from inflate, which inflates the layout and then calls
 * bind. bind looks up each child in turn and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.mvp.ui.MoreFileUI;
import androidx.viewbinding.ViewBinding;

public final class AddMaskBinding implements ViewBinding {
  @NonNull
  public final MoreFileUI root;

  @NonNull
  public final ImageView addMaskImage;

  @NonNull
  public final TextView maskName;

  public AddMaskBinding(@NonNull MoreFileUI rootView, @NonNull ImageView ivAddMoreMask,
      @NonNull TextView tvMaskName) {
    this.root = rootView;
    this.addMaskImage = ivAddMoreMask;
    this.maskName = tvMaskName;
  }

  /**
   * Returns the same object as getRoot, typed as MoreFileUI so callers need no cast.
   */
  @NonNull
  public MoreFileUI getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AddMaskBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. A null result leaves the labeled block, and this value
    // then names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.add_mask_image;
      ImageView ivAddMoreMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoreMask == null) {
        break missingId;
      }

      id = R.id.mask_name;
      TextView tvMaskName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaskName == null) {
        break missingId;
      }

      // Casts the root itself, so a root that is not a MoreFileUI fails here with
      // ClassCastException, not with the missing-view message.
      return new AddMaskBinding((MoreFileUI) rootView, ivAddMoreMask, tvMaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
