/*
 * Binds the folder_item layout, a LinearLayoutCompat row with a count text, a ShapeableImageView
 * cover, a divider view, a next icon and a name text. inflate creates the view tree from the
 * resource and hands it to bind. bind resolves the five children by id and returns a binding whose
 * final fields point at them. getRoot and getRootLayout return the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Typed as a plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final TextView nameText;

  /**
   * Parameters count, cover, icNext and name map to countText, coverImage, nextIcon and nameText.
   */
  public FolderItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView count,
      @NonNull ShapeableImageView cover, @NonNull View divider, @NonNull AppCompatImageView icNext,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.countText = count;
    this.coverImage = cover;
    this.divider = divider;
    this.nextIcon = icNext;
    this.nameText = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is count_text, cover_image, divider, ic_next, name_text, and id is reassigned
    // before each. The thrown message therefore names the earliest missing view in that order.
    missingId: {
      id = R.id.count_text;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_next;
      AppCompatImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new FolderItemBinding((LinearLayoutCompat) rootView, count, cover, divider, icNext,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
