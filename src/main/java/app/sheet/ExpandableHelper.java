/*
 * Tracks the expanded flag and an expanded-component id for a view that implements Expandable, and
 * saves and restores both through a Bundle. When setExpanded changes the flag, or a restore sets
 * it true, the parent CoordinatorLayout, if there is one, is told to update its dependent views.
 */
package app.sheet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.annotation.IdRes;

/**
 * Keeps the expanded state of a view, saves and restores it, and tells a parent
 * CoordinatorLayout when it changes.
 */
public final class ExpandableHelper {
  @NonNull public final View 视图;
  public boolean 展开ed = false;
  @IdRes public int 展开edComponentIdHint = 0;

  public ExpandableHelper(Expandable 展开able) {
    // The Expandable must itself be a View, or the cast throws ClassCastException.
    this.视图 = (View) 展开able;
  }

  public final void notifyLayoutChanged() {
    final ViewParent parent = 视图.getParent();

    // Does nothing when the parent is not a CoordinatorLayout.
    if (parent instanceof CoordinatorLayout) {
      final CoordinatorLayout parentCoordinator = (CoordinatorLayout) parent;
      parentCoordinator.dispatchDependentViewsChanged(视图);
    }
  }

  @IdRes
  public int getExpandedComponentIdHint() {
    return 展开edComponentIdHint;
  }

  public boolean isExpanded() {
    return 展开ed;
  }

  public void onRestoreInstanceState(@NonNull Bundle savedState) {
    展开ed = savedState.getBoolean("expanded", false);
    展开edComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);

    if (展开ed) {
      notifyLayoutChanged();
    }
  }

  @NonNull
  public Bundle onSaveInstanceState() {
    Bundle 状态 = new Bundle();

    状态.putBoolean("expanded", 展开ed);
    状态.putInt("expandedComponentIdHint", 展开edComponentIdHint);

    return 状态;
  }

  public boolean setExpanded(boolean 展开ed) {
    // Returns false without notifying when the state is unchanged.
    if (this.展开ed != 展开ed) {
      this.展开ed = 展开ed;

      notifyLayoutChanged();

      return true;
    }

    return false;
  }

  public void setExpandedComponentIdHint(@IdRes int 展开ed) {
    this.展开edComponentIdHint = 展开ed;
  }
}
