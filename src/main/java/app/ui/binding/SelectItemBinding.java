/*
 * Binds the select_item layout: a ConstraintLayout root with two AppCompat images and two
 * AppCompat text views. inflate creates the view tree and calls bind. bind finds each child by id
 * in a fixed order and casts it to its AppCompat type. A missing id gives a NullPointerException
 * naming it; a view of another class gives ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.fentador.cylaro.R;

public final class SelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Filled from the view with id icon_2, not from an id named icon.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final AppCompatTextView selectText;

  public SelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconSubIv, @NonNull AppCompatTextView nameSubTv,
      @NonNull AppCompatImageView selectIv, @NonNull AppCompatTextView selectTv) {
    this.root = rootView;
    this.icon = iconSubIv;
    this.name = nameSubTv;
    this.selectIcon = selectIv;
    this.selectText = selectTv;
  }

  /**
   * Same object as getRoot, but typed as ConstraintLayout.
   */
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
  public static SelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon_2, name, select_icon, select_text. With several missing, only the
      // earliest in that order is reported.
      id = R.id.icon_2;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_icon;
      // A plain ImageView with this id would fail the cast, so the layout must use the AppCompat
      // class.
      AppCompatImageView selectIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_text;
      AppCompatTextView selectText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, checked only after all four children were found.
      return new SelectItemBinding((ConstraintLayout) rootView, icon, name, selectIcon, selectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that it happens only when asked. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
