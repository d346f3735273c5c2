/*
 * Holds the views of the folder_picker layout, a ConstraintLayout root, as final fields. Inflating
 * goes through the three-argument inflate, which creates the layout and passes its root to bind.
 * bind resolves seven children by ID, in the order shown there. It either returns a complete
 * binding or throws a NullPointerException naming the first child it could not find. Nothing here
 * holds state beyond the captured view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;
import com.fentador.cylaro.widget.MaxRecycler;
import com.noober.background.view.BLFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FolderPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addFolderBtn;

  @NonNull
  public final LinearLayout conformLayout;

  @NonNull
  public final BLFrameLayout container;

  /**
   * Typed as the app's MaxRecycler widget, so the view under R.id.recyclerView must be that class
   * or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final MaxRecycler recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMaskCancel;

  @NonNull
  public final TextView tvMaskConform;

  /**
   * Assigns the references without any lookup or check; bind supplies them from one inflated
   * folder_picker tree.
   */
  public FolderPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addFolderBtn,
      @NonNull LinearLayout conformLayout, @NonNull BLFrameLayout container,
      @NonNull MaxRecycler recyclerView, @NonNull TextView textView,
      @NonNull TextView tvMaskCancel, @NonNull TextView tvMaskConform) {
    this.rootView = rootView;
    this.addFolderBtn = addFolderBtn;
    this.conformLayout = conformLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.tvMaskCancel = tvMaskCancel;
    this.tvMaskConform = tvMaskConform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, without attaching, so root is the
    // folder_picker root. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.folder_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.add_folder_btn;
      TextView addFolderBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addFolderBtn == null) {
        break missingId;
      }

      id = R.id.conformLayout;
      LinearLayout conformLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (conformLayout == null) {
        break missingId;
      }

      id = R.id.container;
      // BLFrameLayout comes from the background library, so a view under R.id.container that is
      // not a BLFrameLayout fails this cast with ClassCastException.
      BLFrameLayout container = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxRecycler recyclerView = (MaxRecycler) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvMaskCancel;
      TextView tvMaskCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaskCancel == null) {
        break missingId;
      }

      id = R.id.tvMaskConform;
      TextView tvMaskConform = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaskConform == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after every child lookup has passed.
      return new FolderPickerBinding((ConstraintLayout) rootView, addFolderBtn, conformLayout,
          container, recyclerView, textView, tvMaskCancel, tvMaskConform);
    }
    // If only tvMaskConform is absent, the first six lookups succeed, id ends at
    // R.id.tvMaskConform, and the message ends with id/tvMaskConform.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
