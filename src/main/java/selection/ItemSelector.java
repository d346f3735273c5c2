package selection;

/**
 * Answers a click on a list item (ClickableViewHolder): true when the item at the position is now
 * selected.
 */
public interface ItemSelector {
    boolean select(int position);
}
