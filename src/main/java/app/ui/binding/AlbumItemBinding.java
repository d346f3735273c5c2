/*
 * Wraps the album_item layout in typed, public final fields. inflate builds the view tree from the
 * layout resource and always hands it to bind. bind fetches each required child by id and passes
 * them to the constructor, which stores them so callers need no further lookups. The layout root
 * must be a LinearLayoutCompat, because bind casts to it. An absent child ends bind with a
 * NullPointerException naming that id, so a layout edit that drops or renames one of these ids
 * fails as soon as the layout is bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fentador.cylaro.R;

public final class AlbumItemBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootView;

  @NonNull public final TextView count;

  @NonNull public final ShapeableImageView cover;

  @NonNull public final View divider;

  @NonNull public final AppCompatImageView icNext;

  @NonNull public final TextView name;

  public AlbumItemBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull TextView count,
      @NonNull ShapeableImageView cover,
      @NonNull View divider,
      @NonNull AppCompatImageView icNext,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.count = count;
    this.cover = cover;
    this.divider = divider;
    this.icNext = icNext;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached;
    // use the three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done by
    // hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.cover;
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayoutCompat throws
      // ClassCastException here, after every child lookup has already passed.
      return new AlbumItemBinding((LinearLayoutCompat) rootView, count, cover, divider, icNext,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
