/*
 * Wraps an inflated media_picker layout: four tab labels, a flex group, a progress bar and
 * recycler for the list, a tips container with a close icon, and an empty-state include. bind
 * finds each child under the root by id, turns the include into an ImportTipsBinding and returns
 * the filled instance, throwing with the resource name of the first absent id. inflate builds the
 * tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.fentador.cylaro.R;
import com.noober.background.view.BLLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for [media_picker]. */
public final class MediaPickerBinding2 implements ViewBinding {

  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView all;

  @NonNull public final ProgressBar allImageLoad;

  @NonNull public final RecyclerView allImageRecycler;

  @NonNull public final TextView audios;

  @NonNull public final ImageView closeTips;

  @NonNull public final TextView docs;

  /**
   * Nested binding for the include found under empty_mask; its root is that included view.
   */
  @NonNull public final ImportTipsBinding emptyMask;

  @NonNull public final TextView other;

  @NonNull public final BLLinearLayout tipsContainer;

  @NonNull public final FlexboxLayout typeGroup;

  public MediaPickerBinding2(
      @NonNull RelativeLayout rootView,
      @NonNull TextView all,
      @NonNull ProgressBar allImageLoad,
      @NonNull RecyclerView allImageRecycler,
      @NonNull TextView audios,
      @NonNull ImageView closeTips,
      @NonNull TextView docs,
      @NonNull ImportTipsBinding emptyMask,
      @NonNull TextView other,
      @NonNull BLLinearLayout tipsContainer,
      @NonNull FlexboxLayout typeGroup) {
    this.rootView = rootView;
    this.all = all;
    this.allImageLoad = allImageLoad;
    this.allImageRecycler = allImageRecycler;
    this.audios = audios;
    this.closeTips = closeTips;
    this.docs = docs;
    this.emptyMask = emptyMask;
    this.other = other;
    this.tipsContainer = tipsContainer;
    this.typeGroup = typeGroup;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order and each sets id first, so the failure message names the first
    // child, in that order, that was not found.
    missingId:
    {
      id = R.id.all_tab;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.all_image_progress;
      ProgressBar allImageLoad = ViewBindings.findChildViewById(rootView, id);
      if (allImageLoad == null) {
        break missingId;
      }

      id = R.id.all_image_recycler;
      RecyclerView allImageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allImageRecycler == null) {
        break missingId;
      }

      id = R.id.audio_tab;
      TextView audios = ViewBindings.findChildViewById(rootView, id);
      if (audios == null) {
        break missingId;
      }

      id = R.id.close_tips_icon;
      ImageView closeTips = ViewBindings.findChildViewById(rootView, id);
      if (closeTips == null) {
        break missingId;
      }

      id = R.id.docs_tab;
      TextView docs = ViewBindings.findChildViewById(rootView, id);
      if (docs == null) {
        break missingId;
      }

      id = R.id.empty_mask;
      // Fetched as a plain View and wrapped by ImportTipsBinding.bind next, before the remaining
      // lookups run.
      View emptyMask = ViewBindings.findChildViewById(rootView, id);
      if (emptyMask == null) {
        break missingId;
      }
      ImportTipsBinding binding_emptyMask = ImportTipsBinding.bind(emptyMask);

      id = R.id.other_tab;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.tips_container;
      // The generic lookup casts to BLLinearLayout, so a view of another class under
      // tips_container throws ClassCastException rather than a missing-view error.
      BLLinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.type_group;
      FlexboxLayout typeGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeGroup == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new MediaPickerBinding2(
          (RelativeLayout) rootView,
          all,
          allImageLoad,
          allImageRecycler,
          audios,
          closeTips,
          docs,
          binding_emptyMask,
          other,
          tipsContainer,
          typeGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPickerBinding2 inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
