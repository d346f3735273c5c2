package app.sheet;

/**
 * A view that can be expanded or collapsed.
 */
public interface Expandable {
  /** Returns whether the view is expanded. */
  boolean isExpanded();

  /**
   * Sets the expanded state of the view.
   *
   * @param 展开ed the new expanded state
   * @return whether the state changed
   */
  boolean setExpanded(boolean 展开ed);
}
