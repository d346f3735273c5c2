/*
 * Binds the lock_mode_reminder_item layout: a RelativeLayout root holding a FrameLayout container
 * and two text views. The root is stored in the field root, and bind also stores it in itemRoot.
 * inflate creates the tree, and bind checks the three children in order, throwing on the first
 * missing id.
 */
package app.ui.binding;

import com.fentador.cylaro.R;

public final class LockModeReminderBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull()
  public final android.widget.RelativeLayout root;

  @androidx.annotation.NonNull()
  public final android.widget.FrameLayout container;

  @androidx.annotation.NonNull()
  public final android.widget.TextView modifyLockMode;

  @androidx.annotation.NonNull()
  public final android.widget.TextView reminder;

  /**
   * Same object as root; bind assigns it from a cast of the root after the three child lookups
   * succeed.
   */
  @androidx.annotation.NonNull()
  public final android.widget.RelativeLayout itemRoot;

  public LockModeReminderBinding(@androidx.annotation.NonNull()
  android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull()
      android.widget.FrameLayout container,
      @androidx.annotation.NonNull()
      android.widget.TextView tvModifyLockMode,
      @androidx.annotation.NonNull()
      android.widget.TextView tvReminderView,
      @androidx.annotation.NonNull()
      android.widget.RelativeLayout vierRoot) {
    // The field is named root, not rootView; getRootView and getRoot both return it.
    this.root = rootView;
    this.container = container;
    this.modifyLockMode = tvModifyLockMode;
    this.reminder = tvReminderView;
    this.itemRoot = vierRoot;
  }

  @androidx.annotation.NonNull()
  public android.widget.RelativeLayout getRootView() {
    return root;
  }

  @Override
  @androidx.annotation.NonNull()
  public android.view.View getRoot() {
    return root;
  }

  @androidx.annotation.NonNull()
  public static LockModeReminderBinding bind(@androidx.annotation.NonNull()
      android.view.View rootView) {
    int id;
    missingId: {
      // The lookup order (container, tv_modify_lock_mode, tv_reminder_view) decides which id the
      // exception names when more than one view is missing.
      id = R.id.container;
      android.widget.FrameLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_modify_lock_mode;
      android.widget.TextView modifyLockMode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modifyLockMode == null) {
        break missingId;
      }

      id = R.id.tv_reminder_view;
      android.widget.TextView reminder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      // Runs after the lookups, so a missing child raises the NullPointerException first.
      // ClassCastException occurs only when all three children exist and the root is not a
      // RelativeLayout.
      android.widget.RelativeLayout itemRoot = (android.widget.RelativeLayout) rootView;

      return new LockModeReminderBinding((android.widget.RelativeLayout) rootView, container, modifyLockMode, reminder, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull()
  public static LockModeReminderBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull()
  public static LockModeReminderBinding inflate(@androidx.annotation.NonNull()
      android.view.LayoutInflater inflater, @androidx.annotation.Nullable()
      android.view.ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView. Inflating with attach set to true would return the parent,
    // which bind would then treat as the layout root.
    android.view.View root = inflater.inflate(R.layout.lock_mode_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
