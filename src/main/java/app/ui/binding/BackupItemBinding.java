/*
 * Binds the backup item layout, a FrameLayout root, to typed references for its status icon,
 * texts, divider and selector. inflate builds the tree and passes its root to bind. bind finds all
 * six children by id and returns a binding only when every one is present; otherwise it throws
 * with the name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class BackupItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backupStatus;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView selector;

  @NonNull
  public final TextView title;

  public BackupItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView backupStatus,
      @NonNull TextView content, @NonNull TextView date, @NonNull View divider,
      @NonNull AppCompatImageView selector, @NonNull TextView title) {
    this.rootView = rootView;
    this.backupStatus = backupStatus;
    this.content = content;
    this.date = date;
    this.divider = divider;
    this.selector = selector;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView keeps the returned binding rooted at the
    // inflated FrameLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.backup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookup order is backup_status, content, date, divider, selector, title. For example, if date
    // and title are both missing, the message names date and title is never searched.
    missingId: {
      id = R.id.backup_status;
      ImageView backupStatus = ViewBindings.findChildViewById(rootView, id);
      if (backupStatus == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so a view of any class with this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selector;
      AppCompatImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException here.
      return new BackupItemBinding((FrameLayout) rootView, backupStatus, content, date, divider,
          selector, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
