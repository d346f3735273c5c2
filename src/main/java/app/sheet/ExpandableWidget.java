package app.sheet;

import androidx.annotation.IdRes;

/**
 * An {@link Expandable} that also keeps the id of the component that belongs to its expanded state.
 */
public interface ExpandableWidget extends Expandable {
  /**
   * Sets the id of the component that belongs to the expanded state.
   */
  void setExpandedComponentIdHint(@IdRes int id);

  /**
   * Returns the id of the component that belongs to the expanded state.
   */
  @IdRes
  int getExpandedComponentIdHint();
}
