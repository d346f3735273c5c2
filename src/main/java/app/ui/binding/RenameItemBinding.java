/*
 * Binds the rename_item layout: a FrameLayout root holding a CardView container and two
 * AppCompatTextView children bound to detail and rename. bind finds the three children by id in
 * order and throws NullPointerException naming the first one that is absent. The inflate overloads
 * create the tree and then call bind.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class RenameItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final android.widget.FrameLayout root;

  @androidx.annotation.NonNull()
  public final androidx.cardview.widget.CardView container;

  @androidx.annotation.NonNull()
  public final androidx.appcompat.widget.AppCompatTextView detail;

  @androidx.annotation.NonNull()
  public final androidx.appcompat.widget.AppCompatTextView rename;

  public RenameItemBinding(@androidx.annotation.NonNull
  android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull
      androidx.cardview.widget.CardView container,
      @androidx.annotation.NonNull
      androidx.appcompat.widget.AppCompatTextView detail,
      @androidx.annotation.NonNull
      androidx.appcompat.widget.AppCompatTextView rename) {
    this.root = rootView;
    this.container = container;
    this.detail = detail;
    this.rename = rename;
  }

  @androidx.annotation.NonNull()
  public android.widget.FrameLayout getRootView() {
    return root;
  }

  @Override
  @androidx.annotation.NonNull()
  public android.view.View getRoot() {
    return root;
  }

  @androidx.annotation.NonNull()
  public static RenameItemBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    int id;
    missingId: {
      // The same id constant is a FrameLayout in LockModeReminderBinding; here the view must be a
      // CardView, or the assignment throws ClassCastException.
      id = R.id.container;
      androidx.cardview.widget.CardView container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.detail;
      androidx.appcompat.widget.AppCompatTextView detail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.rename;
      androidx.appcompat.widget.AppCompatTextView rename = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Only after all three lookups pass can this cast fail.
      return new RenameItemBinding((android.widget.FrameLayout) rootView, container, detail, rename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static RenameItemBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static RenameItemBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to parent if requested, so bind receives the
    // rename_item root itself.
    android.view.View root = inflater.inflate(R.layout.rename_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
