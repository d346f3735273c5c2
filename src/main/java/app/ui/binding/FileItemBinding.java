/*
 * Binds the file_item layout: a ConstraintLayout row with a divider, a name label, an icon, an
 * info line, a preview image and a selector image. The inflate overloads inflate the layout and
 * pass the root to bind. bind resolves all six children by id in a fixed order and stops at the
 * first one that is absent. The returned binding keeps final references, so the row's views can be
 * updated later without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.EllipsizeTextView;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EllipsizeTextView fileNameText;

  @NonNull
  public final ImageFilterView iconImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final AppCompatImageView selectorButton;

  public FileItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EllipsizeTextView fileNameText, @NonNull ImageFilterView iconImage,
      @NonNull TextView infoText, @NonNull ImageView previewImage,
      @NonNull AppCompatImageView selectorButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.fileNameText = fileNameText;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.previewImage = previewImage;
    this.selectorButton = selectorButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params from that parent
    // without adding it. The view is added only when attachToParent is true, and the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in declaration order, so when several ids are missing only the earliest one is
    // named in the exception, starting with divider.
    missingId: {
      id = R.id.divider;
      // divider is held as a plain View, so a view of any type under that id satisfies this
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.file_name_text;
      // Assigning the generic result to a typed local inserts a cast. A view under file_name_text
      // that is not an EllipsizeTextView therefore throws ClassCastException here, not the
      // missing-view error.
      EllipsizeTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageFilterView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.selector_button;
      AppCompatImageView selectorButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorButton == null) {
        break missingId;
      }

      return new FileItemBinding((ConstraintLayout) rootView, divider, fileNameText, iconImage,
          infoText, previewImage, selectorButton);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
