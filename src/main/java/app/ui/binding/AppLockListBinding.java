/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated lookups. Callers either use inflate, which builds the view tree and hands its root to
 * bind, or call bind on a tree they already have. bind resolves each required child by id, wraps
 * the included section in its own MaskConformBinding2, and constructs the holder only after every
 * lookup succeeds. A missing child ends binding with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentador.cylaro.R;

public final class AppLockListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView backgroundTv;

  /**
   * The field brireNorMask is filled from the child with id box_lock_mask, so the field name and
   * the id name differ here.
   */
  @NonNull
  public final View brireNorMask;

  @NonNull
  public final ProgressBar boxMessBar;

  /**
   * A nested binding built from the child with id include_use_app_lock, stored in place of that
   * raw view.
   */
  @NonNull
  public final MaskConformBinding2 includeUseAppLock;

  @NonNull
  public final RecyclerView recyclerView;

  public AppLockListBinding(@NonNull RelativeLayout root, @NonNull TextView backgroundTv,
      @NonNull View brireNorMask, @NonNull ProgressBar boxMessBar,
      @NonNull MaskConformBinding2 includeUseAppLock, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.backgroundTv = backgroundTv;
    this.brireNorMask = brireNorMask;
    this.boxMessBar = boxMessBar;
    this.includeUseAppLock = includeUseAppLock;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Shorthand with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static AppLockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, so the inflater can use parent
    // for layout params while adding happens below; if attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.app_lock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLockListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view; views are checked in the order shown and only the first missing
    // one is reported.
    missingId: {
      id = R.id.backgroundTv;
      TextView backgroundTv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTv == null) {
        break missingId;
      }

      id = R.id.box_lock_mask;
      View brireNorMask = ViewBindings.findChildViewById(rootView, id);
      if (brireNorMask == null) {
        break missingId;
      }

      id = R.id.box_mess_bar;
      ProgressBar boxMessBar = ViewBindings.findChildViewById(rootView, id);
      if (boxMessBar == null) {
        break missingId;
      }

      id = R.id.include_use_app_lock;
      View includeUseAppLock = ViewBindings.findChildViewById(rootView, id);
      if (includeUseAppLock == null) {
        break missingId;
      }
      // Any exception thrown while binding the included view propagates out of this method
      // unchanged, before recycler_view_2 is checked.
      MaskConformBinding2 binding2 = MaskConformBinding2.bind(includeUseAppLock);

      id = R.id.recycler_view_2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; a root of another type causes a
      // ClassCastException.
      return new AppLockListBinding((RelativeLayout) rootView, backgroundTv, brireNorMask, boxMessBar,
          binding2, recyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
