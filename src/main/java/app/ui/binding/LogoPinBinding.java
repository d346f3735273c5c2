/*
 * Gives typed access to the four image views of the part_logo_pin layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind, which finds
 * each child by id and throws NullPointerException naming the first one that is missing. The
 * constructor only stores the references, so code that already holds the views can build a binding
 * without a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentador.cylaro.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LogoPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dotIv;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final ImageFilterView logoIv;

  @NonNull
  public final AppCompatImageView pinIv;

  public LogoPinBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView dotIv,
      @NonNull AppCompatImageView iv2, @NonNull ImageFilterView logoIv,
      @NonNull AppCompatImageView pinIv) {
    this.rootView = rootView;
    this.dotIv = dotIv;
    this.iv2 = iv2;
    this.logoIv = logoIv;
    this.pinIv = pinIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation keeps the returned view equal to the layout root, which bind
    // requires. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.part_logo_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoPinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order dot, dot_two, logo, pin_bg. If both logo and pin_bg are missing,
    // only logo is reported, because the first break leaves the block.
    missingId: {
      id = R.id.dot;
      AppCompatImageView dotIv = ViewBindings.findChildViewById(rootView, id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.dot_two;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.logo;
      // The lookup's generic result is cast on assignment, so a plain ImageView under logo would
      // raise ClassCastException rather than NullPointerException.
      ImageFilterView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.pin_bg;
      AppCompatImageView pinIv = ViewBindings.findChildViewById(rootView, id);
      if (pinIv == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens after all four children were found, so a
      // wrong root type surfaces only when no child is missing.
      return new LogoPinBinding((ConstraintLayout) rootView, dotIv, iv2, logoIv, pinIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
