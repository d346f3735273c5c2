package listener;

import model.MainData;

/**
 * A tap on one card of the home grid.
 */
public interface OnMainItemClickListener {
    void onItemClick(MainData mainData);
}
